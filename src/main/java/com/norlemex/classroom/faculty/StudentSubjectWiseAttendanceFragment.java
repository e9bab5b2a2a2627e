/*
 * Shows a student's attendance for each subject of one semester, filtered by a date range, in a
 * list whose rows open session-level detail. Loading runs as a chain: loadBenchmark starts a
 * service, the broadcast receiver stores the returned benchmark and calls loadAttendance, that
 * method requests JSON over the network, and onFlagged passes the array to populateSubjects, which
 * builds the adapter. The startDate and endDate fields are shared by the filter menu, the custom
 * picker, swipe refresh and the retry button. They are read when each request is made and again
 * when a subject is opened. All setup in onViewCreated runs after a 450 ms delay, and the receiver
 * registered there is removed in onDestroyView.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.BaseActivity;
import com.norlemex.classroom.activities.SessionWiseAttendanceActivity;
import com.norlemex.classroom.activities.StudentAttendanceViewActivity;
import com.norlemex.classroom.adapters.SubjectAttendanceAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.BatchRepository;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.OverallFilterBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.ObjectCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.Notice;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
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
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the row-tap callback (ObjectCallback) handed to the adapter and as the response callback
 * (FlaggedCallback) handed to WebServiceCaller, so both kinds of result come back to this
 * fragment.
 */
public class StudentSubjectWiseAttendanceFragment extends Fragment implements ObjectCallback, FlaggedCallback {

    private OverallFilterBinding binding;
    Boolean shouldReload=true;
    SubjectAttendanceAdapter adapter;
    private Context context;
    private String userId, semesterId;
    private Dialog progressDialog;
    private String startDate, endDate;
    private PopupMenu dateRangeMenu;
    /**
     * Stays 0 until a benchmark broadcast arrives. The value is passed to each new adapter, so the
     * presets and the custom range reuse whatever was last received.
     */
    private float benchmark;
    /**
     * Replaced with a new empty list at the start of every loadAttendance call and filled by
     * populateSubjects, so results from one load are not mixed with the next.
     */
    private ArrayList<Notice> subjects;
    /**
     * Serves both as a broadcast action the receiver listens for and as the tag given to the token
     * request. When a broadcast with this action arrives, attendance is loaded again.
     */
    private String subjectAttendanceAction = "GET_STUDENT_SUBJECT_WISE_ATTENDANCE";
    private IntentFilter intentFilter = new IntentFilter();
    private boolean receiverRegistered = false;
    /**
     * Registered only from onViewCreated, and only when arguments are present. Both actions it
     * handles end in loadAttendance, so a benchmark broadcast always starts a fresh attendance
     * request.
     */
    private BroadcastReceiver benchmarkReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent broadCastIntent) {
            String action = broadCastIntent.getAction();
            if (subjectAttendanceAction.equals(action)) {
                loadAttendance();
            }
            if ("Get_Benchmark_By_Semester_And_CapusId".equalsIgnoreCase(action)) {
                // A broadcast without the "benchmark" extra resets the benchmark to 0 rather than
                // keeping the previous value.
                benchmark = broadCastIntent.getFloatExtra("benchmark", (float) 0.0);
                loadAttendance();
            }
        }
    };

    public StudentSubjectWiseAttendanceFragment() {
    }

    public static StudentSubjectWiseAttendanceFragment newInstance(String userId, String userName,String semesterId) {
        StudentSubjectWiseAttendanceFragment fragment = new StudentSubjectWiseAttendanceFragment();
        Bundle args = new Bundle();
        args.putString("UserId", userId);
        args.putString("semester_id", semesterId);
        // UserName is stored only when it is non-blank. onViewCreated checks containsKey to pick
        // between the named title and the "My" fallback.
        if (userName != null && !userName.trim().isEmpty())
            args.putString("UserName", userName);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadBenchmark() {
        // Shows the existing dialog if there is one. The dialog stays up until the attendance
        // response arrives, because the benchmark only leads to a load through the receiver.
        if (progressDialog != null)
            progressDialog.show();
        Intent intent = new Intent(getActivity(), BenchmarkService.class);
        intent.setAction("Get_Benchmark_By_Semester_And_CapusId");
        intent.putExtra("semester_id", semesterId);
        // Reads the current user's campus id from the local user table. The service call is keyed
        // by this campus id together with the semester.
        intent.putExtra("campus_id", new UserDao().getUser().getCampusId());
        getActivity().startService(intent);

    }

    /**
     * Toggles the three containers together, so exactly the states passed in are visible. A null
     * message keeps whatever text the empty view showed before.
     */
    private void setViewStates(int noInternetState, int recyclerState, int emptyState, String emptyMessage) {
        binding.includedRecyclerView.refreshLayout.setVisibility(recyclerState);
        binding.includedViewNoInternet.container.setVisibility(noInternetState);
        binding.includedViewEmpty.emptyLayout.setVisibility(emptyState);
        if (emptyMessage != null)
            binding.includedViewEmpty.emptyMessageText.setText(emptyMessage);
    }

    private void populateSubjects(JSONArray result) {
        try {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // Rows are stored in the generic Notice fields: code holds subject_id, name holds
            // SubjectName, author holds attended, date holds total, region holds completed, status
            // holds exempted, source holds late and category holds Subject_Code. onObjectReceived
            // reads these fields back out.
            if (result != null && result.length() > 0) {
                for (int i = 0; i < result.length(); i++) {
                    JSONObject singleObj = result.getJSONObject(i);
                    Notice notice = new Notice();
                    notice.setCode(singleObj.getString("subject_id"));
                    notice.setName(singleObj.getString("SubjectName"));
                    notice.setAuthor(singleObj.getString("AttendedSessions"));
                    notice.setDate(singleObj.getString("TotalSessions"));
                    notice.setRegion(singleObj.getString("completedsessions"));
                    notice.setStatus(singleObj.getString("ExemptedSessions"));
                    // getInt and getString throw when a key is missing. That exception leaves the
                    // loop, is logged in the catch, and no adapter is set, so the list keeps its
                    // earlier contents.
                    int attendedSessions = singleObj.getInt("AttendedSessions");
                    int lateSessions = singleObj.getInt("LateAttendanceSessions");
                    int exemptedSessions = singleObj.getInt("ExemptedSessions");
                    int completedSessions = singleObj.getInt("completedsessions");
                    notice.setSource(singleObj.getString("LateAttendanceSessions"));
                    if (singleObj.has("Subject_Code"))
                        notice.setCategory(singleObj.getString("Subject_Code"));
                    // The count shown adds late and exempted sessions to attended ones. For
                    // example, 10 attended, 2 late and 1 exempted with 15 completed passes "13"
                    // and "15" to the attendance_count string.
                    String attendedSessionsText = getString(R.string.attendance_count, String.valueOf(attendedSessions + lateSessions + exemptedSessions), notice.getRegion());
                    notice.setType(attendedSessionsText);
                    // Late sessions are passed separately from attended plus exempted. With the
                    // numbers above, the call is formatPercentWithOffset(15, 11, 2), and its
                    // result is kept in the link field for display and for the detail screen.
                    String percentage = AppUtils.formatPercentWithOffset(completedSessions,attendedSessions + exemptedSessions,lateSessions);
                    notice.setLink(percentage);
                    subjects.add(notice);
                }
                binding.includedRecyclerView.list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                // A new adapter is built for every load. The activity cast means the fragment must
                // be hosted by StudentAttendanceViewActivity, and any other host throws here and
                // is only logged.
                adapter = new SubjectAttendanceAdapter(subjects, context, this, (StudentAttendanceViewActivity) getActivity(), benchmark);
                binding.includedRecyclerView.list.setAdapter(adapter);
            } else {
                setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_subjects));
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            if (binding.includedRecyclerView.refreshLayout.isRefreshing())
                binding.includedRecyclerView.refreshLayout.setRefreshing(false);
        }
    }

    private String getDefaultStartDate() {
        try {

            // Staff use the first start date from the academic pattern table, and everyone else
            // uses the batch table. Either way the date is converted from yyyy-MM-dd to MM-dd-yyyy
            // for the request URL.
            if (AppPreferences.getString("user_type").equals("STF")) {
                AcademicPatternDao academicPatternDao = new AcademicPatternDao();
                String startDate = academicPatternDao.getFirstStartDate();
                return TimeStamps.reformatDate(startDate, "yyyy-MM-dd", "MM-dd-yyyy");
            } else {
                BatchRepository batchRepository = new BatchRepository();
                String startDate = batchRepository.getFirstStartDate();
                return TimeStamps.reformatDate(startDate, "yyyy-MM-dd", "MM-dd-yyyy");
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        // Returned on any failure, including a missing user_type preference. The caller then
        // stores a null start date.
        return null;

    }

    private void setHeaderText(String filterText) {
        binding.tvOverall.setText(filterText);
    }

    private void showDateRangePicker() {
        final DateRangePickerDialog picker = new DateRangePickerDialog();

        // Both ends are capped at the current time, so no range can extend past today.
        picker.setStartMaxDate(System.currentTimeMillis());
        picker.setEndMaxDate(System.currentTimeMillis());
        picker.setDateRangeListener(new DateRangePickerDialog.DateRangeSelectionListener() {
            @Override
            public void onDateRangeSelected(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear) {
                // Only a valid ordering updates the dates and reloads. The header is set from the
                // same formatted strings sent in the request.
                if (TimeStamps.isDateOnOrAfter(startDay, startMonth, startYear, endDay, endMonth, endYear)) {
                    Calendar calendarFrom = Calendar.getInstance();
                    Calendar calendarTo = Calendar.getInstance();
                    calendarFrom.set(startYear, startMonth, startDay);
                    calendarTo.set(endYear, endMonth, endDay);
                    startDate = TimeStamps.formatLongDate(calendarFrom);
                    endDate = TimeStamps.formatLongDate(calendarTo);
                    loadAttendance();
                    setHeaderText("Range: " + startDate + " to " + endDate);
                } else {
                    // On an invalid range, the alert's next action reopens the same picker so the
                    // user can choose again. The previous action does nothing, which leaves the
                    // existing range and list unchanged.
                    AlertBottomSheet alertBottomSheet = new AlertBottomSheet(context, null, null, true, new PageListener() {
                        @Override
                        public void onPageNext() {
                            picker.show(getFragmentManager(), StudentSubjectWiseAttendanceFragment.class.getSimpleName());
                        }

                        @Override
                        public void onPagePrevious() {

                        }
                    });
                    alertBottomSheet.setMessage(ResourceUtils.getString(R.string.end_date_should_be_after_start_date));
                    alertBottomSheet.show();
                }
            }
        });

        picker.show(getActivity().getSupportFragmentManager(), StudentSubjectWiseAttendanceFragment.class.getSimpleName());

    }

    private void loadAttendance() {
        subjects = new ArrayList<>();
        // A new loading dialog is created only when the swipe layout's isRefreshing() check is false.
        if (!binding.includedRecyclerView.refreshLayout.isRefreshing()) {
            // Any dialog already showing is dismissed before its reference is replaced; otherwise
            // the old one would remain on screen with nothing left to close it.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            progressDialog = DialogHelper.createLoadingDialog(context);
            progressDialog.show();
        }

        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                // When AuthManager reports isTokenValid as true, this call only requests a token
                // under the attendance action. The actual fetch happens on the other branch, or
                // again through the receiver when that action is broadcast.
                if (AuthManager.Companion.isTokenValid()) {
                    AuthManager.Companion.requestToken(subjectAttendanceAction);
                } else {
                    final String url = LeaveImageMapper.MobileApiUrls.subjectListWithAttendanceCountUrl(userId, semesterId, startDate, endDate);
                    // Request code 7 is the value onFlagged checks before it treats a response as
                    // the subject list.
                    final WebServiceCaller serviceCaller = new WebServiceCaller(7, this);
                    // Spaces in the built URL, such as those in date strings, are encoded as %20
                    // before the request is sent.
                    serviceCaller.getJson(Request.Method.GET, url.replaceAll(" ", "%20"));
                }
            } else {
                // With no network, the no-internet view is shown, and its retry button restarts
                // the chain from loadBenchmark.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                setViewStates(View.VISIBLE, View.GONE, View.GONE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    @Override
    public void onResume() {
        // Sets the host's title through StringFlagCallback. A host that does not implement the
        // interface throws ClassCastException, which is caught, so the title is simply not set.
        try {
            ((StringFlagCallback) context).onStringFlag(ResourceUtils.getString(R.string.subject_wise_attendance), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag prevents unregistering a receiver that was never registered, for example when
        // arguments were missing, and prevents a second unregister, which would throw.
        if (receiverRegistered) {
            getActivity().unregisterReceiver(benchmarkReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student_subject_wise_attendance, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // This context is used later for dialogs, the popup menu, the layout manager and the
        // adapter, so it must be set before the delayed setup runs.
        this.context = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Hides all three states at first, so nothing shows until a load result or the
                    // no-network branch picks one.
                    setViewStates(View.GONE, View.GONE, View.GONE, null);
                    Bundle bundle = getArguments();
                    if (bundle != null) {
                        userId = bundle.getString("UserId");
                        semesterId = bundle.getString("semester_id");
                        if (bundle.containsKey("UserName"))
                            binding.tvFilter.setText(getResources().getString(R.string.student_overall_attendance, bundle.getString("UserName")));
                        else
                            binding.tvFilter.setText(getResources().getString(R.string.student_overall_attendance, "My"));

                        setHeaderText(ResourceUtils.getString(R.string.overall));
                        startDate = getDefaultStartDate();
                        endDate = TimeStamps.today();
                        // Both actions are added to a field filter that is created once. A second
                        // onViewCreated on the same instance adds them again before registering.
                        intentFilter.addAction(subjectAttendanceAction);
                        intentFilter.addAction("Get_Benchmark_By_Semester_And_CapusId");
                        getActivity().registerReceiver(benchmarkReceiver, intentFilter);
                        receiverRegistered = true;

                        // Until the tutorial flag is set, the date-icon hint is shown and the
                        // first load waits for the hint's leave callback. That callback records
                        // the flag, so later visits call loadBenchmark straight away.
                        if (!AppPreferences.getTutorialBoolean("KEY_STUDENTS_SUBJECT_CALENDAR_TUTORIAL")){
                            ((BaseActivity)getActivity()).showActionMessage(getActivity(), binding.imgDateRange, Gravity.CENTER, ResourceUtils.getString(R.string.student_subject_date_icon_help));
                            ((BaseActivity)getActivity()).setLeaveListener(new TriggerCallback() {
                                @Override
                                public void onTriggered() {
                                    AppPreferences.putTutorialBoolean("KEY_STUDENTS_SUBJECT_CALENDAR_TUTORIAL", true);
                                    loadBenchmark();
                                }
                            });
                        }else {
                            loadBenchmark();
                        }
                    }
                    // Retry and swipe refresh both reset to the overall range and refetch the
                    // benchmark. Only retry also resets the header text.
                    binding.includedViewNoInternet.retryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                setHeaderText(ResourceUtils.getString(R.string.overall));
                                startDate = getDefaultStartDate();
                                endDate = TimeStamps.today();
                                loadBenchmark();

                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLogger.logError(e.getMessage(), e);
                            }
                        }
                    });

                    binding.includedRecyclerView.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            startDate = getDefaultStartDate();
                            endDate = TimeStamps.today();
                            loadBenchmark();
                            shouldReload=false;

                        }
                    });
                    ((BaseActivity) getActivity()).setRefreshColors(binding.includedRecyclerView.refreshLayout);
                    // The menu presets set a range ending today and call loadAttendance directly,
                    // reusing the held benchmark instead of fetching a new one.
                    dateRangeMenu = new PopupMenu(context, binding.imgDateRange);
                    dateRangeMenu.inflate(R.menu.menu_date_range);
                    dateRangeMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            switch (item.getItemId()) {
                                case R.id.menu_last_fifteen:
                                    setHeaderText(item.getTitle().toString());
                                    startDate = TimeStamps.dateOffset(-15, false);
                                    endDate = TimeStamps.today();
                                    loadAttendance();
                                    return true;
                                case R.id.menu_last_week:
                                    setHeaderText(item.getTitle().toString());
                                    startDate = TimeStamps.dateOffset(-7, false);
                                    endDate = TimeStamps.today();
                                    loadAttendance();
                                    return true;
                                case R.id.menu_last_month:
                                    setHeaderText(item.getTitle().toString());
                                    startDate = TimeStamps.dateOffset(-1, true);
                                    endDate = TimeStamps.today();
                                    loadAttendance();
                                    return true;
                                // The custom range sets no header here; the picker's listener sets
                                // it only after the range is validated.
                                case R.id.menu_customize_range:
                                    showDateRangePicker();
                                    return true;
                                case R.id.menu_overall:
                                    setHeaderText(item.getTitle().toString());
                                    startDate = getDefaultStartDate();
                                    endDate = TimeStamps.today();
                                    loadAttendance();
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    });
                    binding.imgDateRange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dateRangeMenu.show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        }, 450);

    }


    @Override
    public void onObjectReceived(Object event) {
        try {
            // The event is the Notice row that the adapter passes back. Any other type throws
            // ClassCastException, which is logged, and no screen opens.
            Notice selectedSbject = (Notice) event;
            Intent intent = new Intent(getActivity(), SessionWiseAttendanceActivity.class);
            intent.putExtra("subject_id", ((Notice) event).getCode());
            intent.putExtra("SubjectName", selectedSbject.getName());
            intent.putExtra("IS_STUDNET", true);
            // The current filter range is forwarded, so the detail screen covers the same dates as
            // this list.
            intent.putExtra("start_date", startDate);
            intent.putExtra("end_date", endDate);
            intent.putExtra("SubjectCode", selectedSbject.getCategory());
            // The student id is added only for the FTL user type, so a user of that type sees
            // sessions for the student passed in through newInstance.
            if ("FTL".equals(new UserDao().getUser().getUserType()))
                intent.putExtra("student_id", userId);
            // Passes the percentage and count text computed in populateSubjects, read back from
            // the link and type fields.
            intent.putExtra("attendance_percentage", selectedSbject.getLink());
            intent.putExtra("session_counts", selectedSbject.getType());
            startActivity(intent);
            ClassRoomAppController.applyForwardTransition(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onFlagged(boolean isError, Object result, int requestCode) {
        try {
            if (!isError) {
                JSONObject obj = (JSONObject) result;
                // Only responses tagged with request code 7 are handled. Any other successful code
                // leaves the views unchanged, apart from the cleanup in finally.
                if (requestCode == 7) {
                    setViewStates(View.GONE, View.VISIBLE, View.GONE, null);
                    // A missing key and an empty array both lead to the no-subjects message.
                    // populateSubjects is reached only with a non-empty array.
                    if (obj.has("StudentListWithAttendanceCountList") && obj.getJSONArray("StudentListWithAttendanceCountList").length() > 0) {
                        populateSubjects(obj.getJSONArray("StudentListWithAttendanceCountList"));
                    } else {
                        setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_subjects));
                    }
                }

            } else {
                VolleyError error = (VolleyError) result;
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                if (binding.includedRecyclerView.refreshLayout.isRefreshing())
                    binding.includedRecyclerView.refreshLayout.setRefreshing(false);
                // A failed request shows the no-internet container. The no_connection text is
                // written into the empty view, which stays hidden in this state.
                setViewStates(View.VISIBLE, View.GONE, View.GONE, ResourceUtils.getString(R.string.no_connection));

            }

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            // Clears both loading indicators on every path, including a failed cast or JSON error
            // in the try block.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            if (binding.includedRecyclerView.refreshLayout.isRefreshing())
                binding.includedRecyclerView.refreshLayout.setRefreshing(false);
        }
    }
}
