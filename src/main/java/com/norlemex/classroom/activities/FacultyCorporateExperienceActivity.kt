/*
 * Hosts a screen where a faculty user adds new corporate experience entries or edits one passed in
 * through the intent, with a designation picker backed by the server. Setup builds the working
 * list, requests the campus designations and builds the RecyclerView adapter over the shared
 * lists. Saving copies the adapter's rows back, validates them, checks them against previously
 * saved entries and then POSTs or PUTs them. Every network reply returns through onResponse or
 * onError, keyed by request codes 217 (experience), 229 (designation list) and 230 (new
 * designation). Token refresh is coordinated through broadcast actions that the receiver maps back
 * onto the same three request methods.
 */
package com.norlemex.classroom.activities

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlemex.classroom.ClassRoomAppController
import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.FacultyExperienceAdapter
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.BottomSheetAddFacultyExperiencesBinding
import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.model.CorporateExperienceModel
import com.norlemex.classroom.model.DesignationModel
import com.norlemex.classroom.model.Score
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.AppUtils
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.NetworkUtils
import com.norlemex.classroom.utilities.RecordUtils
import com.norlemex.classroom.view.AlertBottomSheet
import com.norlemex.network.NetworkWrapper
import com.norlemex.network.codes.VolleyNetworkWrapper
import com.norlemex.network.json.JsonConverter
import org.json.JSONObject

/**
 * Implements the response listener so that all three Volley requests started here report back into
 * onResponse and onError.
 */
@Suppress("KotlinConstantConditions")
class FacultyCorporateExperienceActivity : BaseActivity(), NetworkWrapper.ResponseListener {

    /**
     * Assigned in bindEvents; every later binding!! access depends on bindEvents having run first.
     */
    private var binding: BottomSheetAddFacultyExperiencesBinding? = null
    /**
     * Created only by setupRecyclerView, so it stays null in edit mode until the designation
     * request finishes or fails.
     */
    private var adapter: FacultyExperienceAdapter? = null
    /**
     * Rows being edited; the save button replaces it with the adapter's list before validation.
     */
    private var corporateExperienceList: ArrayList<CorporateExperienceModel> = ArrayList()
    /**
     * Entries already saved elsewhere, received through the intent and used only to reject
     * duplicates.
     */
    private var previousList: ArrayList<CorporateExperienceModel> = ArrayList()
    /**
     * Picker items handed to the adapter; index 0 is the select-designation placeholder added by
     * addSelectDesignationItem.
     */
    private var designationList: ArrayList<Score> = ArrayList()
    private var fetchedDesignations: ArrayList<DesignationModel> = ArrayList()
    /**
     * Set only when an existing entry arrives through the intent; it selects PUT over POST and the
     * updated rather than added message.
     */
    private var isEdit: Boolean = false
    /**
     * Set when a new designation has been posted, so that the following designation reload skips
     * the adapter refresh once.
     */
    private var designationAdded: Boolean = false
    /**
     * Makes the next acknowledged message close the activity; it is cleared as it is used.
     */
    private var finishAfterDialog: Boolean = false
    private var addDesignationDialog: Dialog? = null
    /**
     * Built by the add-designation dialog's OK button and sent as the body of postDesignation.
     */
    private var designation: DesignationModel? = null
    private var mContext: Context? = null


    /**
     * bindEvents must run before setupClickListeners because the listeners dereference binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindEvents()
        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Applies the slide-out exit animation as the screen closes.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom)
    }

    override fun onPause() {
        // Paired with the registration in onResume, so broadcasts are handled only while the
        // screen is in the foreground.
        unregisterReceiver(receiver)
        AppUtils.hideKeyboard(this)
        super.onPause()
    }

    override fun onResume() {
        try {
            // Each of these actions matches one branch of the receiver and the tag passed to
            // AuthManager.requestToken by the matching request method.
            intentFilter.addAction("POST_FACULTY_CORPORATE_DETAILS_TAG")
            intentFilter.addAction("GET_FACULTY_DESIGNATIONS_TAG")
            intentFilter.addAction("POST_FACULTY_DESIGNATIONS_TAG")
            registerReceiver(receiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        // A broadcast carrying one of the token tags re-runs the request method that issued that
        // tag.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if ("POST_FACULTY_CORPORATE_DETAILS_TAG" == action)
                submitExperience()

            if ("GET_FACULTY_DESIGNATIONS_TAG" == action)
                fetchDesignations()

            if ("POST_FACULTY_DESIGNATIONS_TAG" == action)
                postDesignation()
        }
    }

    private val intentFilter = IntentFilter()

    /**
     * Builds the working list from the intent, requests designations and, for a new entry only,
     * builds the adapter at once; in edit mode the adapter waits for the designation reply or
     * error so that it is created with the loaded picker items.
     */
    override fun bindEvents() {
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.bottom_sheet_add_faculty_experiences)
            binding!!.setTitle(ResourceUtils.getString(R.string.corporateExperience))
            addDesignationDialog = Dialog(this)
            if (intent != null) {
                previousList = intent.getParcelableArrayListExtra("previousList")
                if (intent.hasExtra("CORPORATE_EXPERIENCE")) {
                    // The edited model becomes the single row of the list, and the PUT in
                    // submitExperience sends only index 0.
                    corporateExperience = intent!!.getParcelableExtra<Parcelable>("CORPORATE_EXPERIENCE") as CorporateExperienceModel
                    isEdit = true
                    corporateExperienceList.add(corporateExperience!!)
                } else {
                    val corporateExperience = CorporateExperienceModel()
                    // userRefId is converted with toInt, so a non-numeric value throws and the
                    // outer catch logs it, leaving the screen without rows.
                    corporateExperience.userId = UserDao().user.userRefId.toInt()
                    corporateExperience.createdBy = UserDao().user.userRefId
                    corporateExperience.createdDate = TimeStamps.currentDateTime()
                    corporateExperience.source = "APP"
                    corporateExperience.status = "N"
                    // A random UUID gives each new row its own uniqueId.
                    corporateExperience.uniqueId = java.util.UUID.randomUUID().toString()
                    corporateExperienceList.add(corporateExperience)
                }
            }
            fetchDesignations()
            // Runs after the request is only started; the 229 reply clears the list and adds the
            // placeholder again in any case.
            addSelectDesignationItem()
            if (!isEdit)
                setupRecyclerView()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    override fun initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, javaClass.simpleName, null)
    }

    /**
     * Merges the adapter's rows with previousList and asks RecordUtils whether any two records
     * match on the listed fields. A single combined record skips the check, so one new entry with
     * an empty previousList always passes.
     */
    private fun isNotDuplicate(): Boolean {
        val duplicateFieldsList = HashSet<String>()
        duplicateFieldsList.add("companyName")
        duplicateFieldsList.add("designationId")
        duplicateFieldsList.add("designationId")
        duplicateFieldsList.add("startDate")
        duplicateFieldsList.add("endDate")
        duplicateFieldsList.add("description")
        val list: ArrayList<Any> = ArrayList()
        list.addAll(adapter!!.experiences)
        list.addAll(previousList)
        if (list.size > 1 && RecordUtils().hasDuplicates(list, duplicateFieldsList)) {
            val msg: String = resources.getString(R.string.isAlreadyAdded, ResourceUtils.getString(R.string.corporateExperience))
            // Shown as a failure, so dismissing it keeps the activity open for correction.
            showMessage(msg, true)
            return false
        }
        return true
    }

    private fun setupClickListeners() {
        binding!!.closeImage.setOnClickListener { finish() }

        binding!!.saveText.setOnClickListener {
            // Takes the rows as edited in the adapter so that validation and submission see the
            // user's input.
            corporateExperienceList = adapter!!.experienceList
            validateFields()
        }
    }

    /**
     * Sends request code 217. A new entry POSTs the whole list as a JSON array, while edit mode
     * PUTs only the first row as a single object. When isTokenValid returns true, a token request
     * tagged with this action is issued instead, and the receiver re-enters this method on that
     * broadcast.
     */
    private fun submitExperience(){
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (AuthManager.isTokenValid())
                    AuthManager.requestToken("POST_FACULTY_CORPORATE_DETAILS_TAG")
                else {
                    val network = VolleyNetworkWrapper(217, this)
                    if (!isEdit) {
                        network.requestWithBody(
                            Request.Method.POST,
                            LeaveImageMapper.MobileApiUrls.corporateExperienceListUrl(UserDao().user.userRefId.toInt()),
                            JsonConverter.setup.toJsonArray(corporateExperienceList)
                        )
                    } else {
                        network.requestWithBody(
                            Request.Method.PUT,
                            LeaveImageMapper.MobileApiUrls.corporateExperienceListUrl(UserDao().user.userRefId.toInt()),
                            JsonConverter.setup.toJsonObject(corporateExperienceList[0])
                        )
                    }
                }
            } else {
                // The progress dialog is hidden here because no reply will arrive to hide it.
                hideProgress()
                showMessage(ResourceUtils.getString(R.string.no_internet_toast), true)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Loads the campus designations with request code 229, using campusId converted to Int.
     */
    private fun fetchDesignations() {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (AuthManager.isTokenValid())
                    AuthManager.requestToken("GET_FACULTY_DESIGNATIONS_TAG")
                else {
                    val network = VolleyNetworkWrapper(229, this)
                    network.request(Request.Method.GET, LeaveImageMapper.MobileApiUrls.designationByIdUrl(UserDao().user.campusId.toInt()))
                }
            } else {
                // Without designations the form cannot be completed, so acknowledging this message
                // also closes the activity.
                finishAfterDialog = true
                hideProgress()
                showMessage(ResourceUtils.getString(R.string.no_internet_toast), true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Posts the designation built by the dialog with request code 230; if none has been built, the
     * body is null.
     */
    private fun postDesignation() {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (AuthManager.isTokenValid())
                    AuthManager.requestToken("POST_FACULTY_DESIGNATIONS_TAG")
                else {
                    val network = VolleyNetworkWrapper(230, this)
                    var requestObject: JSONObject? = null
                    if (designation != null)
                        requestObject = JsonConverter.setup.toJsonObject(designation!!)
                    network.requestWithBody(Request.Method.POST, LeaveImageMapper.MobileApiUrls.designationUrl, requestObject)
                }
            } else {
                hideProgress()
                showMessage(ResourceUtils.getString(R.string.no_internet_toast), true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Checks each row in order and stops at the first failure. The when expression picks the first
     * missing mandatory field; if none is missing, the select-valid-dates text is used as a marker
     * that the dates still need checking. Only when every row passes do the duplicate check and
     * the submission run.
     */
    private fun validateFields() {
        for (experience in corporateExperienceList) {
            val error = when {
                experience.companyName.isEmpty() || experience.companyName == " " -> ResourceUtils.getString(R.string.enter_mandatory_fields)
                experience.designationId <= 0 -> ResourceUtils.getString(R.string.enter_mandatory_fields)
                experience.startDate.isEmpty() -> ResourceUtils.getString(R.string.enter_mandatory_fields)
                experience.endDate.isEmpty() || experience.endDate == " " -> ResourceUtils.getString(R.string.enter_mandatory_fields)
                else -> ResourceUtils.getString(R.string.select_valid_dates)
            }
            // Example: a row whose start and end date are the same day gives 0 days, passes, and
            // the loop moves to the next row; an end date earlier than the start gives a negative
            // count and shows the select-valid-dates message.
            if (error == ResourceUtils.getString(R.string.select_valid_dates)) {
                if (TimeStamps.daysBetweenDates(experience.startDate, experience.endDate) >= 0) continue
            }
            showMessage(error!!, true)
            return
        }
        if (isNotDuplicate())
            submitExperience()
    }

    /**
     * Adds the prompt item with 0 points; the 229 handler calls it before the server items so that
     * the prompt stays first.
     */
    private fun addSelectDesignationItem() {
        val score = Score().apply {
            points = 0
            label = ResourceUtils.getString(R.string.selectDesignation)
        }
        designationList.add(score)
    }

    /**
     * Shows a bottom sheet that cannot be cancelled or closed by an outside touch, so only its
     * next action closes it. A success (failure false) sets result code 23 and finishes the
     * activity; a pending finishAfterDialog finishes it as well.
     */
    private fun showMessage(message: String, failure: Boolean) {
        try {
            val alertBottomSheet = AlertBottomSheet(this, null, message, true, null)
            alertBottomSheet.setCancelable(false)
            alertBottomSheet.setCanceledOnTouchOutside(false)
            alertBottomSheet.setMessage(message)
            alertBottomSheet.show()
            alertBottomSheet.setListener(object : PageListener {
                override fun onPageNext() {
                    alertBottomSheet.dismiss()
                    if (!failure) {
                        setResult(23)
                        finish()
                    }
                    if (finishAfterDialog) {
                        finishAfterDialog = false
                        finish()
                    }
                }

                // Intentionally left empty; the back action of the sheet does nothing.
                override fun onPagePrevious() {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    private fun setupRecyclerView() {
        // The adapter gets the same list instances held here, so later changes made in place to
        // designationList are seen after notifyDataSetChanged.
        adapter = FacultyExperienceAdapter(this, corporateExperienceList, designationList, this, isEdit)
        binding!!.recyclerBinding.list.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerBinding.list.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * A non-empty reply is handled per request code; an empty one logs and shows the message text
     * for 217 and 230, and for 229 still builds the adapter so that the rows are shown.
     */
    override fun onResponse(responseObject: Any, message: String, requestCode: Int) {
        try {
            if (responseObject.toString().isNotEmpty()) {
                when (requestCode) {
                    217 -> {
                        hideProgress()
                        // The success message is shown with failure false, so acknowledging it
                        // returns result 23 and closes the screen.
                        @Suppress("DEPRECATION") val msg = if (!isEdit) resources.getString(R.string.addedSuccessfully, ResourceUtils.getString(R.string.corporateExperience))
                        else resources.getString(R.string.updatedSuccessfully, ResourceUtils.getString(R.string.corporateExperience))
                        showMessage(msg, false)
                    }
                    // Rebuilds the picker in place: placeholder first, then one Score per
                    // designation with its name as label and its id as points. Example: a reply
                    // with two designations leaves designationList with three items.
                    229 -> {
                        adapter?.designations?.clear()
                        designationList.clear()
                        fetchedDesignations.clear()
                        addSelectDesignationItem()
                        fetchedDesignations = Gson().fromJson(responseObject.toString(), object : TypeToken<ArrayList<DesignationModel>>() {}.type)
                        for (i in 0 until fetchedDesignations.size) {
                            val score = Score().apply {
                                label = fetchedDesignations[i].designationName
                                points = fetchedDesignations[i].id
                            }
                            designationList.add(score)
                        }
                        // After a designation has just been added, this reload only refreshes the
                        // data and resets the flag; otherwise the adapter is created if needed and
                        // redrawn.
                        if (!designationAdded) {
                            if (adapter == null)
                                setupRecyclerView()
                            adapter!!.notifyDataSetChanged()
                        } else designationAdded = false
                        hideProgress()
                    }
                    // Closes the add dialog and reloads designations so that the new one appears;
                    // the message uses failure true so the activity stays open.
                    230 -> {
                        hideProgress()
                        designationAdded = true
                        addDesignationDialog!!.dismiss()
                        fetchDesignations()
                        @Suppress("DEPRECATION")
                        showMessage(ResourceUtils.getString(R.string.designation_added), true)
                    }
                }
            } else {
                hideProgress()
                AppLogger.logDebug(message)
                when (requestCode) {
                    217 -> showMessage(message, true)
                    229 -> setupRecyclerView()
                    230 -> showMessage(message, true)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Builds a fresh dialog window for every opening, because requestFeature must be called before
     * any content view is set on a window. OK builds a DesignationModel from the entered text and
     * posts it, and empty text shows an error on the input layout.
     */
    fun showAddDesignationDialog(isEdit: Boolean) {
        try {
            recreateDesignationDialog()
            addDesignationDialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            val wlp = addDesignationDialog!!.window!!.attributes
            wlp.dimAmount = 0.5f
            wlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            addDesignationDialog!!.window!!.attributes = wlp
            addDesignationDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addDesignationDialog!!.setContentView(R.layout.dialog_add_designation)
            addDesignationDialog!!.setCanceledOnTouchOutside(false)
            val edtDesignation = addDesignationDialog!!.findViewById<TextInputEditText>(R.id.edtDesignation)
            val tilDesignation = addDesignationDialog!!.findViewById<TextInputLayout>(R.id.tilDesignation)
            val tvOk = addDesignationDialog!!.findViewById<AppCompatTextView>(R.id.tvOk)
            val tvCancel = addDesignationDialog!!.findViewById<AppCompatTextView>(R.id.tvCancel)
            // Clicking the field replaces any shown error with the empty-string resource.
            edtDesignation.setOnClickListener(EmptyErrorClickListener(tilDesignation))
            tvOk.setOnClickListener {
                if (edtDesignation.text.toString().isNotEmpty()) {
                    designation = DesignationModel()
                    designation!!.designationName = edtDesignation.text.toString()
                    designation!!.userRefId = UserDao().user.userRefId
                    designation!!.campusId = UserDao().user.campusId.toInt()
                    designation!!.createdDate = TimeStamps.currentDateTime()
                    designation!!.source = "APP"
                    designation!!.status = "N"
                    designation!!.uniqueId = java.util.UUID.randomUUID().toString()
                    postDesignation()
                } else tilDesignation.error = ResourceUtils.getString(R.string.enter_designation)
            }
            // Cancel swaps in a new dialog, so the typed text is not kept for the next opening.
            tvCancel.setOnClickListener { recreateDesignationDialog() }
            addDesignationDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Dismisses the current dialog and replaces it with a new one; it relies on
     * addDesignationDialog never being null, which bindEvents ensures.
     */
    private fun recreateDesignationDialog() {
        addDesignationDialog!!.dismiss()
        addDesignationDialog = null
        addDesignationDialog = Dialog(this@FacultyCorporateExperienceActivity)
    }

    /**
     * Always hides progress, and for a failed designation load builds the adapter if it is missing
     * so that the rows still appear. A non-empty error body gives a generic failure text per
     * request code, unknown codes return without a message, and an empty body shows the supplied
     * message.
     */
    override fun onError(responseObject: Any, message: String, requestCode: Int) {
        try {
            hideProgress()
            if (requestCode == 229 && adapter == null)
                setupRecyclerView()
            if (responseObject.toString().isNotEmpty()) {
                @Suppress("DEPRECATION")
                val msg = when (requestCode) {
                    217 -> resources.getString(R.string.failed_to_add, ResourceUtils.getString(R.string.corporateExperience))
                    229 -> resources.getString(R.string.failed_to_get, ResourceUtils.getString(R.string.designation))
                    230 -> resources.getString(R.string.failed_to_add, ResourceUtils.getString(R.string.designation))
                    else -> return
                }
                showMessage(msg, true)
            } else {
                @Suppress("DEPRECATION")
                AppLogger.logDebug(message)
                showMessage(message, true)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Scrolls to the row after the given position, for example 2 scrolls to index 3.
     */
    fun scrollToPosition(position: Int) {
        binding!!.recyclerBinding.list.scrollToPosition(position.plus(1))
    }

    /**
     * Creates and shows the dialog on first use; later calls show it again only if it has been
     * hidden, so repeated calls do not stack dialogs.
     */
    private fun showProgress() {
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(this)
            progressDialog!!.show()
        }
        if (progressDialog != null && progressDialog!!.isShowing) return
        progressDialog!!.show()
    }

    private fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing)
            progressDialog!!.dismiss()
    }

    /**
     * Shared by showProgress and hideProgress and created lazily on first use.
     */
    private var progressDialog: Dialog? = null

    /**
     * Clears a TextInputLayout's error when its field is clicked, by setting the empty-string
     * resource.
     */
    private class EmptyErrorClickListener internal constructor(private val edtLayout: TextInputLayout) : View.OnClickListener {
        override fun onClick(v: View) {
            edtLayout.error = ResourceUtils.getString(R.string.empty_string)
        }
    }

    /**
     * Holds the model received in edit mode; it is the same instance stored as the only row of
     * corporateExperienceList.
     */
    private var corporateExperience: CorporateExperienceModel? = null

}
