/*
 * Shows a faculty member's attendance sessions over a date range, grouped by day under sticky
 * headers. bindEvents builds the views, reads the user, section and subject, sets a default range
 * from the first batch start date to today, registers the broadcast receiver and then calls
 * loadAttendance. loadAttendance either asks AuthManager for a token, whose broadcast the receiver
 * turns into another loadAttendance, or issues web request 19, and onFlagged passes that result to
 * parseAttendance. The parsed days list is shared with the adapter, so sorting and per-day
 * reversal change it in place and only notify the adapter. The menu items and the range picker
 * only change startDate and endDate and reload.
 */
package com.norlemex.classroom.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.DateWiseAttendanceAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.BatchRepository;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.ContainerBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.NoticeCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.PositionCallback;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.model.PersonRecord;
import com.norlemex.classroom.model.RecordGroup;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;
import com.norlemex.classroom.view.DateRangePickerDialog;
import com.norlemex.classroom.view.StickyHeaderLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateWiseAttendanceActivity extends BaseActivity implements PositionCallback, FlaggedCallback, NoticeCallback {
    private ContainerBinding binding;
    private DateWiseAttendanceAdapter adapter;
    /**
     * One RecordGroup per date key of the response, in the order the keys were read. The adapter
     * holds this same list, so the in-place reversals in onOptionsItemSelected and
     * onPositionChanged show up after notifyDataSetChanged without a new adapter.
     */
    private ArrayList<RecordGroup> days;
    private Dialog progressDialog;
    /**
     * startDate and endDate go into the request URL as they are; the first start date is converted
     * to MM-dd-yyyy in bindEvents, while the menu and picker paths use the formats TimeStamps
     * returns.
     */
    private String startDate, endDate, subjectId, sectionId;
    private MenuItem rangeMenuItem, sortMenuItem;
    private float rowHeight;
    private Boolean refreshRequested = false;
    private int userId;
    private Context context;
    private IntentFilter receiverFilter = new IntentFilter();
    /**
     * Only the faculty_date_wise_attendance action reloads; a broadcast with any other action,
     * including the second action bindEvents registers, falls through and does nothing. A
     * JSONException from loadAttendance is only printed here.
     */
    private BroadcastReceiver attendanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("faculty_date_wise_attendance".equals(action)) {
                try {
                    loadAttendance();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The first three arguments are View visibility constants. A
     * null message leaves the current text in place.
     */
    private void updateStateViews(int network, int list, int empty, String msg) {
        // The list sits inside the swipe refresh layout, so hiding refreshLayout also hides the
        // list and blocks pull to refresh.
        binding.tabModel.refreshLayout.setVisibility(list);
        binding.tryAgainModel.container.setVisibility(network);
        binding.sectionModel.emptyLayout.setVisibility(empty);
        if (msg != null) {
            binding.sectionModel.emptyMessageText.setText(msg);
        }
    }

    /**
     * Expects "dateWiseAttendanceList" as an object keyed by dates in MM-dd-yyyy form, each
     * holding an array of sessions. A null or missing list shows no_attendance_data. An empty
     * object shows no_sessions and hides the sort item. Any missing session field
     * throws JSONException and abandons the whole parse; onFlagged catches it.
     */
    private void parseAttendance(JSONObject result) throws JSONException {
        // The dialog is dismissed before parsing, so a JSONException thrown partway through leaves
        // no spinner; onFlagged's finally block dismisses it again in any case.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        int empty;
        if (!result.isNull("dateWiseAttendanceList")) {
            // A fresh list is built on each parse, so the old adapter keeps the previous list
            // until the new adapter is set below.
            days = new ArrayList();
            JSONObject populationObject = result.getJSONObject("dateWiseAttendanceList");
            Iterator<String> keys;
            // A list object with no keys falls through to the no_sessions branch below instead of
            // building an empty adapter.
            if ((keys = populationObject.keys()) != null && keys.hasNext()) {
                while (keys.hasNext()) {
                    String key = keys.next();
                    Log.e("TAG", "key:" + key + "--Value::" + populationObject.optString(key));
                    // The header and each session's first name show the key converted from
                    // MM-dd-yyyy to the dd MMM yyyy display form.
                    String day = TimeStamps.reformatDate(key, "MM-dd-yyyy", "dd MMM yyyy");
                    JSONArray sessionsArray = populationObject.getJSONArray(key);
                    RecordGroup entry = new RecordGroup();
                    ArrayList<PersonRecord> daySessions = new ArrayList();
                    for (int i = 0; i < sessionsArray.length(); i++) {
                        JSONObject sessionObject = sessionsArray.getJSONObject(i);
                        String sessionId = sessionObject.getString("session_id");
                        String start = sessionObject.getString("start_time");
                        String end = sessionObject.getString("end_time");
                        String code = sessionObject.getString("subject_id");
                        String subject = sessionObject.getString("SubjectName");
                        String batchId = sessionObject.getString("batch_id");
                        String batchName = sessionObject.getString("BatchName");
                        String semesterId = sessionObject.getString("semester_id");
                        String semesterName = sessionObject.getString("SemesterName");
                        String sectionId = sessionObject.getString("section_id");
                        String sectionName = sessionObject.getString("SectionName");
                        String roomNo = sessionObject.getString("classrooom_no");
                        int lateSessions = sessionObject.getInt("LateAttendanceSessions");
                        int present = sessionObject.getInt("AttendedStudents");
                        int exempted = sessionObject.getInt("ExemptedStudents");
                        int totalSessions = sessionObject.getInt("TotalSessions");
                        String topic = sessionObject.getString("topic");
                        String sessionClassTime = start + " - " + end;
                        // Every percentage below is taken against TotalSessions, not against a
                        // student count.
                        float sessions = totalSessions;
                        String presentPercentage = AppUtils.formatPercent(sessions, sessionObject.getInt("AttendedStudents"));
                        String absentPercentage = AppUtils.formatPercent(sessions, sessionObject.getInt("AbsentStudents"));
                        String exemptedPercentage = AppUtils.formatPercent(sessions, sessionObject.getInt("ExemptedStudents"));
                        String latePercentage = AppUtils.formatPercent(sessions, sessionObject.getInt("LateAttendanceSessions"));
                        // The overall figure counts present, late and exempted together, so with
                        // 20 attended, 3 late and 2 exempted it is formatted from 25 against
                        // TotalSessions; AbsentStudents is not part of it.
                        String overallPercent = AppUtils.formatPercent(sessions, present + lateSessions + exempted);
                        // Session fields are stored in PersonRecord setters whose names do not
                        // match their content, for example subject_id in notes, SubjectName in
                        // fax, batch_id in city, BatchName in state, SemesterName in country,
                        // SectionName in gender and Subject_Code in website. toTimeTable and
                        // onNoticeSelected read them back through the same getters, so any change
                        // to this mapping must be made in all three places.
                        PersonRecord studentSession = new PersonRecord();
                        studentSession.setFirstName(day);
                        studentSession.setNationality(AppUtils.valueOrNA(sessionId));
                        studentSession.setLastName(AppUtils.valueOrNA(sessionClassTime));
                        studentSession.setNotes(AppUtils.valueOrNA(code));
                        studentSession.setFax(AppUtils.valueOrNA(subject));
                        studentSession.setCity(AppUtils.valueOrNA(batchId));
                        studentSession.setState(AppUtils.valueOrNA(batchName));
                        studentSession.setZip(AppUtils.valueOrNA(semesterId));
                        studentSession.setCountry(AppUtils.valueOrNA(semesterName));
                        studentSession.setBirthDate(AppUtils.valueOrNA(sectionId));
                        studentSession.setGender(AppUtils.valueOrNA(sectionName));
                        studentSession.setEmail(AppUtils.valueOrNA(presentPercentage));
                        studentSession.setPhone(AppUtils.valueOrNA(absentPercentage));
                        studentSession.setMobile(AppUtils.valueOrNA(exemptedPercentage));
                        studentSession.setAvatarUrl(AppUtils.valueOrNA(overallPercent));
                        studentSession.setPhotoUrl(AppUtils.valueOrNA(latePercentage));
                        // The raw TotalSessions count is kept as text in bio next to the formatted
                        // percentages.
                        studentSession.setBio(String.valueOf(totalSessions));
                        studentSession.setStreet(AppUtils.valueOrNA(topic));
                        // Room number and Subject_Code are stored without valueOrNA, unlike the
                        // other fields.
                        studentSession.setMiddleName(roomNo);
                        studentSession.setWebsite(sessionObject.getString("Subject_Code"));
                        daySessions.add(studentSession);
                    }
                    entry.setTitle(day);
                    entry.setRecords(daySessions);
                    days.add(entry);
                }
                // A new adapter is built on each successful parse and takes this activity as its
                // position, flag and notice callback, plus the fixed row height from bindEvents.
                adapter = new DateWiseAttendanceAdapter(this.context, days, this, this, this, rowHeight);
                binding.tabModel.list.setAdapter(adapter);
                if (AppPreferences.getTutorialBoolean("DATE_WISE_ATTENDANCE_TOOL_BAR_OPTION_TUTORIAL")) {
                    binding.tabModel.list.setAdapter(adapter);
                }
                // The no_sessions text is set on the hidden empty view, so a later empty result
                // already has it in place.
                updateStateViews(View.GONE, View.VISIBLE, View.GONE, ResourceUtils.getString(R.string.no_sessions));
                // sortMenuItem is null until onCreateOptionsMenu runs, which can happen after a
                // fast reply, so it is checked before use.
                if (sortMenuItem != null) sortMenuItem.setVisible(true);
                return;
            }
            // Reached only when the list object exists but has no keys: the range item stays
            // available so another range can be picked, and sorting is hidden because there is
            // nothing to sort.
            empty = R.string.no_sessions;
            rangeMenuItem.setVisible(true);
            sortMenuItem.setVisible(false);
        } else {
            empty = R.string.no_attendance_data;
        }
        // Both empty cases end here and show only the empty message; the retry container and the
        // list are hidden.
        updateStateViews(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(empty));
    }

    /**
     * Copies subject, batch and section details out of the mismatched PersonRecord fields into a
     * ClassroomRecord. Any exception is logged and null is returned, and the caller then sends the
     * intent without a time_table extra.
     */
    private ClassroomRecord toTimeTable(PersonRecord student) {
        try {
            ClassroomRecord item = new ClassroomRecord();
            item.setThumbnailUrl(student.getNotes());
            item.setAuthor(student.getFax());
            item.setNotes(student.getCity());
            item.setLevel(student.getState());
            item.setStartDate(student.getGender());
            item.setDuration(student.getCountry());
            return item;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return null;
    }

    private void setupToolbar() {
        try {
            // The title is shown through the bound toolbar layout, not the action bar, because the
            // action bar title is turned off.
            setSupportActionBar(binding.noteModel.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            binding.noteModel.setTitle(ResourceUtils.getString(R.string.date_wise_attendance));
            // The elevation is set to zero first and then replaced by whatever setAppBarElevation
            // applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && binding.noteModel.appBarLayout != null) {
                binding.noteModel.appBarLayout.setElevation(0);
                setAppBarElevation(binding.noteModel.appBarLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Builds a range picker limited to dates from the earliest batch start date up to now for both
     * ends. When that start date cannot be parsed, no lower bound is set.
     */
    private void showDateRangePicker() {
        DateRangePickerDialog dpd = new DateRangePickerDialog();
        BatchRepository repository = new BatchRepository();
        Calendar userCreatedDate = TimeStamps.parseDateToCalendar(repository.getFirstStartDate());
        if (userCreatedDate != null) {
            dpd.setStartMinDate(userCreatedDate.getTimeInMillis());
            dpd.setEndMinDate(userCreatedDate.getTimeInMillis());
        }
        dpd.setStartMaxDate(System.currentTimeMillis());
        dpd.setEndMaxDate(System.currentTimeMillis());
        dpd.setDateRangeListener(new DateRangePickerDialog.DateRangeSelectionListener() {
            @Override
            public void onDateRangeSelected(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                start.set(startYear, startMonth, startDay);
                end.set(endYear, endMonth, endDay);
                // The new range is stored and loaded only when this check passes; otherwise
                // startDate and endDate keep their old values and an alert is shown.
                if (TimeStamps.isDateOnOrAfter(startDay, startMonth, startYear, endDay, endMonth, endYear)) {
                    startDate = TimeStamps.formatShortDate(start);
                    endDate = TimeStamps.formatShortDate(end);
                    try {
                        loadAttendance();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    AlertBottomSheet alert = new AlertBottomSheet(context, null, null, true, new PageListener() {
                        @Override
                        public void onPageNext() {
                            // Confirming the alert reopens the same picker so the user can choose
                            // again; the other button does nothing.
                            dpd.show(getSupportFragmentManager(), DateWiseAttendanceActivity.class.getSimpleName());
                        }

                        @Override
                        public void onPagePrevious() {

                        }
                    });
                    alert.setMessage(ResourceUtils.getString(R.string.end_date_should_be_after_start_date));
                    alert.show();
                }
            }
        });
        dpd.show(getSupportFragmentManager(), DateWiseAttendanceActivity.class.getSimpleName());
    }

    /**
     * Requests attendance for the current startDate, endDate, section and subject.
     */
    private void loadAttendance() throws JSONException {
        // The loading dialog is skipped while the swipe refresh spinner is already showing, so a
        // pull to refresh shows only one indicator.
        if (!binding.tabModel.refreshLayout.isRefreshing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        JSONObject params = new JSONObject();
        params.put("UserId", userId);
        params.put("start_date", startDate);
        params.put("end_date", endDate);
        params.put("section_id", sectionId);
        params.put("subject_id", subjectId);
        if (ConnectivityUtils.isNetworkAvailable()) {
            if (AuthManager.Companion.isTokenValid()) {
                // The receiver reloads once this action is broadcast
                AuthManager.Companion.requestToken("faculty_date_wise_attendance");
            } else {
                // Request code 19 is the code onFlagged checks before parsing; a different code
                // here would leave the result unparsed.
                new WebServiceCaller(19, this).getJson(Request.Method.GET, MobileApiUrls.facultyDateWiseAttendanceUrl(String.valueOf(userId), startDate, endDate, sectionId, subjectId));
            }
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Offline: shows only the retry container and hides the list and the empty message;
            // the null message keeps the current text.
            updateStateViews(View.VISIBLE, View.GONE, View.GONE, null);
        }
    }

    @Override
    public void onNoticeSelected(PersonRecord data) {
        Intent timeTableIntent = new Intent(this, ViewAttendanceActivity.class);
        timeTableIntent.putExtra("faculty_sessions", data);
        timeTableIntent.putExtra("subject_id", data.getNotes());
        timeTableIntent.putExtra("SubjectName", data.getFax() + " (" + data.getWebsite() + ")");
        timeTableIntent.putExtra("showMenu", false);
        ClassroomRecord timeTable;
        if ((timeTable = toTimeTable(data)) != null) {
            timeTableIntent.putExtra("time_table", timeTable);
        }
        startActivity(timeTableIntent);
        ClassRoomAppController.applyForwardTransition(this);
    }

    @Override
    public void onFlagged(boolean error, Object result, int requestCode) {
        try {
            if (!error) {
                // A result that is not a JSONObject throws ClassCastException here; it is caught
                // below like a parse error, and the state views then stay as they were.
                JSONObject data = (JSONObject) result;
                if (requestCode == 19) {
                    parseAttendance(data);
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (binding.tabModel.refreshLayout.isRefreshing()) {
                    binding.tabModel.refreshLayout.setRefreshing(false);
                }
                updateStateViews(View.VISIBLE, View.GONE, View.GONE, ResourceUtils.getString(R.string.internet_alert));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Runs on every path, including after a parse exception, so neither the dialog nor the
            // refresh spinner is left running.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (binding.tabModel.refreshLayout.isRefreshing()) {
                binding.tabModel.refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onPositionChanged(int position) {
        try {
            RecordGroup parentItem = days.get(position);
            ArrayList<PersonRecord> children = parentItem.getRecords();
            Collections.reverse(children);
            parentItem.setRecords(children);
            days.set(position, parentItem);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // context is set before bindEvents because bindEvents uses it for the loading dialog and
        // the divider. Any exception stops the setup at that point and is logged.
        super.onCreate(savedInstanceState);
        try {
            this.context = DateWiseAttendanceActivity.this;
            bindEvents();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_student_attendance, menu);
        rangeMenuItem = menu.findItem(R.id.menu_date_range);
        menu.findItem(R.id.menu_overall).setTitle(ResourceUtils.getString(R.string.present));
        menu.findItem(R.id.menu_last_month).setVisible(false);
        menu.findItem(R.id.menu_date_wise_attendance).setVisible(false);
        menu.findItem(R.id.menu_subject_wise_attendance).setVisible(false);
        sortMenuItem = menu.findItem(R.id.menu_sort).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in bindEvents.
        unregisterReceiver(attendanceReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home: {
                    super.onBackPressed();
                    return false;
                }
                case R.id.menu_last_week: {
                    TimeStamps timeStamps = new TimeStamps();
                    // Last week runs from seven days back to today; each preset only sets the two
                    // dates and reloads.
                    startDate = timeStamps.dateOffset(-7, false);
                    timeStamps = new TimeStamps();
                    endDate = timeStamps.today();
                    loadAttendance();
                    return false;
                }
                case R.id.menu_last_fifteen: {
                    TimeStamps timeStamps = new TimeStamps();
                    startDate = timeStamps.dateOffset(-15, false);
                    endDate = timeStamps.today();
                    loadAttendance();
                    return false;
                }
                case R.id.menu_overall: {
                    TimeStamps timeStamps = new TimeStamps();
                    // menu_overall, shown as present, sets both ends of the range to today, so
                    // only today's sessions are requested.
                    startDate = timeStamps.today();
                    endDate = timeStamps.today();
                    loadAttendance();
                    return false;
                }
                case R.id.menu_customize_range: {
                    showDateRangePicker();
                    return false;
                }
                case R.id.menu_sort: {
                    // Reverses the order of the days but not the sessions inside each day;
                    // repeating it restores the first order.
                    Collections.reverse(days);
                    adapter.notifyDataSetChanged();
                    return false;
                }
            }
            super.onOptionsItemSelected(item);
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_date_wise_attendance);
            // All three state panels start hidden until the first load decides which one to show.
            updateStateViews(View.GONE, View.GONE, View.GONE, null);
            binding.tabModel.list.setLayoutManager(new StickyHeaderLayoutManager());
            setupToolbar();
            progressDialog = DialogHelper.createLoadingDialog(this.context);
            binding.tabModel.list.setPadding(0, 0, 0, 0);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL);
            binding.tabModel.list.addItemDecoration(itemDecoration);
            rowHeight = 80.0F;
            UserDao repository = new UserDao();
            // The stored user id must be numeric; otherwise parseInt throws and the setup stops
            // here.
            userId = Integer.parseInt(repository.getUser().getUserId());
            BatchRepository batchRepo = new BatchRepository();
            // The default range starts at the first batch start date, converted from yyyy-MM-dd to
            // the MM-dd-yyyy form the request uses, and ends today.
            startDate = TimeStamps.reformatDate(batchRepo.getFirstStartDate(), "yyyy-MM-dd", "MM-dd-yyyy");
            TimeStamps timeStamps = new TimeStamps();
            endDate = timeStamps.today();
            Intent attendanceIntent = getIntent();
            // The starting intent must carry extras with section_id and subject_id; without extras
            // getExtras returns null and the setup stops here.
            sectionId = attendanceIntent.getExtras().getString("section_id");
            subjectId = attendanceIntent.getExtras().getString("subject_id");
            binding.tryAgainModel.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        loadAttendance();
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError(e.getMessage(), e);
                    }
                }
            });
            binding.tabModel.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try {
                        // A pull to refresh only reloads; the spinner keeps running until
                        // onFlagged's finally block stops it.
                        loadAttendance();
                        refreshRequested = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError(e.getMessage(), e);
                    }
                }
            });
            setRefreshColors(binding.tabModel.refreshLayout);
            receiverFilter.addAction("faculty_date_wise_attendance");
            receiverFilter.addAction("Get_Benchmark_By_Semester_And_CapusId");
            // Registered before the first load so the faculty_date_wise_attendance broadcast from
            // a token request is not missed.
            registerReceiver(attendanceReceiver, receiverFilter);
            loadAttendance();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }
}
