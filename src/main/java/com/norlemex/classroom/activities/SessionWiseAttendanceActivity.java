/*
 * Shows one subject's attendance session by session: a date range becomes a web request, the JSON
 * reply is parsed into PersonRecord rows, and the rows fill a RecyclerView under an attended-count
 * title and a percentage subtitle. bindEvents reads the launching Intent into fields, registers a
 * broadcast receiver and starts the first load. It must run before anything that touches binding,
 * which onCreate ensures by calling it first. The startDate and endDate fields are shared state:
 * each loadAttendance call stores them, so refresh, retry and the receiver repeat the last range.
 * Replies arrive in onFlagged, which dispatches on request code; the adapters get this activity as
 * their listener, and onNoticeUpdated opens ViewAttendanceActivity for a chosen row.
 */
package com.norlemex.classroom.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.SessionWiseAttendanceAdapter;
import com.norlemex.classroom.adapters.SessionAttendanceAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.BatchRepository;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.SubjectBaseBinding;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.Tag;
import com.norlemex.classroom.listeners.NoticeUpdateCallback;
import com.norlemex.classroom.model.PersonRecord;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;
import com.norlemex.classroom.view.DateRangePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements FlaggedCallback to receive web service replies in onFlagged, and NoticeUpdateCallback
 * so that a chosen PersonRecord can open the detail screen; both adapters are handed this activity
 * for those roles.
 */
public class SessionWiseAttendanceActivity extends BaseActivity implements
        FlaggedCallback, Tag, NoticeUpdateCallback {
    /**
     * Student-view adapter, built anew by parseSessionList for each non-empty reply rather than
     * updated in place.
     */
    private SessionAttendanceAdapter studentAdapter;
    /**
     * Faculty-row adapter built by parseFacultyAttendance; it is attached to the list only when
     * the tutorial preference checked there is true.
     */
    private SessionWiseAttendanceAdapter facultyAdapter;
    /**
     * Created in loadAttendance only when no swipe refresh is running; the reply handlers and
     * onFlagged dismiss it once they handle a result or an error.
     */
    private Dialog progressDialog;
    private SubjectBaseBinding binding;
    /**
     * Each parse method reassigns this to a fresh list, so it holds only the rows of the latest
     * reply.
     */
    private ArrayList<PersonRecord> sessions;
    /**
     * studentId falls back to the logged-in user's id in bindEvents when the Intent carries no
     * student_id extra.
     */
    private String subjectId, subjectCode, studentId;
    /**
     * startDate and endDate hold the range of the last load and go to the server as-is; refresh,
     * retry and the broadcast reuse them.
     */
    private String subjectName, startDate, endDate;
    private Context context;
    Boolean initialLoad = true;
    private boolean isStudent = false;
    /**
     * Both places that use this check it for null before making it visible.
     */
    private MenuItem menuItem;
    private String batchId = "";
    /**
     * Holds the single action that refreshReceiver listens for; it is filled in and registered in
     * bindEvents.
     */
    private IntentFilter filter = new IntentFilter();

    /**
     * Shows or hides the no-internet view, the content view and the empty view.
     */
    private void setViewVisibility(int noInternet, int content, int empty, String message) {
        // Each int is a View visibility constant. Every caller passes at most one View.VISIBLE,
        // choosing among no-internet, list and empty state, or all GONE before the first load. A
        // null message leaves the empty-state text as it was, while an empty string clears it.
        binding.recyclerBinding.refreshLayout.setVisibility(content);
        binding.noInternetBinding.container.setVisibility(noInternet);
        binding.emptyStateBinding.emptyLayout.setVisibility(empty);
        if (null != message) {
            binding.emptyStateBinding.emptyMessageText.setText(message);
        }

    }

    /**
     * Defaults that bindEvents replaces from the launching Intent.
     */
    public SessionWiseAttendanceActivity() {
        studentId = "0";
        batchId = "";
    }

    /**
     * Sets up the toolbar with the given title.
     */
    private void setToolbarTitle(String title) {
        try {
            // The toolbar's own title is switched off and the text goes through the binding
            // instead; a failure here is only logged, so bindEvents carries on.
            setSupportActionBar(binding.appBarBinding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            binding.appBarBinding.setTitle(title);

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Loads attendance data using a web service call.
     */
    private void loadAttendance(String startDate, String endDate) {
        // The range is stored before anything else so that refreshReceiver, the retry button and
        // swipe-to-refresh can repeat this exact request later.
        this.startDate = startDate;
        this.endDate = endDate;

        // A running swipe refresh already shows its own spinner, so the dialog is only created for
        // loads started another way.
        if (!binding.recyclerBinding.refreshLayout.isRefreshing()) {
            progressDialog = DialogHelper.createProgressDialog(context);
            progressDialog.show();
        }

        try {
            if (ConnectivityUtils.isNetworkAvailable()) {


                // When isTokenValid returns true, a token request is made under the same action
                // string refreshReceiver is registered for, and no attendance request is sent from
                // this call; otherwise the attendance URL is built and requested directly.
                if (AuthManager.Companion.isTokenValid()) {
                    AuthManager.Companion.requestToken("get_student_subject_session_wise_attendance");
                } else {

                    String url = LeaveImageMapper.MobileApiUrls.studentSubjectSessionWiseAttendanceUrl(studentId, subjectId,
                            startDate, endDate);
                    // Only spaces are encoded, each as %20, so a segment "a b" becomes "a%20b";
                    // every other character passes through unchanged.
                    url = url.replaceAll(" ", "%20");
                    // Request code 17 is what onFlagged matches to send the reply to
                    // handleAttendanceResponse.
                    new WebServiceCaller(17,
                            this).
                            getJson(0, url);
                }
            } else {
                // With no network the no-internet view replaces the list; its retry button calls
                // loadAttendance again with the stored range.
                setViewVisibility(View.VISIBLE, View.GONE, View.GONE, null);
            }
            // Reached after either branch above, so the dialog and the refresh spinner are cleared
            // before this method returns.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (binding.recyclerBinding.refreshLayout.isRefreshing())
                binding.recyclerBinding.refreshLayout.setRefreshing(false);

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Handles the response for the attendance status.
     *
     * @param jsonObject The JSON object containing the attendance status.
     */
    private void handleStatusResponse(JSONObject jsonObject) {
        // Built up front but shown only when a status is present and is not the success value; a
        // reply without a status key shows nothing.
        final AlertBottomSheet alertDialog = new AlertBottomSheet(context, null,
                ResourceUtils.getString(R.string.something_wrong), true, null);
        try {
            if (jsonObject.has("status")) {
                String status = jsonObject.getString("status");
                // The success branch makes the list visible first, then fills it from
                // FacultyAttendanceList when that key is present.
                if ("PIBMSUCESS".equals(status)) {

                    // Parse Faculty Attendance list
                    setViewVisibility(View.GONE, View.VISIBLE, View.GONE, "");
                    if (jsonObject.has("FacultyAttendanceList")) {
                        // parseFacultyAttendance can throw JSONException; the catch below prints
                        // it and the finally block still clears the dialog and spinner.
                        parseFacultyAttendance(jsonObject.getJSONArray("FacultyAttendanceList"));
                    } else {
                        if ("PIBMFAIL".equals(status)) {
                            String message = ResourceUtils.getString(R.string.no_sessions);
                            setViewVisibility(View.GONE, View.GONE, View.VISIBLE, message);
                        } else if ("PIBMFAIL".equals(status)) {
                            String message = ResourceUtils.getString(R.string.no_result);
                            setViewVisibility(View.GONE, View.GONE, View.VISIBLE, message);
                        }


                    }
                } else {
                    alertDialog.show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs after success, after a JSONException and after the alert, so the loading
            // indicators are cleared on each of those paths.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (binding.recyclerBinding.refreshLayout.isRefreshing())
                binding.recyclerBinding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Converts a PersonRecord object to a ClassroomRecord object.
     *
     * @param personRecord The PersonRecord object to be converted.
     * @return The converted ClassroomRecord object.
     */
    private ClassroomRecord toTimeTable(PersonRecord personRecord) {
        // Copies only the subject, batch, section and semester fields; date, time and topic are
        // not carried over. On any exception it logs and returns null, which onNoticeUpdated
        // checks before adding the extra.
        try {
            ClassroomRecord timeTableResponse = new ClassroomRecord();

            timeTableResponse.setSubjectName(personRecord.getSubjectName());
            timeTableResponse.setSubjectId(personRecord.getSubjectId());
            timeTableResponse.setBatchId(personRecord.getBatchId());
            timeTableResponse.setBatchName(personRecord.getBatchName());
            timeTableResponse.setSectionName(personRecord.getSectionName());
            timeTableResponse.setSemester(personRecord.getSemester());

            return timeTableResponse;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);

        }
        return null;
    }

    /**
     * Parses the session list from a JSON array and updates the adapter.
     *
     * @param attendanceList The JSONArray containing session data.
     */

    private void parseSessionList(JSONArray attendanceList) {

        try {
            // A fresh list for each reply. If a row throws partway, the catch below leaves this
            // partial list unattached and the list's current adapter is not replaced.
            sessions = new ArrayList<PersonRecord>();
            // session counts every row and attendedSession only the rows counted as attended; both
            // feed the title and the percentage below.
            int session = 0;
            int attendedSession = 0;

            if (attendanceList.length() > 0) {
                for (int i = 0; i < attendanceList.length(); i++) {

                    JSONObject obj = attendanceList.getJSONObject(i);
                    PersonRecord facultySessionsResponse = new PersonRecord();

                    // This reply's date is a full timestamp in yyyy-MM-dd'T'HH:mm:ss and is shown
                    // as dd MMM yyyy, dropping the time part.
                    String date = TimeStamps.reformatDate(obj.getString("date"), "yyyy-MM-dd'T'HH:mm:ss",
                            "dd MMM yyyy");
                    // Start and end times arrive as hh:mma and are shown as h:mma, joined by the
                    // R.string.to text; for example 09:30AM becomes 9:30AM.
                    String time = TimeStamps.reformatDate(obj.getString("start_time"), "hh:mma",
                            "h:mma")
                            + " " + ResourceUtils.getString(R.string.to)
                            + " " + TimeStamps.reformatDate(obj.getString("end_time"), "hh:mma", "h:mma");

                    String sessionTopic = AppUtils.valueOrNA(obj.getString("topic"));
                    facultySessionsResponse.setDate(date);
                    facultySessionsResponse.setTime(time);
                    facultySessionsResponse.setTopic(sessionTopic);
                    String attendanceStatus = obj.getString("attendanceStatus");
                    facultySessionsResponse.setAttendanceStatus(attendanceStatus);
                    // The late value is whatever TimeStamps.daysBetweenFormats returns for the
                    // start time read as h:mma and lateBy read as HH:mm:ss, stored as text.
                    facultySessionsResponse.setLateBy(String.valueOf(TimeStamps.daysBetweenFormats(
                            obj.getString("start_time"), obj.getString("lateBy"), "h:mma",
                            "HH:mm:ss")));

                    // "P", "L" and "E" count as attended, as in the subject-wise counts that open
                    // this screen. Every row still adds to the session total, so 10 rows with 7
                    // marked "P", "L" or "E" give formatPercent(10, 7).
                    if ("P".equals(attendanceStatus) || "L".equals(attendanceStatus)
                            || "E".equals(attendanceStatus)) {
                        attendedSession++;
                    }

                    facultySessionsResponse.setExemptionReason(obj.getString("ExemptionReason"));
                    facultySessionsResponse.setFacultyName(obj.getString("FacultyName"));
                    // Remarks are fixed to "NA" because no remarks key is read from this reply.
                    facultySessionsResponse.setRemarks("NA");
                    sessions.add(facultySessionsResponse);
                    session++;
                }
                // A new layout manager and adapter are set on every non-empty reply instead of
                // updating the existing ones.
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context,
                        RecyclerView.VERTICAL, false);
                binding.recyclerBinding.list.setLayoutManager(mLayoutManager);

                studentAdapter = new SessionAttendanceAdapter(sessions,
                        context, this, this);

                binding.recyclerBinding.list.setAdapter(studentAdapter);
                // formatPercent takes the total first and the attended count second, while the
                // title string takes attended first, so 7 of 10 sessions passes 7 then 10 to
                // attendance_count.
                binding.setSubtitle(AppUtils.formatPercent(session, attendedSession) + "%");
                binding.setTitle(getString(R.string.attendance_count, String.valueOf(attendedSession),
                        String.valueOf(session)));
                if (null != menuItem) {
                    menuItem.setVisible(true);
                }
                setViewVisibility(View.GONE, View.VISIBLE, View.GONE, null);

            } else {
                // An empty array zeroes the title and subtitle, so they do not keep the counts
                // from the Intent or from a previous range.
                setViewVisibility(View.GONE, View.GONE, View.VISIBLE,
                        ResourceUtils.getString(R.string.no_session_available));
                binding.setSubtitle("0%");
                binding.setTitle(getString(R.string.attendance_count, "0", "0"));
            }
        } catch (Exception e) {
            // Any failure, including a missing key in a single row, is only logged; rows parsed
            // before it are not shown.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);

        }
    }

    /**
     * Handles the response for the attendance data.
     *
     * @param jsonObject The JSON object containing the attendance data.
     */
    private void handleAttendanceResponse(JSONObject jsonObject) {
        try {
            // A missing key and an empty array both lead to the no_sessions empty state, so
            // parseSessionList is only reached from here with a non-empty array.
            if (jsonObject.has("AttendaceList") && jsonObject.getJSONArray("AttendaceList").length() > 0) {
                setViewVisibility(View.GONE, View.VISIBLE, View.GONE, "");
                parseSessionList(jsonObject.getJSONArray("AttendaceList"));


            } else {
                String message = ResourceUtils.getString(R.string.no_sessions);
                setViewVisibility(View.GONE, View.GONE, View.VISIBLE, message);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Clears the indicators after either branch. parseSessionList catches its own
            // exceptions, so only the has and getJSONArray calls here can reach the JSONException
            // catch.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (binding.recyclerBinding.refreshLayout.isRefreshing())
                binding.recyclerBinding.refreshLayout.setRefreshing(false);
        }
    }




    /**
     * Parse the faculty attendance JSON array and update the UI.
     *
     * @param attendanceList The JSON array containing the faculty attendance data.
     * @throws JSONException If there is an error parsing the JSON.
     */
    private void parseFacultyAttendance(JSONArray attendanceList) throws JSONException {
        // Unlike parseSessionList, this method does not catch JSONException: a missing key in any
        // row aborts the whole parse and goes to the caller's catch.
        sessions = new ArrayList<>();

        if (attendanceList.length() > 0) {
            for (int i = 0; i < attendanceList.length(); i++) {
                JSONObject obj = attendanceList.getJSONObject(i);
                PersonRecord facultySessionsResponse = new PersonRecord();

                // This reply's date comes as MM-dd-yyyy rather than the timestamp that
                // parseSessionList reads; both end up as dd MMM yyyy.
                String date = TimeStamps.reformatDate(obj.getString("date"), "MM-dd-yyyy", "dd MMM yyyy");
                // Times go through valueOrNA before reformatting, and the joined text goes through
                // valueOrNA again when it is stored.
                String startTime = AppUtils.valueOrNA(obj.getString("start_time"));
                String endTime = AppUtils.valueOrNA(obj.getString("end_time"));
                String time = TimeStamps.reformatDate(startTime, "hh:mma", "h:mma")
                        + " " + ResourceUtils.getString(R.string.to) + " "
                        + TimeStamps.reformatDate(endTime, "hh:mma", "h:mma");

                String attendedSession = obj.getString("AttendedSessions");
                String absentSession = obj.getString("AbsentSessions");
                String exemptedSession = obj.getString("ExemptedSessions");
                String sessionTopic = obj.getString("topic");
                String classRoomNo = obj.getString("classrooom_no");
                String batchID = obj.getString("batch_id");
                String batchName = obj.getString("BatchName");
                String semesterID = obj.getString("semester_id");
                // semester is the only optional key here and defaults to "NA"; every other key is
                // read with getString, which throws when the key is absent.
                String _semester = obj.has("semester") ? obj.getString("semester") : "NA";
                String sectionID = obj.getString("section_id");
                String sectionName = obj.getString("SectionName");
                String sessionID = obj.getString("session_id");

                facultySessionsResponse.setDate(date);
                facultySessionsResponse.setTime(AppUtils.valueOrNA(time));
                facultySessionsResponse.setAttendedSessions(AppUtils.valueOrNA(attendedSession));
                facultySessionsResponse.setAbsentSessions(AppUtils.valueOrNA(absentSession));
                facultySessionsResponse.setExemptedSessions(AppUtils.valueOrNA(exemptedSession));
                facultySessionsResponse.setTopic(AppUtils.valueOrNA(sessionTopic));
                facultySessionsResponse.setClassroomNo(AppUtils.valueOrNA(classRoomNo));
                facultySessionsResponse.setBatchId(AppUtils.valueOrNA(batchID));
                facultySessionsResponse.setBatchName(AppUtils.valueOrNA(batchName));
                facultySessionsResponse.setSemesterId(AppUtils.valueOrNA(semesterID));
                facultySessionsResponse.setSemester(AppUtils.valueOrNA(_semester));
                facultySessionsResponse.setSectionId(AppUtils.valueOrNA(sectionID));
                facultySessionsResponse.setSectionName(AppUtils.valueOrNA(sectionName));
                facultySessionsResponse.setSessionId(AppUtils.valueOrNA(sessionID));
                // Subject name and id come from the launching Intent, not from the row, so every
                // row carries the same subject; toTimeTable later copies them into the
                // ClassroomRecord for the detail screen.
                facultySessionsResponse.setSubjectName(AppUtils.valueOrNA(subjectName));
                facultySessionsResponse.setSubjectId(AppUtils.valueOrNA(subjectId));

                sessions.add(facultySessionsResponse);
            }

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            binding.recyclerBinding.list.setLayoutManager(mLayoutManager);
            facultyAdapter = new SessionWiseAttendanceAdapter(sessions, context, this, this);
            // The adapter is attached only when the FACULTY_SESSION_TUTORIAL preference is true.
            // When it is false the list is still made visible below but keeps whatever adapter it
            // had.
            if (AppPreferences.getTutorialBoolean("FACULTY_SESSION_TUTORIAL"))
                binding.recyclerBinding.list.setAdapter(facultyAdapter);
            setViewVisibility(View.GONE, View.VISIBLE, View.GONE, "");

            if (null != menuItem) {
                menuItem.setVisible(true);
            }

        } else {
            String message = ResourceUtils.getString(R.string.no_session_available);
            setViewVisibility(View.GONE, View.GONE, View.VISIBLE, message);
        }
    }

    /**
     * Listens for the action added to filter in bindEvents, the same string passed to requestToken
     * in loadAttendance; when it arrives, the last stored range is requested again.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context onContext, Intent intent) {

            if ("get_student_subject_session_wise_attendance".equals(intent.getAction())) {
                loadAttendance(startDate, endDate);
            }

        }
    };

    private void refreshAttendance() {
        // Only the student view loads anything, and both user_type branches make the same call
        // with the range read from the Intent. For other users nothing is requested, so all three
        // state views stay hidden.
        if (isStudent) {

            binding.filterBar.setVisibility(View.VISIBLE);
            if (AppPreferences.getString("user_type").equals("STF")) {
                loadAttendance(startDate, endDate);
                AppLogger.logInfo("start date web call " + startDate);

            } else {
                loadAttendance(startDate, endDate);

                AppLogger.logInfo("start date web call " + startDate);
            }
        }
    }

    /**
     * Displays the start and end date selection dialog.
     * The earliest selectable date is only limited when the screen is not opened for a student.
     */
    private void showDateRangePicker() {
        try {
            final DateRangePickerDialog dialog = new DateRangePickerDialog();

            // Only the non-student view gets a lower limit, taken from the first batch start date;
            // a missing or unparsable value leaves both pickers without one.
            if (!isStudent) {
                String minDate = new BatchRepository().getFirstStartDate();
                if (minDate != null) {
                    Calendar minCalendar = TimeStamps.parseDateToCalendar(minDate);
                    if (minCalendar != null) {
                        dialog.setStartMinDate(minCalendar.getTimeInMillis());
                        dialog.setEndMinDate(minCalendar.getTimeInMillis());
                    }
                }
            }

            // Both pickers are capped at the current moment, so no future date can be chosen.
            dialog.setStartMaxDate(System.currentTimeMillis());
            dialog.setEndMaxDate(System.currentTimeMillis());

            dialog.setDateRangeListener((startDay, startMonth, startYear, endDay, endMonth, endYear) -> {
                Calendar startCal = Calendar.getInstance();
                Calendar endCal = Calendar.getInstance();
                // Calendar months are zero-based, so startMonth and endMonth must arrive zero-based.
                // set(y, m, d) leaves the current time of day in place.
                startCal.set(startYear, startMonth, startDay);
                endCal.set(endYear, endMonth, endDay);

                // When the helper accepts the pair, only the student view loads, and the
                // formatShortDate strings become the stored range for later reloads. Otherwise an
                // alert shows the end_date_should_be_after_start_date message, and its onPageNext
                // opens the picker again so the user can pick a new range.
                if (TimeStamps.isDateOnOrAfter(startDay, startMonth, startYear, endDay, endMonth, endYear)) {
                    if (isStudent) {
                        loadAttendance(TimeStamps.formatShortDate(startCal),
                                TimeStamps.formatShortDate(endCal));
                    }
                } else {
                    AlertBottomSheet popup = new AlertBottomSheet(
                            context, null, null, true, new PageListener() {
                        @Override
                        public void onPageNext() {
                            dialog.show(getSupportFragmentManager(), SessionWiseAttendanceActivity.class.getSimpleName());
                        }

                        @Override
                        public void onPagePrevious() {
                            // Do nothing
                        }
                    }
                    );
                    popup.setMessage(ResourceUtils.getString(R.string.end_date_should_be_after_start_date));
                    popup.show();
                }
            });

            dialog.show(getSupportFragmentManager(), SessionWiseAttendanceActivity.class.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onNoticeUpdated(PersonRecord personRecord) {
        // The chosen row goes whole as faculty_sessions, along with the subject id and a display
        // name built as name (code); with an empty subjectCode a name like "Physics" becomes
        // "Physics ()".
        Intent view_attendance = new Intent(SessionWiseAttendanceActivity.this, ViewAttendanceActivity.class);
        view_attendance.putExtra("faculty_sessions", personRecord);
        view_attendance.putExtra("subject_id", subjectId);
        String subjectName = this.subjectName + " (" + subjectCode + ")";
        view_attendance.putExtra("SubjectName", subjectName);
        // The time_table extra is added only when toTimeTable returns a record; the detail screen
        // opens either way.
        ClassroomRecord timeTableResponse = toTimeTable(personRecord);

        if (timeTableResponse != null) {
            AppLogger.logInfo("Subject ----1 " + timeTableResponse.getSubjectId());
            view_attendance.putExtra("time_table", timeTableResponse);
        } else {
            AppLogger.logInfo("Null Pojo");
        }
        SessionWiseAttendanceActivity.this.startActivity(view_attendance);
        // Called after startActivity so that the transition applies to this launch.
        ClassRoomAppController.applyForwardTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            context = this;
            // bindEvents must run before initViews because it inflates the binding that every
            // other method uses; an exception in either is logged and the activity stays open.
            bindEvents();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in bindEvents.
        unregisterReceiver(refreshReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Each preset range loads only for the student view, while the custom range opens the
            // picker for both views. After the switch, every item still goes on to the base class
            // handler, whose result is returned.
            switch (item.getItemId()) {
                case android.R.id.home:
                    super.onBackPressed();
                    break;
                case R.id.menu_overall:
                    String startDate;
                    String endDate;
                    if (isStudent) {
                        // For STF users the first start date comes from AcademicPatternDao,
                        // otherwise from BatchRepository; both are converted from yyyy-MM-dd to
                        // MM-dd-yyyy, and TimeStamps.today() ends the range.
                        if (AppPreferences.getString("user_type").equals("STF")) {
                            startDate = TimeStamps.reformatDate(new AcademicPatternDao().getFirstStartDate(),
                                    "yyyy-MM-dd", "MM-dd-yyyy");
                            endDate = TimeStamps.today();
                        } else {
                            startDate = TimeStamps.reformatDate(new BatchRepository().getFirstStartDate(),
                                    "yyyy-MM-dd", "MM-dd-yyyy");
                            endDate = TimeStamps.today();
                        }
                        loadAttendance(startDate, endDate);
                    }
                    break;
                case R.id.menu_last_fifteen:
                    if (isStudent) {
                        // The 15-day and week presets pass -15 and -7 with false, and the month
                        // preset passes -1 with true; what the flag means is decided in
                        // TimeStamps.dateOffset.
                        startDate = TimeStamps.dateOffset(-15, false);
                        endDate = TimeStamps.today();
                        loadAttendance(startDate, endDate);
                    }

                    break;
                case R.id.menu_last_week:
                    if (isStudent) {
                        startDate = TimeStamps.dateOffset(-7, false);
                        endDate = TimeStamps.today();
                        loadAttendance(startDate, endDate);
                    }

                    break;
                case R.id.menu_last_month:
                    if (isStudent) {
                        startDate = TimeStamps.dateOffset(-1, true);
                        endDate = TimeStamps.today();
                        loadAttendance(startDate, endDate);
                    }
                    break;
                case R.id.menu_customize_range:
                    showDateRangePicker();
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * @param hasError    Whether the web service call failed.
     * @param json        WebService response in Json, or the error when the call failed.
     * @param requestCode web service for request code.
     */
    @Override
    public void onFlagged(boolean hasError, Object json, int
            requestCode) {
        try {
            if (!hasError) {
                // The payload is a JSONObject on success and a VolleyError on failure, so each
                // cast depends on hasError matching the payload.
                JSONObject jsonObject = (JSONObject) json;
                // Code 17 is what loadAttendance sends and code 14 goes to handleStatusResponse;
                // any other code is ignored, though the finally block still clears the indicators.
                switch (requestCode) {

                    case 14:
                        handleStatusResponse(jsonObject);
                        break;
                    case 17:
                        handleAttendanceResponse(jsonObject);
                        break;
                }

            } else {
                VolleyError error = (VolleyError) json;
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (binding.recyclerBinding.refreshLayout.isRefreshing()) {
                    binding.recyclerBinding.refreshLayout.setRefreshing(false);
                }
                // The error itself is not inspected: any failed call shows the no-internet view,
                // whose retry button repeats the stored range.
                setViewVisibility(View.VISIBLE, View.GONE, View.GONE,
                        ResourceUtils.getString(R.string.internet_alert));

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Runs on success, on failure and after a caught exception, so the dialog and spinner
            // are cleared on each of those paths.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (binding.recyclerBinding.refreshLayout.isRefreshing()) {
                binding.recyclerBinding.refreshLayout.setRefreshing(false);
            }
        }

    }

    @Override
    protected void initViews() {
        // Reports this screen to analytics under the class's simple name.
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        try {
            // The layout must inflate as SubjectBaseBinding; every view access in this class goes
            // through this binding.
            binding = (SubjectBaseBinding) DataBindingUtil.setContentView(this,
                    R.layout.activity_session_wise_attendance);

            Intent subjectIntent = getIntent();
            subjectName = subjectIntent.getStringExtra("SubjectName");
            // SubjectCode is optional and defaults to an empty string, which shows in the toolbar
            // as empty parentheses after the name.
            subjectCode = subjectIntent.hasExtra("SubjectCode") ? subjectIntent.getStringExtra("SubjectCode") : "";
            subjectId = subjectIntent.getStringExtra("subject_id");

            studentId = subjectIntent.getStringExtra("student_id");
            startDate = subjectIntent.getStringExtra("start_date");
            AppLogger.logInfo("===== " + subjectIntent.getStringExtra("start_date"));
            endDate = subjectIntent.getStringExtra("end_date");
            if (null == studentId) {
                // Without a student_id extra, the logged-in user's own id is used, so the screen
                // requests that user's attendance.
                studentId = new UserDao().getUser().getId();
            }
            batchId = getIntent().getStringExtra("batch_id");
            // The extra is read under the key exactly as written and defaults to false, which
            // turns off every load guarded by isStudent.
            isStudent = subjectIntent.getBooleanExtra("IS_STUDNET", false);
            String attendance_percentage = subjectIntent.getStringExtra("attendance_percentage");
            String session_counts = subjectIntent.getStringExtra("session_counts");

            String submitToolName = subjectName + " (" + subjectCode + ")";
            setToolbarTitle(submitToolName);
            // Until a reply is parsed, the subtitle and title show the percentage and session
            // counts passed in by the calling screen.
            binding.setSubtitle((attendance_percentage + "%"));
            binding.setTitle(session_counts);

            // All three state views are hidden until a load decides which one to show.
            setViewVisibility(View.GONE, View.GONE, View.GONE, null);
            filter.addAction("get_student_subject_session_wise_attendance");
            // Registered before refreshAttendance starts the first load, so the action string used
            // in loadAttendance already has a listener; onDestroy unregisters it.
            registerReceiver(refreshReceiver, filter);
            refreshAttendance();

            // Retry and swipe-to-refresh both repeat the last stored range and do nothing in the
            // non-student view.
            binding.noInternetBinding.retryButton.setOnClickListener(view -> {
                try {
                    if (isStudent) {
                        loadAttendance(startDate, endDate);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            });
            binding.recyclerBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    initialLoad = false;
                    try {

                        if (isStudent) {
                            loadAttendance(startDate, endDate);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError(e.getMessage(), e);
                    }
                }
            });

            // Applies the colors set by BaseActivity to the swipe-refresh spinner.
            setRefreshColors(binding.recyclerBinding.refreshLayout);

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }
}
