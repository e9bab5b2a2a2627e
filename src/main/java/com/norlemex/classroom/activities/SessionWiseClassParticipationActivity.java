/*
 * Shows one subject's class participation sessions for a student over a date range, fetched from
 * the web service and listed in a RecyclerView. bindEvents reads the intent extras, fills the
 * toolbar and summary, and calls loadSessions with the range from the first academic start date to
 * today. The retry button, swipe refresh, the range menu items and the token broadcast all call
 * loadSessions again. The startDate and endDate fields hold the last requested range, so every
 * reload repeats it. A reply with request code 30 comes back through onFlagged, then goes to
 * handleSessionsResponse and showSessions, which build the rows and attach the adapter now or once
 * the tutorial listener fires.
 */
package com.norlemex.classroom.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.SessionParticipationAdapter;
import com.norlemex.classroom.databinding.SubjectBaseBinding;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.model.PersonRecord;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionWiseClassParticipationActivity extends BaseActivity implements FlaggedCallback {

    /**
     * startDate and endDate are overwritten by every loadSessions call, so they always hold the
     * range last sent to the service. studentId is reset to "0" in bindEvents when the extra is
     * absent.
     */
    private String subjectName, subjectId, startDate, endDate, studentId = "0", batchId = "";
    private boolean flag = false;
    /**
     * Rebuilt from scratch on each successful response, so rows from an earlier range never carry
     * over.
     */
    private ArrayList<PersonRecord> sessions;
    private SubjectBaseBinding binding;
    private Context context;
    /**
     * Made visible once sessions have been listed, and only if it has been set.
     */
    private MenuItem filterMenuItem;
    /**
     * Created by loadSessions only when the swipe layout is not already refreshing, so every
     * dismiss call first checks isShowing.
     */
    private Dialog progressDialog;
    private SessionParticipationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindEvents must run first, because it sets the content view and creates the binding that
        // everything else uses.
        try {
            context = this;
            bindEvents();
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Each argument is a View visibility constant for the data list, the no-network panel and the
     * empty panel. A null message leaves the empty text as it was. For example,
     * showSections(VISIBLE, GONE, GONE, null) shows only the no-network panel.
     */
    private void showSections(int noNetworkVisibility, int showDataVisibility, int emptyVisibility, String emptyMessage) {
        binding.recyclerBinding.refreshLayout.setVisibility(showDataVisibility);
        binding.noInternetBinding.container.setVisibility(noNetworkVisibility);
        binding.emptyStateBinding.emptyLayout.setVisibility(emptyVisibility);
        if (emptyMessage != null) binding.emptyStateBinding.emptyMessageText.setText(emptyMessage);
    }

    private void setupToolbar(String toolbarTitle) {
        try {
            // The elevation is zeroed before setAppBarElevation applies the base style. The
            // default title is hidden because the title is set through data binding on the app
            // bar.
            setSupportActionBar(binding.appBarBinding.toolbar);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.appBarBinding.appBarLayout.setElevation(0);
                setAppBarElevation(binding.appBarBinding.appBarLayout);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            binding.appBarBinding.setTitle(toolbarTitle);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Stores the range before anything else, so the retry button, swipe refresh and token receiver
     * can repeat it. The loading dialog is skipped during a swipe refresh, because the swipe
     * layout already shows its own indicator.
     */
    private void loadSessions(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        if (!binding.recyclerBinding.refreshLayout.isRefreshing()) {
            progressDialog = DialogHelper.createLoadingDialog(context);
            progressDialog.show();
        }
        try {
            if (ConnectivityUtils.isNetworkAvailable()) {
                // When isTokenValid returns true, no request is made here. A token is requested
                // with the action "auth_token_updated", and tokenUpdateReceiver calls loadSessions
                // again when that broadcast arrives.
                if (AuthManager.Companion.isTokenValid()) {
                    // the token receiver reloads the sessions once the token is updated
                    AuthManager.Companion.requestToken("auth_token_updated");
                } else {
                    UserDao userDao = new UserDao();
                    Member userModel = userDao.getUser();
                    // The URL is built from the stored user's title, the subject id and the range.
                    // Request code 30 is the value onFlagged switches on to route the reply.
                    final String requestKey = LeaveImageMapper.MobileApiUrls.studentSubjectWiseSessionsClassParticipationUrl(userModel.getTitle(), subjectId, startDate, endDate);
                    new WebServiceCaller(30, this).getJsonWithHeaders(Request.Method.GET, requestKey);
                }
            } else {
                // The no-network panel is shown with its current text. onFlagged sets the
                // internet_alert text only on a request failure.
                showSections(View.VISIBLE, View.GONE, View.GONE, null);
            }
            // Runs right after the request is sent, not when its reply arrives. The reply path
            // clears the spinner again in onFlagged.
            if (progressDialog.isShowing()) progressDialog.dismiss();
            if (binding.recyclerBinding.refreshLayout.isRefreshing()) binding.recyclerBinding.refreshLayout.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * A null or empty object shows the failure bottom sheet. An object without the list key shows
     * the no_sessions empty state. Otherwise the array is passed to showSessions. The bottom sheet
     * is built on every call but shown only in the empty case.
     */
    private void handleSessionsResponse(JSONObject response) {
        try {
            AlertBottomSheet failBar = new AlertBottomSheet(context, null, ResourceUtils.getString(R.string.something_wrong), true, null);
            if (response != null && response.length() > 0) {
                // Shows the data list first. showSessions may still switch to the empty panel when
                // the array has no entries.
                showSections(View.GONE, View.VISIBLE, View.GONE, "");
                String warningArrayKey = "ClassParticipationSubjectWiseSessionsList";
                if (response.has(warningArrayKey)) {
                    showSessions(response.getJSONArray(warningArrayKey));
                } else {
                    showSections(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_sessions));
                }
            } else {
                failBar.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            if (binding.recyclerBinding.refreshLayout.isRefreshing()) binding.recyclerBinding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Each JSON object becomes a PersonRecord whose fields carry session values: firstName holds
     * the date reformatted to "dd MMM yyyy", and lastName holds the time slot. street holds the
     * topic through valueOrNA, maritalStatus holds FacultyName, education is fixed to "NA", and
     * title holds CurrentSession_result. A missing key in any entry throws, and the catch below
     * then leaves no new adapter built.
     */
    private void showSessions(JSONArray jsonSessions) {
        try {
            sessions = new ArrayList<>();
            if (jsonSessions.length() > 0) {
                for (int i = 0; i < jsonSessions.length(); i++) {
                    JSONObject jsonObject = jsonSessions.getJSONObject(i);
                    PersonRecord model = new PersonRecord();
                    model.setFirstName(TimeStamps.reformatDate(jsonObject.getString("date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"));
                    // Times drop the leading zero of the hour: "09:05AM" becomes "9:05AM". The
                    // slot is the start time, a space, the to string, a space and the end time.
                    String startTime = TimeStamps.reformatDate(jsonObject.getString("start_time"), "hh:mma", "h:mma");
                    String endTime = TimeStamps.reformatDate(jsonObject.getString("end_time"), "hh:mma", "h:mma");
                    String timeSlot = startTime + " " + ResourceUtils.getString(R.string.to) + " " + endTime;
                    model.setLastName(timeSlot);
                    model.setStreet(AppUtils.valueOrNA(jsonObject.getString("topic")));
                    model.setMaritalStatus(jsonObject.getString("FacultyName"));
                    model.setEducation("NA");
                    model.setTitle(jsonObject.getString("CurrentSession_result"));
                    sessions.add(model);
                }
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                binding.recyclerBinding.list.setLayoutManager(mLayoutManager);
                adapter = new SessionParticipationAdapter(sessions, context, this);
                // The adapter is attached at once only when the tutorial flag is already set.
                // Otherwise the listener registered in setupTutorial attaches it when it fires.
                if (AppPreferences.getTutorialBoolean("STUDENT_CLASS_PARTICIPANT_SESSION_TUTORIAL")) {
                    binding.recyclerBinding.list.setAdapter(adapter);
                }
                if (filterMenuItem != null) filterMenuItem.setVisible(true);
                showSections(View.GONE, View.VISIBLE, View.GONE, null);
                setupTutorial();
            } else {
                // An empty array gets no_session_available, which differs from the no_sessions
                // text used when the key is missing.
                showSections(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_session_available));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * While the tutorial flag is unset, shows a hint anchored to the toolbar child at index 2,
     * which depends on the toolbar's child order. The leave listener is registered every time. It
     * stores the flag and attaches the adapter, so later loads attach it directly in showSessions.
     */
    private void setupTutorial() {
        try {
            if (!AppPreferences.getTutorialBoolean("STUDENT_CLASS_PARTICIPANT_SESSION_TUTORIAL")) {
                showActionMessage(this, binding.appBarBinding.toolbar.getChildAt(2), Gravity.CENTER, ResourceUtils.getString(R.string.class_participation_subject_date_icon_help));
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        setLeaveListener(new TriggerCallback() {
            @Override
            public void onTriggered() {
                try {
                    AppPreferences.putTutorialBoolean("STUDENT_CLASS_PARTICIPANT_SESSION_TUTORIAL", true);
                    binding.recyclerBinding.list.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        });
    }

    /**
     * On failure, the packet is treated as a VolleyError and the no-network panel is shown with
     * the internet_alert text. On success, the packet is cast to JSONObject, and only request code
     * 30 is handled. The finally block clears the spinner on every path, guarded by isShowing and
     * isRefreshing so repeats do nothing.
     */
    @Override
    public void onFlagged(boolean isFail, Object packet, int requestCode) {
        try {
            if (isFail) {
                VolleyError error = (VolleyError) packet;
                if (progressDialog.isShowing()) progressDialog.dismiss();
                if (binding.recyclerBinding.refreshLayout.isRefreshing()) binding.recyclerBinding.refreshLayout.setRefreshing(false);
                showSections(View.VISIBLE, View.GONE, View.GONE, ResourceUtils.getString(R.string.internet_alert));
            } else {
                JSONObject jsonResponse = (JSONObject) packet;
                switch (requestCode) {
                    case 30:
                        handleSessionsResponse(jsonResponse);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        } finally {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            if (binding.recyclerBinding.refreshLayout.isRefreshing()) binding.recyclerBinding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void initViews() {
        // Reports this activity's simple class name as the current analytics screen.
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        try {
            // Sets the content view and creates the binding. onCreate calls this before initViews.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_session_wise_attendance);
            Intent intent = getIntent();
            subjectName = intent.getStringExtra("SubjectName");
            subjectId = intent.getStringExtra("subject_id");
            studentId = intent.getStringExtra("student_id");
            startDate = intent.getStringExtra("start_date");
            endDate = intent.getStringExtra("end_date");
            if (studentId == null) studentId = "0";
            batchId = intent.getStringExtra("batch_id");
            // These two extras fill the subtitle and title bindings with the subject's summary
            // values.
            String Overallscore = intent.getStringExtra("Overallscore");
            String subjectPercent = intent.getStringExtra("CurrentSession_result");
            setupToolbar(subjectName);
            binding.setSubtitle(Overallscore);
            binding.setTitle(subjectPercent);
            // All three sections stay hidden until loadSessions or the reply decides which one to
            // show.
            showSections(View.GONE, View.GONE, View.GONE, null);
            AppLogger.logInfo("call 1");
            AcademicPatternDao patternDao = new AcademicPatternDao();
            // The initial range runs from the first academic start date, converted from yyyy-MM-dd
            // to MM-dd-yyyy, to today. Because loadSessions stores its arguments, this replaces
            // the start_date and end_date extras read above.
            String overallStartDate = TimeStamps.reformatDate(patternDao.getFirstStartDate(), "yyyy-MM-dd", "MM-dd-yyyy");
            TimeStamps timeStamps = new TimeStamps();
            loadSessions(overallStartDate, timeStamps.today());
            // Retry and swipe refresh both reload the stored range instead of computing a new one.
            binding.noInternetBinding.retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        AppLogger.logInfo("call 2");
                        loadSessions(startDate, endDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError(e.getMessage(), e);
                    }
                }
            });
            binding.recyclerBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try {
                        AppLogger.logInfo("call 3");
                        loadSessions(startDate, endDate);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError(e.getMessage(), e);
                    }
                }
            });
            setRefreshColors(binding.recyclerBinding.refreshLayout);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // These locals shadow the fields. loadSessions copies them into the fields, so a
            // chosen range sticks for later refreshes.
            String startDate, endDate;
            int id = item.getItemId();
            if (id == android.R.id.home) {
                super.onBackPressed();
            } else if (id == R.id.menu_customize_range) {
                // no reload for the custom range item
            } else if (id == R.id.menu_last_week) {
                // The fifteen-day item uses -15 with false, and the month item uses -1 with true.
                // Each range ends today.
                startDate = TimeStamps.dateOffset(-7, false);
                endDate = TimeStamps.today();
                loadSessions(startDate, endDate);
            } else if (id == R.id.menu_last_fifteen) {
                startDate = TimeStamps.dateOffset(-15, false);
                endDate = TimeStamps.today();
                loadSessions(startDate, endDate);
            } else if (id == R.id.menu_last_month) {
                startDate = TimeStamps.dateOffset(-1, true);
                endDate = TimeStamps.today();
                loadSessions(startDate, endDate);
            } else if (id == R.id.menu_overall) {
                AcademicPatternDao patternDao = new AcademicPatternDao();
                startDate = TimeStamps.reformatDate(patternDao.getFirstStartDate(), "yyyy-MM-dd", "MM-dd-yyyy");
                endDate = TimeStamps.today();
                loadSessions(startDate, endDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        // Returns the superclass result whichever item was handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        try {
            // Registered on every resume. A registration failure is only printed.
            registerReceiver(tokenUpdateReceiver, new IntentFilter("auth_token_updated"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * Fires on the same action string that loadSessions passes to requestToken, then reloads the
     * stored range.
     */
    BroadcastReceiver tokenUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only to the same action string that loadSessions passes to requestToken.
            if (intent.getAction().equals("auth_token_updated")) {
                loadSessions(startDate, endDate);
            }
        }
    };

    @Override
    public void onStop() {
        // Unregistered through the context field, which holds this activity.
        context.unregisterReceiver(tokenUpdateReceiver);
        super.onStop();
    }
}
