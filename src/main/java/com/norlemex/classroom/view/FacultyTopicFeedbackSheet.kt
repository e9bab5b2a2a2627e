package com.norlemex.classroom.view

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.android.volley.Request
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlemex.classroom.R
import com.norlemex.classroom.database2.BatchRepository
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.FeedbackFilterBaseBinding2
import com.norlemex.classroom.listeners.FlaggedCallback
import com.norlemex.classroom.listeners.MapBundleCallback
import com.norlemex.classroom.listeners.ViewUpdateCallback
import com.norlemex.classroom.model.TopicGroup
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls
import com.norlemex.classroom.network.WebServiceCaller
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.AppUtils
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.ThemeUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class FacultyTopicFeedbackSheet : BottomSheetDialogFragment(), FlaggedCallback,
    ViewUpdateCallback {
    private lateinit var filterBinding: FeedbackFilterBaseBinding2
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var context: Context? = null
    private var loadingDialog: Dialog? = null

    private var pendingRequestType = 0
    private var filterResultCallback: MapBundleCallback? = null

    // Data lists for each filter type
    private var batchList = ArrayList<TopicGroup?>()
    private var semesterList = ArrayList<TopicGroup?>()
    private var subjectList = ArrayList<TopicGroup?>()
    private var topicList = ArrayList<TopicGroup?>()
    private val dateHelper = BatchRepository()

    // Selected filters storage
    private var selectedFiltersMap: HashMap<String, ArrayList<String>> = HashMap<String, ArrayList<String>>()
    private var selectedBatchName = ""
    private var selectedSemesterName = ""
    private var selectedSubjectName = ""
    private var selectedTopicName = ""
    private var batchId = ""
    private var semesterId = ""
    private var semesterFieldId = ""
    private var subjectId = ""
    private var topicId = ""
    private var noSubjectsMessage = ""
    private val receiverFilter = IntentFilter()
    /**
     * Re-runs a fetch whose request was queued through AuthManager instead of being sent. The
     * action strings must match those queued in the fetch methods and those added in onStart(). The
     * retry reads the current subjectId, batchId and semesterFieldId fields, so they must be set
     * before a fetch is queued.
     */
    private val sessionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.getAction()
            if ("get_faculty_session_topics" == action) {
                fetchTopicsForSubject(subjectId)
            }
            if ("get_batch_token" == action) {
                fetchBatches()
            }
            if ("get_subject_by_batch_semester" == action) {
                fetchSubjectsForBatchSemester(batchId, semesterFieldId)
            }
        }
    }

    private val sheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    dismiss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Handles the batch list response and populates the batch filter;
     * auto-selects the previously chosen batch and cascades to the subject fetch for its semester.
     *
     * @param arrayObject the JSONArray response from the batch list API
     */
    private fun parseBatches(arrayObject: JSONArray?) {
        try {
            batchList.clear()
            var isSemesterAutoSelected = false
            var isBatchAutoSelected = false
            // A null array throws here; the exception is logged and the finally block still hides
            // the loading dialog.
            for (i in 0..<arrayObject!!.length()) {
                val jsonobject = arrayObject.getJSONObject(i)

                val batch: TopicGroup = TopicGroup()
                batch.setDescription(jsonobject.getString("batch_id"))
                // A batch without "BatchName" is labelled with the literal text "BatchName".
                batch.setGroupName(if (jsonobject.has("BatchName")) jsonobject.getString("BatchName") else "BatchName")

                // Auto-expand if this batch was previously selected
                batch.isExpanded = selectedBatchName == batch.getGroupName()

                val batchPatternList = jsonobject.getJSONArray("batchPatternList")

                val patternList: ArrayList<TopicGroup?> = ArrayList<TopicGroup?>()
                if (batchPatternList.length() > 0) {
                    for (j in 0..<batchPatternList.length()) {
                        val patternObject = batchPatternList.getJSONObject(j)
                        val pattern: TopicGroup = TopicGroup()
                        pattern.setDescription(patternObject.getString("semester_id"))
                        pattern.setGroupName(patternObject.getString("SemesterName"))

                        // Auto-expand the semester if previously selected
                        pattern.isExpanded = selectedSemesterName == pattern.getGroupName()
                        // Matching is by semester name across every batch, so any batch holding a
                        // semester with that name starts a subject fetch and overwrites
                        // semesterId. The fetch is sent while the batch list is still being built.
                        if (pattern.isExpanded) {
                            semesterId = pattern.getDescription()
                            semesterFieldId = pattern.getDescription()
                            fetchSubjectsForBatchSemester(batch.getDescription(), pattern.getDescription())
                            isSemesterAutoSelected = true
                        }
                        patternList.add(pattern)
                    }
                }
                batch.setChildren(patternList)

                // A batch is selected only when its name equals the restored name; its semesters
                // are shown at once, before the batch filter itself is set up below.
                if (batch.isExpanded) {
                    batchId = batch.getDescription()
                    populateSemesters(batch)
                    isBatchAutoSelected = true
                }
                this.batchList.add(batch)
            }
            // Populate the batch filter dropdown
            if (this.batchList.size > 0) {
                setupFilterList(filterBinding.batchFilter, R.string.batch, this.batchList, R.string.search_subject_by_name_or_code, R.string.batch)
            }

            // Selected names are applied as labels after the lists are set up, because
            // setupFilterList overwrites each label with the generic name.
            if (isBatchAutoSelected) filterBinding.batchFilter.applyStyle(selectedBatchName, (if (ThemeUtils.isWhiteTheme()) R.color.zipFileBg else R.color.colorMessages), null)
            if (isSemesterAutoSelected) filterBinding.semesterFilter.applyStyle(selectedSemesterName, (if (ThemeUtils.isWhiteTheme()) R.color.zipFileBg else R.color.colorMessages), null)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            hideLoading()
        }
    }

    /**
     * Handles the topics response and populates the topic name filter;
     * auto-selects the previously chosen topic name.
     *
     * @param jsonObject the JSON object response from the topics API
     */
    private fun parseTopics(jsonObject: JSONObject?) {
        try {
            // A null or empty object shows the generic error. An empty "FacultyTopicsList" shows
            // the no-data message but still sets up the topic filter with the now-empty list.
            if (jsonObject != null && jsonObject.length() > 0) {
                // Cleared only when a usable object arrives, so an error response leaves the
                // previous topics in place.
                topicList.clear()

                // Parse the data array from the response
                val dataArray = jsonObject.getJSONArray("FacultyTopicsList")
                var topicNameSelected = false
                if (dataArray.length() > 0) {
                    for (i in 0..<dataArray.length()) {
                        val data = dataArray.getJSONObject(i)
                        val topicName: TopicGroup?=TopicGroup()
                        topicName!!.setDescription(data.getString("topic_id"))
                        topicName!!.setGroupName(AppUtils.valueOrNA(data.getString("topic")))

                        // Auto-expand if this topic was previously selected
                        topicName.setExpanded(topicName.getGroupName() == selectedTopicName)
                        if (topicName.isExpanded()) {
                            topicNameSelected = true
                        }
                        this.topicList.add(topicName)
                    }
                }else{
                    var error=ResourceUtils.getString(R.string.no_data_to_filter)
                    showErrorDialog(error )
                }
                // Populate the topic name filter dropdown
                setupFilterList(filterBinding.topicNameFilter, R.string.topic_name, this.topicList, R.string.search_topic_name, R.string.topic_name)
                if (topicNameSelected) filterBinding.topicNameFilter.applyStyle(selectedTopicName, (if (ThemeUtils.isWhiteTheme()) R.color.zipFileBg else R.color.colorMessages), null)
            } else {
                showErrorDialog(ResourceUtils.getString(R.string.something_wrong))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Sets up a filter list with the provided data and applies default styling.
     *
     * @param filterItem       the expandable list item view
     * @param titleStringId    the title string resource ID
     * @param dataList         the list of filter items
     * @param searchHintStringId the search hint string resource ID
     * @param nameStringId     the name string resource ID for style
     */
    private fun setupFilterList(filterItem: FeedbackFilterExpandableListItem, titleStringId: Int, dataList: MutableList<TopicGroup?>?, searchHintStringId: Int, nameStringId: Int) {
        setupFilterItem(filterItem, titleStringId, dataList!!, searchHintStringId, nameStringId)
    }

    /**
     * Sets up a searchable filter item with data list, style, and listeners.
     *
     * @param filterItem       the expandable list item view
     * @param titleStringId    the title string resource ID
     * @param dataList         the list of filter items
     * @param searchHintStringId the search hint string resource ID
     * @param nameStringId     the name string resource ID for style
     */
    private fun setupFilterItem(filterItem: FeedbackFilterExpandableListItem, titleStringId: Int, dataList: MutableList<TopicGroup?>, searchHintStringId: Int, nameStringId: Int) {
        // The title is applied first, then the items, then a lowercase name label with the filter
        // icon replaces the title; the icon is skipped while no context is attached.
        filterItem.applyStyle(ResourceUtils.getString(titleStringId), if (ThemeUtils.isWhiteTheme()) R.color.zipFileBg else R.color.colorMessages, null)
        filterItem.setupListeners(this.view, this)
        filterItem.setItems(dataList, if (ThemeUtils.isWhiteTheme()) R.color.zipFileBg else R.color.colorMessages)
        val nameRes = ResourceUtils.getString(nameStringId).lowercase(Locale.getDefault())

        filterItem.applyStyle(nameRes, if (ThemeUtils.isWhiteTheme()) R.color.zipFileBg else R.color.colorMessages, if (this.context != null) ContextCompat.getDrawable(context!!, R.drawable.subject_filter) else null)
        filterItem.setSearchHint(ResourceUtils.getString(searchHintStringId))
    }

    /**
     * Handles the subjects response and populates the subject filter;
     * auto-selects the previously chosen subject by name and triggers topic fetch.
     *
     * @param arrayObject the JSONArray response from the subject list API
     */
    private fun parseSubjects(arrayObject: JSONArray?) {
        try {
            subjectList.clear()
            var subjectSelected = false
            if (arrayObject!!.length() > 0) {
                // Cleared on any non-empty response, even if every subject is later dropped by the
                // date check.
                noSubjectsMessage = ""
                for (i in 0..<arrayObject.length()) {
                    val jsonobject = arrayObject.getJSONObject(i)

                    // Determine batch and semester IDs for date-range validation
                    val batchForEndDate = if (jsonobject.has("batch_id")) jsonobject.getString("batch_id") else batchId
                    val semesterForEndDate = if (jsonobject.has("semester_id")) jsonobject.getString("semester_id") else semesterId

                    val endDate = dateHelper.getPatternEndBeforeNext(semesterForEndDate, batchForEndDate)
                    // Reorders the pattern end date from yyyy-MM-dd to MM-dd-yyyy for
                    // daysFromToday, e.g. "Y-03-15" becomes "03-15-Y".
                    val endDateFormatted = TimeStamps.reformatDate(endDate, "yyyy-MM-dd", "MM-dd-yyyy")

                    // Only subjects whose pattern end date passes the day check are listed
                    val daysDiff = TimeStamps.daysFromToday(endDateFormatted)
                    // Only subjects whose end date gives daysFromToday() of zero or less are
                    // listed; others are skipped silently, so a non-empty response can still leave
                    // the subject list empty.
                    if (daysDiff <= 0) {
                        val subjectCode = jsonobject.getString("subject_id")
                        val subjectName = jsonobject.getString("SubjectName")
                        val subject: TopicGroup?=TopicGroup()
                        subject!!.setGroupName(subjectName)
                        subject!!.setDescription(subjectCode)

                        // Auto-expand if this subject was previously selected
                        subject!!.setExpanded(subjectName == selectedSubjectName)
                        // A restored subject sets subjectId and starts its topic fetch during
                        // parsing.
                        if (subject!!.isExpanded()) {
                            subjectId = subject!!.getDescription()
                            // Fetch topics for the selected subject
                            fetchTopicsForSubject(subjectCode)
                            subjectSelected = true
                        }
                        this.subjectList.add(subject)
                    }
                }
            }else{
                // Kept so that onViewChanged on the semester filter can show the same message
                // again.
                noSubjectsMessage=ResourceUtils.getString(R.string.faculty_no_subjects)
                showErrorDialog(ResourceUtils.getString(R.string.faculty_no_subjects))
            }

            // Populate the subject filter dropdown
            if (this.subjectList.size > 0) setupFilterList(filterBinding.subjectFilter, R.string.subjects, this.subjectList, R.string.search_subject_by_name_or_code, R.string.subjects)
            if (subjectSelected) filterBinding.subjectFilter.applyStyle(selectedSubjectName, (if (ThemeUtils.isWhiteTheme()) R.color.zipFileBg else R.color.colorMessages), null)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            hideLoading()
        } finally {
            hideLoading()
        }
    }

    /**
     * Sets up click listeners for the close, reset, and apply buttons.
     */
    private fun setupClickListeners() {
        filterBinding.closeButton.setOnClickListener(View.OnClickListener { view: View? -> dismissAllowingStateLoss() })

        filterBinding.resetFiltersButton.setOnClickListener { view: View? -> clearSelections() }

        filterBinding.applyFilterButton.setOnClickListener { view: View? -> applyFilters(false) }
    }

    /**
     * Restores previously selected filters from the bundle arguments on dialog open.
     */
    private fun restoreArguments() {
        try {
            // arguments!! throws when the sheet has no arguments; the exception is logged and
            // every restored name stays empty. With "hasList" true, both "map" and "topicId" are
            // required.
            if (arguments!!.getBoolean("hasList", false)) {
                selectedFiltersMap = arguments!!.getSerializable("map") as HashMap<String, ArrayList<String>>
                topicId = arguments!!.getString("topicId")!!
            }

            // Restore previously selected names for auto-expansion during list parsing
            selectedBatchName = if (selectedFiltersMap.size > 0) (if (selectedFiltersMap.get("batchList")!!.size > 0) selectedFiltersMap.get("batchList")!!.get(0) else "") else ""
            // Only the first value of each list is used. A non-empty map must hold every key read
            // here; a missing key throws, and the names not yet assigned keep their empty value.
            selectedSemesterName = if (selectedFiltersMap.size > 0) (if (selectedFiltersMap.get("semesterList")!!.size > 0) selectedFiltersMap.get("semesterList")!!.get(0) else "") else ""
            selectedSubjectName = if (selectedFiltersMap.size > 0) (if (selectedFiltersMap.get("subjectList")!!.size > 0) selectedFiltersMap.get("subjectList")!!.get(0) else "") else ""
            selectedTopicName = if (selectedFiltersMap.size > 0) (if (selectedFiltersMap.get("topicList")!!.size > 0) selectedFiltersMap.get("topicList")!!.get(0) else "") else ""
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Populates all filter lists with their respective data arrays and fetches batches.
     */
    private fun populateFilterLists() {
        setupFilterList(filterBinding.batchFilter, R.string.batch, this.batchList, R.string.search_batch, R.string.batch)
        setupFilterList(filterBinding.semesterFilter, R.string.semester, this.semesterList, R.string.search_semester, R.string.semester)
        setupFilterList(filterBinding.subjectFilter, R.string.subjects, this.subjectList, R.string.search_subject, R.string.subjects)
        setupFilterList(filterBinding.topicNameFilter, R.string.topic_name, this.topicList, R.string.search_topic_name, R.string.topic_name)
        fetchBatches()
    }

    /**
     * Fetches the list of batches from the backend API.
     */
    private fun fetchBatches() {
        // The loading dialog is shown before the checks; parseBatches hides it in its finally
        // block.
        showLoading()
        val user = UserDao().getUser()
        if (ConnectivityUtils.isNetworkAvailable() && user != null && !user!!.getAuthToken()!!.trim { it <= ' ' }.isEmpty()) {
            // When isTokenValid() returns true, the action is queued and no request is sent
            // here; sessionReceiver calls fetchBatches again when "get_batch_token" arrives.
            if (AuthManager.Companion.isTokenValid()) { AuthManager.Companion.requestToken("get_batch_token"); return }
            val serverCaller = WebServiceCaller(20, this)

            // Request code 20 routes the response to parseBatches through onFlagged.
            serverCaller.getJsonArray(Request.Method.GET, MobileApiUrls.batchUrl(user!!.getAuthToken().toString()))
        } else {
            hideLoading()
        }
    }

    /**
     * Clears all filter selections and resets to initial state.
     */
    private fun clearSelections() {
        // Reset selected values
        selectedBatchName = ""
        selectedSemesterName = ""
        selectedSubjectName = ""
        batchId = ""
        semesterId = ""
        subjectId = ""

        // Reset lists
        semesterList.clear()
        subjectList.clear()

        // Update UI labels
        setupFilters(arrayOf<Int>(R.string.batch, R.string.semester, R.string.subjects, R.string.topic_name),
            arrayOf<ArrayList<TopicGroup?>?>(batchList, semesterList, subjectList, topicList),
            filterBinding.batchFilter,
            filterBinding.semesterFilter,
            filterBinding.subjectFilter,
            filterBinding.topicNameFilter)

        // Restart the filter chain from batch level
        fetchBatches()

        // pendingRequestType is never set to anything but 0 in this class; it is passed unchanged
        // to onMapBundle.
        pendingRequestType = 0
    }

    /**
     * Validates that all required filter selections are made before applying filters.
     *
     * @return true if all selections are valid, false if any selection is missing
     */
    private fun validateSelections(): Boolean {
        var message: String?=null

        // Checks run in filter order, so only the first missing level is reported.
        if (batchId.isEmpty()) {
            message=ResourceUtils.getString(R.string.selectBatch)
        } else if (semesterId.isEmpty()) {
            message=ResourceUtils.getString(R.string.selectSemester)
        } else if (subjectId.isEmpty()) {
            message=ResourceUtils.getString(R.string.selectSubject)
        } else if (topicId.isEmpty()) {
            message=ResourceUtils.getString(R.string.selectTopic)
        } else {
            return true
        }
        showErrorDialog(message)
        return false
    }

    /**
     * Displays the loading dialog.
     */
    private fun showLoading() {
        // The dialog is created once and reused; showing it again while visible is skipped.
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.createLoadingDialog(this.context)
        }
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) return
        }
        loadingDialog!!.show()
    }

    /**
     * Hides the loading dialog.
     */
    private fun hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) loadingDialog!!.dismiss()
        }
    }

    /**
     * Populates the semester filter using the children of the selected batch.
     *
     * @param selectedBatch the batch group selected by the user
     */
    private fun populateSemesters(selectedBatch: TopicGroup?) {
        // Populate semesters from the selected batch's children
        semesterList.clear()
        // selectedBatch and its children must be non-null. The semester filter is set up again
        // only when the batch has at least one semester.
        semesterList.addAll(selectedBatch!!.children)

        // Update semester list in UI
        if (this.semesterList.size > 0) setupFilterList(filterBinding.semesterFilter, R.string.semester, this.semesterList, R.string.search_subject_by_name_or_code, R.string.semester)
    }

    /**
     * Fetches the list of subjects for a given batch and semester from the backend API.
     *
     * @param batchId    the selected batch ID
     * @param semesterId the selected semester ID
     */
    private fun fetchSubjectsForBatchSemester(batchId: String, semesterId: String) {
        try {
            showLoading()
            val user = UserDao().getUser()
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (user != null && !user!!.getAuthToken()!!.trim { it <= ' ' }.isEmpty()) {
                    // The auth token is parsed as an Int for the faculty id; a non-numeric token,
                    // batchId or semesterId throws NumberFormatException, which is caught and
                    // logged below.
                    val facultyId = UserDao().getUser()!!.getAuthToken()!!.toInt()
                    // When isTokenValid() returns true, the request is queued instead; the retry
                    // uses the batchId and semesterFieldId fields, not these parameters.
                    if (AuthManager.Companion.isTokenValid()) { AuthManager.Companion.requestToken("get_subject_by_batch_semester"); return }
                    val serverCaller = WebServiceCaller(140, this)

                    serverCaller.getJsonArray(Request.Method.GET, MobileApiUrls.facultyListForSubjectUrl(facultyId, batchId.toInt(), semesterId.toInt()))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Displays an error dialog with the given message.
     *
     * @param message the error message to display
     */
    private fun showErrorDialog(message: String?) {
        try {
            // Create and configure the alert dialog
            val alertBottomSheetMessageFragment = AlertBottomSheet(activity!!, null, message, true, null)
            alertBottomSheetMessageFragment.setCancelable(false)
            alertBottomSheetMessageFragment.setCanceledOnTouchOutside(false)
            alertBottomSheetMessageFragment.setMessage(message)
            alertBottomSheetMessageFragment.show()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Fetches the list of topics for a given subject from the backend API.
     *
     * @param subjectId the selected subject ID
     */
    private fun fetchTopicsForSubject(subjectId: String) {
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                // Same queueing rule as the other fetches; the retry uses the subjectId field, not
                // this parameter.
                if (AuthManager.Companion.isTokenValid()) { AuthManager.Companion.requestToken("get_faculty_session_topics"); return }
                val serverCaller = WebServiceCaller(44, this)

                serverCaller.getJson(Request.Method.GET, MobileApiUrls.facultySessionTopicsUrl(semesterId, subjectId))
            }
        } catch (e: Exception) {
            try {
                e.printStackTrace()
                AppLogger.logError(e.message, e)
            } catch (ex: Exception) {
                ex.printStackTrace()
                AppLogger.logError(ex.message, ex)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Register receiver for session-related broadcasts
        receiverFilter.addAction("get_faculty_session_topics")
        receiverFilter.addAction("get_batch_token")
        receiverFilter.addAction("get_subject_by_batch_semester")
        // Must stay paired with the unregister in onStop(); Android throws IllegalArgumentException
        // when a receiver that is not registered is unregistered.
        activity!!.registerReceiver(sessionReceiver, receiverFilter)
    }

    override fun onStop() {
        super.onStop()
        // Unregister the session receiver
        activity!!.unregisterReceiver(sessionReceiver)
    }

    /**
     * Returns the list of selected filter values from an expandable list item.
     *
     * @param expandableListItem the filter expandable list item
     * @return ArrayList of selected filter values, or empty list if item is null or hidden
     */
    fun getSelectedFilters(expandableListItem: FeedbackFilterExpandableListItem?): ArrayList<String> {
        return if (expandableListItem != null && expandableListItem.getVisibility() == View.VISIBLE) expandableListItem.getSelectedFiltersList() else ArrayList<String>()
    }

    /**
     * Clears and re-populates each filter item with the matching title and list,
     * then applies the default style.
     */
    fun setupFilters(nameRes: Array<Int>, items: Array<ArrayList<TopicGroup?>?>, vararg filterItems: FeedbackFilterExpandableListItem?) {
        // The arrays are matched by index, so they must have the same length and order; the title
        // resource is also used as the search hint and name.
        for (i in nameRes.indices) {
            clearItemList(filterItems[i])

            setupFilterList(filterItems[i]!!, nameRes[i], items[i], nameRes[i], nameRes[i])


            filterItems[i]!!.applyStyle(ResourceUtils.getString(nameRes[i]), (if (ThemeUtils.isWhiteTheme()) R.color.zipFileBg else R.color.colorMessages), null)
        }
    }

    /**
     * Creates a new instance of this sheet.
     */
    fun newInstance(): FacultyTopicFeedbackSheet {
        return FacultyTopicFeedbackSheet()
    }

    /**
     * Creates the dialog view, wires the bottom-sheet behavior, and restores state from arguments.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        // Order matters: the binding is inflated first because every later step uses
        // filterBinding, and restoreArguments runs before populateFilterLists so the parse methods
        // can auto-select the saved names.
        try {
            val inflater = (context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater
            filterBinding = DataBindingUtil.inflate(inflater, R.layout.overall_topic_feedback_filter, null, false)
            getDialog()!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Set the view to the dialog
            val view: View = filterBinding.getRoot()
            dialog.setContentView(view)
            val params = (view.getParent() as View).layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior != null && behavior is BottomSheetBehavior<*>) {
                (behavior as BottomSheetBehavior<*>).setBottomSheetCallback(sheetCallback)
            }
            (view.getParent() as View).fitsSystemWindows = true
            bottomSheetBehavior = BottomSheetBehavior.from(view.getParent() as View)
            view.measure(0, 0)
            val displayMetrics = DisplayMetrics()
            activity!!.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels

            bottomSheetBehavior!!.setPeekHeight(height)
            if (params.behavior is BottomSheetBehavior<*>) {
                (params.behavior as BottomSheetBehavior<*>).setBottomSheetCallback(sheetCallback)
            }

            // Restore previously selected filter values
            restoreArguments()

            // Initialize all filter lists
            populateFilterLists()

            // Set up button click handlers
            setupClickListeners()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Keeps the host context for later use.
     *
     * @param context the context from which the sheet is attached
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This field shadows Fragment's context and is what setupDialog and setupFilterItem read;
        // onAttach runs before setupDialog, so it is set by then.
        this.context = context
    }

    /**
     * Each level clears every selection below it, so an id from an earlier parent is never sent
     * with a new one. data is cast to TopicGroup, so any other type throws ClassCastException
     * here.
     */
    override fun <T> onViewUpdate(view: View, data: T) {
        if (data != null) {
            val filterItem:TopicGroup? = data as TopicGroup?
            when (view.getId()) {
                filterBinding.batchFilter.getId() -> {
                    // Restored names are cleared as well, so later parsing does not auto-select a
                    // choice made under the previous batch.
                    selectedSemesterName = ""
                    selectedSubjectName = ""
                    selectedTopicName = ""
                    semesterId = ""
                    subjectId = ""
                    topicId = ""

                    batchId = filterItem!!.getDescription()

                    subjectList.clear()
                    topicList.clear()
                    setupFilters(arrayOf<Int>(R.string.semester, R.string.subjects, R.string.topic_name),
                        arrayOf<ArrayList<TopicGroup?>?>(semesterList, subjectList, topicList),
                        filterBinding.semesterFilter,
                        filterBinding.subjectFilter,
                        filterBinding.topicNameFilter)


                    // populateSemesters replaces semesterList with this batch's children, which is
                    // why semesterList is not cleared above.
                    populateSemesters(filterItem)
                }

                filterBinding.semesterFilter.getId() -> {
                    selectedSubjectName = ""
                    selectedTopicName = ""
                    subjectId = ""
                    topicId = ""

                    topicList.clear()
                    subjectList.clear()

                    semesterId = filterItem!!.getDescription()
                    // Both fields are set because sessionReceiver retries with semesterFieldId
                    // while validation reads semesterId.
                    semesterFieldId = filterItem!!.getDescription()

                    setupFilters(arrayOf<Int>(R.string.subjects, R.string.topic_name),
                        arrayOf<ArrayList<TopicGroup?>?>(subjectList, topicList),
                        filterBinding.subjectFilter,
                        filterBinding.topicNameFilter)


                    fetchSubjectsForBatchSemester(batchId, filterItem!!.getDescription())
                }

                filterBinding.subjectFilter.getId() -> {
                    topicId = ""
                    subjectId = filterItem!!.getDescription()

                    topicList.clear()

                    setupFilters(arrayOf<Int>(R.string.topic_name),
                        arrayOf<ArrayList<TopicGroup?>?>(topicList),
                        filterBinding.topicNameFilter)


                    fetchTopicsForSubject(filterItem!!.getDescription())
                }

                filterBinding.topicNameFilter.getId() -> {
                    // A topic choice only records topicId; nothing further is fetched.
                    topicId = filterItem!!.getDescription()
                }
            }
        }
    }

    /**
     * Stores the callback used to return the final filter selections to the caller.
     *
     * @param callback the result listener to deliver the map bundle to
     */
    fun setCallback(callback: MapBundleCallback) {
        filterResultCallback = callback
    }

    /**
     * Request codes 20, 140 and 44 must match those given to WebServiceCaller in fetchBatches,
     * fetchSubjectsForBatchSemester and fetchTopicsForSubject. Responses flagged as errors are
     * dropped without feedback.
     */
    override fun onFlagged(error: Boolean, data: Any, requestCode: Int) {
        if (!error) {
            try {
                when (requestCode) {
                    140 -> {
                        if (data is JSONArray) parseSubjects(data)
                        else Log.d("Sam Data","coming in else part")
                    }
                    44 -> parseTopics(data as JSONObject?)
                    20 -> parseBatches(data as JSONArray?)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logError(e.message, e)
            }
        } else {
            hideLoading()
        }
    }

    override fun <T> onViewChanged(view: View, data: T) {
        if (data != null) {
            when (view.getId()) {
                // Shows the no-subjects message again when the semester filter changes after an
                // empty subject response.
                filterBinding.semesterFilter.getId() -> if (noSubjectsMessage!="") showErrorDialog(ResourceUtils.getString(R.string.faculty_no_subjects))

                filterBinding.subjectFilter.getId() -> {
                }

                filterBinding.topicNameFilter.getId() -> {
                }
            }
        }
    }

    /**
     * Refreshes the given filter item when it holds a list; failures are only logged.
     */
    fun clearItemList(filterItem: FeedbackFilterExpandableListItem?) {
        // Any Throwable from the refresh is swallowed and only logged.
        try {
            if (filterItem != null && filterItem.getList() != null) {
                filterItem.refresh()
            }
        } catch (th: Throwable) {
            AppLogger.logInfoMessage("EvaluationStudnet Fileter LPsFilterExpandableListItem is Null =" + th.message)
        }
    }

    /**
     * Gathers the current selections into the result map and delivers them via the callback
     * after validation, then hides the sheet.
     *
     * @param fromClearSelections true to only hide the sheet without applying the filters
     */
    fun applyFilters(fromClearSelections: Boolean) {
        try {
            if (!fromClearSelections) {
                // Validate selections if not resetting
                if (filterResultCallback != null && validateSelections()) {
                    // Values are read back from the views; a hidden filter contributes an empty
                    // list.
                    selectedFiltersMap.put("batchList", getSelectedFilters(filterBinding.batchFilter))
                    selectedFiltersMap.put("semesterList", getSelectedFilters(filterBinding.semesterFilter))
                    selectedFiltersMap.put("subjectList", getSelectedFilters(filterBinding.subjectFilter))
                    selectedFiltersMap.put("topicList", getSelectedFilters(filterBinding.topicNameFilter))


                    val bundle = Bundle()
                    // The ids travel in the bundle, separately from the display names in the map.
                    bundle.putString("topicId", topicId)
                    bundle.putString("subjectId", subjectId)

                    // Deliver filter values via callback
                    filterResultCallback!!.onMapBundle(selectedFiltersMap, bundle, pendingRequestType)

                    // The sheet is hidden only after the selections have been delivered.
                    bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                }
            }

            // Close the bottom sheet
            if (fromClearSelections) {
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

}
