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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.SessionHistoryAdapter;
import com.norlemex.classroom.database2.OfflineBenchmarkStore;
import com.norlemex.classroom.databinding.AbstractStudentHistoryBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.AudioTrack;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.TimeStamps;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One student's history in a subject: each session's attendance with the attended share, or,
 * with "is_for_class_participant", each session's participation score.
 */
public class StudentHistoryActivity extends BaseActivity implements FlaggedCallback {

    private static final String TOKEN_TAG = "auth_student_history";
    private static final int ATTENDANCE_HISTORY_REQUEST = 167;
    private static final int PARTICIPATION_HISTORY_REQUEST = 168;

    private AbstractStudentHistoryBinding binding;
    private Dialog progressDialog;
    private ClassroomRecord timeTable;
    private boolean forClassParticipant;
    private String userId;

    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("result", false)) {
                fetchHistory();
            } else {
                showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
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
        unregisterReceiver(authReceiver);
    }

    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_student_history);
        progressDialog = DialogHelper.createLoadingDialog(this);
        Intent intent = getIntent();
        timeTable = intent.getParcelableExtra("time_table");
        forClassParticipant = intent.getBooleanExtra("is_for_class_participant", false);
        userId = intent.getStringExtra("UserId");
        String studentName = intent.getStringExtra("StudentName");

        setSupportActionBar(binding.appBar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        binding.appBar.setTitle(ResourceUtils.getString(forClassParticipant ? R.string.class_participation : R.string.attendance));
        binding.setTitle(studentName);
        binding.setModel(timeTable);
        Glide.with(this).load(intent.getStringExtra("user_pic"))
                .placeholder(R.drawable.user_placeholder)
                .error(R.drawable.user_placeholder)
                .into(binding.studentImage);

        binding.percentageLayout.setVisibility(forClassParticipant ? View.GONE : View.VISIBLE);
        binding.classParticipantLayout.setVisibility(forClassParticipant ? View.VISIBLE : View.GONE);
        binding.horizontalRecycler.list.setLayoutManager(new LinearLayoutManager(this));
        binding.noInternetView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchHistory();
            }
        });
        fetchHistory();
    }

    private void showStatus(int noInternet, int empty, String message) {
        binding.noInternetView.getRoot().setVisibility(noInternet);
        binding.emptyView.getRoot().setVisibility(empty);
        if (message != null) {
            binding.emptyView.emptyMessageText.setText(message);
        }
        binding.historyLayout.setVisibility(noInternet == View.VISIBLE || empty == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void fetchHistory() {
        if (!ConnectivityUtils.isNetworkAvailable()) {
            showStatus(View.VISIBLE, View.GONE, null);
            return;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        if (AuthManager.Companion.isTokenValid()) {
            AuthManager.Companion.requestToken(TOKEN_TAG);
            return;
        }
        try {
            if (forClassParticipant) {
                new WebServiceCaller(PARTICIPATION_HISTORY_REQUEST, this).getJsonArray(Request.Method.GET,
                        LeaveImageMapper.MobileApiUrls.classParticipationDetailsUrl(Integer.parseInt(userId)));
            } else {
                // The semester's benchmark is stored by BenchmarkService when attendance is taken.
                Float benchmark = new OfflineBenchmarkStore().getBenchmark(Integer.parseInt(timeTable.getImageUrl()));
                String url = LeaveImageMapper.MobileApiUrls.studentSubjectSessionWiseAttendanceUrl(timeTable.getImageUrl(),
                        timeTable.getThumbnailUrl(), userId, String.valueOf(benchmark == null ? 0 : benchmark.intValue()));
                new WebServiceCaller(ATTENDANCE_HISTORY_REQUEST, this).getJson(Request.Method.GET, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
        }
    }

    private AudioTrack toSession(JSONObject row) throws Exception {
        AudioTrack session = new AudioTrack();
        session.setYear(TimeStamps.reformatDate(row.getString("date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"));
        session.setName(row.getString("start_time") + " " + ResourceUtils.getString(R.string.to) + " " + row.getString("end_time"));
        session.setArtist(AppUtils.valueOrNA(row.getString("topic")));
        // Each row names its own subject, with its code when it has one.
        String code = AppUtils.valueOrNA(row.getString("SubjectCode"));
        session.setAlbum(code.equals("NA") ? row.getString("SubjectName") : row.getString("SubjectName") + " (" + code + ")");
        session.setGenre(AppUtils.valueOrNA(row.getString("FacultyName")));
        return session;
    }

    private void showAttendance(JSONArray rows) throws Exception {
        ArrayList<AudioTrack> sessions = new ArrayList<>();
        int attended = 0;
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            AudioTrack session = toSession(row);
            String status = row.getString("attendanceStatus").trim().toUpperCase();
            session.setCoverUrl(status);
            session.setLyricsUrl(row.has("ExemptionReason") ? AppUtils.valueOrNA(row.getString("ExemptionReason")) : "NA");
            session.setPreviewUrl(row.has("lateBy") ? String.valueOf(TimeStamps.daysBetweenFormats(row.getString("start_time"),
                    row.getString("lateBy"), "h:mma", "HH:mm:ss")) : null);
            // Late arrivals are present.
            if (status.equals("P") || status.equals("L")) {
                attended++;
            }
            sessions.add(session);
        }
        int percentage = sessions.isEmpty() ? 0 : Math.round(attended * 100f / sessions.size());
        binding.percentageProgress.setProgress(percentage);
        binding.attendanceCount.setText(percentage + "% (" + attended + "/" + sessions.size() + ")");
        showSessions(sessions, false);
    }

    private void showParticipation(JSONArray rows) throws Exception {
        ArrayList<AudioTrack> sessions = new ArrayList<>();
        int score = 0;
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            AudioTrack session = toSession(row);
            // Each session is rated 0, 1 or 2.
            int count = row.getInt("count");
            session.setTrackCount(count);
            session.setCoverUrl(String.valueOf(count));
            score += count;
            sessions.add(session);
        }
        binding.overallScoreView.setText(score + "/" + (sessions.size() * 2));
        showSessions(sessions, true);
    }

    private void showSessions(ArrayList<AudioTrack> sessions, boolean summaryMode) {
        binding.noDataView.setVisibility(sessions.isEmpty() ? View.VISIBLE : View.GONE);
        showStatus(View.GONE, View.GONE, null);
        binding.horizontalRecycler.list.setAdapter(new SessionHistoryAdapter(this, sessions, summaryMode));
    }

    @Override
    public void onFlagged(boolean isError, Object data, int requestCode) {
        try {
            if (isError) {
                showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            } else if (requestCode == ATTENDANCE_HISTORY_REQUEST) {
                showAttendance(((JSONObject) data).getJSONArray("AttendaceList"));
            } else if (requestCode == PARTICIPATION_HISTORY_REQUEST) {
                showParticipation((JSONArray) data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
