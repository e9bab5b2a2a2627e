/*
 * A bottom sheet lets a faculty user narrow feedback by batch, semester, subject, section, date
 * and session, then hands the result to a MapBundleCallback. setupDialog builds the view and calls
 * initDefaultFilters, which restores earlier choices from the arguments and starts the batch
 * request. Every network result comes back through onFlagged, which routes it by request id to
 * parseBatches, parseSubjects or parseSessions. Each parser re-expands the previously chosen names
 * and starts the next level's fetch, so a saved selection rebuilds step by step. Picks in the four
 * filter lists arrive in onViewUpdate, which clears every lower level before loading the next one.
 */
package com.norlemex.classroom.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.android.volley.Request
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.norlemex.classroom.R
import com.norlemex.classroom.adapters.DropDownAdapter
import com.norlemex.classroom.database2.BatchRepository
import com.norlemex.classroom.database2.UserDao
import com.norlemex.classroom.databinding.FeedbackFilterBaseBinding
import com.norlemex.classroom.listeners.FlaggedCallback
import com.norlemex.classroom.listeners.MapBundleCallback
import com.norlemex.classroom.listeners.ViewUpdateCallback
import com.norlemex.classroom.model.CourseCategory
import com.norlemex.classroom.model.TopicGroup
import com.norlemex.classroom.network.AuthManager
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls
import com.norlemex.classroom.network.WebServiceCaller
import com.norlemex.classroom.utilities.AppLogger
import com.norlemex.classroom.utilities.ResourceUtils
import com.norlemex.classroom.utilities.ConnectivityUtils
import com.norlemex.classroom.utilities.TimeStamps
import com.norlemex.classroom.utilities.DialogHelper
import com.norlemex.classroom.utilities.ThemeUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implementing FlaggedCallback makes this sheet the receiver of every WebServiceCaller result
 * (onFlagged). Implementing ViewUpdateCallback lets the expandable filter lists report picks and
 * re-taps back to it through onViewUpdate and onViewChanged.
 */
class FacultyFeedbackFilterSheet : BottomSheetDialogFragment(), FlaggedCallback, ViewUpdateCallback {
    /**
     * Assigned in setupDialog; every method that touches a view must run after that, which
     * initDefaultFilters does because setupDialog calls it last.
     */
    private lateinit var binding: FeedbackFilterBaseBinding
    /**
     * Set in readArguments to now or to the restored session date; showDatePicker dereferences it
     * with !!, so readArguments has to have run first.
     */
    private var calendar: Calendar? = null
    /**
     * Created on the first showProgress call and reused afterwards, so the fetches share one
     * loading dialog.
     */
    private var progressDialog: Dialog? = null
    /**
     * Stored in onAttach and used for the inflater, the spinner adapters, the loading dialog and
     * the date picker.
     */
    private var mContext: Context? = null
    /**
     * applyFilter sends nothing while this is null; set through setBottomSheetCallback.
     */
    private var sheetCallback: MapBundleCallback? = null
    /**
     * Only reset to zero here and passed through to the callback; updateApplyButton shows it as a
     * "(n)" suffix when above zero.
     */
    private var filterCount = 0
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Backs the batch list; each batch's semesters are stored as its children, so choosing a batch
     * needs no second request.
     */
    private var batchFilters: ArrayList<TopicGroup> = ArrayList<TopicGroup>()
    /**
     * Refilled from the chosen batch's children by showSemesterFilter.
     */
    private var semesterFilters: ArrayList<TopicGroup> = ArrayList<TopicGroup>()
    /**
     * Filled by parseSubjects; each subject carries its sections as children.
     */
    private var subjectFilters: ArrayList<TopicGroup> = ArrayList<TopicGroup>()
    /**
     * Refilled from the chosen subject's children by showSectionFilter.
     */
    private var sectionFilters: ArrayList<TopicGroup> = ArrayList<TopicGroup>()
    /**
     * One index shared by both spinners because their lists are parallel; -1 means nothing to
     * restore, and the bind methods then skip setSelection.
     */
    private var selectedSessionIndex = -1
    /**
     * Queried in parseSubjects for the end date of a semester pattern, which decides whether a
     * subject is listed.
     */
    private var filterItemStore = BatchRepository()
    /**
     * Time labels, kept index-aligned with sessionNumberList; both start with the same "select"
     * placeholder whenever a placeholder is added.
     */
    private var sessionTimeList: ArrayList<CourseCategory> = ArrayList<CourseCategory>()
    /**
     * Session numbers (in leaveType) with slot id and topic id (in extraData).
     */
    private var sessionNumberList: ArrayList<CourseCategory> = ArrayList<CourseCategory>()
    /**
     * Keys batchList, semesterList, subjectList and sectionList map to the chosen display names;
     * readArguments takes the first entry of each, applyFilter rebuilds all four.
     */
    private var filterMap: HashMap<String, ArrayList<String>> = HashMap()
    /**
     * Display names of earlier choices; the parsers compare each item's name against these to
     * decide which group to expand again.
     */
    private var selectedBatch = ""
    private var selectedSemester = ""
    private var selectedSubject = ""
    private var selectedSection = ""
    /**
     * Held as MM-dd-yyyy when it comes from the arguments or the date picker, since readArguments
     * parses it with that pattern.
     */
    private var sessionDate = ""
    /**
     * Ids come from each TopicGroup's description and are sent to the server as they are.
     */
    private var selectedBatchId: String = ""
    private var selectedSubjectId: String = ""
    /**
     * Kept alongside selectedSemesterId; both are set together, but resetFilters clears only
     * selectedSemesterId, and the refresh receiver reads this one.
     */
    private var semesterId: String = ""
    private var selectedSemesterId: String = ""
    private var sectionId: String = ""
    private var sessionNo: String = ""
    private var timeSlotId: String = ""
    private var topicId: String = ""
    /**
     * Empty means the last subject response had rows; onViewChanged reads it to decide whether to
     * repeat the no-subjects message.
     */
    private var noSubjectsMessage: String = ""
    /**
     * Empty means the last session response had rows; otherwise onViewChanged shows the no-session
     * message instead of refetching.
     */
    private var noSessionMessage: String = ""
    private val sectionWiseAction = "GET_FACULTY_SESSIONS_SECTION_WISE_TAG"
    /**
     * Actions are added in onStart; a single instance is reused across start/stop cycles.
     */
    private val intentFilter = IntentFilter()

    /**
     * Each action is a tag passed to AuthManager.refreshToken. When the refresh broadcast arrives,
     * the matching request is repeated with the current field values. The actions must match the
     * ones added to intentFilter in onStart().
     */
    private val filterReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // The repeated request reads the fields at the moment the broadcast arrives, so any
        // selection the user changed in the meantime is what gets sent.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                sectionWiseAction -> {
                    fetchSectionSessions(sessionDate)
                }
                "get_batch_token" -> {
                    fetchBatches()
                }
                "get_subject_by_batch_semester" -> {
                    fetchSessions(selectedBatchId, semesterId)
                }
            }
        }
    }

    private val sheetStateCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            // applyFilter hides the sheet rather than dismissing it directly, so the dismissal of
            // the fragment happens here once the hidden state is reached.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }
        }

    /**
     * Both spinners move together: whatever row is picked here is also selected on the
     * session-number spinner, because the two lists share positions.
     */
    private val timeSpinnerListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Same position as in sessionNumberList; with three sessions both lists hold four
                // rows, row 0 being the placeholder.
                val courseCategory = sessionTimeList[position]
                selectedSessionIndex = position
                val timeSlotId: String
                // The placeholder carries id -1, so picking it puts both spinners back to row 0
                // and clears the slot; a real row stores its slot_id, e.g. row 2 stores the second
                // session's slot.
                if (courseCategory == null || courseCategory.id == -1) {
                    binding.sessionNumberSpinner.setSelection(0)
                    binding.timeSpinner.setSelection(0)
                    timeSlotId = ""
                } else {
                    binding.sessionNumberSpinner.setSelection(selectedSessionIndex)
                    binding.timeSpinner.setSelection(selectedSessionIndex)
                    timeSlotId = courseCategory.id.toString()
                }
                // Qualified with the outer this because the local val of the same name shadows the
                // field.
                this@FacultyFeedbackFilterSheet.timeSlotId = timeSlotId
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }

    /**
     * Mirror of the time listener for the session-number spinner; a real pick also records topicId
     * from extraData and the session number from leaveType.
     */
    private val sessionSpinnerListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                val courseCategory = sessionNumberList[position]
                selectedSessionIndex = position
                val sessionNo: String
                // The -1 placeholder clears sessionNo, which makes applyFilter refuse to apply
                // until a real session is chosen.
                if (courseCategory == null || courseCategory.id == -1) {
                    binding.sessionNumberSpinner.setSelection(0)
                    binding.timeSpinner.setSelection(0)
                    sessionNo = ""
                } else {
                    binding.sessionNumberSpinner.setSelection(selectedSessionIndex)
                    binding.timeSpinner.setSelection(selectedSessionIndex)
                    topicId = sessionNumberList[position].extraData
                    sessionNo = courseCategory.leaveType
                }
                this@FacultyFeedbackFilterSheet.sessionNo = sessionNo
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        }

    /**
     * A batch without semesters leaves the semester list untouched, because configureFilter is
     * only called for a non-empty list.
     */
    private fun showSemesterFilter(batch: TopicGroup) {
        semesterFilters.clear()
        semesterFilters.addAll(batch.children)
        if (semesterFilters.size > 0) {
            configureFilter(binding.semesterFilterList, R.string.semester, semesterFilters, R.string.search_subject_by_name_or_code, R.string.semester)
        }
    }

    /**
     * Null or empty input changes nothing, including visibility; otherwise the list is styled,
     * filled and made visible. The batchFilters parameter shadows the field of that name.
     */
    private fun configureFilter(
        filterList: FeedbackFilterExpandableListItem,
        title: Int,
        batchFilters: List<TopicGroup?>?,
        searchHint: Int,
        statusLabel: Int
    ) {
        if (!batchFilters.isNullOrEmpty()) {
            configureFilterItem(filterList, title, batchFilters, searchHint, statusLabel)
            filterList.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Despite the name, this requests the subject list for a batch and semester under request id
     * 140, which onFlagged sends to parseSubjects. Both ids go through toInt, so a non-numeric id
     * throws, is logged and hides the progress dialog.
     */
    private fun fetchSessions(selectedBatchId: String, semesterId: String) {
        try {
            showProgress()
            val user = UserDao().user
            // Offline: nothing is sent and the loading dialog is closed.
            if (ConnectivityUtils.isNetworkAvailable()) {
                val tokenId = UserDao().user!!.authToken.toInt()
                if (user != null && user.authToken.trim { it <= ' ' }.isNotEmpty()) {
                    // When isTokenValid reports true the request is not sent now; the broadcast
                    // registered in onStart triggers it again.
                    if (AuthManager.isTokenValid()) {
                        // the receiver repeats this request once the token has been refreshed
                        AuthManager.requestToken("get_subject_by_batch_semester")
                        return
                    }
                    // Request id 140 is echoed back in onFlagged's callResId and selects
                    // parseSubjects.
                    val caller = WebServiceCaller(140, this)
                    caller.getJsonArray(
                        Request.Method.GET,
                        MobileApiUrls.facultyListForSubjectUrl(
                            tokenId,
                            selectedBatchId.toInt(),
                            semesterId.toInt()
                        )
                    )
                }
            } else {
                hideProgress()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            hideProgress()
        }
    }

    /**
     * Builds a fresh adapter each call and re-attaches the listener; a stored index other than -1
     * is reapplied so a restored session stays selected.
     */
    private fun bindSessionSpinner(courseCategories: ArrayList<CourseCategory>) {
        val dropDownAdapter =
            DropDownAdapter(
                mContext,
                courseCategories,
                false
            )
        binding.sessionNumberSpinner.setAdapter(dropDownAdapter)
        binding.sessionNumberSpinner.setOnItemSelectedListener(sessionSpinnerListener)
        if (selectedSessionIndex != -1) {
            binding.sessionNumberSpinner.setSelection(selectedSessionIndex)
        }
    }

    /**
     * Turns the batch array into TopicGroups with semesters as children, description holding the
     * id and group name the label. Groups whose names equal selectedBatch and selectedSemester are
     * expanded, their ids recorded and the subject fetch started, so a saved choice rebuilds
     * itself. Example: selectedBatch "B1" and selectedSemester "S2" expand B1 and its S2, fetch
     * subjects for their ids, and both lists then show those names.
     */
    private fun parseBatches(batchArray: JSONArray) {
        try {
            batchFilters.clear()
            val length = batchArray.length()
            var isBatchFiltered = 0
            var isSemesterFiltered = 0
            for (i in 0 until length) {
                val batchItem = batchArray.getJSONObject(i)
                val batchGroup = TopicGroup()
                batchGroup.setDescription(batchItem.getString("batch_id"))
                // Batches without a BatchName field get a fixed label, so they can never match a
                // stored name.
                batchGroup.setGroupName(if (batchItem.has("BatchName")) batchItem.getString("BatchName") else "BatchName")
                batchGroup.setExpanded(selectedBatch == batchGroup.getGroupName())
                val batchPatterns = batchItem.getJSONArray("batchPatternList")
                val semesterGroups = ArrayList<TopicGroup>()
                if (batchPatterns.length() > 0) {
                    val patternCount = batchPatterns.length()
                    for (j in 0 until patternCount) {
                        val pattern = batchPatterns.getJSONObject(j)
                        val semesterGroup = TopicGroup()
                        semesterGroup.setDescription(pattern.getString("semester_id"))
                        semesterGroup.setGroupName(pattern.getString("SemesterName"))
                        // A semester only counts as chosen inside the chosen batch, so the same
                        // semester name under another batch is not picked.
                        semesterGroup.setExpanded(batchGroup.isExpanded && selectedSemester == semesterGroup.getGroupName())
                        if (semesterGroup.isExpanded) {
                            selectedSemesterId = semesterGroup.description
                            semesterId = semesterGroup.description
                            // Starts the next level of the restore chain; its response arrives
                            // later through onFlagged with id 140.
                            fetchSessions(batchGroup.description, semesterGroup.description)
                            isSemesterFiltered = 1
                        }
                        semesterGroups.add(semesterGroup)
                    }
                }
                batchGroup.setChildren(semesterGroups)
                if (batchGroup.isExpanded) {
                    selectedBatchId = batchGroup.description
                    showSemesterFilter(batchGroup)
                    isBatchFiltered = 1
                }
                batchFilters.add(batchGroup)
            }
            // Configured only after the loop, so the list receives every batch at once.
            if (batchFilters.size > 0) {
                configureFilter(binding.batchFilterList, R.string.batch, batchFilters, R.string.search_subject_by_name_or_code, R.string.batch)
            }
            val checkDrawable = R.color.zipFileBg
            if (isBatchFiltered != 0) {
                // Shows the restored batch name as the list's label in the theme colour.
                binding.batchFilterList.applyStyle(selectedBatch, if (ThemeUtils.isWhiteTheme()) checkDrawable else R.color.colorMessages, null)
            }
            if (isSemesterFiltered != 0) {
                binding.semesterFilterList.applyStyle(selectedSemester, if (ThemeUtils.isWhiteTheme()) checkDrawable else R.color.colorMessages, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            // Runs whether parsing succeeded or threw.
            hideProgress()
        }
    }

    /**
     * Fills both spinners from whichever of the two timetable keys is present, preferring
     * TimeTableListForFeedback when both exist. With more than one session a shared placeholder
     * goes first and the stored sessionNo is looked up one row further down. Example: three
     * sessions with sessionNo "2" at i = 1 give selectedSessionIndex 2. A single session gets no
     * placeholder and index 0, so it is preselected.
     */
    private fun parseSessions(response: JSONObject) {
        try {
            val noSessionsMessage: String
            // Neither key present: the spinners keep their old contents and only the no-sessions
            // message is shown.
            if (!response.has("TimeTableListForFeedback") && !response.has("TimeTableListByBatchAndSem")) {
                noSessionsMessage = ResourceUtils.getString(R.string.no_sessions)
            } else {
                val predicate =
                    if (response.has("TimeTableListForFeedback")) "TimeTableListForFeedback" else "TimeTableListByBatchAndSem"
                val sessionArray = response.getJSONArray(predicate)
                val count = sessionArray.length()
                // An empty array falls through to reset both spinners to the placeholder and to
                // record and show the no-session message.
                if (count > 0) {
                    noSessionMessage = ""
                    sessionNumberList.clear()
                    sessionTimeList.clear()
                    if (sessionArray.length() > 1) {
                        val filterData = CourseCategory()
                        filterData.id = -1
                        filterData.leaveType = ResourceUtils.getString(R.string.select)
                        sessionNumberList.add(filterData)
                        sessionTimeList.add(filterData)
                    }
                    if (sessionArray.length() > 0) {
                        val length = sessionArray.length()
                        for (i in 0 until length) {
                            val timetable = sessionArray.getJSONObject(i)
                            val courseCategory = CourseCategory()
                            courseCategory.leaveType = timetable.getString("session_no")
                            courseCategory.id = timetable.getInt("slot_id")
                            courseCategory.extraData = timetable.getString("topic_id")
                            sessionNumberList.add(courseCategory)
                            // with a leading "select" entry the matching session sits one position further
                            if (sessionArray.length() > 1) {
                                if (courseCategory.leaveType == sessionNo) {
                                    selectedSessionIndex = i + 1
                                }
                            } else {
                                // With a single session there is no placeholder, so its row is
                                // selected regardless of sessionNo.
                                selectedSessionIndex = i
                            }
                            // Both spinners are rebound after every row, so the last pass leaves
                            // them holding the full lists and the restored index.
                            bindSessionSpinner(sessionNumberList)
                            val sessionTime = CourseCategory()
                            val sFormattedTime =
                                TimeStamps.reformatDate(timetable.getString("start_time"), "hh:mma", "h:mma")
                            val eFormattedTime =
                                TimeStamps.reformatDate(timetable.getString("end_time"), "hh:mma", "h:mma")
                            val durationText = "$sFormattedTime TO $eFormattedTime"
                            sessionTime.leaveType = durationText
                            sessionTime.id = timetable.getInt("slot_id")
                            sessionTimeList.add(sessionTime)
                            bindTimeSpinner(sessionTimeList)
                        }
                    }
                    // Returning here skips the message at the end, which is only for the empty or
                    // missing cases.
                    return
                }
                resetSessionSpinners(0)
                noSessionMessage = ResourceUtils.getString(R.string.no_session_available_for_section)
                noSessionsMessage = ResourceUtils.getString(R.string.no_session_available_for_section)
            }
            showMessage(noSessionsMessage)
        } catch (e: Exception) {
            e.printStackTrace()
            // Parse failures are logged at info level only; the user sees no message.
            AppLogger.logInfo(e.message)
        }
    }

    /**
     * Runs at the end of setupDialog. It seeds the spinners and the semester, subject and section
     * lists with "select" entries whose description is "-1", then restores arguments, starts the
     * batch fetch and configures the four lists. While batchFilters is still empty configureFilter
     * leaves the batch list alone; parseBatches configures it when the response arrives.
     */
    private fun initDefaultFilters() {
        try {
            val courseCategory = CourseCategory()
            courseCategory.id = -1
            courseCategory.leaveType = ResourceUtils.getString(R.string.select)
            sessionNumberList.add(courseCategory)
            sessionTimeList.add(courseCategory)
            selectedSessionIndex = -1
            bindSessionSpinner(sessionNumberList)
            bindTimeSpinner(sessionTimeList)
            val semesterGroup = TopicGroup()
            semesterGroup.setGroupName("Select Semester")
            semesterGroup.setDescription("-1")
            semesterGroup.setExpanded(false)
            semesterFilters.add(semesterGroup)
            val subjectGroup = TopicGroup()
            subjectGroup.setGroupName("Select Subject")
            subjectGroup.setDescription("-1")
            subjectGroup.setExpanded(false)
            subjectFilters.add(subjectGroup)
            val sectionGroup = TopicGroup()
            sectionGroup.setGroupName("Select Section")
            sectionGroup.setDescription("-1")
            sectionGroup.setExpanded(false)
            sectionFilters.add(sectionGroup)
            // Must run before fetchBatches, because parseBatches matches batch and semester names
            // against the values set here.
            readArguments()
            fetchBatches()
            configureFilter(binding.batchFilterList, R.string.batch, batchFilters, R.string.search_subject_by_name_or_code, R.string.batch)
            configureFilter(binding.semesterFilterList, R.string.semester, semesterFilters, R.string.search_subject_by_name_or_code, R.string.semester)
            configureFilter(binding.subjectFilterList, R.string.subjects, subjectFilters, R.string.search_subject_by_name_or_code, R.string.subjects)
            configureFilter(binding.sectionFilterList, R.string.section, sectionFilters, R.string.search_subject_by_name_or_code, R.string.section)
            bindClickListeners()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Needs non-null arguments. With hasList true it restores the map, the five strings and the
     * calendar from a previous apply; otherwise it starts from the current date. A missing key
     * throws on !!, is logged, and the remaining fields keep their defaults.
     */
    private fun readArguments() {
        try {
            calendar = TimeStamps.now()
            val args = arguments
            if (args!!.getBoolean("hasList", false)) {
                filterMap = arguments!!.getSerializable("map") as HashMap<String, ArrayList<String>>
                sessionDate = arguments!!.getString("sessionDate")!!
                sectionId = arguments!!.getString("sectionId")!!
                sessionNo = arguments!!.getString("sessionNo")!!
                timeSlotId = arguments!!.getString("timeSlotId")!!
                topicId = arguments!!.getString("topicId")!!
                calendar!!.timeInMillis = TimeStamps.parseToMillis(sessionDate, "MM-dd-yyyy")
            } else {
                sessionDate = TimeStamps.currentDateTime()
            }
            // A non-empty map must contain all four keys, because each lookup is forced with !!;
            // an empty list for a key yields "".
            selectedBatch =
                if (filterMap.isNotEmpty()) (if (filterMap["batchList"]!!.size > 0) filterMap["batchList"]!![0] else "") else ""
            selectedSemester =
                if (filterMap.isNotEmpty()) (if (filterMap["semesterList"]!!.size > 0) filterMap["semesterList"]!![0] else "") else ""
            selectedSubject =
                if (filterMap.isNotEmpty()) (if (filterMap["subjectList"]!!.size > 0) filterMap["subjectList"]!![0] else "") else ""
            selectedSection =
                if (filterMap.isNotEmpty()) (if (filterMap["sectionList"]!!.size > 0) filterMap["sectionList"]!![0] else "") else ""
            // The date is split on spaces into day, month abbreviation and year; the day goes to
            // monthDateText, and the month and year go to monthYearText on two lines.
            val formattedText =
                TimeStamps.reformatDate(sessionDate, "MM-dd-yyyy", "dd MMM yyyy")
            val dateParts: List<String> = formattedText.split(" ")
            val monthDay = dateParts[0]
            val yearText = dateParts[1] + "\n" + dateParts[2]
            binding.monthDateText.setText(monthDay)
            binding.monthYearText.setText(yearText)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Both date layouts open the same picker; the apply button passes false, so a full validation
     * and callback take place.
     */
    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.resetFiltersButton.setOnClickListener { resetFilters() }
        binding.dateLayout.setOnClickListener { showDatePicker() }
        binding.dateSelectLayout.setOnClickListener { showDatePicker() }
        binding.applyFilterButton.setOnClickListener { applyFilter(false) }
    }

    /**
     * Clears every chosen name and id and every list except the batch one, resets all four list
     * views and both spinners, then refetches batches. With the names cleared, parseBatches
     * expands nothing. The count returns to zero and the button label follows.
     */
    private fun resetFilters() {
        selectedBatch = ""
        selectedSemester = ""
        selectedSubject = ""
        selectedSection = ""
        selectedBatchId = ""
        selectedSemesterId = ""
        selectedSubjectId = ""
        sectionId = ""
        semesterFilters.clear()
        subjectFilters.clear()
        sectionFilters.clear()
        setupFilterItems(
            arrayOf(R.string.batch, R.string.semester, R.string.subjects, R.string.section),
            binding.batchFilterList,
            binding.semesterFilterList,
            binding.subjectFilterList,
            binding.sectionFilterList
        )
        fetchBatches()
        filterCount = 0
        updateApplyButton()
    }

    /**
     * With filterCount 2 the label becomes the apply_filter text followed by "(2)"; at zero only
     * the text is shown.
     */
    private fun updateApplyButton() {
        binding.applyFilterButton.setText(ResourceUtils.getString(R.string.apply_filter) + if (filterCount > 0) "($filterCount)" else "")
    }

    /**
     * Opens on the calendar's current date. A pick updates the calendar, stores the date as
     * MM-dd-yyyy in the US locale and refreshes the two date labels. Sessions are refetched only
     * when batch, semester, subject and section are all chosen; otherwise isSelectionValid reports
     * the first missing level.
     */
    private fun showDatePicker() {
        val datePickerDialog = DatePickerDialog(mContext!!,
            { view, year, monthOfYear, datePickerDayOfMonth ->
                if (view.isShown) {
                    calendar!![Calendar.YEAR] = year
                    calendar!![Calendar.MONTH] = monthOfYear
                    calendar!![Calendar.DAY_OF_MONTH] = datePickerDayOfMonth
                    val monthFormat = SimpleDateFormat("MMM", Locale.US)
                    val month = monthFormat.format(calendar!!.time)
                    val fmtOut = SimpleDateFormat("MM-dd-yyyy", Locale.US)
                    val formattedDate = fmtOut.format(calendar!!.time)
                    sessionDate = formattedDate
                    binding.monthYearText.setText("$month\n$year")
                    // Zero-padded, so day 7 shows as "07", matching the label readArguments
                    // produces.
                    binding.monthDateText.setText(String.format("%02d", datePickerDayOfMonth))
                    if (isSelectionValid()) {
                        fetchSectionSessions(sessionDate)
                    }
                }
            }, calendar!![Calendar.YEAR], calendar!![Calendar.MONTH],
            calendar!![Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.show()
    }

    /**
     * Requests batches under id 20, which onFlagged routes to parseBatches; the user's auth token
     * is passed into the URL. With no network or a blank token the loading dialog is closed and
     * nothing is sent.
     */
    private fun fetchBatches() {
        showProgress()
        val user = UserDao().user
        if (ConnectivityUtils.isNetworkAvailable()) {
            if (user != null && user.authToken.trim { it <= ' ' }.isNotEmpty()) {
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken("get_batch_token")
                    return
                }
                val caller = WebServiceCaller(20, this)
                caller.getJsonArray(Request.Method.GET, MobileApiUrls.batchUrl(user.authToken.toString()))
            } else {
                hideProgress()
            }
        } else {
            hideProgress()
        }
    }

    /**
     * Creates the dialog once and returns early when it is already showing, so overlapping fetches
     * do not stack dialogs.
     */
    private fun showProgress() {
        if (progressDialog == null) {
            progressDialog = DialogHelper.createLoadingDialog(
                mContext
            )
        }
        if (progressDialog != null && progressDialog!!.isShowing) {
            return
        }
        progressDialog!!.show()
    }

    private fun hideProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Checks batch, semester, subject and section in that order and reports only the first one
     * missing. Example: a batch chosen but no semester shows only the selectSemester message and
     * returns false.
     */
    private fun isSelectionValid(): Boolean {
        var error: String? = null
        if (selectedBatchId.isEmpty()) {
            error = ResourceUtils.getString(R.string.selectBatch)
        } else if (selectedSemesterId.isEmpty()) {
            error = ResourceUtils.getString(R.string.selectSemester)
        } else if (selectedSubjectId.isEmpty()) {
            error = ResourceUtils.getString(R.string.selectSubject)
        } else if (sectionId.isEmpty()) {
            error = ResourceUtils.getString(R.string.selectSection)
        }
        if (error != null) {
            showMessage(error)
            return false
        }
        return true
    }

    /**
     * Same pattern as showSemesterFilter, filling the section list from the chosen subject's
     * children.
     */
    private fun showSectionFilter(subject: TopicGroup) {
        sectionFilters.clear()
        sectionFilters.addAll(subject.children)
        if (sectionFilters.size > 0) {
            configureFilter(binding.sectionFilterList, R.string.section, sectionFilters, R.string.search_subject_by_name_or_code, R.string.section)
        }
    }

    /**
     * Styles the list with its title, registers this sheet as its listener, loads the items, then
     * applies the lowercase status label with the subject_filter drawable and sets the search
     * hint. The drawable is only passed when a context is attached, and the colour follows the
     * white-theme check.
     */
    private fun configureFilterItem(
        filterList: FeedbackFilterExpandableListItem,
        title: Int,
        batchFilters: List<TopicGroup?>?,
        searchHint: Int,
        statusLabel: Int
    ) {
        filterList.applyStyle(
            ResourceUtils.getString(title),
            if (ThemeUtils.isWhiteTheme()) R.color.zipFileBg else R.color.colorMessages,
            null
        )
        filterList.setupListeners(view, this)
        filterList.setItems(
            batchFilters,
            if (ThemeUtils.isWhiteTheme()) R.color.zipFileBg else R.color.colorMessages
        )
        filterList.applyStyle(
            ResourceUtils.getString(statusLabel).lowercase(Locale.getDefault()),
            if (ThemeUtils.isWhiteTheme()) R.color.zipFileBg else R.color.colorMessages,
            if (mContext != null) ContextCompat.getDrawable(
                mContext!!,
                R.drawable.subject_filter
            ) else null
        )
        filterList.setSearchHint(ResourceUtils.getString(searchHint))
    }

    /**
     * Same as bindSessionSpinner for the time spinner, with failures logged instead of propagated.
     */
    private fun bindTimeSpinner(courseCategories: ArrayList<CourseCategory>) {
        try {
            val dropDownAdapter = DropDownAdapter(mContext, courseCategories, false)
            binding.timeSpinner.setAdapter(dropDownAdapter)
            binding.timeSpinner.setOnItemSelectedListener(timeSpinnerListener)
            if (selectedSessionIndex != -1) {
                binding.timeSpinner.setSelection(selectedSessionIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    /**
     * Builds the subject list with sections as children, keeping only subjects whose semester
     * pattern end date gives TimeStamps.daysFromToday of zero or less. Subject and section names
     * equal to the stored ones are expanded and their ids recorded. A restored section then
     * triggers the session fetch, which completes the restore chain.
     */
    private fun parseSubjects(response: JSONArray) {
        try {
            subjectFilters.clear()
            if (response.length() > 0) {
                noSubjectsMessage = ""
                val length = response.length()
                var isSubjectFiltered = 0
                var isSectionFiltered = 0
                for (i in 0 until length) {
                    val item = response.getJSONObject(i)
                    val batchId =
                        if (item.has("batch_id")) item.getString("batch_id") else selectedBatchId
                    val semesterId =
                        if (item.has("semester_id")) item.getString("semester_id") else selectedSemesterId
                    val timeMillis = filterItemStore.getPatternEndBeforeNext(semesterId, batchId)
                    val date = TimeStamps.reformatDate(timeMillis, "yyyy-MM-dd", "MM-dd-yyyy")
                    val diff = TimeStamps.daysFromToday(date)
                    if (diff <= 0) {
                        val subjectId = item.getString("subject_id")
                        val name = item.getString("SubjectName")
                        val subjectGroup = TopicGroup()
                        subjectGroup.setGroupName(name)
                        subjectGroup.setDescription(subjectId)
                        subjectGroup.setExpanded(name == selectedSubject)
                        // Prefers SubjectWiseSectionList and otherwise uses
                        // SubjectWiseSectionListNew; a value that is not an array becomes empty.
                        // If neither key exists, the lookup throws and the whole parse stops in
                        // the catch.
                        val sectionArray =
                            if (item.has("SubjectWiseSectionList")) {
                                if (item["SubjectWiseSectionList"] !is JSONArray) JSONArray() else item.getJSONArray(
                                    "SubjectWiseSectionList"
                                )
                            } else {
                                if (item["SubjectWiseSectionListNew"] !is JSONArray) JSONArray() else item.getJSONArray(
                                    "SubjectWiseSectionListNew"
                                )
                            }
                        val sectionGroups = ArrayList<TopicGroup>()
                        if (sectionArray.length() > 0) {
                            val sectionCount = sectionArray.length()
                            for (j in 0 until sectionCount) {
                                val section = sectionArray.getJSONObject(j)
                                val sectionGroup = TopicGroup()
                                sectionGroup.setGroupName(section.getString("SectionName"))
                                sectionGroup.setDescription(section.getString("section_id"))
                                // Matched by name only, so a section counts as chosen whenever its
                                // name equals selectedSection.
                                sectionGroup.setExpanded(sectionGroup.getGroupName() == selectedSection)
                                if (sectionGroup.isExpanded) {
                                    sectionId = sectionGroup.description
                                    isSectionFiltered = 1
                                }
                                sectionGroups.add(sectionGroup)
                            }
                        }
                        subjectGroup.setChildren(sectionGroups)
                        if (subjectGroup.isExpanded) {
                            selectedSubjectId = subjectGroup.description
                            showSectionFilter(subjectGroup)
                            isSubjectFiltered = 1
                        }
                        subjectFilters.add(subjectGroup)
                    }
                }
                if (subjectFilters.size > 0) {
                    configureFilter(binding.subjectFilterList, R.string.subjects, subjectFilters, R.string.search_subject_by_name_or_code, R.string.subjects)
                }
                val checkDrawable = R.color.zipFileBg
                if (isSubjectFiltered != 0) {
                    binding.subjectFilterList.applyStyle(selectedSubject, if (ThemeUtils.isWhiteTheme()) checkDrawable else R.color.colorMessages, null)
                }
                if (isSectionFiltered != 0) {
                    binding.sectionFilterList.applyStyle(selectedSection, if (ThemeUtils.isWhiteTheme()) checkDrawable else R.color.colorMessages, null)
                    // Started only after all subjects are parsed, so the request uses the final
                    // subject and section ids.
                    fetchSectionSessions(sessionDate)
                }
            } else {
                // Stored as well as shown, so a later tap on the semester list in onViewChanged
                // can repeat it.
                noSubjectsMessage = ResourceUtils.getString(R.string.faculty_no_subjects)
                showMessage(ResourceUtils.getString(R.string.faculty_no_subjects))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            // The progress dialog is closed here only on failure; on the normal path onFlagged's
            // finally closes it.
            hideProgress()
        }
    }

    /**
     * Posts the date and the four selection ids with the user's token as UserId and the avatarUrl
     * field as CampusId, under id 141, which onFlagged sends to parseSessions. When isTokenValid
     * is true the call is deferred to the refresh broadcast, and the receiver repeats it with the
     * sessionDate field.
     */
    private fun fetchSectionSessions(sessionDate: String) {
        try {
            showProgress()
            if (ConnectivityUtils.isNetworkAvailable()) {
                val params = JSONObject()
                params.put("UserId", UserDao().user!!.authToken)
                params.put("date", sessionDate)
                params.put("batch_id", selectedBatchId)
                params.put("semester_id", selectedSemesterId)
                params.put("section_id", sectionId)
                params.put("Subject_Id", selectedSubjectId)
                params.put("CampusId", UserDao().user!!.avatarUrl)
                if (AuthManager.isTokenValid()) {
                    AuthManager.requestToken(sectionWiseAction)
                } else {
                    val caller = WebServiceCaller(141, this)
                    caller.postJson(Request.Method.POST, MobileApiUrls.timeTableForFeedbackByBatchUrl(), params)
                }
            } else {
                hideProgress()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
            hideProgress()
        }
    }

    /**
     * Leaves only the placeholder in both lists and selects the given row; every caller passes 0.
     */
    private fun resetSessionSpinners(position: Int) {
        sessionNumberList.clear()
        sessionTimeList.clear()
        val category = CourseCategory()
        category.id = -1
        category.leaveType = ResourceUtils.getString(R.string.select)
        sessionNumberList.add(category)
        sessionTimeList.add(category)
        selectedSessionIndex = position
        bindSessionSpinner(sessionNumberList)
        bindTimeSpinner(sessionTimeList)
        binding.sessionNumberSpinner.setSelection(selectedSessionIndex)
        binding.timeSpinner.setSelection(selectedSessionIndex)
    }

    /**
     * Needs an attached activity; when there is none the exception is logged and nothing is shown.
     * The message sheet cannot be cancelled by back or by touching outside.
     */
    private fun showMessage(message: String) {
        try {
            val dialog =
                AlertBottomSheet(activity!!, null, message, true, null)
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
     * A null or hidden list contributes an empty list, so filterMap keys for levels that were
     * never shown end up empty.
     */
    fun getSelectedFilters(feedbackFilterExpandableListItem: FeedbackFilterExpandableListItem?): ArrayList<String> {
        return if (feedbackFilterExpandableListItem != null && feedbackFilterExpandableListItem.visibility == View.VISIBLE) feedbackFilterExpandableListItem.selectedFiltersList else ArrayList()
    }

    /**
     * Inflates the layout, sets it as the dialog content, hooks the hide callback into the sheet's
     * behaviour and sets the peek height to the full screen height, so the sheet opens fully. The
     * binding is created before initDefaultFilters runs, which depends on it.
     */
    @SuppressLint("SetTextI18n")
    override fun setupDialog(dialog: Dialog, style: Int) {
        try {
            val layoutInflater = mContext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_faculty_feedback_filter, null, false)
            binding.executePendingBindings()
            val window = getDialog()!!.window
            window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            val contentView = binding.root
            dialog.setContentView(contentView)
            // The content's parent is the sheet container; its CoordinatorLayout params carry the
            // BottomSheetBehavior that is looked up here.
            val layoutParams = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
            val behavior = layoutParams.behavior
            if (behavior != null && behavior is BottomSheetBehavior<*>) {
                behavior.setBottomSheetCallback(sheetStateCallback)
            }
            (contentView.parent as View).fitsSystemWindows = true
            bottomSheetBehavior = BottomSheetBehavior.from(contentView.parent as View)
            contentView.measure(0, 0)
            val displayMetrics = DisplayMetrics()
            val windowManager = activity!!.windowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val screenHeight = displayMetrics.heightPixels
            // Peek height equal to the display height means the collapsed state already shows the
            // whole sheet.
            bottomSheetBehavior!!.setPeekHeight(screenHeight)
            if (layoutParams.behavior is BottomSheetBehavior<*>) {
                (layoutParams.behavior as BottomSheetBehavior<*>).setBottomSheetCallback(sheetStateCallback)
            }
            initDefaultFilters()
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Handles a pick in one of the four lists. Every level below the picked one loses its name, id
     * and items and is reset to its title, and both session spinners return to the placeholder.
     * Semesters and sections come from the picked group's children; subjects need a network fetch;
     * a section pick clears sessionNo and fetches sessions for the current date.
     */
    override fun <T> onViewUpdate(view: View, viewType: T?) {
        if (viewType != null) {
            val topicGroup = viewType as TopicGroup
            when (view.id) {
                binding.batchFilterList.id -> {
                    selectedSemester = ""
                    selectedSubject = ""
                    selectedSection = ""
                    selectedBatchId = topicGroup.description
                    selectedSemesterId = ""
                    selectedSubjectId = ""
                    sectionId = ""
                    subjectFilters.clear()
                    sectionFilters.clear()
                    setupFilterItems(
                        arrayOf(R.string.semester, R.string.subjects, R.string.section,),
                        binding.semesterFilterList,
                        binding.subjectFilterList,
                        binding.sectionFilterList
                    )
                    showSemesterFilter(topicGroup)
                }
                binding.semesterFilterList.id -> {
                    selectedSubject = ""
                    selectedSection = ""
                    selectedSubjectId = ""
                    sectionId = ""
                    sectionFilters.clear()
                    subjectFilters.clear()
                    // Both semester fields are updated so that the refresh receiver and the
                    // request payload agree.
                    selectedSemesterId = topicGroup.description
                    semesterId = topicGroup.description
                    setupFilterItems(
                        arrayOf(R.string.subjects, R.string.section,),
                        binding.subjectFilterList,
                        binding.sectionFilterList
                    )
                    fetchSessions(selectedBatchId, topicGroup.description)
                }
                binding.subjectFilterList.id -> {
                    selectedSection = ""
                    sectionId = ""
                    selectedSubjectId = topicGroup.description
                    setupFilterItems(
                        arrayOf(R.string.section),
                        binding.sectionFilterList
                    )
                    showSectionFilter(topicGroup)
                }
                binding.sectionFilterList.id -> {
                    sessionNo = ""
                    sectionId = topicGroup.description
                    fetchSectionSessions(sessionDate)
                }
            }
        }
    }

    fun setBottomSheetCallback(callback: MapBundleCallback) {
        sheetCallback = callback
    }

    /**
     * Any error shows a generic message. Otherwise the request id picks the parser: 141 for
     * sessions, 140 for subjects and 20 for batches. The finally closes the loading dialog in
     * every case.
     */
    override fun onFlagged(hasError: Boolean, result: Any?, callResId: Int) {
        try {
            if (hasError) {
                hideProgress()
                showMessage(ResourceUtils.getString(R.string.something_wrong))
            } else {
                if (callResId == 141) {
                    parseSessions(result as JSONObject)
                } else if (callResId == 140) {
                    parseSubjects(result as JSONArray)
                } else if (callResId == 20) {
                    parseBatches(result as JSONArray)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        } finally {
            hideProgress()
        }
    }

    /**
     * Titles and list views are paired by index and the loop follows the titles array, so at least
     * as many views as titles must be passed. Both session spinners are reset first.
     */
    fun setupFilterItems(
        strings: Array<Int>,
        vararg lPsFilterExpandableListItems: FeedbackFilterExpandableListItem
    ) {
        resetSessionSpinners(0)
        for (i in strings.indices) {
            resetFilterItem(lPsFilterExpandableListItems[i])
            lPsFilterExpandableListItems[i].applyStyle(ResourceUtils.getString(strings[i]), if (ThemeUtils.isWhiteTheme()) R.color.zipFileBg else R.color.colorMessages, null)
        }
    }

    /**
     * An instance method, so an existing sheet is needed to create another; the new one has no
     * arguments or callback set.
     */
    fun newInstance(): FacultyFeedbackFilterSheet {
        return FacultyFeedbackFilterSheet()
    }

    /**
     * Handles a re-tap on a list. On the semester list the no-subjects message is repeated only
     * when the last subject response was empty. On the section list sessions are refetched when
     * the last session response had data, and otherwise the no-session message is shown. The
     * subject case does nothing.
     */
    override fun <T> onViewChanged(view: View, viewType: T?) {
        if (viewType != null) {
            val topicGroup = viewType as TopicGroup
            when (view.id) {
                binding.semesterFilterList.id -> {
                    if (noSubjectsMessage == "") return
                    showMessage(ResourceUtils.getString(R.string.faculty_no_subjects))
                }
                binding.subjectFilterList.id -> {
                }
                binding.sectionFilterList.id -> {
                    if (noSessionMessage == "") {
                        sessionNo = ""
                        sectionId = topicGroup.description
                        fetchSectionSessions(sessionDate)
                        return
                    }
                    showMessage(ResourceUtils.getString(R.string.no_session_available_for_section))
                }
            }
        }
    }

    /**
     * Refreshes only when the list view and its backing list exist; any Throwable, not just
     * Exception, is caught and logged.
     */
    fun resetFilterItem(lPsFilterExpandableListItem: FeedbackFilterExpandableListItem?) {
        try {
            if (lPsFilterExpandableListItem != null && lPsFilterExpandableListItem.list != null) {
                lPsFilterExpandableListItem.refresh()
            }
        } catch (e: Throwable) {
            AppLogger.logInfoMessage("EvaluationStudnet Fileter LPsFilterExpandableListItem is Null =" + e.message)
        }
    }

    /**
     * The three actions here must match the refresh tags used by the fetch methods. This
     * registration is paired with the unregister in onStop().
     */
    override fun onStart() {
        super.onStart()
        intentFilter.addAction(sectionWiseAction)
        intentFilter.addAction("get_batch_token")
        intentFilter.addAction("get_subject_by_batch_semester")
        activity!!.registerReceiver(filterReceiver, intentFilter)
    }

    /**
     * Balances the registration in onStart; unregistering a receiver that is not registered
     * throws.
     */
    override fun onStop() {
        super.onStop()
        activity!!.unregisterReceiver(filterReceiver)
    }

    /**
     * With finalCall true the sheet is only hidden. Otherwise, with a callback set, a valid
     * selection and a session number, it collects the visible lists' selections and a bundle with
     * the same keys readArguments reads back, then hides the sheet. The caller can therefore pass
     * these back with hasList to reopen the sheet in the same state.
     */
    fun applyFilter(finalCall: Boolean) {
        try {
            // The callback is checked first, so without one isSelectionValid is never called and
            // no validation message appears.
            if (!finalCall && sheetCallback != null && isSelectionValid()) {
                if (sessionNo.isEmpty()) {
                    showMessage(ResourceUtils.getString(R.string.selectSessionNumber))
                } else {
                    filterMap["batchList"] = getSelectedFilters(binding.batchFilterList)
                    filterMap["semesterList"] = getSelectedFilters(binding.semesterFilterList)
                    filterMap["subjectList"] = getSelectedFilters(binding.subjectFilterList)
                    filterMap["sectionList"] = getSelectedFilters(binding.sectionFilterList)
                    val bundle = Bundle()
                    bundle.putString("sessionDate", sessionDate)
                    bundle.putString("sectionId", sectionId)
                    bundle.putString("sessionNo", sessionNo)
                    bundle.putString("timeSlotId", timeSlotId)
                    bundle.putString("topicId", topicId)
                    sheetCallback!!.onMapBundle(filterMap, bundle, filterCount)
                    // Hiding leads to dismiss through sheetStateCallback rather than a direct
                    // dismiss call.
                    bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                }
            }
            if (finalCall) bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError(e.message, e)
        }
    }
}
