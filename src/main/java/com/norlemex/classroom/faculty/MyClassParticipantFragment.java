/*
 * Shows a student's class participation score for one academic session and date range, with ranked
 * lists of top and bottom subjects. Loading starts in onViewCreated, either at once or when the
 * dashboard reports its tutorial ready, and runs loadInitialData, then loadSessions, then
 * loadParticipation. The response to loadParticipation (request code 26) shows the overall score
 * and calls loadSubjects. The response to loadSubjects (code 27) fills the subject lists and
 * reveals the main layout. Both responses arrive in onFlagged, and either load may request a token
 * instead, in which case attendanceReceiver restarts from loadInitialData. Session arrows, session
 * taps, menu ranges and the custom date dialog all rerun loadParticipation, sharing selectedIndex,
 * classId, semesterId, startDate and periodTitle as state.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.PatternSelectorAdapter;
import com.norlemex.classroom.adapters.SubjectsAdapter;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.activities.StudentClassParticipationsViewActivity;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.ClassParticipantBaseBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.NamedValueCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.ReadyCallback;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.Address2;
import com.norlemex.classroom.model.ProfileInfo;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;
import com.norlemex.classroom.view.DateRangePickerDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyClassParticipantFragment extends Fragment implements NamedValueCallback, FlaggedCallback
{
    /**
     * Set in onAttach. It is also cast to StringFlagCallback in onResume, so the host must
     * implement that interface.
     */
    private Context context;
    private ClassParticipantBaseBinding binding;
    /**
     * Created only in onViewCreated's two load paths, so it stays null until loading begins. That
     * is why loadParticipation and setViewStates check it for null.
     */
    private Dialog progressDialog;
    /**
     * Sessions as returned by AcademicPatternDao. The last entry is treated as the current one.
     * Each ProfileInfo is read as: getEmail for the class ID, getName for the semester ID,
     * getAddress for the start date and getRemark for the end date, with dates in yyyy-MM-dd.
     */
    private ArrayList<ProfileInfo> sessions;
    /**
     * selectedIndex is the session whose data is shown. lastIndex is the previous selection, which
     * onNamedValue compares against to set the arrow buttons.
     */
    private int selectedIndex = 0,lastIndex = 0;
    private LinearLayoutManager layoutManager;
    private PatternSelectorAdapter sessionAdapter;
    /**
     * startDate and endDate hold the session bounds converted to MM-dd-yyyy. periodTitle is the
     * heading written to tvCPTitle once the subject data is shown.
     */
    private String periodTitle, startDate, endDate, userId, classId, semesterId;
    /**
     * Recreated empty by loadSubjects and filled by showSubjectsData. Each Address2 holds rank,
     * subject code, subject name and score in its name, street, city and zip fields.
     */
    private ArrayList<Address2> topSubjects, bottomSubjects;
    private SubjectsAdapter subjectAdapter;
    // The token refresh broadcasts this action; reload once it has succeeded.
    BroadcastReceiver attendanceReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String broadcastAction=intent.getAction();
            if(broadcastAction.equals("GetAcademicAttendanceStudentDashBoard"))
            {
                // Reads the "result" extra, defaulting to false, so a broadcast without it causes
                // no reload.
                boolean isLogoutSuccess=intent.getBooleanExtra("result",false);
                if(isLogoutSuccess)
                {
                        // This restarts from the latest session and its full range, so an earlier
                        // custom range or session choice is not reapplied.
                        loadInitialData();
                }
            }
        }
    };
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public MyClassParticipantFragment() {
    }

    private void setClickListeners() {
        // Retry reruns the whole chain from the session list, not only the failed request.
        binding.viewNoInternet.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    loadInitialData();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        });

        // Computes the target from selectedIndex but does not change it. selectedIndex is updated
        // only in onNamedValue and loadSessions. Back is hidden on reaching index 0, and Forward
        // is shown again.
        binding.iBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = selectedIndex - 1;
                if (position >= 0) {
                    binding.iBtnForward.setVisibility(View.VISIBLE);
                    if (position == 0) {
                        binding.iBtnBack.setVisibility(View.INVISIBLE);
                    }
                    sessionAdapter.selectPattern(position);
                }
            }
        });

        // Mirrors the back button. Moving to the last index hides Forward, and any forward step
        // shows Back.
        binding.iBtnForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = selectedIndex + 1;
                if (position < sessions.size()) {
                    binding.iBtnBack.setVisibility(View.VISIBLE);
                    if (position == sessions.size() - 1) {
                        binding.iBtnForward.setVisibility(View.INVISIBLE);
                    }
                    sessionAdapter.selectPattern(position);
                }
            }
        });

        // Both toggles switch only the displayed list and its colours. No request is made, because
        // both lists were filled by one response in showSubjectsData.
        binding.toggleTopSubjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.toggleTopSubjects.setBackgroundColor(ResourceUtils.getColor(R.color.colorPresent));
                binding.toggleBottomSubjects.setBackgroundColor(Color.WHITE);
                binding.toggleTopSubjects.setTextColor(Color.WHITE);
                binding.toggleBottomSubjects.setTextColor(Color.GRAY);
                try {
                    showSubjectList(topSubjects);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        });

        binding.toggleBottomSubjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.toggleBottomSubjects.setBackgroundColor(ResourceUtils.getColor(R.color.colorPresent));
                binding.toggleTopSubjects.setBackgroundColor(Color.WHITE);
                binding.toggleBottomSubjects.setTextColor(Color.WHITE);
                binding.toggleTopSubjects.setTextColor(Color.GRAY);
                try {
                    showSubjectList(bottomSubjects);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        });
    }


    /**
     * The first argument drives the no-internet view, the second the main layout, and the third
     * the empty-message view. Every call also dismisses the progress dialog, so each terminal
     * state of a load ends the spinner.
     */
    private void setViewStates(int emptyVisibility, int container, int offlineVisibility, String message)
    {
        binding.layoutClassParticipant.setVisibility(container);
        binding.viewNoInternet.container.setVisibility(emptyVisibility);
        binding.viewEmpty.getRoot().setVisibility(offlineVisibility);
        // A null message keeps whatever text the empty view already shows.
        if (message != null)
        {
            binding.viewEmpty.emptyMessageText.setText(message);
        }
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    /**
     * Dates are expected as MM-dd-yyyy, matching startDate and TimeStamps.today().
     */
    private void loadParticipation(String fromDate, String toDate) {
        try {
            // The dialog is re-shown here because later reloads (menu, arrows, dialog) reuse the
            // dialog created in onViewCreated.
            if (progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();
            if (ConnectivityUtils.isNetworkAvailable()) {
                // When isTokenValid returns true, a token request tagged with the receiver's
                // action is sent and this call returns without fetching. The data then arrives
                // only after attendanceReceiver runs loadInitialData.
                if (AuthManager.Companion.isTokenValid()) {
                    AuthManager.Companion.requestToken("GetAcademicAttendanceStudentDashBoard");
                    return;
                }
                // Request code 26 routes the response to showOverallScore in onFlagged. Spaces in
                // the built URL are percent-encoded as %20.
                new WebServiceCaller(26, this)
                        .getJson(Request.Method.GET,
                                LeaveImageMapper.MobileApiUrls.studentClassParticipantPatternWiseUrl(userId, classId, semesterId, fromDate, toDate)
                                        .replaceAll(" ", "%20"));
            } else {
                // With no network, the no-internet view with its retry button is shown.
                setViewStates(View.VISIBLE, View.GONE, View.GONE, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    /**
     * Builds a new adapter on every switch rather than updating the current one.
     */
    private void showSubjectList(ArrayList<Address2> subjects) {
        subjectAdapter = new SubjectsAdapter(context, subjects);
        binding.listAcademicSubject.setAdapter(subjectAdapter);
    }

    /**
     * The score is out of 10. A "NA" result is shown as 0. From 0 to below 5 counts as low, from 5 to 7
     * as moderate, and anything else takes the high branch. The label shows the raw string, so
     * "6.5" appears as "6.5 / 10" in the moderate colour. A non-numeric result throws before
     * loadSubjects, so the subject request is never made.
     */
    private void showOverallScore(JSONObject jsonObject) {
        try {
            String overallPref = jsonObject.getString("result");
            if (AppUtils.valueOrNA(overallPref).equals("NA")) overallPref = "0";
            double prefValue = Double.parseDouble(overallPref);
            binding.tvOverallScore.setText(overallPref + " / 10");
            if (prefValue >= 0 && prefValue < 5) {
                binding.tvOverallScore.setTextColor(ResourceUtils.getColor(R.color.colorAbsent));
                binding.tvOverall.setText(ResourceUtils.getString(R.string.low_participant));
                binding.tvOverall.setTextColor(ResourceUtils.getColor(R.color.colorAbsent));
            }
            else if (prefValue >= 5 && prefValue <= 7) {
                binding.tvOverallScore.setTextColor(ResourceUtils.getColor(R.color.colorExemption));
                binding.tvOverall.setText(ResourceUtils.getString(R.string.moderate_participant));
                binding.tvOverall.setTextColor(ResourceUtils.getColor(R.color.colorExemption));
            }
            else
            {
                binding.tvOverallScore.setTextColor(ResourceUtils.getColor(R.color.colorPresent));
                binding.tvOverall.setText(ResourceUtils.getString(R.string.high_participant));
                binding.tvOverall.setTextColor(ResourceUtils.getColor(R.color.colorPresent));
            }
            // The subject request is chained here, so the main layout becomes visible only after
            // both responses have been handled.
            loadSubjects();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    /**
     * Empties both lists first, so a reload never appends to earlier results. The URL takes only
     * userId and semesterId, so the subject rankings do not depend on the chosen date range.
     */
    private void loadSubjects() {
        topSubjects = new ArrayList<>();
        bottomSubjects = new ArrayList<>();
        // Uses the same offline and token handling as loadParticipation.
        if (ConnectivityUtils.isNetworkAvailable()) {
            if (AuthManager.Companion.isTokenValid()) {
                AuthManager.Companion.requestToken("GetAcademicAttendanceStudentDashBoard");
                return;
            }
            // Request code 27 routes the response to showSubjectsData in onFlagged.
            new WebServiceCaller(27, this)
                    .getJsonWithHeaders(Request.Method.GET,
                            LeaveImageMapper.MobileApiUrls.topBottomClassParticipantUrl(userId,semesterId));
        } else {
            setViewStates(View.VISIBLE, View.GONE, View.GONE, null);
        }
    }

    private void showTutorialHint() {
        try {
            // The hint appears until the tutorial flag is stored as true, which happens only in
            // the leave listener below.
            if (!AppPreferences.getTutorialBoolean("TOP_BOTTOM_SUBJECT_CLASS_PARTICIPANT_TUTORIAL")) {
                ((DashBoardActivity) getActivity()).showActionMessage(getActivity(),
                        binding.toggleTopSubjects, Gravity.TOP,
                        ResourceUtils.getString(R.string.class_participation_top_subject_help));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        ((DashBoardActivity) getActivity()).setLeaveListener(new TriggerCallback() {
            @Override
            public void onTriggered() {
                try {
                    AppPreferences.putTutorialBoolean("TOP_BOTTOM_SUBJECT_CLASS_PARTICIPANT_TUTORIAL", true);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        });
    }

    /**
     * Applies the same styling as a tap on toggleTopSubjects, but leaves the list unchanged.
     * showSubjectsData pairs it with showSubjectList(topSubjects).
     */
    private void highlightTopTab() {
        try {
            binding.toggleTopSubjects.setBackgroundColor(ResourceUtils.getColor(R.color.colorPresent));
            binding.toggleBottomSubjects.setBackgroundColor(Color.WHITE);
            binding.toggleTopSubjects.setTextColor(Color.WHITE);
            binding.toggleBottomSubjects.setTextColor(Color.GRAY);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Both ends of the range are limited to the selected session's start date at the earliest and
     * the current time at the latest.
     */
    private void showCustomRangeDialog() {
        final DateRangePickerDialog dateRangePicker = new DateRangePickerDialog();
        try {
            dateRangePicker.setStartMaxDate(System.currentTimeMillis());
            dateRangePicker.setEndMaxDate(System.currentTimeMillis());
            // The session's start date is parsed from yyyy-MM-dd, the format stored in
            // ProfileInfo.getAddress.
            dateRangePicker.setStartMinDate(TimeStamps.parseToMillis(sessions.get(selectedIndex).getAddress(),"yyyy-MM-dd"));
            dateRangePicker.setEndMinDate(TimeStamps.parseToMillis(sessions.get(selectedIndex).getAddress(), "yyyy-MM-dd"));
            dateRangePicker.setDateRangeListener(new DateRangePickerDialog.DateRangeSelectionListener() {
                @Override
                public void onDateRangeSelected(int startDay, int startMonth, int startYear, int endDay, int endMonth, int endYear) {
                    // The range is used only when this check passes. Otherwise a bottom sheet
                    // explains the error and its next action reopens the same picker.
                    boolean check = TimeStamps.isDateOnOrAfter(startDay, startMonth, startYear, endDay, endMonth, endYear);
                    if (check) {
                        // These locals shadow the startDate and endDate fields, so the Overall
                        // menu entry still starts from the session start after a custom range.
                        String startDate = TimeStamps.formatDateFromParts(startMonth, startDay, startYear);
                        String endDate = TimeStamps.formatDateFromParts(endMonth, endDay, endYear);
                        // The strings are reparsed as MM-dd-yyyy, giving a title of the form "dd
                        // MMM yyyy to dd MMM yyyy" that is shown once the subject data arrives.
                        periodTitle = TimeStamps.reformatDate(startDate, "MM-dd-yyyy",
                                "dd MMM yyyy") + " to " + TimeStamps.reformatDate(endDate, "MM-dd-yyyy", "dd MMM yyyy");
                        loadParticipation(startDate,endDate);
                    } else {
                        AlertBottomSheet bottomSheet = new AlertBottomSheet(context, null, null, true, new PageListener() {
                            @Override
                            public void onPageNext() {
                                dateRangePicker.show(getActivity().getSupportFragmentManager(), MyClassParticipantFragment.class.getSimpleName());
                            }

                            @Override
                            public void onPagePrevious() {

                            }
                        });
                        bottomSheet.setMessage(ResourceUtils.getString(R.string.end_date_should_be_after_start_date));
                        bottomSheet.show();
                    }
                }
            });
            dateRangePicker.show(getActivity().getSupportFragmentManager(), MyClassParticipantFragment.class.getSimpleName());
        } catch (Exception e) {
            // Unlike the other handlers, a failure here is only printed, not sent to AppLogger.
            e.printStackTrace();
        }
    }

    /**
     * Must run before loadSessions, which scrolls the horizontal list through layoutManager.
     */
    private void setupRecyclerViews()
    {
        binding.recyclerViewHorizontal.list.setHasFixedSize(true);
        // The session selector scrolls horizontally with dividers between entries, and the subject
        // list below is vertical.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewHorizontal.list.setLayoutManager(layoutManager);
        binding.recyclerViewHorizontal.list.setPadding(0, 0, 0, 0);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(binding.recyclerViewHorizontal.list.getContext(), layoutManager.getOrientation());
        binding.recyclerViewHorizontal.list.addItemDecoration(itemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.listAcademicSubject.setLayoutManager(linearLayoutManager);
    }

    /**
     * Each subject gets a 1-based rank from its position in the array, and a score of "NA" becomes
     * "0 / 10".
     */
    private void showSubjectsData(JSONObject jsonObject)
    {
        try {
            // A missing key leaves both the list visibility and that list unchanged.
            if (jsonObject.has("topSubjectsList")) {
                JSONArray stats = jsonObject.getJSONArray("topSubjectsList");
                // An empty top array hides the list and shows tvNoTopBottom. The bottom check
                // below runs last, so when bottomSubjectsList is present its result decides the
                // final visibility.
                if (stats.length() > 0) {
                    for (int p = 0; p < stats.length(); p++) {
                        Address2 subject = new Address2();
                        JSONObject jo = stats.getJSONObject(p);
                        subject.setName((p + 1) + "");
                        subject.setStreet(jo.getString("SubjectCode"));
                        subject.setCity(jo.getString("SubjectName"));
                        String score = jo.getString("result");
                        if (AppUtils.valueOrNA(score).equals("NA")) score = "0";
                        subject.setZip( score+ " / 10");
                        topSubjects.add(subject);
                    }
                    binding.listAcademicSubject.setVisibility(View.VISIBLE);
                    binding.tvNoTopBottom.setVisibility(View.GONE);
                } else {
                    binding.listAcademicSubject.setVisibility(View.GONE);
                    binding.tvNoTopBottom.setVisibility(View.VISIBLE);
                }
            }
            if (jsonObject.has("bottomSubjectsList")) {
                JSONArray bottomStats = jsonObject.getJSONArray("bottomSubjectsList");
                if (bottomStats.length() > 0) {
                    for (int q = 0; q < bottomStats.length(); q++) {
                        Address2 subject = new Address2();
                        JSONObject jo = bottomStats.getJSONObject(q);
                        subject.setName((q + 1) + "");
                        subject.setStreet(jo.getString("SubjectCode"));
                        subject.setCity(jo.getString("SubjectName"));
                        String score = jo.getString("result");
                        if (AppUtils.valueOrNA(score).equals("NA")) score ="0";
                        subject.setZip( score+ " / 10");
                        bottomSubjects.add(subject);
                        binding.listAcademicSubject.setVisibility(View.VISIBLE);
                        binding.tvNoTopBottom.setVisibility(View.GONE);
                    }
                } else {
                    binding.listAcademicSubject.setVisibility(View.GONE);
                    binding.tvNoTopBottom.setVisibility(View.VISIBLE);
                }
            }
            // The top tab is always the one selected after a load, whichever tab was chosen
            // before.
            highlightTopTab();
            showSubjectList(topSubjects);
            showTutorialHint();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            binding.tvCPTitle.setText(periodTitle);
            setViewStates(View.GONE, View.VISIBLE, View.GONE, null);
        }
    }

    private void loadInitialData() {
        // Every full reload resets the heading to the overall label and starts from a new session
        // list.
        periodTitle = ResourceUtils.getString(R.string.overall);
        sessions = new ArrayList<>();
        // The user ID comes from the locally stored user and is sent as text in both request URLs.
        userId = String.valueOf(new UserDao().getUser().getUserId());
        loadSessions();
    }


    private void loadSessions()
    {
        try {
            sessions = (new AcademicPatternDao()).getAllPatterns();
            if (sessions != null && sessions.size() > 0) {
                // The newest session is assumed to be last. Selecting it also sets lastIndex so
                // the first arrow move has a reference point.
                selectedIndex = sessions.size() - 1;
                lastIndex = selectedIndex;
                ProfileInfo info = sessions.get(selectedIndex);
                classId = info.getEmail();
                semesterId = info.getName();
                startDate = TimeStamps.reformatDate(info.getAddress(), "yyyy-MM-dd", "MM-dd-yyyy");
                endDate = TimeStamps.reformatDate(info.getRemark(), "yyyy-MM-dd", "MM-dd-yyyy");
                sessionAdapter = new PatternSelectorAdapter(selectedIndex, sessions, context, this);
                binding.recyclerViewHorizontal.list.setAdapter(sessionAdapter);
                layoutManager.scrollToPositionWithOffset(selectedIndex, 0);
                // Forward is always hidden because the last session is selected. Back is hidden
                // only when there is a single session.
                if (sessions.size() == 1) binding.iBtnBack.setVisibility(View.INVISIBLE);
                binding.iBtnForward.setVisibility(View.INVISIBLE);
                // The range runs from the session start to today, not to the session end held in
                // endDate.
                loadParticipation(startDate,TimeStamps.today());
            } else {
                // No stored sessions leads straight to the empty view with a generic error, and no
                // request is made.
                setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }



    @Override
    public void onResume() {
        try {
            ((StringFlagCallback) context).onStringFlag(ResourceUtils.getString(R.string.my_class_participants), false);
            ((DashBoardActivity)getActivity()).showTutorialHint(5);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("GetAcademicAttendanceStudentDashBoard");
            // Registered only while resumed, so token broadcasts sent while paused are missed.
            // onPause unregisters unconditionally, so the two calls must stay paired.
            getActivity().registerReceiver(attendanceReceiver,intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated through data binding, and the binding is kept for every later
        // view access.
        binding = (ClassParticipantBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_my_class_participant, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Reuses the attendance menu and retitles its subject-wise and date-wise entries for
     * participation.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_student_attendance, menu);
        menu.findItem(R.id.menu_subject_wise_attendance).setTitle(ResourceUtils.getString(R.string.subject_wise_cp));
        menu.findItem(R.id.menu_date_wise_attendance).setTitle(ResourceUtils.getString(R.string.date_wise_cp));
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * All three state views start hidden, so only the progress dialog is visible until a load
     * finishes.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            setViewStates(View.GONE, View.GONE, View.GONE, null);
            setupRecyclerViews();
            ((DashBoardActivity) getActivity()).setTutorialListener(new ReadyCallback() {
                @Override
                public void onReady() {
                    progressDialog = DialogHelper.createLoadingDialog(context);
                    progressDialog.show();
                    loadInitialData();
                }
            });
            // If the tutorial has already been seen, the load starts immediately instead of
            // waiting for the listener.
            if (AppPreferences.getTutorialBoolean("STUDENT_MY_CLASS_PARTICIPANT_TUTORIAL"))
            {
                progressDialog = DialogHelper.createLoadingDialog(context);
                progressDialog.show();
                loadInitialData();
            }
            setClickListeners();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Called by the session adapter, which is created with this fragment as its listener. It
     * switches to the session at index and reloads from that session's start to today.
     */
    @Override
    public void onNamedValue(String value, int index)
    {
        selectedIndex = index;
        ProfileInfo info = sessions.get(index);
        classId = info.getEmail();
        semesterId = info.getName();
        startDate = TimeStamps.reformatDate(info.getAddress(), "yyyy-MM-dd", "MM-dd-yyyy");
        // The checks use lastIndex plus or minus one, so they fit a single-step move like those
        // the arrows make. For example, with 4 sessions and lastIndex 2, selecting 3 shows Back
        // and hides Forward because 2 + 1 equals 3.
        if (selectedIndex > lastIndex)
        {
            int p = lastIndex + 1;
            if (p < sessions.size()) {
                binding.iBtnBack.setVisibility(View.VISIBLE);
                if (lastIndex + 1 == sessions.size() - 1) {
                    binding.iBtnForward.setVisibility(View.INVISIBLE);
                }
            }
        }
        else
        {
            int p = lastIndex - 1;
            if (p >= 0) {
                binding.iBtnForward.setVisibility(View.VISIBLE);
                if (lastIndex - 1 == 0) {
                    binding.iBtnBack.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Remembered so the next selection can be compared against it.
        lastIndex = selectedIndex;
        loadParticipation(startDate,TimeStamps.today());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Balances the registration in onResume.
        getActivity().unregisterReceiver(attendanceReceiver);
    }

    @Override
    public void onFlagged(boolean error, Object data, int requestCode) {
        // Any request error shows the no-internet view, whichever request failed.
        if (!error) {
            JSONObject jsonObject = (JSONObject) data;
            try {
                // A null or empty JSON body shows the generic error, whichever request code it
                // belongs to.
                if (jsonObject != null && jsonObject.length() > 0)
                {
                    switch (requestCode) {
                        case 26:
                            showOverallScore(jsonObject);
                            break;
                        case 27:
                            showSubjectsData(jsonObject);
                            break;
                        default:
                            break;
                    }
                }
                else
                {
                    setViewStates(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }
        } else {
            setViewStates(View.VISIBLE, View.GONE, View.GONE, null);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call, Android would not invoke onCreateOptionsMenu and
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            int id = item.getItemId();
            // The intent is built for every item, but only the date-wise and subject-wise entries
            // launch it.
            Intent intent = new Intent(getActivity(), StudentClassParticipationsViewActivity.class);
            intent.putExtra("UserId", userId);
            intent.putExtra("semester_id", semesterId);
            // The menu title becomes the heading for the range entries. The custom range dialog
            // overwrites it when a valid range is chosen.
            periodTitle = item.getTitle().toString();
            String fromDate;
            String toDate;
            switch (id) {
                case R.id.menu_last_week: {
                    // The week and fifteen-day entries pass a day count with false, while the
                    // month entry passes -1 with true. Every range ends today.
                    fromDate = TimeStamps.dateOffset(-7, false);
                    toDate = TimeStamps.today();
                    loadParticipation(fromDate,toDate);
                    break;
                }
                case R.id.menu_last_month: {
                    fromDate = TimeStamps.dateOffset(-1, true);
                    toDate = TimeStamps.today();
                    loadParticipation(fromDate,toDate);
                    break;
                }
                case R.id.menu_last_fifteen: {
                    fromDate = TimeStamps.dateOffset(-15, false);
                    toDate = TimeStamps.today();
                    loadParticipation(fromDate,toDate);
                    break;
                }
                case R.id.menu_overall: {
                    // Uses the startDate field, which holds the selected session's start in
                    // MM-dd-yyyy.
                    fromDate = startDate;
                    toDate = TimeStamps.today();
                    loadParticipation(fromDate,toDate);
                    break;
                }
                case R.id.menu_customize_range: {
                    showCustomRangeDialog();
                    break;
                }
                case R.id.menu_date_wise_attendance:
                {
                    // The source value tells the next activity which view to open: 2 for date-wise
                    // and 3 for subject-wise. Returning true marks the item as handled.
                    intent.putExtra("class_participation_source", 2);
                    startActivity(intent);
                    ClassRoomAppController.applyForwardTransition(getActivity());
                    return true;
                }
                case R.id.menu_subject_wise_attendance:
                {
                    intent.putExtra("class_participation_source", 3);
                    startActivity(intent);
                    ClassRoomAppController.applyForwardTransition(getActivity());
                    return true;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        // Range entries and unknown items also reach the default handling.
        return super.onOptionsItemSelected(item);
    }
}
