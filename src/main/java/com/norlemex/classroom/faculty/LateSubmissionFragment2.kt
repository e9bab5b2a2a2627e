/*
 * Shows one tab of late-submission requests for a learning parameter and lets a faculty member
 * deny or allow the selected students. onViewCreated reads the Factory arguments and fetches the
 * student list through WebServiceCaller with function number 148. onFlagged routes that reply to
 * parseStudents, which keeps only rows whose status matches the tab and builds a
 * LateSubmissionAdapter. Denying goes through showDenyReasonDialog and submitLateRequest (function
 * 147), whose reply reaches handleDenyResponse; allowing opens LateSubmissionBottomSheet with this
 * fragment as its callback. While resumed, a broadcast receiver resubmits or reloads on two local
 * actions, and updateViewState switches between the no-internet, list and empty layouts.
 */
package com.norlemex.classroom.faculty

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.LateSubmissionAdapter
import com.norlemex.classroom.databinding.AbstractActionPendingBinding
import com.norlemex.classroom.databinding.ExemptionDialogBinding
import com.norlemex.classroom.listeners.ContextActionCallback
import com.norlemex.classroom.listeners.DoneCallback
import com.norlemex.classroom.listeners.FlaggedCallback
import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.model.LpAllocationModel
import com.norlemex.classroom.model.MentorDetail
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls
import com.norlemex.classroom.network.WebServiceCaller
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.AppUtils
import com.norlemex.classroom.view.AlertBottomSheet
import com.norlemex.classroom.view.LateSubmissionBottomSheet
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the listener interfaces so WebServiceCaller can report replies through onFlagged and
 * a DoneCallback source can trigger a reload through onDone; onContextAction has an empty body.
 */
class LateSubmissionFragment2 : Fragment(), ContextActionCallback, FlaggedCallback, DoneCallback {

    /**
     * Read from the "isgroup" argument; it decides whether each submitted JSON row carries the
     * group name or the fixed Individual/NA pair, and it is passed on to the adapter and the allow
     * bottom sheet.
     */
    private var isGroup: Boolean = false

    /**
     * Set in onAttach, so every dialog and the layout manager built here must be created after the
     * fragment is attached.
     */
    private lateinit var hostContext: Context
    /**
     * Created lazily by showLoading and reused for every later request; hideLoading only dismisses
     * it and never clears the reference.
     */
    private var progressDialog: Dialog? = null

    /**
     * Inflated in onCreateView; most methods dereference it with !!, so they must not run before
     * the view exists.
     */
    private var fragmentLateSubmissionPagerBinding: AbstractActionPendingBinding? = null

    /**
     * Rebuilt from scratch on each non-empty student-list reply and handed to a new adapter; it
     * holds only rows whose status matches the tab.
     */
    private var students: ArrayList<LpAllocationModel>? = null

    /**
     * Null until the first non-empty list reply. The deny and allow buttons, the offline retry and
     * the update broadcast all read its selection with !!, so they need a loaded list.
     */
    private var adapter: LateSubmissionAdapter? = null

    /**
     * Tab label from the arguments, compared with the pending and allowed string resources and
     * with the literal "Denied" to decide which statuses are listed.
     */
    private var tag: String? = null
    /**
     * Set by submitLateRequest: true when a deny could not be sent for lack of network, which
     * makes the retry button resubmit the selection instead of reloading the list.
     */
    private var offline: Boolean = false
    /**
     * True only when tag matches the pending string; it is passed to the adapter together with the
     * visible allow and deny buttons.
     */
    private var isPendingTab: Boolean = false

    private var learningParametertype: String? = null
    private var lpCountListModel: MentorDetail? = null
    private var learningParameterId: String? = null
    private var subjectId: String? = null
    /**
     * Last reason typed in the deny dialog. The retry button and the update broadcast resend with
     * this value, so it is null if the dialog was never submitted.
     */
    private var denyReason: String? = null

    /**
     * Records which trigger last loaded the list: 1 after view creation, 2 from retry, 3 from
     * pull-to-refresh. fetchPage only logs it, and onDone and the deny success sheet pass it back
     * unchanged.
     */
    private var requestIndex = 0

    /**
     * Both action strings are added to actionFilter in setupArgumentsAndButtons and matched in
     * updateReceiver.
     */
    private val updateAction = "UPDATE_LATE_SUBMISSION_REQUEST"
    private val studentListAction = "GET_STUDENT_LIST_LATE_SUBMISSION_TAG"

    /**
     * Filled in setupArgumentsAndButtons, which runs from onViewCreated, so it already holds both
     * actions when onResume registers the receiver.
     */
    private val actionFilter = IntentFilter()

    /**
     * Builds the deny payload for the given rows and PUTs it as one JSON array through
     * WebServiceCaller with function number 147, whose reply arrives in onFlagged. Without network
     * it sets offline and shows the no-internet layout so retry can resend the same selection. Any
     * thrown exception is logged and the loading dialog hidden.
     */
    private fun submitLateRequest(
        denyReason: String?,
        lpAllocationModels: ArrayList<LpAllocationModel>
    ) {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                // Cleared before sending, so a later retry press reloads the list rather than
                // resubmitting.
                offline = false

                showLoading()

                val array = buildSubmissionJson(lpAllocationModels, denyReason)

                if (AuthManager.isTokenValid()) {
                    AuthManager.refreshToken()
                } else {
                    WebServiceCaller(147, this)
                        .postJsonArray(
                            Request.Method.PUT,
                            MobileApiUrls.updateLatesubmissionUrl,
                            array
                        )
                }
            } else {
                // Only the no-internet container becomes visible; the list and empty layouts are
                // hidden.
                offline = true
                updateViewState(View.VISIBLE, View.GONE, View.GONE, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            hideLoading()
        }
    }

    /**
     * Turns each selected row into one JSON object in the same order, so the array length equals
     * the selection size and an empty list gives an empty array. Dates and times are sent as
     * stored on the model, which parseStudents has already reformatted for display.
     */
    private fun buildSubmissionJson(
        students: ArrayList<LpAllocationModel>,
        feedback: String?
    ): JSONArray {

        val array = JSONArray()

        for (i in students.indices) {

            val obj = JSONObject().apply {
                put("studentid", students[i].studentId)
                put("lpId", students[i].lpId)
                put("lpType", students[i].lpType)
                put("submissiondate", students[i].deadlineDate)
                put("submissiontime", students[i].deadlineTime)
                put("evaluationdate", students[i].evaluationDate)
                put("evaluationtime", students[i].evaluationTime)
                put("facultyid", "0")

                // Group work sends each row's own group name; individual work sends the fixed pair
                // Individual and NA.
                if (isGroup) {
                    put("groupType", "Group")
                    put("groupName", students[i].groupName)
                } else {
                    put("groupType", "Individual")
                    put("groupName", "NA")
                }

                // Every row is marked not allowed and carries the same feedback text;
                // feedback.toString() turns a null reason into the text "null".
                put("isallow", "N")
                put("feedback", feedback.toString())
            }

            array.put(obj)
        }

        return array
    }

    /**
     * Asks for a mandatory deny reason and submits only once the field is non-empty; Cancel closes
     * the dialog without sending anything. Exceptions while building the dialog are only logged.
     */
    private fun showDenyReasonDialog(finalModels: ArrayList<LpAllocationModel>) {
        try {
            val denyDialog = Dialog(hostContext)
            denyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            val dialogOtherExemptionBinding =
                DataBindingUtil.inflate<ExemptionDialogBinding>(
                    LayoutInflater.from(hostContext),
                    R.layout.dialog_other_exemption,
                    null,
                    false
                )

            denyDialog.setContentView(dialogOtherExemptionBinding.root)
            // Back press and outside taps are blocked, so the dialog closes only through Submit or
            // Cancel.
            denyDialog.setCancelable(false)
            denyDialog.setCanceledOnTouchOutside(false)

            dialogOtherExemptionBinding.run {
                tvTitle.text = ResourceUtils.getString(R.string.deny_reason)
                tvOk.text = ResourceUtils.getString(R.string.submit1)

                edtExemption.hint =
                    "${ResourceUtils.getString(R.string.reason)} (${ResourceUtils.getString(R.string.mandatory)})"

                tvOk.setOnClickListener {
                    // An empty field keeps the dialog open and shows an inline error; text made
                    // only of spaces still passes this check.
                    if (edtExemption.text!!.isEmpty()) {
                        edtExemption.error =
                            ResourceUtils.getString(R.string.reason_shout_not_be_empty)
                    } else {
                        denyDialog.dismiss()
                        // Stored in the field before sending so the retry button and the update
                        // broadcast can resend with the same reason.
                        denyReason = edtExemption.text.toString()
                        submitLateRequest(denyReason, finalModels)
                    }
                }

                tvCancel.setOnClickListener { denyDialog.dismiss() }
            }

            denyDialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Creates the loading dialog on first use and shows it unless it is already visible or the
     * refresh layout is already refreshing. The binding is read with !!, so this needs the view to
     * exist.
     */
    private fun showLoading() {

        if (progressDialog == null) {
            progressDialog = DialogHelper.createLoadingDialog(hostContext)
        }

        if (progressDialog?.isShowing == true) return

        // The pull-to-refresh spinner already shows progress, so the dialog is only used otherwise
        if (!fragmentLateSubmissionPagerBinding?.recyclerBinding?.refreshLayout?.isRefreshing!!) {
            progressDialog?.show()
        }
    }

    /**
     * Dismisses the dialog if it is showing and stops the pull-to-refresh spinner, covering both
     * kinds of progress that a request may have started.
     */
    private fun hideLoading() {

        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }

        if (fragmentLateSubmissionPagerBinding?.recyclerBinding?.refreshLayout?.isRefreshing!!) {
            fragmentLateSubmissionPagerBinding?.recyclerBinding?.refreshLayout?.isRefreshing = false
        }
    }

    /**
     * Active only between onResume and onPause. The update action resubmits the adapter's current
     * selection with the last deny reason; the list action reloads with the current requestIndex.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {

                updateAction -> {
                    val studentList = adapter!!.getSelectedItems()
                    submitLateRequest(denyReason, studentList)
                }

                studentListAction -> fetchPage(requestIndex)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = context
    }

    /**
     * Only inflates and keeps the binding; buttons and listeners are wired in onViewCreated once
     * the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentLateSubmissionPagerBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_late_submission_pager, container, false)
        return fragmentLateSubmissionPagerBinding!!.root
    }

    /**
     * Arguments must be read before the first fetch, because the list URL uses learningParameterId
     * and learningParametertype and parseStudents filters by tag. Listeners are attached after the
     * first request starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            setupArgumentsAndButtons()
            requestIndex = 1
            fetchPage(1)
            setupListeners()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Reads the Factory arguments into fields, registers both broadcast actions in the filter and,
     * on the pending tab only, shows and wires the allow and deny buttons.
     */
    private fun setupArgumentsAndButtons() {

        val bundle = arguments
        actionFilter.addAction(updateAction)
        actionFilter.addAction(studentListAction)

        bundle?.apply {
            tag = getString("tag")
            isGroup = getBoolean("isgroup")
            lpCountListModel = getParcelable("lpCountListModel")
            learningParameterId = getString("learningParameterId")
            learningParametertype = getString("learningParametertype")
            subjectId = getString("subject_id")
        }

        // Allow and deny actions are only offered on the pending tab
        if (tag.equals(ResourceUtils.getString(R.string.pending))) {

            // A null tag makes the comparison above false, so both buttons keep their layout
            // visibility and no click handlers are set.
            fragmentLateSubmissionPagerBinding!!.tvBtnAllow.visibility = View.VISIBLE
            fragmentLateSubmissionPagerBinding!!.tvBtnDeny.visibility = View.VISIBLE
            isPendingTab = true

            // Opens the reason dialog only for a non-empty selection; otherwise it shows a hint to
            // select students first.
            fragmentLateSubmissionPagerBinding!!.tvBtnDeny.setOnClickListener {
                val list = adapter!!.getSelectedItems()

                if (list.isNotEmpty()) {
                    showDenyReasonDialog(list)
                } else {
                    showMessageDialog(ResourceUtils.getString(R.string.please_select_student_to_deny_request))
                }
            }

            // Hands the selection, isGroup and lpCountListModel to LateSubmissionBottomSheet with
            // pending time switched off and this fragment as callback. The sheet is shown on the
            // activity's fragment manager, so the fragment must be attached.
            fragmentLateSubmissionPagerBinding!!.tvBtnAllow.setOnClickListener {
                val list = adapter!!.getSelectedItems()

                if (list.isNotEmpty()) {
                    val bottomSheet = LateSubmissionBottomSheet.newInstance()
                    bottomSheet.setTimePending(false)
                    bottomSheet.setCallback(this)

                    // This local bundle shadows the arguments bundle read above and only carries
                    // data for the bottom sheet.
                    val bundle = Bundle().apply {
                        putBoolean("isgroup", isGroup)
                        putParcelable("lpCountListModel", lpCountListModel)
                        putParcelableArrayList("list", list)
                    }

                    bottomSheet.arguments = bundle
                    bottomSheet.show(
                        activity!!.supportFragmentManager,
                        "lateSubmissionRequestBottomSheet"
                    )

                } else {
                    showMessageDialog(
                        ResourceUtils.getString(R.string.please_select_student_to_allow_late_request)
                    )
                }
            }
        }
    }

    /**
     * Shows a non-cancellable AlertBottomSheet with the message, which is passed both to the
     * constructor and to setMessage; failures are only logged.
     */
    private fun showMessageDialog(message: String) {

        try {
            val dialog = AlertBottomSheet(
                hostContext, null, message, true, null
            )

            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setMessage(message)
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Wires the no-internet retry button and pull-to-refresh; both go through fetchPage unless a
     * deny is waiting to be resent.
     */
    private fun setupListeners() {

        try {

            // The offline flag decides the action: true resends the current selection with the
            // last deny reason, false reloads the list.
            fragmentLateSubmissionPagerBinding!!.noInternetBinding.retryButton.setOnClickListener {
                if (offline) {
                    val studentList = adapter!!.getSelectedItems()
                    submitLateRequest(denyReason, studentList)
                } else {
                    requestIndex = 2
                    fetchPage(2)
                }
            }

            // While the layout is refreshing, showLoading skips the dialog and hideLoading later
            // stops the spinner.
            fragmentLateSubmissionPagerBinding!!.recyclerBinding.refreshLayout.setOnRefreshListener {
                requestIndex = 3
                fetchPage(3)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * The receiver is registered as not exported, so only broadcasts from this app reach it; a
     * registration failure is only printed.
     */
    override fun onResume() {
        try {
            ContextCompat.registerReceiver(
                activity!!,
                updateReceiver,
                actionFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
    }

    /**
     * Undoes the registration from onResume; an exception, such as the one unregisterReceiver
     * throws for a receiver that was never registered, is only printed.
     */
    override fun onPause() {
        super.onPause()
        try {
            activity!!.unregisterReceiver(updateReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onContextAction(context: Context, position: Int) {
    }

    /**
     * Reloads the list with the last requestIndex whenever a DoneCallback source reports
     * completion.
     */
    override fun onDone() {
        fetchPage(requestIndex)
    }

    /**
     * hideLoading runs first and again in finally. On success the function number selects the
     * handler: a 147 reply must be a JSONArray and a 148 reply a JSONObject holding a "value"
     * array, otherwise the cast or lookup throws and is only logged. An error for either request
     * shows the empty layout with the page-loading message.
     */
    override fun onFlagged(isError: Boolean, response: Any?, functionNumber: Int) {

        try {
            hideLoading()

            if (!isError) {
                // 147: deny request update, 148: student list
                when (functionNumber) {

                    147 -> {
                        handleDenyResponse(response as JSONArray)
                    }

                    148 -> {

                        val responseObject = response as JSONObject
                        val array = responseObject.getJSONArray("value")
                        parseStudents(array)
                    }
                }
            } else {
                updateViewState(
                    View.GONE,
                    View.GONE,
                    View.VISIBLE,
                    ResourceUtils.getString(R.string.page_loading_error)
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            hideLoading()
        }
    }

    /**
     * Shows the list area again, then reads only the first element. A true "value" opens a success
     * sheet whose next action reloads the list; a missing or false value shows the failure
     * message. An empty array makes getJSONObject(0) throw, which onFlagged logs.
     */
    private fun handleDenyResponse(array: JSONArray) {

        updateViewState(View.GONE, View.VISIBLE, View.GONE, null)

        val obj = array.getJSONObject(0)

        if (obj.has("value") && obj.getBoolean("value")) {
            try {

                val dialog = AlertBottomSheet(
                    context!!,
                    null,
                    ResourceUtils.getString(R.string.late_request_for_submission_denied),
                    true,
                    null
                )

                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setNegativeHidden(true)

                dialog.setListener(object : PageListener {
                    override fun onPageNext() {
                        fetchPage(requestIndex)
                    }

                    override fun onPagePrevious() {}
                })

                dialog.show()

            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logError(e.message, e)
            }

        } else {
            showMessageDialog(ResourceUtils.getString(R.string.late_request_for_submission_failed))
        }
    }

    /**
     * Builds one model per JSON row, reformats its timestamps for display, keeps it only if its
     * status fits the tab, and installs a new adapter. Any missing key makes getString throw; the
     * catch logs it and the previous list stays in place.
     */
    private fun parseStudents(array: JSONArray) {

        try {

            // An empty array shows the empty layout. A non-empty array whose rows all fail the
            // status filter still builds an empty adapter and shows the list area.
            if (array.length() > 0) {

                students = ArrayList()

                for (i in 0..<array.length()) {

                    val jsonObject = array.getJSONObject(i)

                    val model = LpAllocationModel().apply {
                        imageUrl = jsonObject.getString("profilePic")
                        name =
                            AppUtils.valueOrNA(jsonObject.getString("studentName"))
                        subject =
                            AppUtils.valueOrNA(jsonObject.getString("rollNo"))
                        learningParameter =
                            AppUtils.valueOrNA(jsonObject.getString("section"))

                        lateLpCount = jsonObject.getString("countOfSingleLp")
                        remark = jsonObject.getString("reason")
                        lateSubjectCount = jsonObject.getString("countOfAllSubject")
                        groupName = jsonObject.getString("groupname")

                        allocationDate = jsonObject.getString("allocationdate")
                        allocationTime = jsonObject.getString("allocationtime")
                        deadlineDate = jsonObject.getString("submissiondate")
                        deadlineTime = jsonObject.getString("submissiontime")
                        evaluationDate = jsonObject.getString("evaluationdate")
                        evaluationTime = jsonObject.getString("evaluationtime")

                        // These locals shadow the model properties of the same names inside apply,
                        // which is why the results are written back through this. further down.
                        var allocationDate = jsonObject.getString("allocationdate")
                        var allocationTime = jsonObject.getString("allocationtime")
                        var deadlineDate = jsonObject.getString("submissiondate")
                        var deadlineTime = jsonObject.getString("submissiontime")
                        var evaluationDate = jsonObject.getString("evaluationdate")
                        var evaluationTime = jsonObject.getString("evaluationtime")

                        // Values that valueOrNA turns into "NA" are kept as received; others are
                        // parsed with the timestamp pattern and rewritten as day, short month and
                        // year text.
                        if (isValidValue(evaluationDate)) {
                            evaluationDate = TimeStamps.reformatDate(
                                evaluationDate,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "dd MMM yyyy"
                            )
                        }
                        if (isValidValue(evaluationTime)) {
                            // The time fields are parsed with the same full timestamp pattern and
                            // keep only the clock part, so a value whose time part is 14:05:00
                            // becomes 2:05PM.
                            evaluationTime = TimeStamps.reformatDate(
                                evaluationTime,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "h:mma"
                            )
                        }

                        if (isValidValue(allocationDate)) {
                            allocationDate = TimeStamps.reformatDate(
                                allocationDate,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "dd MMM yyyy"
                            )
                        }
                        if (isValidValue(allocationTime)) {
                            allocationTime = TimeStamps.reformatDate(
                                allocationTime,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "h:mma"
                            )
                        }

                        if (isValidValue(deadlineDate)) {
                            deadlineDate = TimeStamps.reformatDate(
                                deadlineDate,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "dd MMM yyyy"
                            )
                        }
                        if (isValidValue(deadlineTime)) {
                            deadlineTime = TimeStamps.reformatDate(
                                deadlineTime,
                                "yyyy-MM-dd'T'HH:mm:ss",
                                "h:mma"
                            )
                        }

                        this.evaluationDate = evaluationDate
                        this.evaluationTime = evaluationTime

                        this.allocationDate = allocationDate
                        this.allocationTime = allocationTime

                        this.deadlineDate = deadlineDate
                        this.deadlineTime = deadlineTime

                        lpId = jsonObject.getString("lpId")
                        lpType = jsonObject.getString("lpType")
                        lpId = jsonObject.getString("lpId")

                        studentId = jsonObject.getString("studentId")
                    }

                    // A missing status means the request is still pending
                    val status = if (jsonObject.getString("status") == "null") "P" else jsonObject.getString("status")
                    model.status = status

                    // A row is kept only when tab and status agree: allowed tab with Y, pending
                    // tab with P, the literal Denied tag with N. Any other combination is dropped.
                    if (tag == ResourceUtils.getString(R.string.allowed) && status == "Y") {
                        students!!.add(model)
                    } else if (tag == ResourceUtils.getString(R.string.pending) && status == "P") {
                        students!!.add(model)
                    } else if (tag == "Denied" && status == "N") {
                        students!!.add(model)
                    }
                }

                // A new layout manager and adapter are created on every load, so the adapter's
                // selection starts empty after each reload.
                val layoutManager = LinearLayoutManager(
                    hostContext, LinearLayoutManager.VERTICAL, false
                )

                // subjectId!! throws when the subject_id argument was absent; the outer catch logs
                // it and the list is not installed.
                adapter = LateSubmissionAdapter(
                    activity!!,
                    students!!,
                    isGroup,
                    isPendingTab,
                    subjectId!!
                )

                fragmentLateSubmissionPagerBinding!!.recyclerBinding.list.layoutManager = layoutManager
                fragmentLateSubmissionPagerBinding!!.recyclerBinding.list.adapter = adapter

                updateViewState(View.GONE, View.VISIBLE, View.GONE, null)

            } else {
                updateViewState(View.GONE, View.GONE, View.VISIBLE, "No Late Submission Request")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            hideLoading()
        }
    }

    /**
     * The parameter shadows the field and is only logged. It requests the student list with
     * function number 148; without network it shows the no-internet layout and leaves offline as
     * it was, so retry keeps its earlier meaning.
     */
    private fun fetchPage(requestIndex: Int) {

        try {

            AppLogger.logInfo("Index --- $requestIndex")

            if (ConnectivityUtils.isNetworkAvailable()) {
                showLoading()

                try {
                    if (AuthManager.isTokenValid()) {
                        AuthManager.refreshToken()
                    } else {
                        WebServiceCaller(148, this)
                            .getJsonWithHeaders(
                                Request.Method.GET,
                                MobileApiUrls.studentListLateSubmissionUrl(
                                    learningParameterId, learningParametertype
                                ).replace(" ", "%20")
                            )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.logError(e.message, e)
                    hideLoading()
                }
            } else {
                updateViewState(View.VISIBLE, View.GONE, View.GONE, null)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            hideLoading()
        }
    }

    /**
     * Returns false only when AppUtils.valueOrNA maps the value to "NA", so such values skip date
     * reformatting.
     */
    private fun isValidValue(value: String): Boolean {
        return "NA" != AppUtils.valueOrNA(value)
    }

    /**
     * Switches between the three containers in one call; every caller passes exactly one VISIBLE.
     * The empty message is replaced only when non-null, so passing null keeps the previous text.
     */
    private fun updateViewState(
        internetVisibility: Int,
        refreshVisibility: Int,
        emptyVisibility: Int,
        emptyMessage: String?
    ) {
        fragmentLateSubmissionPagerBinding?.recyclerBinding?.refreshLayout?.visibility = refreshVisibility
        fragmentLateSubmissionPagerBinding?.noInternetBinding?.container?.visibility = internetVisibility
        fragmentLateSubmissionPagerBinding?.emptyBinding?.emptyLayout?.visibility = emptyVisibility

        emptyMessage?.let {
            fragmentLateSubmissionPagerBinding?.emptyBinding?.emptyMessageText?.text = it
        }
    }

    /**
     * Packs the arguments under the same keys setupArgumentsAndButtons reads; compareTag becomes
     * the tab tag that filters statuses and decides whether the allow and deny buttons appear.
     */
    companion object Factory {

        fun newInstance(
            compareTag: String,
            isGroup: Boolean,
            lpCountListModel: MentorDetail?,
            learningParameterId: String,
            learningParametertype: String,
            subjectId: String
        ): LateSubmissionFragment2 {

            val f = LateSubmissionFragment2()
            val args = Bundle().apply {
                putString("tag", compareTag)
                putBoolean("isgroup", isGroup)
                putParcelable("lpCountListModel", lpCountListModel)
                putString("learningParameterId", learningParameterId)
                putString("learningParametertype", learningParametertype)
                putString("subject_id", subjectId)
            }

            f.arguments = args
            return f
        }
    }
}
