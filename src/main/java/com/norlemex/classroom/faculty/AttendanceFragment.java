/*
 * Shows one student's attendance for a chosen academic pattern: an overall pie chart, a cumulative
 * day-wise line chart, and a subject list split into top, bottom and critical groups. Loading runs
 * as a chain. A benchmark broadcast or the tutorial flag starts loadInitialData, which reads the
 * stored patterns and requests overall attendance (request code 10). onFlagged parses that reply
 * and then requests the subject list (request code 7), and the subject reply is parsed and
 * filtered into the list. The fields selectedIndex, latestIndex, the cached percentages and
 * dayWiseArray are shared between the network callbacks, the chart toggle and the pattern arrows.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.AttendanceSubjectsAdapter;
import com.norlemex.classroom.adapters.PatternSelectorAdapter;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.activities.StudentAttendanceViewActivity;
import com.norlemex.classroom.databinding.AttendanceBaseBinding;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.NamedValueCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.ReadyCallback;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.Notice;
import com.norlemex.classroom.model.ProfileInfo;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.services.BenchmarkService;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;
import com.norlemex.classroom.view.DateRangePickerDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives pattern selections through onNamedValue, from the adapter built with this fragment as
 * its callback, and web results through onFlagged, keyed by request code.
 */
public class AttendanceFragment extends Fragment implements NamedValueCallback, FlaggedCallback {


    final DateRangePickerDialog rangePicker = null;

    /**
     * The three groups a subject can be shown under. filterSubjects matches each to one category
     * number returned by AppUtils.choosePopupPlacement.
     */
    private enum SubjectFilter {
        TOP_SUBJECT, BOTTOM_SUBJECT, CRITICAL_SUBJECT;
    }

    /**
     * The JSON key in the subject-list reply that holds the array of per-subject rows. When the
     * key is absent, an error bottom sheet is shown instead.
     */
    private final String studentListKey = "StudentListWithAttendanceCountList";

    private Context context;
    /**
     * Created in loadInitialData. Until then it is null, so the methods that run earlier check it
     * before showing it.
     */
    private Dialog progressDialog;
    private ArrayList<Notice> subjectList;
    private AttendanceBaseBinding binding;
    private PercentComparator comparator;
    private ArrayList<ProfileInfo> semesterList;
    private PatternSelectorAdapter semesterAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Filled from the benchmark broadcast extra, which defaults to 0 when missing. It is passed
     * unchanged to every subject's grouping decision in filterSubjects.
     */
    private float benchmark;
    /**
     * rangeTitle is the heading above the charts and changes with the menu or the custom range.
     * startDate and endDate are the selected pattern's bounds in MM-dd-yyyy form.
     */
    private String rangeTitle, startDate, endDate;
    private AttendanceSubjectsAdapter subjectAdapter;

    /**
     * selectedIndex is the pattern currently shown. latestIndex is the one shown before the latest
     * selection, and onNamedValue compares the two to decide which arrow buttons to show.
     */
    int selectedIndex = 0, latestIndex = 0;
    /**
     * True while the pie chart is the visible chart. The graph button reads it to decide which
     * chart to swap to, and both draw methods set it.
     */
    private boolean pieShowing = true;
    private String classId, semesterId, userId = "";


    /**
     * Cached results of the last overall reply, so the pie can be redrawn when the user toggles
     * back from the line chart without another request.
     */
    private float presentPercent = 0, absentPercent = 0, exemptedPercent = 0, latePercent = 0;
    private String overallPercentText = "";

    /**
     * Cached day-wise rows from the last overall reply, redrawn when the user switches to the line
     * chart.
     */
    private JSONArray dayWiseArray = null;
    /**
     * Reused across filter changes: it is cleared and refilled rather than replaced, and each fill
     * is handed to a new adapter.
     */
    private ArrayList<Notice> filteredSubjects = null;


    /**
     * Keeps the host context for building dialogs, adapters and layout managers before the view
     * exists.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Opts into the options menu so onCreateOptionsMenu and onOptionsItemSelected are called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The attendance menu is inflated only when the stored user type is exactly "STF". For
        // other types no range or detail items appear.
        if (AppPreferences.getString("user_type").equals("STF")) {
            inflater.inflate(R.menu.menu_student_attendance, menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates through data binding. Every later view access goes through this binding, so it
        // must exist before onViewCreated runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_attendance, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the no-internet view, the main layout and the empty view until a load result
        // decides which one to show.
        setPanelVisibility(View.GONE, View.GONE, View.GONE, null);

        // setupViews and the retry wiring run 450 ms after the view is created, on a Handler bound
        // to the thread that creates it.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rangeTitle = ResourceUtils.getString(R.string.overall);
                setupViews();
                // Retry restarts from the benchmark request. Its broadcast, not this click, then
                // calls loadInitialData.
                binding.viewNoInternet.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            fetchBenchmark();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            AppLogger.logError(ex.getMessage(), ex);
                        }
                    }
                });
            }
        }, 450);

        ((DashBoardActivity) getActivity()).setTutorialListener(new ReadyCallback() {
            // The dashboard calls this when its tutorial finishes. Fetching the benchmark here
            // starts the same chain as a retry.
            @Override
            public void onReady() {
                fetchBenchmark();
            }
        });

        // Steps one pattern back. selectedIndex is not changed here; it is updated in
        // onNamedValue. The back arrow is hidden when the target is the first pattern.
        binding.iBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int back = selectedIndex - 1;
                if (back >= 0) {
                    binding.iBtnForward.setVisibility(View.VISIBLE);
                    if (back == 0) {
                        binding.iBtnBack.setVisibility(View.INVISIBLE);
                    }
                    // Selection goes through the adapter so the highlighted item and the data
                    // reload stay in step with a direct tap on the list.
                    semesterAdapter.selectPattern(back);
                }
            }
        });

        // Steps one pattern forward. With 3 patterns and selectedIndex 1, forward is 2, which
        // equals size minus 1, so the forward arrow is hidden.
        binding.iBtnForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int forward = selectedIndex + 1;
                // semesterList is assigned in loadInitialData and loadSemesters, so this click
                // needs one of them to have run first.
                if (forward < semesterList.size()) {
                    binding.iBtnBack.setVisibility(View.VISIBLE);
                    if (forward == semesterList.size() - 1) {
                        binding.iBtnForward.setVisibility(View.INVISIBLE);
                    }
                    semesterAdapter.selectPattern(forward);
                }
            }
        });
    }

    /**
     * initial views setup, like recycler view for semester selection, progressbar for the chart
     */
    private void setupViews() {
        // Sets up the horizontal pattern list and the subject-filter tabs, and starts the first
        // load only when the tutorial flag is set. Otherwise loading waits for the benchmark
        // broadcast.
        try {
            // The empty view's default message. setPanelVisibility replaces it only when a
            // non-null message is passed.
            binding.viewEmpty.emptyMessageText.setText(ResourceUtils.getString(R.string.my_overall_attendance));
            binding.recyclerViewHorizontal.list.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            binding.recyclerViewHorizontal.list.setLayoutManager(layoutManager);
            binding.recyclerViewHorizontal.list.setPadding(0, 0, 0, 0);
            androidx.recyclerview.widget.DividerItemDecoration divider = new androidx.recyclerview.widget.DividerItemDecoration(
                    binding.recyclerViewHorizontal.list.getContext(), layoutManager.getOrientation());
            binding.recyclerViewHorizontal.list.addItemDecoration(divider);

            // When this tutorial flag is false, no load starts here. Data then arrives through
            // fetchBenchmark, triggered by the tutorial listener or retry, then the receiver, then
            // loadInitialData.
            if (AppPreferences.getTutorialBoolean("STUDENT_MY_ATTENDANCE_TUTORIAL")) {
                loadInitialData();
            }

            // The Top tab starts selected, which matches the TOP_SUBJECT filter that
            // parseSubjectList applies first.
            highlightTab(binding.toggleTopSubjects, new TextView[]{binding.toggleBottomSubjects, binding.toggleBottomCriticalSubjects});
            binding.toggleTopSubjects.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    highlightTab(binding.toggleTopSubjects, new TextView[]{binding.toggleBottomSubjects, binding.toggleBottomCriticalSubjects});
                    filterSubjects(SubjectFilter.TOP_SUBJECT);
                }
            });

            binding.toggleBottomSubjects.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    highlightTab(binding.toggleBottomSubjects, new TextView[]{binding.toggleTopSubjects, binding.toggleBottomCriticalSubjects});
                    filterSubjects(SubjectFilter.BOTTOM_SUBJECT);
                }
            });

            binding.toggleBottomCriticalSubjects.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    highlightTab(binding.toggleBottomCriticalSubjects, new TextView[]{binding.toggleTopSubjects, binding.toggleBottomSubjects});
                    filterSubjects(SubjectFilter.CRITICAL_SUBJECT);
                }
            });

            // Swaps between the pie and line charts using the cached values, so no network call is
            // made. Each draw method updates pieShowing itself.
            binding.imgGraph.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (pieShowing) {
                            binding.pieChartAttendance.setVisibility(View.GONE);
                            binding.layoutPieLabel.setVisibility(View.GONE);
                            binding.attendanceLineChart.setVisibility(View.VISIBLE);
                            binding.imgGraph.setImageResource(R.drawable.ic_pie_graph);
                            binding.yAxisLabel.setVisibility(View.VISIBLE);
                            binding.xAxisLabel.setVisibility(View.VISIBLE);
                            // drawDayWiseChart sets pieShowing to false, so the next click takes
                            // the pie branch.
                            drawDayWiseChart(dayWiseArray);
                        } else {
                            binding.attendanceLineChart.setVisibility(View.GONE);
                            binding.pieChartAttendance.setVisibility(View.VISIBLE);
                            binding.layoutPieLabel.setVisibility(View.VISIBLE);
                            binding.imgGraph.setImageResource(R.drawable.ic_line_graph);
                            // drawOverallPieChart sets pieShowing back to true.
                            drawOverallPieChart(presentPercent, absentPercent, exemptedPercent, latePercent, overallPercentText);
                            binding.yAxisLabel.setVisibility(View.GONE);
                            binding.xAxisLabel.setVisibility(View.GONE);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        AppLogger.logError(ex.getMessage(), ex);
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /**
     * Sets the visibility of the lower panels and sets the message according to
     * the current state
     *
     * @param status - no internet view visibility
     * @param layout - main lay and its sub layouts
     * @param noData - no info visible
     * @param msg
     */
    private void setPanelVisibility(int status, int layout, int noData, String msg) {
        // Each argument is a View visibility constant. msg is applied only when non-null, so
        // passing null keeps the current empty message.
        binding.layoutAttendance.setVisibility(layout);
        binding.viewNoInternet.container.setVisibility(status);
        binding.viewEmpty.getRoot().setVisibility(noData);
        if (msg != null) {
            binding.viewEmpty.emptyMessageText.setText(msg);
        }
    }


    /**
     * A false status is the path that parses data. A true status dismisses the dialog and shows
     * the no-internet view. The cast and the parse run inside the catch, so a bad reply is logged
     * rather than thrown.
     */
    @Override
    public void onFlagged(boolean status, Object data, int requestCode) {
        try {
            // Both parsing branches read data as a JSONObject. A null object for code 10 skips
            // parsing, but the subject request still starts.
            if (!status) {

                JSONObject resultObj = (JSONObject) data;
                AlertBottomSheet bottomSheet = new AlertBottomSheet(context, null,
                        ResourceUtils.getString(R.string.something_wrong), true, null);
                switch (requestCode) {
                    // Code 10 is the overall-attendance reply from loadAttendance. It always goes
                    // on to the subject request, so one overall load gives one subject load.
                    case 10:
                        if (resultObj != null) {
                            parseOverallAttendance(resultObj);
                        }
                        // fetchSubjectAttendance shows the dialog again, so this dismiss closes
                        // only what remains once the subject request has been sent or has failed.
                        fetchSubjectAttendance(); //second step in sequence
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        break;

                    // Code 7 is the subject-list reply from fetchSubjectAttendance. Whether it has
                    // rows or not, the chart tutorial hint chain starts afterwards.
                    case 7:
                        if (resultObj.has(studentListKey)) {
                            JSONArray subjectArray = resultObj.getJSONArray(studentListKey);
                            parseSubjectList(subjectArray);
                        } else {
                            bottomSheet.show();
                        }

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Starts the tutorial chain at step 1. Step 2 follows from the leave
                        // listener that showTutorial registers.
                        showTutorial(1);
                        break;
                }

            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Shows only the no-internet view, hiding the main layout and the empty view.
                setPanelVisibility(View.VISIBLE, View.GONE, View.GONE, null);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }


    /**
     * Step 1: Load initial data and start
     */
    private void loadInitialData() {
        // Resets the pattern list, reads the current user id and builds the loading dialog, then
        // loads the patterns. It runs from setupViews and from both broadcast actions.
        try {
            semesterList = new ArrayList<>();
            // userId is later passed to Integer.parseInt in loadAttendance, so it has to be a
            // plain integer string.
            userId = String.valueOf(new UserDao().getUser().getUserId());
            // A new dialog is created on each call, replacing the reference to any earlier one.
            progressDialog = DialogHelper.createLoadingDialog(context);
            loadSemesters();
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /**
     * Step2 Load the semester so can prepare the start and end Date of the semester
     */
    private void loadSemesters() {
        // Reads the stored patterns and selects the last one as current. It sets up the selector
        // and arrows, then requests attendance from that pattern's start date to today.
        try {
            semesterList = new ArrayList<>();
            // The DAO result replaces the list built on the line above, and a null result takes
            // the empty-view branch below.
            semesterList = new AcademicPatternDao().getAllPatterns();
            if (semesterList != null && semesterList.size() > 0) {

                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show(); //show the waiting signal to the user
                }
                ProfileInfo info = null;
                // The last stored pattern is treated as the latest, so it is shown first.
                // latestIndex starts equal to it.
                selectedIndex = semesterList.size() - 1;
                latestIndex = selectedIndex;
                info = semesterList.get(selectedIndex);
                // classId and semesterId come from the entry's email and name fields.
                // loadAttendance parses both as integers.
                classId = info.getEmail();
                semesterId = info.getName();

                // Stored dates are yyyy-MM-dd. The request side uses MM-dd-yyyy, the same format
                // TimeStamps.today() is parsed with in showDateRangePicker.
                startDate = TimeStamps.reformatDate(info.getAddress(), "yyyy-MM-dd", "MM-dd-yyyy");
                endDate = TimeStamps.reformatDate(info.getRemark(), "yyyy-MM-dd", "MM-dd-yyyy");

                // The adapter receives this fragment, so a tap on a pattern arrives in
                // onNamedValue.
                semesterAdapter = new PatternSelectorAdapter(selectedIndex, semesterList, context, this);
                binding.recyclerViewHorizontal.list.setAdapter(semesterAdapter);
                // Scrolls so the latest pattern, at the end of the list, is visible on first show.
                layoutManager.scrollToPositionWithOffset(selectedIndex, 0);
                // With a single pattern there is nowhere to go back to. The forward arrow is
                // always hidden at start because the last pattern is selected.
                if (semesterList.size() == 1) {
                    binding.iBtnBack.setVisibility(View.INVISIBLE);
                }
                binding.iBtnForward.setVisibility(View.INVISIBLE);

                // The first load covers the pattern's start date up to today rather than its
                // stored end date.
                loadAttendance(startDate, TimeStamps.today());
            } else {
                // No stored patterns: only the empty view is shown, with its current message.
                setPanelVisibility(View.GONE, View.GONE, View.VISIBLE, null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /**
     * Step 3: Load overall attendance for the current semester and then populate on the pie chart
     *
     * @param fromDate
     * @param toDate
     */
    private void loadAttendance(String fromDate, String toDate) {
        // Requests overall attendance for the given MM-dd-yyyy range, with the reply arriving in
        // onFlagged under code 10. The heading is set before the request, and all panels stay
        // hidden until a result arrives.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        binding.attendanceTitle.setText(rangeTitle);
        setPanelVisibility(View.GONE, View.GONE, View.GONE, null);

        WebServiceCaller serviceCaller;
        if (ConnectivityUtils.isNetworkAvailable()) {
            try {

                // When AuthManager reports the token valid, a token request is made under the
                // action this fragment's receiver listens for. A true result in that broadcast
                // calls loadInitialData, which starts a fresh load.
                if (AuthManager.Companion.isTokenValid()) {
                    AuthManager.Companion.requestToken("student_subject_wise_attendance_token");
                } else {
                    // userId, classId and semesterId are each parsed with Integer.parseInt. A
                    // non-numeric value throws, and the catch below only logs it.
                    String url = MobileApiUrls.studentPatternWiseAttendanceUrl
                            (Integer.parseInt(userId), Integer.parseInt(classId), Integer.parseInt(semesterId), fromDate, toDate);

                    // Encodes spaces in the built URL as %20 before the GET is sent.
                    url = url.replaceAll(" ", "%20");
                    // Request code 10 routes the reply to the overall-attendance branch of
                    // onFlagged.
                    serviceCaller = new WebServiceCaller(10, this);
                    serviceCaller.getJson(Request.Method.GET, url);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                AppLogger.logError(ex.getMessage(), ex);
            }
        } else {

            // With no network only the no-internet view is shown. This branch calls progressDialog
            // without a null check, so it relies on loadInitialData having run.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            setPanelVisibility(View.VISIBLE, View.GONE, View.GONE, null);
        }
    }

    /**
     * Step 4: Load all subjects, look for parseSubjectList method for next step
     */
    private void fetchSubjectAttendance() {
        // Requests the subject list with per-subject counts, with the reply arriving in onFlagged
        // under code 7. subjectList is reset here, so parseSubjectList needs this call to come
        // first.
        if (!progressDialog.isShowing()) {
            progressDialog.show(); //show the waiting signal to the user
        }
        // A fresh list on each call means subjects from an earlier pattern never mix with the new
        // reply.
        subjectList = new ArrayList<>();
        try {
            WebServiceCaller serviceCaller = null;
            if (ConnectivityUtils.isNetworkAvailable()) {

                // Same token check as loadAttendance. The receiver's reload comes back through
                // loadInitialData.
                if (AuthManager.Companion.isTokenValid()) {
                    AuthManager.Companion.requestToken("student_subject_wise_attendance_token");
                } else {
                    // These dates come from the selected semester entry, like semesterId. They
                    // shadow the fields of the same name.
                    String startDate = TimeStamps.reformatDate(semesterList.get(selectedIndex).getAddress(),
                            "yyyy-MM-dd", "MM-dd-yyyy");
                    String endDate = TimeStamps.reformatDate(semesterList.get(selectedIndex).getRemark(),
                            "yyyy-MM-dd", "MM-dd-yyyy");
                    // The subject list always covers the whole selected pattern, from its start to
                    // its end date, even when the overall chart shows a narrower range from the
                    // menu or the picker.
                    String url = MobileApiUrls.subjectListWithAttendanceCountUrl(userId, semesterId,
                            startDate, endDate);
                    serviceCaller = new WebServiceCaller(7, this);

                    serviceCaller.getJson(Request.Method.GET, url);
                }
            } else {

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Without network only the subject area switches to its empty text. The charts
                // above keep whatever they showed.
                binding.listAcademicSubject.setVisibility(View.GONE);
                binding.tvNoTopBottom.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }


    /**
     * Turns one overall reply into the four cached percentages and the headline text, then draws
     * both charts. Each of the five count keys is required, and a missing one throws JSONException
     * to onFlagged's catch.
     */
    private void parseOverallAttendance(JSONObject attendanceObj) throws JSONException {
        int total = attendanceObj.getInt("TotalSessions");
        int present = attendanceObj.getInt("AttendedSessions");
        int absent = attendanceObj.getInt("AbsentSessions");
        int exempted = attendanceObj.getInt("ExemptedSessions");
        int late = attendanceObj.getInt("LateAttendanceSessions");

        // Each share is computed by AppUtils.formatPercent from the total and one count, then
        // parsed back to a float for the pie.
        presentPercent = Float.parseFloat(AppUtils.formatPercent(total, present));
        absentPercent = Float.parseFloat(AppUtils.formatPercent(total, absent));
        exemptedPercent = Float.parseFloat(AppUtils.formatPercent(total, exempted));
        latePercent = Float.parseFloat(AppUtils.formatPercent(total, late));
        // The headline treats attended plus exempted as the base count, with the late count passed
        // separately as the offset argument.
        overallPercentText = AppUtils.formatPercentWithOffset(total, present+exempted, late);
        binding.pieChartAttendance.setVisibility(View.VISIBLE);
        drawOverallPieChart(presentPercent, absentPercent, exemptedPercent, latePercent, overallPercentText);

        // The day-wise array is cached so the graph toggle can redraw the line chart later without
        // a new request.
        dayWiseArray = attendanceObj.getJSONArray("DayWiseAttendanceList");
        drawDayWiseChart(dayWiseArray); //draw the line graph
        // drawDayWiseChart leaves pieShowing false, but the pie is the chart on screen after a
        // load, so the flag is set back to true.
        if (pieShowing == false) {
            pieShowing = true;
        }
        // With the pie showing, the line chart's axis labels are hidden.
        if (pieShowing) {
            binding.yAxisLabel.setVisibility(View.GONE);
            binding.xAxisLabel.setVisibility(View.GONE);
        }

    }

    /**
     * Builds one Notice per subject row and then shows the Top group. Notice fields are reused as
     * storage: code for the id, author for attended, date for total, source for late, status for
     * exempted, region for completed, category for the code, type for the count text and link for
     * the percentage.
     */
    private void parseSubjectList(JSONArray subjectArray) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // An empty or null array shows the empty view with the no-subjects message instead of
            // the list.
            if (subjectArray != null && subjectArray.length() > 0) {
                JSONObject subject;
                for (int i = 0; i < subjectArray.length(); i++) {
                    subject = subjectArray.getJSONObject(i);
                    Notice notice = new Notice();

                    notice.setCode(subject.getString("subject_id"));
                    notice.setName(subject.getString("SubjectName"));

                    int attended = subject.getInt("AttendedSessions");
                    notice.setAuthor(subject.getString("AttendedSessions")); //attended sessions

                    notice.setDate(subject.getString("TotalSessions")); //total sessions

                    int lateAttended = subject.getInt("LateAttendanceSessions");
                    notice.setSource(subject.getString("LateAttendanceSessions")); //late sessions

                    // ExemptedSessions is optional. When missing, exempted counts as 0 and status
                    // stays unset, which filterSubjects reads as 0.
                    int exempted = 0;
                    if (subject.has("ExemptedSessions")) {
                        notice.setStatus(subject.getString("ExemptedSessions"));
                        exempted = subject.getInt("ExemptedSessions"); //exempted total
                    }

                    // completedsessions is required. A row without it throws, and the catch leaves
                    // subjectList holding only the rows parsed before it.
                    int completed = subject.getInt("completedsessions");
                    notice.setRegion(subject.getString("completedsessions"));
                    if (subject.has("Subject_Code")) {
                        notice.setCategory(subject.getString("Subject_Code"));
                    }

                    // The count text puts attended plus late plus exempted over the total. With
                    // attended 10, late 2, exempted 1 and total 15 it receives "13" and "15".
                    String info = getString(R.string.attendance_count, "" + (attended + lateAttended + exempted),
                            notice.getDate());
                    notice.setType(info);

                    // The percentage uses completed sessions as the base, not total sessions, with
                    // attended plus exempted as the count and late as the offset. The comparator
                    // sorts on this string.
                    String percent = AppUtils.formatPercentWithOffset(completed, attended + exempted, lateAttended);


                    notice.setLink(percent);
                    // Stores the completed count again, as a string from the integer;
                    // filterSubjects reads it back through parseIntSafe.
                    notice.setRegion(String.valueOf(subject.getInt("completedsessions")));

                    subjectList.add(notice);
                }

                // Each parse resets to the Top group, matching the tab highlight that
                // showPieChartView applies right after.
                if(subjectList!=null){
                    filterSubjects(SubjectFilter.TOP_SUBJECT);
                }
                // Only after a non-empty list is the main layout shown, so the charts drawn from
                // the overall reply become visible here.
                setPanelVisibility(View.GONE, View.VISIBLE, View.GONE, null);
                showPieChartView();
            } else {
                setPanelVisibility(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_subjects));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }


    /**
     * Shows the hint for one tutorial step if it has not been seen, then registers a leave
     * listener that marks the step as seen. Step 1 chains to step 2.
     */
    private void showTutorial(int tutorial_id) {
        DashBoardActivity activity = null;
        try {
            switch (tutorial_id) {
                case 1:
                    // Each hint appears only while its preference flag is false. The leave
                    // listener below is registered even when the hint is skipped.
                    if (AppPreferences.getTutorialBoolean("CHART_TUTORIAL") == false) {
                        activity = (DashBoardActivity) getActivity();
                        activity.showActionMessage(getActivity(), binding.imgGraph, 80,
                                ResourceUtils.getString(R.string.view_attendance_graph_icon_help));
                    }
                    break;

                case 2:
                    if (AppPreferences.getTutorialBoolean("TOP_BOTTOM_SUBJECT_TUTORIAL") == false) {
                        activity = (DashBoardActivity) getActivity();
                        activity.showActionMessage(getActivity(), binding.toggleTopSubjects, 48,
                                ResourceUtils.getString(R.string.view_attendance_top_subject_help));
                    }
                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }

        // The listener keeps only the step number. Each call replaces the activity's listener, so
        // only the latest step is marked when it fires.
        final int step = tutorial_id;
        ((DashBoardActivity) getActivity()).setLeaveListener(new TriggerCallback() {
            @Override
            public void onTriggered() {

                try {
                    switch (step) {
                        case 1:
                            AppPreferences.putTutorialBoolean("CHART_TUTORIAL", true);
                            showTutorial(2);
                            break;
                        case 2:
                            AppPreferences.putTutorialBoolean("TOP_BOTTOM_SUBJECT_TUTORIAL", true);
                            break;
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    AppLogger.logError(ex.getMessage(), ex);
                }
            }
        });
    }

    /**
     * Asks BenchmarkService for the benchmark of the current pattern and campus. The result comes
     * back as a broadcast that the receiver turns into loadInitialData.
     */
    private void fetchBenchmark() {
        // On the first call the dialog is still null, so nothing is shown until loadInitialData
        // creates it.
        if (progressDialog != null) {
            progressDialog.show(); //show the waiting signal to the user
        }

        Intent benchmarkIntent = new Intent(getActivity(), BenchmarkService.class);
        benchmarkIntent.setAction("Get_Benchmark_By_Semester_And_CapusId");
        // Uses the DAO's current pattern id, not the pattern selected in this fragment, so the
        // benchmark does not follow the arrows.
        benchmarkIntent.putExtra("semester_id", new AcademicPatternDao().getCurrentPatternId());
        benchmarkIntent.putExtra("campus_id", new UserDao().getUser().getCampusId());
        // Started through the activity. The reply is a broadcast handled by attendanceReceiver,
        // which exists only while registered between onResume and onStop.
        getActivity().startService(benchmarkIntent);


    }

    /**
     * Initialise the subjects
     * Checks the percentage type then puts it in the group according to it, like top or worst
     */
    public void filterSubjects(SubjectFilter filterType) {
        int cat = 0; //1 is top, 2 is bottom, and 3 is critical
        float subjectPercent, lateComponent, exemptedComponent, benchComponent;
        int subjectCompleted = 0;
        // Without loaded patterns nothing is filtered and the list keeps its previous adapter.
        if (semesterList != null && semesterList.size() > 0) {
            // A new vertical layout manager is set on each filter change.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            binding.listAcademicSubject.setLayoutManager(layoutManager);

            // The same list object is cleared and refilled, and each refill is wrapped in a new
            // adapter.
            if (filteredSubjects == null) {
                filteredSubjects = new ArrayList<>();
            } else {
                filteredSubjects.clear();
            }

            // subjectList is filled by parseSubjectList, so this loop depends on a subject reply
            // having been parsed.
            for(Notice notice: subjectList) {

                /**
                 * Here do the calculation here to put in top or bottom list
                 *
                 */

                subjectPercent = Float.parseFloat(notice.getDate());
                // parseIntSafe turns a missing or non-digit completed count into 0 instead of
                // throwing.
                subjectCompleted = parseIntSafe(notice.getRegion());
                // The variable names do not match their sources: subjectPercent holds total
                // sessions and exemptedComponent holds the late count. These values, with the
                // benchmark, are what choosePopupPlacement sees.
                lateComponent = Float.parseFloat(notice.getAuthor())
                        + (notice.getStatus() == null ? 0f : Float.parseFloat(notice.getStatus())); //attended + exempted
                exemptedComponent = Float.parseFloat(notice.getSource());
                benchComponent = benchmark;

                // The returned category decides the group. A subject whose category matches none
                // of the three filter values is left out of every tab.
                cat = AppUtils.choosePopupPlacement(subjectPercent, subjectCompleted, lateComponent, exemptedComponent,
                        benchComponent);

                    /* Collection those subjects which match the filter criteria
                         * and discard rests
                    */
                if ((filterType == SubjectFilter.TOP_SUBJECT && cat == 1) ||
                        (filterType == SubjectFilter.BOTTOM_SUBJECT && cat == 2) ||
                        (filterType == SubjectFilter.CRITICAL_SUBJECT && cat == 3)) {
                    filteredSubjects.add(notice);

                }
            }


            /**
             * Now recheck the orders or the list
             */
            if (comparator == null) {
                // The first sort after the fragment is created is descending whatever the filter.
                // After that, the Top filter sorts descending and Bottom or Critical sort
                // ascending.
                comparator = new PercentComparator();
            } else if (comparator != null && filterType != SubjectFilter.TOP_SUBJECT) {
                comparator = new PercentComparator(true);
            } else {
                comparator = new PercentComparator();
            }
            // Sorting parses each subject's link percentage. With "85.0" and "60.0" under
            // descending order, 85.0 comes first.
            Collections.sort(filteredSubjects, comparator);
            // The adapter gets the filtered list itself, so later clears in this method change
            // what it holds.
            subjectAdapter = new AttendanceSubjectsAdapter(context, filteredSubjects);
            binding.listAcademicSubject.setAdapter(subjectAdapter);

            binding.listAcademicSubject.setVisibility(View.VISIBLE);
            binding.tvNoTopBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Returns 0 for null, empty or non-digit input. Text such as "-3" or "12.5" fails the digits
     * check, and a digit string too long for int makes parseInt throw, which is caught and logged.
     */
    public int parseIntSafe(String val) {
        int result = 0;

        try {
            // The digits-only check lets through only characters that TextUtils.isDigitsOnly
            // accepts.
            if (TextUtils.isEmpty(val) == false && TextUtils.isDigitsOnly(val)) {
                result = Integer.parseInt(val);
            }
        } catch (Throwable t) {
            // Logs at info level only and returns 0, so a bad count makes the subject look as if
            // it had no completed sessions.
            AppLogger.logInfoMessage(t.getMessage());
        }

        return result;

    }

    /**
     * The first argument is the selected tab, even though it is named context. It gets the present
     * colour with white text, and every view in the varargs gets white with grey text.
     */
    @SafeVarargs
    public final <T extends TextView> void highlightTab(TextView context, T... viewsToRemove) {
        // Callers pass a TextView array as the varargs, so both other tabs are reset on each
        // click.
        for (TextView item : viewsToRemove) {
            item.setBackgroundColor(Color.WHITE);
            item.setTextColor(Color.GRAY);
        }
        context.setBackgroundColor(ResourceUtils.getColor(R.color.colorPresent));
        context.setTextColor(Color.WHITE);
    }

    /**
     * This method is used to set the date restriction based on the selected semester
     * One can't select the date early than semester start date and after today.
     */
    private void showDateRangePicker() {
        // This local picker shadows the field of the same name. The error alert below reopens this
        // same local instance.
        final DateRangePickerDialog rangePicker = new DateRangePickerDialog();
        try {
            // Both start and end are capped at today. TimeStamps.today() is in MM-dd-yyyy, so it
            // is parsed with that pattern.
            rangePicker.setStartMaxDate(TimeStamps.parseToMillis(TimeStamps.today(), "MM-dd-yyyy"));
            rangePicker.setEndMaxDate(TimeStamps.parseToMillis(TimeStamps.today(), "MM-dd-yyyy"));
            // Both start and end are floored at the selected pattern's start date, which is stored
            // as yyyy-MM-dd.
            rangePicker.setStartMinDate(TimeStamps.parseToMillis(semesterList.get(selectedIndex).getAddress(), "yyyy-MM-dd"));
            rangePicker.setEndMinDate(TimeStamps.parseToMillis(semesterList.get(selectedIndex).getAddress(), "yyyy-MM-dd"));

            rangePicker.setDateRangeListener(new DateRangePickerDialog.DateRangeSelectionListener() {
                @Override
                public void onDateRangeSelected(int fromDay, int fromMonth, int fromYear, int toDay, int toMonth, int toYear) {
                    // Only a pair that TimeStamps.isDateOnOrAfter accepts loads data. Anything
                    // else shows an alert and then reopens the picker.
                    if (TimeStamps.isDateOnOrAfter(fromDay, fromMonth, fromYear, toDay, toMonth, toYear)) {
                        // Parts are passed month, day, year, which builds the MM-dd-yyyy strings
                        // that loadAttendance and reformatDate expect.
                        String startDate = TimeStamps.formatDateFromParts(fromMonth, fromDay, fromYear);
                        String endDate = TimeStamps.formatDateFromParts(toMonth, toDay, toYear);
                        // The heading becomes both dates in dd MMM yyyy form joined by " to ".
                        // loadAttendance then writes it to the title.
                        rangeTitle = TimeStamps.reformatDate(startDate, "MM-dd-yyyy", "dd MMM yyyy")
                                + " to " + TimeStamps.reformatDate(endDate, "MM-dd-yyyy", "dd MMM yyyy");
                        loadAttendance(startDate, endDate);
                    } else {
                        // The alert's next action reopens the picker, so the user goes straight
                        // back to choosing a range.
                        AlertBottomSheet alert = new AlertBottomSheet(context, null, null, true,
                                new PageListener() {
                                    @Override
                                    public void onPageNext() {
                                        rangePicker.show(getActivity().getSupportFragmentManager(), AttendanceFragment.class.getSimpleName());
                                    }

                                    @Override
                                    public void onPagePrevious() {

                                    }
                                }
                        );
                        alert.setMessage(ResourceUtils.getString(R.string.end_date_should_be_after_start_date));
                        alert.show();
                    }
                }
            });

            rangePicker.show(getActivity().getSupportFragmentManager(), AttendanceFragment.class.getSimpleName());
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /**
     * Called when a pattern is chosen, by a tap or through the arrows via selectPattern. It
     * updates the ids and start date, then reloads from that pattern's start to today.
     */
    @Override
    public void onNamedValue(String name, int pos) {
        // selectedIndex changes before the arrow checks, which compare it with latestIndex, the
        // previous selection.
        selectedIndex = pos;
        ProfileInfo info = semesterList.get(pos);
        // Same field mapping as loadSemesters: email gives classId and name gives semesterId.
        classId = info.getEmail();
        semesterId = info.getName();

        // Only startDate is refreshed here. endDate keeps the value set in loadSemesters.
        startDate = TimeStamps.reformatDate(info.getAddress(), "yyyy-MM-dd", "MM-dd-yyyy");

        // The arrow logic assumes a one-step move from latestIndex. With 3 patterns, latestIndex 1
        // and pos 2, back becomes visible and, since 2 equals size minus 1, forward is hidden.
        // Choosing the same position takes the backward branch.
        if (selectedIndex > latestIndex) {
            //swipe forward
            if ((latestIndex + 1) < semesterList.size()) {
                binding.iBtnBack.setVisibility(View.VISIBLE);
                if (((latestIndex + 1) == (semesterList.size() - 1))) {
                    binding.iBtnForward.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            //Swipe Backward
            if ((latestIndex - 1) >= 0) {
                // Moving back always leaves a later pattern, so forward becomes available.
                binding.iBtnForward.setVisibility(View.VISIBLE);

                if (((latestIndex - 1) == 0)) {
                    binding.iBtnBack.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Records this selection as the base for the next arrow comparison.
        latestIndex = selectedIndex;
        // The heading is not reset, so after a custom range it keeps that title while overall data
        // for the new pattern loads.
        loadAttendance(startDate, TimeStamps.today());

    }


    /*****************************************COMPARATOR CLASS STARTS************************************************/
    public class PercentComparator implements Comparator {
        /**
         * Defaults to false with the no-argument constructor, which gives descending order.
         */
        boolean ascending;

        public PercentComparator() {

        }

        public PercentComparator(boolean order) {
            ascending = order;
        }

        /**
         * Parses each Notice's link string as a float. A link that is not numeric throws
         * NumberFormatException out of Collections.sort.
         */
        public int compareByPercent(Notice from, Notice to) {
            Float lValue = Float.parseFloat(from.getLink());
            Float rValue = Float.parseFloat(to.getLink());
            // The ascending flag only swaps the operands, so equal percentages compare as 0 in
            // either order.
            return ascending ? lValue.compareTo(rValue) : rValue.compareTo(lValue);
        }


        /**
         * A raw Comparator, so every element must be a Notice or the cast throws
         * ClassCastException.
         */
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareByPercent((Notice) lhs, (Notice) rhs);
        }
    }

    /*****************************************COMPARATOR CLASS ENDS****************************************************/


/*******************************Charting Codes start here****************************************/


    public void drawOverallPieChart(float present, float absent, float exempted, float late, String percentage) {
        // Draws the four shares as a donut with the headline text beside it, and marks the pie as
        // the shown chart.
        try {
            pieShowing = true;
            PieChart chart = binding.pieChartAttendance;
            binding.tvAttendancePercentage.setText(percentage);
            // apply styling
            float size = context.getResources().getDimension(R.dimen.sp_20)
                    / getResources().getDisplayMetrics().scaledDensity;
            // This density-scaled size is replaced by the 18f set a few lines below, and the later
            // hole colour likewise replaces the black one, so 18f and dark grey are what remain.
            chart.setCenterTextSize(size);

            chart.setHoleColor(Color.BLACK);
            chart.setCenterTextColor(Color.WHITE);
            chart.setCenterTextSize(18f);
            chart.setHoleRadius(80f);
            chart.setHoleColor(Color.DKGRAY);
            // The library shows slice values as shares of the four values' sum, so the slices stay
            // proportional even if the inputs do not add up to 100.
            chart.setUsePercentValues(true);
            chart.animateY(2000);
            chart.getDescription().setEnabled(false);
            chart.setTouchEnabled(false);
            chart.getLegend().setEnabled(false);
            // Attach the Piechart and pass parameter as user entry
            ArrayList<PieEntry> entries = new ArrayList<>();
            // Entry order is present, late, absent, exempted. The colour list below follows the
            // same order, because colours map to entries by index.
            entries.add(new PieEntry(present));
            entries.add(new PieEntry(late));
            entries.add(new PieEntry(absent));
            entries.add(new PieEntry(exempted));
            PieDataSet dataSet = new PieDataSet(entries, "");
            chart.setData(new PieData(dataSet));
            dataSet.setDrawValues(false);

            // Must stay in step with the entry order above. Reordering one list without the other
            // recolours the slices.
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(ResourceUtils.getColor(R.color.colorPresent));
            colors.add(ResourceUtils.getColor(R.color.colorLate));
            colors.add(ResourceUtils.getColor(R.color.colorAbsent));
            colors.add(ResourceUtils.getColor(R.color.colorExemption));
            dataSet.setColors(colors);
            return;

        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    /**
     * Plots cumulative percentages per day for the four kinds. Each point uses running totals up
     * to and including that day, not that day's counts alone.
     */
    public void drawDayWiseChart(JSONArray daywiseArray) {
        try {
            ArrayList<Entry> presentEntries = new ArrayList<>();
            ArrayList<Entry> absentEntries = new ArrayList<>();
            ArrayList<Entry> exemptedEntries = new ArrayList<>();
            ArrayList<Entry> lateEntries = new ArrayList<>();
            Entry att;
            JSONObject entry;
            // Running totals across days. tprtotal is the cumulative total that every share is
            // taken from.
            int ptotal = 0, atotal = 0, etotal = 0, ltotal = 0;
            int tprtotal = 0;
            float pPresent = 0, pAbsent = 0, pExempted = 0, pLate = 0;
            String date;
            final List<String> dates = new ArrayList<>();
            // Cleared before the empty check, so an empty array still leaves pieShowing false.
            // parseOverallAttendance sets it back to true afterwards.
            pieShowing = false;
            LineChart chart = binding.attendanceLineChart;
            // No days: the chart data is cleared and nothing else, including the axis setup, is
            // configured.
            if(daywiseArray.length()<=0){
                chart.setData(null);
                return;
            }

            // x is the row index, not a date value. The date text for each index sits in dates and
            // is used by the axis formatter.
            for (int i = 0; i < daywiseArray.length(); ++i) {
                entry = daywiseArray.getJSONObject(i);
                ptotal += entry.getInt("AttendedSessions");
                atotal += entry.getInt("AbsentSessions");
                etotal += entry.getInt("ExemptedSessions");
                ltotal += entry.getInt("LateAttendanceSessions");
                tprtotal += entry.getInt("TotalSessions");
                //1. present
                date = TimeStamps.reformatDate(entry.getString("date"), "yyyy/MM/dd", "dd.MM");
                // The incoming date must match yyyy/MM/dd, and the label is shortened to dd.MM.
                dates.add(date);

                // Uses running totals. With day one at 4 sessions and 3 attended, then day two at
                // 2 sessions and 0 attended, the second point is computed from totals of 6 and 3.
                pPresent = Float.parseFloat(AppUtils.formatPercent(tprtotal, ptotal));
                pAbsent = Float.parseFloat(AppUtils.formatPercent(tprtotal, atotal));
                pExempted = Float.parseFloat(AppUtils.formatPercent(tprtotal, etotal));
                pLate = Float.parseFloat(AppUtils.formatPercent(tprtotal, ltotal));
                // A new Entry is built for each kind, because each data set keeps its own entry
                // objects.
                att = new Entry();
                att.setY(pPresent);
                att.setX((float) i);
                presentEntries.add(att);

                //2. absent
                att = new Entry();
                att.setY(pAbsent);
                att.setX((float) i);
                absentEntries.add(att);

                //3. exempted
                att = new Entry();
                att.setY(pExempted);
                att.setX((float) i);
                exemptedEntries.add(att);

                //4. late
                att = new Entry();
                att.setY(pLate);
                att.setX((float) i);
                lateEntries.add(att);
            }


            // circles and their values are only drawn when there is a single day
            boolean singleDay;
            // Circles and value text appear only for a single day, where there is no line to draw
            // between points.
            if (daywiseArray.length() == 1) {
                singleDay = true;
            } else {
                singleDay = false;
            }
            // Turns the x value back into an index into dates. With one date only index 0 gets a
            // label, and other values return an empty string.
            IAxisValueFormatter dateFormatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase aAxis) {
                    String val = "";
                    int rIndex = (int) value;

                    // The cast truncates the axis value, so 1.7 maps to index 1.
                    if ((dates.size() == 1 && rIndex == 0) || dates.size() > 1) {
                        val = dates.get(rIndex);
                    }
                    return val;
                }
            };

            // Left-axis labels are whole-number percentages. 37.5 is shown as "37%".
            IAxisValueFormatter leftAxisListener = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase aAxis) {
                    return (int) value + "%";
                }
            };

            //1. present
            LineDataSet presentSet = new LineDataSet(presentEntries, "Present");
            // The four sets differ only in label and colour. Each uses the same colour resource as
            // its pie slice.
            presentSet.setColor(ResourceUtils.getColor(R.color.colorPresent));
            presentSet.setLineWidth(1f);
            presentSet.setDrawCircles(singleDay);
            presentSet.setCircleColor(ResourceUtils.getColor(R.color.colorPresent));
            presentSet.setCircleHoleColor(ResourceUtils.getColor(R.color.colorPresent));
            presentSet.setCircleRadius(3f);
            presentSet.setDrawValues(singleDay);
            presentSet.setValueTextColor(ResourceUtils.getColor(R.color.colorPresent));
            presentSet.setValueTextSize(13f);

            //2. absent
            LineDataSet absentSet = new LineDataSet(absentEntries, "Absent");
            absentSet.setColor(ResourceUtils.getColor(R.color.colorAbsent));
            absentSet.setLineWidth(1f);
            absentSet.setDrawCircles(singleDay);
            absentSet.setCircleColor(ResourceUtils.getColor(R.color.colorAbsent));
            absentSet.setCircleHoleColor(ResourceUtils.getColor(R.color.colorAbsent));
            absentSet.setCircleRadius(3f);
            absentSet.setDrawValues(singleDay);
            absentSet.setValueTextColor(ResourceUtils.getColor(R.color.colorAbsent));
            absentSet.setValueTextSize(13f);

            //3. exempted
            LineDataSet exemptedSet = new LineDataSet(exemptedEntries, "Exempted");
            exemptedSet.setColor(ResourceUtils.getColor(R.color.colorExemption));
            exemptedSet.setLineWidth(1f);
            exemptedSet.setDrawCircles(singleDay);
            exemptedSet.setCircleColor(ResourceUtils.getColor(R.color.colorExemption));
            exemptedSet.setCircleHoleColor(ResourceUtils.getColor(R.color.colorExemption));
            exemptedSet.setCircleRadius(3f);
            exemptedSet.setDrawValues(singleDay);
            exemptedSet.setValueTextColor(ResourceUtils.getColor(R.color.colorExemption));
            exemptedSet.setValueTextSize(13f);

            //4. late
            LineDataSet lateSet = new LineDataSet(lateEntries, "Late");
            lateSet.setColor(ResourceUtils.getColor(R.color.colorLate));
            lateSet.setLineWidth(1f);
            lateSet.setDrawCircles(singleDay);
            lateSet.setCircleColor(ResourceUtils.getColor(R.color.colorLate));
            lateSet.setCircleHoleColor(ResourceUtils.getColor(R.color.colorLate));
            lateSet.setCircleRadius(3f);
            lateSet.setDrawValues(singleDay);
            lateSet.setValueTextColor(ResourceUtils.getColor(R.color.colorLate));
            lateSet.setValueTextSize(13f);

            // Sets are added in present, absent, exempted, late order, which is their drawing
            // order.
            ArrayList<ILineDataSet> finalDataSet = new ArrayList<>();
            finalDataSet.add(presentSet);
            finalDataSet.add(absentSet);
            finalDataSet.add(exemptedSet);
            finalDataSet.add(lateSet);

            LineData data = new LineData(finalDataSet);
            XAxis xAxis = chart.getXAxis();
            // One x label per day is requested, and granularity 1 keeps labels on whole indexes so
            // each maps to one date.
            xAxis.setLabelCount(daywiseArray.length());
            xAxis.setValueFormatter(dateFormatter);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1f);
            xAxis.setGranularityEnabled(true);

            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setLabelCount(6);
            leftAxis.setValueFormatter(leftAxisListener);
            // Six left labels in steps of at least 5 percent.
            leftAxis.setGranularity(5f);

            YAxis rightAxis = chart.getAxisRight();
            // Only the left axis is shown, so the percent labels appear on one side.
            rightAxis.setEnabled(false);
            rightAxis.setDrawGridLines(false);

            chart.setTouchEnabled(true);
            chart.setDoubleTapToZoomEnabled(false);
            // Pinch zoom is allowed and double-tap zoom is turned off, so zooming stays an
            // explicit gesture.
            chart.setPinchZoom(true);

            chart.getLegend().setEnabled(false);
            chart.getDescription().setEnabled(false);
            // At most five x units are visible at once, so longer ranges scroll sideways.
            chart.setVisibleXRangeMaximum(5);
            chart.setData(data);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Shows the pie after a subject load, with the line-chart icon on the toggle and the Top tab
     * highlighted to match the TOP_SUBJECT filter.
     */
    private void showPieChartView() {
        try {
            pieShowing = true;
            binding.attendanceLineChart.setVisibility(View.GONE);
            binding.pieChartAttendance.setVisibility(View.VISIBLE);
            binding.layoutPieLabel.setVisibility(View.VISIBLE);
            binding.imgGraph.setImageResource(R.drawable.ic_line_graph);
            // Only the Top and Bottom tabs are restyled here. The Critical tab keeps whatever
            // colours it had.
            binding.toggleTopSubjects.setBackgroundColor(ResourceUtils.getColor(R.color.colorPresent));
            binding.toggleBottomSubjects.setBackgroundColor(Color.WHITE);
            binding.toggleTopSubjects.setTextColor(Color.WHITE);
            binding.toggleBottomSubjects.setTextColor(Color.GRAY);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

     /*******************************Charting Codes end here***************************************/

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The two detail items open a separate screen. The range items reload this screen's
        // overall chart, and the custom item opens the picker.
        try {
            int id = item.getItemId();
            // Built for every item, though only the two detail items start it. It carries the user
            // id and the pattern id as strings.
            Intent semesterIntent = new Intent(getActivity(), StudentAttendanceViewActivity.class);

            semesterIntent.putExtra("UserId", userId);
            semesterIntent.putExtra("semester_id", semesterId);

            // Set before the switch, so every item's title becomes the heading, including the two
            // that open another screen.
            rangeTitle = item.getTitle().toString();
            String fromDate;
            String toDate;
            switch (id) {
                case R.id.menu_date_wise_attendance:

                    // attendance_source 0 is the date-wise view and 1 the subject-wise view.
                    semesterIntent.putExtra("attendance_source", 0);
                    startActivity(semesterIntent);
                    ClassRoomAppController.applyForwardTransition(getActivity());
                    break;

                case R.id.menu_subject_wise_attendance:

                    semesterIntent.putExtra("attendance_source", 1);
                    startActivity(semesterIntent);
                    ClassRoomAppController.applyForwardTransition(getActivity());
                    break;


                case R.id.menu_last_week:
                    // From seven days before today up to today. The second argument is false here
                    // and for fifteen days.
                    fromDate = TimeStamps.dateOffset(-7, false);
                    toDate = TimeStamps.today();
                    //fetch data
                    loadAttendance(fromDate, toDate);
                    break;

                case R.id.menu_last_fifteen:
                    fromDate = TimeStamps.dateOffset(-15, false);
                    toDate = TimeStamps.today();
                    //fetch data
                    loadAttendance(fromDate, toDate);
                    break;

                case R.id.menu_last_month:
                    // The month range passes -1 with the flag set, unlike the day counts above.
                    fromDate = TimeStamps.dateOffset(-1, true);
                    toDate = TimeStamps.today();
                    //fetch data
                    loadAttendance(fromDate, toDate);
                    break;

                // The picker loads data only after a valid pair is chosen.
                case R.id.menu_customize_range:
                    showDateRangePicker();
                    break;

                case R.id.menu_overall:
                    // Uses the selected pattern's start date, as refreshed by onNamedValue, up to
                    // today.
                    fromDate = startDate;
                    toDate = TimeStamps.today();
                    //fetch data
                    loadAttendance(fromDate, toDate);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
        // Returns the superclass result, so the handled items are not reported as consumed here.
        return super.onOptionsItemSelected(item);
    }

    //attendance receiver
    BroadcastReceiver attendanceReceiver = new BroadcastReceiver() {
        // Both actions end in loadInitialData, which restarts the load chain from the stored
        // patterns.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Reloads only when the token broadcast carries a true result. A false or missing
            // result does nothing.
            if ("student_subject_wise_attendance_token".equalsIgnoreCase(action)) {
                boolean success = intent.getBooleanExtra("result", false);
                if (success) {
                    loadInitialData();
                }
            }

            if ("Get_Benchmark_By_Semester_And_CapusId".equalsIgnoreCase(action)) {
                // A missing extra gives 0, and the reload runs whatever value arrived.
                benchmark = intent.getFloatExtra("benchmark", 0);
                loadInitialData();
            }
        }
    };

    /**
     * Sets the host title and tutorial hint, then registers the receiver. It must be registered
     * before either broadcast can reach this fragment.
     */
    @Override
    public void onResume() {
        try {
            ((StringFlagCallback) context).onStringFlag(ResourceUtils.getString(R.string.attendance), false);
            ((DashBoardActivity) getActivity()).showTutorialHint(4);
            // The filter's action strings must match those used in fetchBenchmark and in the token
            // request, or those broadcasts are not delivered here.
            IntentFilter statusIntentFilter = new IntentFilter();
            statusIntentFilter.addAction("student_subject_wise_attendance_token");
            statusIntentFilter.addAction("Get_Benchmark_By_Semester_And_CapusId");
            // Registration covers both actions the receiver handles. The matching unregister
            // happens when onStop() runs.
            getActivity().registerReceiver(attendanceReceiver, statusIntentFilter);
        } catch (Exception ex) {
            // Registration failures are only printed, so a failure leaves the receiver
            // unregistered and the broadcast loads never run.
            ex.printStackTrace();
        }

        // The superclass is called last, after the registration.
        super.onResume();
    }

    /**
     * Stopping the screen unregisters the receiver, so a service reply that arrives after this is
     * not handled.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration made in onResume().
        getActivity().unregisterReceiver(attendanceReceiver);
    }
}
