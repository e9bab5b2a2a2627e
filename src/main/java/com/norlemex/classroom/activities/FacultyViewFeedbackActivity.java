/*
 * Shows the students' feedback for one session: a progress bar with the overall score, a pager of
 * per-parameter scores, and buttons to the remarks and ratings screens. fetchFeedback checks the
 * network, shows the loading dialog, may first request a token through AuthManager, and then asks
 * for the session list by class id. onFlagged takes only the first session of the response and
 * gives it to showSession. showSession fills the shared session and campusId fields that the two
 * buttons later pass on. Every path ends in showStatus, which picks the visible view and closes
 * the dialog.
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

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.ParameterScorePagerAdapter;
import com.norlemex.classroom.databinding.DashboardBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.model.FeedbackReport;
import com.norlemex.classroom.model.StudentScore;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A faculty's view of the students' feedback for a session: the overall score, the score of each
 * parameter, and the ways on to the students' ratings and their remarks. Opened from a time table
 * session ("timeTablePojo") or from the drawer, which shows the latest session with feedback.
 */
public class FacultyViewFeedbackActivity extends BaseActivity implements FlaggedCallback {

    /**
     * Action used both to request a token and to register authReceiver, so the token answer
     * reaches only this screen.
     */
    private static final String TOKEN_TAG = "auth_view_feedback";
    /**
     * Request code passed to WebServiceCaller and checked in onFlagged to recognise the session
     * list.
     */
    private static final int SESSION_FEEDBACK_REQUEST = 173;

    private DashboardBinding binding;
    private Dialog progressDialog;
    /**
     * Null when opened without "timeTablePojo"; fetchFeedback then asks for class id "0".
     */
    private ClassroomRecord timeTable;
    /**
     * Stays null until showSession runs, so the buttons pass null if tapped before a load
     * succeeds.
     */
    private FeedbackReport session;
    /**
     * Starts as "0" and is replaced with the loaded session's campus id.
     */
    private String campusId = "0";

    /**
     * Resumes a fetch paused for a token: a true "result" retries, otherwise the error message is
     * shown.
     */
    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("result", false)) {
                fetchFeedback();
            } else {
                showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Registered before bindEvents because bindEvents already calls fetchFeedback, which
            // may request a token.
            registerReceiver(authReceiver, new IntentFilter(TOKEN_TAG));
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
        // Pairs with the registration in onCreate.
        unregisterReceiver(authReceiver);
    }

    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faculty_view_feedback);
        progressDialog = DialogHelper.createLoadingDialog(this);
        // Read before the first fetch, which takes the class id from it.
        timeTable = getIntent().getParcelableExtra("timeTablePojo");

        setSupportActionBar(binding.appBarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        binding.appBarLayout.setTitle(ResourceUtils.getString(R.string.view_rating_title));

        // Topic feedback and subject history have no screen here.
        binding.btnFour.setVisibility(View.GONE);
        binding.btnThree.setVisibility(View.GONE);
        binding.cardThree.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);

        binding.btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FacultyViewFeedbackActivity.this, FacutlyViewRemarkActivity.class);
                // Hands the loaded session and its campus id to the remarks screen.
                intent.putExtra("feedbackOverallSessionPojo", session);
                intent.putExtra("campus_id", campusId);
                startActivity(intent);
                ClassRoomAppController.applyForwardTransition(FacultyViewFeedbackActivity.this);
            }
        });
        // The ratings screen receives the session only; the campus travels inside it as reportId.
        binding.btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FacultyViewFeedbackActivity.this, FacultyViewFeedbackRatingActivity.class);
                intent.putExtra("feedbackOverallSessionPojo", session);
                startActivity(intent);
                ClassRoomAppController.applyForwardTransition(FacultyViewFeedbackActivity.this);
            }
        });
        binding.imageViewOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left and right arrows step the parameter pager back or forward by one page.
                binding.viewPagerMain.setCurrentItem(binding.viewPagerMain.getCurrentItem() - 1);
            }
        });
        binding.imageViewTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPagerMain.setCurrentItem(binding.viewPagerMain.getCurrentItem() + 1);
            }
        });
        binding.viewNoInternet.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchFeedback();
            }
        });
        fetchFeedback();
    }

    /**
     * Takes the visibility of the no-internet and empty views and an optional message; a null
     * message keeps the previous text.
     */
    private void showStatus(int noInternet, int empty, String message) {
        binding.viewNoInternet.getRoot().setVisibility(noInternet);
        binding.viewEmpty.getRoot().setVisibility(empty);
        if (message != null) {
            binding.viewEmpty.emptyMessageText.setText(message);
        }
        // The scroll content shows only when neither overlay is visible.
        binding.nestedScroll.setVisibility(noInternet == View.VISIBLE || empty == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Every load path ends here, so this is where the dialog opened in fetchFeedback is
        // closed.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void fetchFeedback() {
        // Offline, only the no-internet view is shown and no request is made.
        if (!ConnectivityUtils.isNetworkAvailable()) {
            showStatus(View.VISIBLE, View.GONE, null);
            return;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // When isTokenValid reports true, a token is requested under TOKEN_TAG and the fetch
        // stops; authReceiver retries when the broadcast carries result true.
        if (AuthManager.Companion.isTokenValid()) {
            AuthManager.Companion.requestToken(TOKEN_TAG);
            return;
        }
        // Class id 0 asks for all of the faculty's sessions, latest first.
        String classId = timeTable != null ? timeTable.getVideoUrl() : "0";
        // The class id comes from the time table record's getVideoUrl; the array arrives later in
        // onFlagged.
        new WebServiceCaller(SESSION_FEEDBACK_REQUEST, this).getJsonArray(Request.Method.GET, LeaveImageMapper.ApiUrls.sessionDatewiseUrl(classId));
    }

    /**
     * Keys as FacultyViewFeedbackRatingActivity and FacutlyViewRemarkActivity read them: pageCount
     * is the session id, priority the class id, reportId the campus, author the date and email the
     * time range; their headers' bindings read statusCode as the session number, startYear as the
     * student count and category as the section.
     */
    private void showSession(JSONObject row) throws Exception {
        // A new report replaces the previous one on every load; getInt, getString and getDouble
        // throw on a missing key, which onFlagged shows as an error.
        session = new FeedbackReport();
        session.setPageCount(row.getInt("session_Id"));
        session.setPriority(row.getInt("class_Id"));
        session.setReportId(row.getInt("campus_Id"));
        session.setAuthor(row.getString("date"));
        session.setEmail(row.getString("time"));
        session.setTitle(row.getString("subject_Name"));
        session.setSubtitle(row.getString("topic"));
        session.setStatusCode(row.getInt("session_No"));
        session.setStartYear(row.getInt("no_of_students"));
        session.setCategory(row.getString("section_Name"));
        session.setRating((float) row.getDouble("overall"));
        ArrayList<StudentScore> scores = new ArrayList<>();
        // Each parameter's score becomes a string, e.g. a score of 3.5 is stored as "3.5".
        JSONArray parameters = row.getJSONArray("parameters");
        for (int i = 0; i < parameters.length(); i++) {
            JSONObject parameter = parameters.getJSONObject(i);
            StudentScore score = new StudentScore();
            score.setName(parameter.getString("parameter"));
            score.setScore(String.valueOf(parameter.getDouble("score")));
            scores.add(score);
        }
        session.setEntries(scores);
        // Kept as a string for the remarks screen, e.g. a campus id of 2 becomes "2".
        campusId = String.valueOf(session.getReportId());

        binding.tvSix.setText(session.getTitle());
        binding.tvSeven.setText(AppUtils.valueOrNA(session.getSubtitle()));
        // The count is read from the row again, not from the report.
        binding.tvTwo.setText(ResourceUtils.getString(R.string.noOfStudents) + ": " + row.getInt("no_of_students"));
        // The overall score is the average rating (0 to 4), shown as a percentage of the best, 4.
        int percentage = Math.round(session.getRating() * 100 / 4);
        // For an average of 3.1 the percentage is round(77.5) = 78, shown as "78%" and as the
        // bar's progress.
        binding.tvFive.setText(percentage + "%");
        binding.progressBar.setProgress(percentage);
        binding.viewPagerMain.setAdapter(new ParameterScorePagerAdapter(this, scores));
        // The parameter card is hidden when the session has no parameters.
        binding.cardTwo.setVisibility(scores.isEmpty() ? View.GONE : View.VISIBLE);
        showStatus(View.GONE, View.GONE, null);
    }

    @Override
    public void onFlagged(boolean isError, Object data, int requestCode) {
        try {
            if (isError) {
                showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            } else if (requestCode == SESSION_FEEDBACK_REQUEST) {
                JSONArray sessions = (JSONArray) data;
                // An empty list shows the no-record message; otherwise only the first session is
                // shown, the latest when class id 0 was sent.
                if (sessions.length() == 0) {
                    showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_record_found));
                } else {
                    showSession(sessions.getJSONObject(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            // A failed cast or a missing JSON key lands here and shows the same error as a failed
            // request.
            showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
