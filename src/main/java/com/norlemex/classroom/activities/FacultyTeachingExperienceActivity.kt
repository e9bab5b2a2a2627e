/*
 * Runs a screen that adds one faculty teaching experience entry or edits an existing one, with
 * dropdowns of designations and college types loaded from the server, and lets the user add new
 * values to either list. On creation it reads the caller's saved entries, prepares a new or edited
 * entry and starts both dropdown loads. When adding, it builds the list adapter at once; when
 * editing, it waits until both loads have answered, as counted in pendingLoadCount. Each network
 * method first checks connectivity, and when AuthManager.isTokenValid() returns true it calls
 * requestToken with a tag instead of sending. ActionReceiver, registered only while the screen is
 * resumed, turns a broadcast with that tag back into the same method call. Replies reach
 * onResponse and onError, keyed by the integer code given to each VolleyNetworkWrapper, and all
 * feedback goes through showMessage, whose acknowledgement can close the screen.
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
import com.norlemex.classroom.adapters.FacultyExperienceAdapter2
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.BottomSheetAddFacultyExperiencesBinding
import com.norlemex.classroom.listeners.PageListener
import com.norlemex.classroom.model.CollegeTypeModel
import com.norlemex.classroom.model.DesignationModel
import com.norlemex.classroom.model.Score
import com.norlemex.classroom.model.Course3 as TeachingExperienceModel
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

class FacultyTeachingExperienceActivity : BaseActivity(),
    NetworkWrapper.ResponseListener {

    /**
     * Assigned in bindEvents; every view access goes through it, so bindEvents must run before
     * setClickListeners or any response handler.
     */
    private lateinit var binding: BottomSheetAddFacultyExperiencesBinding
    /**
     * A single dialog is shared by the designation and college-type add flows.
     * resetAddDialogWindow replaces the instance, so code must read this field each time rather
     * than keep an old reference.
     */
    private lateinit var designationDialog: Dialog
    /**
     * Built in showAddDialog and kept in a field so postDesignation can rebuild its request body
     * when ActionReceiver calls it again. While it is null, the POST body is null.
     */
    private var selectedDesignation: DesignationModel? = null
    private var selectedCollegeType: CollegeTypeModel? = null
    /**
     * Built only in setupRecyclerView: straight from bindEvents when adding, or from a response
     * handler once pendingLoadCount reaches 2 when editing. The handlers check
     * ::adapter.isInitialized before touching it.
     */
    private lateinit var adapter: FacultyExperienceAdapter2
    /**
     * Starts with exactly one entry, either the edited one or a new default. The save click
     * replaces it with adapter.getUpdatedList() before validation and submission read it.
     */
    private var teachingExpList = ArrayList<TeachingExperienceModel>()
    /**
     * Dropdown items for college types. Index 0 is the placeholder from addDropdownItem with
     * points 0, and server items follow with points set to their id.
     */
    private var collegeTypeItems = ArrayList<Score>()
    /**
     * Dropdown items for designations, laid out the same way: a placeholder with points 0 first,
     * then one Score per loaded DesignationModel.
     */
    private var designationItems = ArrayList<Score>()
    /**
     * Entries the caller already has. They are read only by validateNoDuplicates, to reject a row
     * that repeats one of them.
     */
    private var previousList = ArrayList<TeachingExperienceModel>()
    private var designationList = ArrayList<DesignationModel>()
    private var editingExperience: TeachingExperienceModel? = null
    private var isEditMode: Boolean = false
    private var collegeTypeList = ArrayList<CollegeTypeModel>()
    /**
     * Set after a designation is added, so the reload that follows is not counted toward
     * pendingLoadCount. The next designation success clears it.
     */
    private var designationAddPending = false
    /**
     * Same role as designationAddPending, for the college-type reload that follows code 236.
     */
    private var collegeTypeAddPending = false
    /**
     * Counts answers to the two initial dropdown loads (codes 229 and 235) across success, empty
     * and error paths. For example, a designation success makes it 1 and a college-type failure in
     * onError makes it 2, which builds the adapter if none exists yet.
     */
    private var pendingLoadCount = 0

    /**
     * Set when a dropdown load finds no network. Acknowledging the next message then closes the
     * screen, whether or not that message is an error.
     */
    private var finishOnSuccess = false

    /**
     * Readable from outside, but only showMessage assigns it. At most one message sheet is kept; a
     * new one dismisses the old.
     */
    var messageDialog: AlertBottomSheet? = null
        private set
    private var progressDialog: Dialog? = null
    /**
     * One filter object is reused on every resume, and its actions are added again each time
     * onResume runs.
     */
    private val intentFilter: IntentFilter = IntentFilter()
    private val actionReceiver = ActionReceiver()

    override fun onBackPressed() {
        // Closes the screen without setting a result, so the caller gets no change signal.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bindEvents must come first, because setClickListeners uses binding.
        bindEvents()
        setClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Applies the slide-out-to-bottom exit animation as the screen is torn down.
        overridePendingTransition(
            R.anim.no_animation,
            R.anim.slide_out_bottom
        )
    }

    override fun onPause() {
        // Paired with the registration in onResume, so token-tag broadcasts resume deferred
        // requests only while this screen is in the foreground.
        unregisterReceiver(actionReceiver)
        AppUtils.hideKeyboard(this@FacultyTeachingExperienceActivity)
        super.onPause()
    }

    override fun onResume() {
        try {
            // These six actions are the tags passed to AuthManager.requestToken by the request
            // methods; ActionReceiver maps each tag back to its method.
            intentFilter.addAction("POST_FACULTY_TEACHING_DETAILS_TAG")
            intentFilter.addAction("GET_FACULTY_DESIGNATIONS_TAG")
            intentFilter.addAction("POST_FACULTY_DESIGNATIONS_TAG")
            intentFilter.addAction("GET_FACULTY_COLLEGE_NAMES_TAG")
            intentFilter.addAction("GET_COLLEGE_TYPES_TAG")
            intentFilter.addAction("POST_COLLEGE_TYPES_TAG")
            registerReceiver(actionReceiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
    }

    override fun initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(
            this,
            FacultyTeachingExperienceActivity::class.java.simpleName,
            null
        )
    }
    private fun setClickListeners() {
        binding.closeImage.setOnClickListener {
            finish()
        }

        binding.saveText.setOnClickListener {
            // The adapter holds the user's edits, so the list is pulled back from it before
            // validateEntries reads teachingExpList.
            teachingExpList = adapter.getUpdatedList()
            validateEntries()
        }
    }

    override fun bindEvents() {
        try {
            binding = DataBindingUtil.setContentView(
                this@FacultyTeachingExperienceActivity,
                R.layout.bottom_sheet_add_faculty_experiences
            )
            binding.setTitle(ResourceUtils.getString(R.string.teachingExperience))
            designationDialog = Dialog(this@FacultyTeachingExperienceActivity)

            if (intent != null) {

                // The launching intent must carry previousList. If it does not, the !! throws and
                // the catch skips the rest of setup, including both loads.
                previousList =
                    intent!!.getParcelableArrayListExtra("previousList")!!
                // A TEACHING_EXPERIENCE extra switches the screen to edit mode, and that entry
                // becomes the only row.
                if (intent!!.hasExtra("TEACHING_EXPERIENCE")) {
                    editingExperience =
                        intent!!.getParcelableExtra("TEACHING_EXPERIENCE")!!
                    isEditMode = true
                    teachingExpList.add(editingExperience!!)
                } else {
                    // A fresh entry is stamped with the user's ref id (as an Int in credits and as
                    // text in description), the current date-time, the fixed values "APP" and "N",
                    // and a random UUID.
                    val newExperience = TeachingExperienceModel()
                    newExperience.credits = UserDao().user.userRefId.toInt()
                    newExperience.description = UserDao().user.userRefId
                    newExperience.location = TimeStamps.currentDateTime()
                    newExperience.grade = "APP"
                    newExperience.notes = "N"
                    newExperience.url = java.util.UUID.randomUUID().toString()
                    teachingExpList.add(newExperience) //  Default new entry
                }
            }
            binding.setTitle(ResourceUtils.getString(R.string.teachingExperience))

            // Both loads start before the placeholders are added. Each success handler clears its
            // Score list and re-adds its placeholder, so index 0 is still the placeholder when a
            // reply arrives later.
            fetchDesignations()
            fetchCollegeTypes()
            addDropdownItem(ResourceUtils.getString(R.string.selectDesignation), 2)
            addDropdownItem(ResourceUtils.getString(R.string.selectType), 1)
            // In edit mode the adapter is built by the response handlers once both loads have
            // answered, so it starts with dropdown data if both loads succeeded.
            if (!isEditMode)
                setupRecyclerView()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }

    }

    private fun setupRecyclerView() {

        // Passes the current lists and isEditMode, which is read once here. Later dropdown reloads
        // reach the adapter only through its own lists and refresh().
        adapter = FacultyExperienceAdapter2(
            this@FacultyTeachingExperienceActivity, teachingExpList,
            collegeTypeItems, designationItems,
            this@FacultyTeachingExperienceActivity, isEditMode
        )
        binding.recyclerBinding.list.layoutManager =
            LinearLayoutManager(this@FacultyTeachingExperienceActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerBinding.list.adapter = adapter
        adapter.refresh()
    }

    /**
     * Type 1 appends to the college-type items and type 2 to the designation items; any other
     * value adds nothing. The placeholder always has points 0, so no server id should be 0.
     */
    private fun addDropdownItem(name: String, type: Int) {
        val scoreDefault = Score().apply {
            points = 0
            label = name
        }
        if (type == 1) {
            collegeTypeItems.add(scoreDefault)
        }
        if (type == 2) {
            designationItems.add(scoreDefault)
        }
    }

    fun scrollToPosition(position: Int) {
        // Scrolls to one past the given position rather than the position itself.
        binding.recyclerBinding.list.smoothScrollToPosition(position + 1)
    }

    private fun validateEntries() {
        // An entry fails if title or teacher is empty or a single space, if year or capacity is 0
        // or less, or if room is empty. For example, year 0 with every other field filled still
        // shows the mandatory-fields message.
        for (experience in teachingExpList) {
            if (experience.title.isEmpty() || experience.title == " " || experience.year <= 0 ||
                experience.capacity <= 0 || experience.room == "" || experience.teacher.isEmpty() ||
                experience.teacher == " "
            )
                return showMessage(
                    ResourceUtils.getString(R.string.enter_mandatory_fields),
                    true
                )
            if (experience.room != "") {
                // room and teacher are passed to TimeStamps.daysBetweenDates in that order. A
                // negative result rejects the entry with the invalid-dates message and stops
                // validation at the first bad entry.
                if (TimeStamps.daysBetweenDates(
                        experience.room,
                        experience.teacher
                    ) < 0
                )
                    return showMessage(
                        ResourceUtils.getString(R.string.select_valid_dates),
                        true
                    )
            }
        }
        // Only entries that pass field checks reach the duplicate test, and only a duplicate-free
        // set is submitted.
        if (validateNoDuplicates()) {
            submitTeachingExperience()
        }
    }

    private fun submitTeachingExperience() {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                // When this returns true, the request is deferred. ActionReceiver calls this
                // method again when the POST_FACULTY_TEACHING_DETAILS_TAG broadcast arrives, and
                // showProgress leaves the open dialog as it is.
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken("POST_FACULTY_TEACHING_DETAILS_TAG")
                } else {
                    val networkWrapper =
                        VolleyNetworkWrapper(
                            213,
                            this
                        )
                    if (!isEditMode) {
                        // Adding sends the whole list as a JSON array with POST to the user's
                        // teaching experience URL.
                        val jsonArray = JsonConverter.setup.toJsonArray(teachingExpList)
                        AppLogger.logInfo(jsonArray.toString())

                        val url =
                            LeaveImageMapper.MobileApiUrls.teachingExperienceListUrl(UserDao().user.userRefId.toInt())
                        networkWrapper.requestWithBody(Request.Method.POST, url, jsonArray)
                    } else {
                        // Editing sends only the first entry, as a JSON object with PUT, to the
                        // same URL that adding uses.
                        val jsonObject = JsonConverter.setup.toJsonObject(teachingExpList[0])
                        AppLogger.logInfo(jsonObject.toString())

                        val url = LeaveImageMapper.MobileApiUrls.teachingExperienceListUrl(UserDao().user.userRefId.toInt())
                        networkWrapper.requestWithBody(Request.Method.PUT, url, jsonObject)
                    }
                }
            } else {
                // Clears the spinner shown at the top of this method, because no reply will come
                // to dismiss it.
                hideProgress()
                showMessage(
                    ResourceUtils.getString(R.string.no_internet_toast),
                    true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    private fun showProgress() {
        // Creates and shows the dialog on first use. Later calls show it again only if it is not
        // already showing, so repeated calls leave one dialog.
        if (progressDialog == null) {
            progressDialog = DialogHelper.createLoadingDialog(this@FacultyTeachingExperienceActivity)
            progressDialog!!.show()
        }
        if (progressDialog != null && progressDialog!!.isShowing) {
            return
        }
        progressDialog!!.show()
    }

    private fun hideProgress() {
        // Safe to call before any dialog exists. The dialog object is kept for reuse by
        // showProgress.
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    private fun fetchDesignations() {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken("GET_FACULTY_DESIGNATIONS_TAG")
                } else {
                    val networkWrapper =
                        VolleyNetworkWrapper(
                            229,
                            this@FacultyTeachingExperienceActivity
                        )
                    // Designations are requested for the user's campus id, converted to Int. A
                    // reply arrives as code 229.
                    val url = LeaveImageMapper.MobileApiUrls.designationByIdUrl(UserDao().user.campusId.toInt())
                    networkWrapper.request(Request.Method.GET, url)
                }
            } else {
                // The screen cannot work without its dropdown data, so a missing network during a
                // load marks the screen to close once the user acknowledges the message.
                finishOnSuccess = true
                hideProgress()
                showMessage(
                    ResourceUtils.getString(R.string.no_internet_toast),
                    true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    private fun postDesignation() {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken("POST_FACULTY_DESIGNATIONS_TAG")
                } else {
                    val networkWrapper =
                        VolleyNetworkWrapper(
                            230,
                            this@FacultyTeachingExperienceActivity
                        )
                    // The body comes from selectedDesignation, set by the OK button in
                    // showAddDialog. A reply arrives as code 230.
                    val jsonObject =
                        if (selectedDesignation != null) JsonConverter.setup.toJsonObject(
                            selectedDesignation!!
                        ) else null
                    val url = LeaveImageMapper.MobileApiUrls.designationUrl
                    networkWrapper.requestWithBody(Request.Method.POST, url, jsonObject)
                }
            } else {
                hideProgress()
                showMessage(
                    ResourceUtils.getString(R.string.no_internet_toast),
                    true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    private fun fetchCollegeTypes() {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken("GET_COLLEGE_TYPES_TAG")
                } else {
                    val networkWrapper =
                        VolleyNetworkWrapper(
                            235,
                            this@FacultyTeachingExperienceActivity
                        )
                    // Same flow as fetchDesignations for college types of the user's campus. A
                    // reply arrives as code 235.
                    val url = LeaveImageMapper.MobileApiUrls.collegeTypeByIdUrl(UserDao().user.campusId.toInt())
                    networkWrapper.request(Request.Method.GET, url)
                }
            } else {
                finishOnSuccess = true
                hideProgress()
                showMessage(
                    ResourceUtils.getString(R.string.no_internet_toast),
                    true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    private fun postCollegeType() {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken("POST_COLLEGE_TYPES_TAG")
                } else {
                    val networkWrapper =
                        VolleyNetworkWrapper(
                            236,
                            this@FacultyTeachingExperienceActivity
                        )
                    // The body comes from selectedCollegeType. A reply arrives as code 236.
                    val jsonObject =
                        if (selectedCollegeType != null) JsonConverter.setup.toJsonObject(
                            selectedCollegeType!!
                        ) else null
                    val url = LeaveImageMapper.MobileApiUrls.collegeTypeUrl
                    networkWrapper.requestWithBody(Request.Method.POST, url, jsonObject)
                }
            } else {
                hideProgress()
                showMessage(
                    ResourceUtils.getString(R.string.no_internet_toast),
                    true
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    override fun onResponse(responseObject: Any, message: String, responseCode: Int) {
        try {
            // A non-empty response is treated as success and handled per code below. An empty one
            // goes to the else branch, which shows the message for posts and only counts the load
            // for the two dropdown loads.
            if (responseObject.toString().isNotEmpty()) {
                when (responseCode) {
                    // teaching details posted
                    213 -> {
                        hideProgress()
                        // Non-error messages finish the screen with result 22 once acknowledged,
                        // so a successful save closes it.
                        if (!isEditMode)
                            showMessage(
                                getString(
                                    R.string.addedSuccessfully,
                                    ResourceUtils.getString(R.string.teachingExperience)
                                ),
                                false
                            )
                        else
                            showMessage(
                                getString(
                                    R.string.updatedSuccessfully,
                                    ResourceUtils.getString(R.string.teachingExperience)
                                ),
                                false
                            )
                    }

                    // designations loaded
                    229 -> {
                        if (::adapter.isInitialized) {
                            // Clears the adapter's designation list before rebuilding the local
                            // items. designationList is replaced by the Gson result below, so
                            // clearing it here empties only the old list.
                            adapter.designationList.clear()
                        }
                        designationItems.clear()
                        designationList.clear()
                        addDropdownItem(ResourceUtils.getString(R.string.selectDesignation), 2)
                        val jsonData = responseObject.toString()

                        designationList = Gson().fromJson(
                            jsonData,
                            object : TypeToken<ArrayList<DesignationModel>>() {}.type
                        )
                        // Each loaded designation becomes a Score with its name as label and its
                        // id as points. For example, two items give three entries including the
                        // placeholder.
                        for (i in designationList.indices) {
                            val score = Score().apply {
                                label = designationList[i].name
                                points = designationList[i].id
                            }
                            designationItems.add(score)
                        }

                        // A reload after an add only clears the flag. The initial load is counted,
                        // and if the adapter exists it is refreshed instead.
                        if (designationAddPending) {
                            designationAddPending = false
                        } else {
                            pendingLoadCount++
                            if (!::adapter.isInitialized && pendingLoadCount == 2) {
                                setupRecyclerView()
                            } else if (::adapter.isInitialized) {
                                adapter.refresh()
                            }
                        }
                        hideProgress()
                    }

                    // designation added
                    230 -> {
                        hideProgress()
                        // Marks the following designation reload as one that must not count toward
                        // pendingLoadCount. The add dialog is dismissed, and the list is fetched
                        // again so it includes the new value.
                        designationAddPending = true
                        designationDialog.dismiss()
                        fetchDesignations()
                        showMessage(
                            ResourceUtils.getString(R.string.designation_added),
                            true
                        )
                    }

                    // college names loaded
                    231 -> {
                        hideProgress()
                    }

                    // college types loaded
                    235 -> {
                        if (::adapter.isInitialized) {
                            // Mirrors the designation handler for the adapter's college-type list
                            // and the local collegeTypeItems.
                            adapter.masterCodesList.clear()
                        }
                        collegeTypeItems.clear()
                        collegeTypeList.clear()
                        addDropdownItem(ResourceUtils.getString(R.string.selectType), 1)
                        val jsonData = responseObject.toString()
                        collegeTypeList = Gson().fromJson(
                            jsonData,
                            object : TypeToken<ArrayList<CollegeTypeModel>>() {}.type
                        )
                        for (i in collegeTypeList.indices) {
                            val score = Score().apply {
                                label = collegeTypeList[i].name
                                points = collegeTypeList[i].id
                            }
                            collegeTypeItems.add(score)


                        }
                        if (collegeTypeAddPending) {
                            collegeTypeAddPending = false
                        } else {
                            pendingLoadCount++
                            if (!::adapter.isInitialized && pendingLoadCount == 2) {
                                setupRecyclerView()
                            } else if (::adapter.isInitialized) {
                                adapter.refresh()
                            }
                        }
                        hideProgress()
                    }

                    // college type added
                    236 -> {
                        hideProgress()
                        collegeTypeAddPending = true
                        // Both add flows share designationDialog, so the college-type dialog is
                        // closed through the same field.
                        designationDialog.dismiss()
                        fetchCollegeTypes()
                        showMessage(
                            ResourceUtils.getString(R.string.collegeTypeAdded),
                            true
                        )
                    }
                }

            } else {
                // The spinner is closed for every empty response, and the message text is only
                // logged here. It is shown to the user for the post codes.
                hideProgress()
                AppLogger.logDebug(message)
                when (responseCode) {
                    213 -> {
                        showMessage(message, true)
                    }

                    229 -> {
                        // An empty designation reply still counts as an answer, so edit mode does
                        // not wait forever for the adapter.
                        pendingLoadCount++
                        if (!::adapter.isInitialized && pendingLoadCount == 2) {
                            setupRecyclerView()
                        }
                    }

                    230 -> {
                        showMessage(message, true)
                    }
                    231 -> {
                        showMessage(message, true)
                    }
                    235 -> {
                        pendingLoadCount++
                        if (!::adapter.isInitialized && pendingLoadCount == 2) {
                            setupRecyclerView()
                        }
                    }

                    236 -> {
                        showMessage(message, true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }


    override fun onError(responseObject: Any, message: String, responseCode: Int) {
        try {
            hideProgress()
            // Counts failed dropdown loads only while no adapter exists, so that in edit mode two
            // answers of any kind still build the list. For example, both loads failing gives a
            // count of 2 and an adapter with placeholder-only dropdowns.
            if ((responseCode == 229 || responseCode == 235) && !::adapter.isInitialized) {
                pendingLoadCount++
                if (pendingLoadCount == 2) setupRecyclerView()
            }
            // A non-empty error body gets a per-code failure text built from a resource. An empty
            // one shows the raw message instead.
            if (responseObject.toString().isNotEmpty()) {
                when (responseCode) {
                    213 -> {
                        showMessage(
                            getString(
                                R.string.failed_to_add,
                                ResourceUtils.getString(R.string.teachingExperience)
                            ),
                            true
                        )
                    }

                    229 -> {
                        showMessage(
                            getString(
                                R.string.failed_to_get,
                                ResourceUtils.getString(R.string.designation)
                            ),
                            true
                        )
                    }

                    230 -> {
                        showMessage(
                            getString(
                                R.string.failed_to_add,
                                ResourceUtils.getString(R.string.designation)
                            ),
                            true
                        )
                    }

                    231 -> {
                        showMessage(
                            getString(
                                R.string.failed_to_get,
                                ResourceUtils.getString(R.string.collegeName)
                            ),
                            true
                        )
                    }

                    235 -> {
                        showMessage(
                            getString(
                                R.string.failed_to_get,
                                ResourceUtils.getString(R.string.collegeType)
                            ),
                            true
                        )
                    }

                    236 -> {
                        showMessage(
                            getString(
                                R.string.failed_to_add,
                                ResourceUtils.getString(R.string.collegeType)
                            ),
                            true
                        )
                    }
                }

            } else {
                AppLogger.logDebug(message)
                showMessage(message, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    private fun showMessage(message: String, isError: Boolean) {
        try {
            // Dismisses and drops any sheet still showing, so only the newest message is visible
            // and its listener is the one that acts.
            if (messageDialog != null) {
                if (messageDialog!!.isShowing) {
                    messageDialog!!.dismiss()
                }
                messageDialog = null
            }
            messageDialog = AlertBottomSheet(
                this@FacultyTeachingExperienceActivity,
                null,
                message,
                true,
                null
            )
            messageDialog!!.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setMessage(message)
                show()
            }
            messageDialog!!.setListener(object : PageListener {
                override fun onPageNext() {
                    messageDialog!!.dismiss()
                    // Acknowledging a non-error message sets result 22 and closes the screen.
                    // finishOnSuccess then also closes it after an error message.
                    if (!isError) {
                        setResult(22)
                        finish()
                    }
                    if (finishOnSuccess) {
                        // The flag is cleared before finishing, so it applies to a single
                        // acknowledgement.
                        finishOnSuccess = false
                        finish()
                    }

                }

                override fun onPagePrevious() {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    private fun validateNoDuplicates(): Boolean {
        // fields compared to detect an entry that was already added
        val identifierFields = hashSetOf(
            "title",
            "capacity",
            "year",
            "room",
            "teacher",
            "schedule"
        )
        val combinedList = ArrayList<Any>()
        // Reads the adapter's list, not the teachingExpList field, and adds the caller's saved
        // entries so a new row is checked against both.
        combinedList.addAll(adapter.teachingExpList)
        combinedList.addAll(previousList)
        // With one entry or fewer nothing can repeat, so the utility is not called. For example,
        // one new row and no saved entries passes.
        val duplicate = combinedList.size > 1 && RecordUtils().hasDuplicates(
            combinedList,
            identifierFields
        )
        if (duplicate) {
            val message =
                getString(
                    R.string.isAlreadyAdded,
                    ResourceUtils.getString(R.string.teachingExperience)
                )
            showMessage(message, true)
            return false
        } else
            return true
    }

    private inner class ActionReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Each broadcast action replays the request method that deferred itself under the same
            // tag. Separate ifs mean only the matching branch runs for a given action.
            if ("GET_FACULTY_DESIGNATIONS_TAG" == action) {
                fetchDesignations()
            }
            if ("POST_FACULTY_TEACHING_DETAILS_TAG" == action) {
                submitTeachingExperience()
            }
            if ("POST_FACULTY_DESIGNATIONS_TAG" == action) {
                postDesignation()
            }
            if ("GET_FACULTY_COLLEGE_NAMES_TAG" == action) {

            }
            if ("GET_COLLEGE_TYPES_TAG" == action) {
                fetchCollegeTypes()
            }
            if ("POST_COLLEGE_TYPES_TAG" == action) {
                postCollegeType()
            }
        }
    }

    /**
     * Clicking the attached field sets the layout's error to the empty_string resource.
     */
    private class EmptyErrorListener(val layout: TextInputLayout) : View.OnClickListener {

        override fun onClick(v: View) {
            layout.error =
                ResourceUtils.getString(R.string.empty_string)
        }
    }


    fun showAddDialog(isDesignation: Boolean) {
        try {
            // A fresh Dialog is needed on each call, because requestFeature must run before
            // setContentView and the old instance may already have content set.
            resetAddDialogWindow()
            designationDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            // Dims the screen behind the dialog at half strength, and the transparent background
            // lets the layout draw its own frame.
            designationDialog.window!!.attributes = designationDialog.window!!.attributes.apply {
                dimAmount = 0.5f
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            designationDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            designationDialog.setContentView(R.layout.dialog_add_designation)
            designationDialog.setCanceledOnTouchOutside(false)
            // One layout serves both flows; only the hint, and on empty input the error text,
            // differ between designation and college type.
            if (isDesignation)
                designationDialog.findViewById<TextInputLayout>(R.id.tilDesignation).hint =
                    ResourceUtils.getString(R.string.enter_designation)
            else
                designationDialog.findViewById<TextInputLayout>(R.id.tilDesignation).hint =
                    ResourceUtils.getString(R.string.enterCollegeType)

            val edtDesignation =
                designationDialog.findViewById<TextInputEditText>(R.id.edtDesignation)
            val tilDesignation = designationDialog.findViewById<TextInputLayout>(R.id.tilDesignation)
            val tvOk = designationDialog.findViewById<AppCompatTextView>(R.id.tvOk)
            val tvCancel = designationDialog.findViewById<AppCompatTextView>(R.id.tvCancel)

            edtDesignation.setOnClickListener(EmptyErrorListener(tilDesignation))

            tvOk.setOnClickListener(View.OnClickListener {
                // Empty input shows an error and sends nothing. Non-empty input builds a model
                // stamped with the user's ref id, campus id, current date-time, "APP", "N" and a
                // random UUID, and posts it.
                if (edtDesignation.text.toString().isNotEmpty()) {
                    if (isDesignation) {
                        selectedDesignation = DesignationModel()
                        selectedDesignation!!.apply {
                            name = edtDesignation.text.toString()
                            createdBy = UserDao().user.userRefId
                            campusId = UserDao().user.campusId.toInt()
                            createdOn = TimeStamps.currentDateTime()
                            source = "APP"
                            status = "N"
                            uniqueId = java.util.UUID.randomUUID().toString()
                        }
                        // The dialog stays open while posting; the 230 or 236 success handler
                        // dismisses it. On failure it stays open so the user can retry.
                        postDesignation()
                    } else {
                        selectedCollegeType = CollegeTypeModel()
                        selectedCollegeType!!.apply {
                            name = edtDesignation.text.toString()
                            createdBy = UserDao().user.userRefId
                            campusId = UserDao().user.campusId.toInt()
                            createdOn = TimeStamps.currentDateTime()
                            source = "APP"
                            status = "N"
                            uniqueId = java.util.UUID.randomUUID().toString()
                        }
                        postCollegeType()
                    }
                } else {
                    if (isDesignation)
                        tilDesignation.error =
                            ResourceUtils.getString(R.string.enter_designation)
                    else
                        tilDesignation.error =
                            ResourceUtils.getString(R.string.enterCollegeType)
                }
            })
            tvCancel.setOnClickListener(View.OnClickListener {
                // Cancelling both dismisses the dialog and leaves a fresh unshown instance in the
                // field, ready for the next showAddDialog call.
                resetAddDialogWindow()
            })
            designationDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    private fun resetAddDialogWindow() {
        // Dismissing before replacing keeps an open window from outliving the reference to it.
        designationDialog.dismiss()
        designationDialog = Dialog(this@FacultyTeachingExperienceActivity)
    }
}
