/*
 * Lists a subject's session-plan topics fetched by GET. An in-layout sheet lets the faculty view,
 * add, edit or duplicate a topic, and its save posts a one-topic batch. Both requests pass through
 * prepareRequest, which records the pending request, shows the loading dialog and may defer to a
 * token broadcast. authReceiver then reruns fetchTopics or saveTopic according to that record.
 * onFlagged routes replies by request code; a successful save sets RESULT_OK and reloads the list.
 * showStatus is where every outcome ends: it decides which of the list, empty and offline panels
 * is visible and closes the dialog.
 */
package com.norlemex.classroom.activities;

import android.app.Activity;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.SessionPlanTopicAdapter;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.TopicBaseBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.IndexCallback;
import com.norlemex.classroom.listeners.Marker;
import com.norlemex.classroom.listeners.SizeCallback;
import com.norlemex.classroom.listeners.StringsCallback;
import com.norlemex.classroom.model.Contact;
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
 * A subject's session plan: its topics in order, and a sheet to add a topic (or edit or duplicate
 * one). A saved change returns RESULT_OK to the subject screen (request 5).
 */
public class FacultySessionPlanActivity extends BaseActivity implements FlaggedCallback, Marker, SizeCallback,
        StringsCallback, IndexCallback {

    /**
     * Action of the token reply, used both in registerReceiver and in requestToken.
     */
    private static final String TOKEN_TAG = "auth_session_plan";
    /**
     * Request codes for the list fetch and the save. onFlagged and pendingRequest tell the two
     * apart by them.
     */
    private static final int TOPICS_REQUEST = 177;
    private static final int SAVE_TOPIC_REQUEST = 178;

    private TopicBaseBinding binding;
    private Dialog progressDialog;
    private String subjectId;
    private String batchId;
    /**
     * Holds the request that last went through prepareRequest. authReceiver reads it to decide
     * what to retry once a token arrives.
     */
    private int pendingRequest;
    /**
     * Sent as topic_Id on save: "0" posts a new topic, and any other value names the topic being
     * replaced. Only openSheet sets it.
     */
    private String editedTopicId = "0";
    /**
     * Shared with the adapter, so positions reported by the cards index straight into it.
     * showTopics refills it in place.
     */
    private final ArrayList<Contact> topics = new ArrayList<>();

    /**
     * A false result shows the error panel. Otherwise the pending request is retried. A retried
     * save reads the sheet's fields again, so the sheet must still hold them.
     */
    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getBooleanExtra("result", false)) {
                showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            } else if (pendingRequest == SAVE_TOPIC_REQUEST) {
                saveTopic();
            } else {
                fetchTopics();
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faculty_session_plan);
        progressDialog = DialogHelper.createLoadingDialog(this);
        // subject_id selects the topics to fetch, and both ids travel in the save body.
        subjectId = getIntent().getStringExtra("subject_id");
        batchId = getIntent().getStringExtra("batch_id");

        setSupportActionBar(binding.appBarContent.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        binding.appBarContent.setTitle(getIntent().getStringExtra("SubjectName"));
        binding.appBarContent.setSubtitle(getIntent().getStringExtra("SubjectCode"));

        binding.recyclerContent.list.setLayoutManager(new LinearLayoutManager(this));
        setRefreshColors(binding.recyclerContent.refreshLayout);
        binding.recyclerContent.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchTopics();
            }
        });
        // The sheet starts hidden. openSheet and closeSheet show one of the sheet and the add
        // button while hiding the other.
        binding.bottomSheetContent.getRoot().setVisibility(View.GONE);
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null topic clears the fields, and the id "0" makes the save create a new
                // topic.
                openSheet(null, "0", true);
            }
        });
        binding.bottomSheetContent.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSheet();
            }
        });
        binding.bottomSheetContent.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTopic();
            }
        });
        binding.noInternetContent.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchTopics();
            }
        });
        fetchTopics();
    }

    /**
     * Fills the sheet from a topic (or clears it); the id says which topic a save replaces, "0"
     * for a new one.
     */
    private void openSheet(Contact topic, String topicId, boolean editable) {
        // On the Contact, the title holds the topic, the note the outcome, the photo the duration
        // and the department the session type. These are the same slots showTopics fills.
        editedTopicId = topicId;
        binding.bottomSheetContent.edtTopic.setText(topic == null ? "" : topic.getTitle());
        binding.bottomSheetContent.edtTopicOutcome.setText(topic == null ? "" : topic.getNote());
        binding.bottomSheetContent.edtDuration.setText(topic == null ? "" : topic.getPhoto());
        binding.bottomSheetContent.edtSessionType.setText(topic == null ? "" : topic.getDepartment());
        // View mode disables every field and hides Save, so a topic opened for viewing cannot be
        // posted from the sheet.
        binding.bottomSheetContent.edtTopic.setEnabled(editable);
        binding.bottomSheetContent.edtTopicOutcome.setEnabled(editable);
        binding.bottomSheetContent.edtDuration.setEnabled(editable);
        binding.bottomSheetContent.edtSessionType.setEnabled(editable);
        binding.bottomSheetContent.btnSave.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.bottomSheetContent.getRoot().setVisibility(View.VISIBLE);
        binding.fab.setVisibility(View.GONE);
    }

    private void closeSheet() {
        // The keyboard is hidden before the sheet goes, so it does not stay over the list.
        AppUtils.hideKeyboard(this);
        binding.bottomSheetContent.getRoot().setVisibility(View.GONE);
        binding.fab.setVisibility(View.VISIBLE);
    }

    private void showStatus(int noInternet, int empty, String message) {
        binding.noInternetContent.getRoot().setVisibility(noInternet);
        binding.emptyContent.getRoot().setVisibility(empty);
        if (message != null) {
            binding.emptyContent.emptyMessageText.setText(message);
        }
        // The list shows only when neither panel does. For example, (GONE, VISIBLE) hides the list
        // and shows the empty message.
        binding.recyclerContent.getRoot().setVisibility(noInternet == View.VISIBLE || empty == View.VISIBLE ? View.GONE : View.VISIBLE);
        // This also stops the swipe spinner and closes the dialog, so every request outcome has to
        // end here.
        binding.recyclerContent.refreshLayout.setRefreshing(false);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private boolean prepareRequest(int requestCode) {
        // Recorded before the connectivity check, so even an offline attempt changes what a later
        // token broadcast retries.
        pendingRequest = requestCode;
        if (!ConnectivityUtils.isNetworkAvailable()) {
            // Offline shows the retry panel, whose click calls fetchTopics.
            showStatus(View.VISIBLE, View.GONE, null);
            return false;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // A true isTokenValid defers the request to authReceiver, leaving the dialog up until the
        // retry runs.
        if (AuthManager.Companion.isTokenValid()) {
            AuthManager.Companion.requestToken(TOKEN_TAG);
            return false;
        }
        return true;
    }

    private void fetchTopics() {
        if (prepareRequest(TOPICS_REQUEST)) {
            // Semester "0": the subject's topics whatever the semester.
            new WebServiceCaller(TOPICS_REQUEST, this).getJson(Request.Method.GET, LeaveImageMapper.MobileApiUrls.facultySessionTopicsUrl("0", subjectId));
        }
    }

    private void saveTopic() {
        // Values are trimmed before checking, so a topic of only spaces counts as empty.
        String topic = binding.bottomSheetContent.edtTopic.getText().toString().trim();
        String duration = binding.bottomSheetContent.edtDuration.getText().toString().trim();
        if (topic.isEmpty()) {
            binding.bottomSheetContent.edtTopic.setError(ResourceUtils.getString(R.string.enter_mandatory_fields));
            return;
        }
        // Duration must be one or more digits: "45" passes, while "", "1.5" and "-3" show the
        // field error. A digit string too large for an int passes this check but makes parseInt
        // throw, and the catch below handles that.
        if (!duration.matches("\\d+")) {
            binding.bottomSheetContent.edtDuration.setError(ResourceUtils.getString(R.string.lp_duration_error));
            return;
        }
        try {
            // Validation runs before prepareRequest, so a rejected form never shows the dialog or
            // changes pendingRequest.
            if (!prepareRequest(SAVE_TOPIC_REQUEST)) {
                return;
            }
            JSONObject row = new JSONObject();
            // The sheet's single topic goes out as a one-row topics array. The outcome and session
            // type may be empty.
            row.put("topic_Id", editedTopicId);
            row.put("topic", topic);
            row.put("outcome", binding.bottomSheetContent.edtTopicOutcome.getText().toString().trim());
            row.put("duration", Integer.parseInt(duration));
            row.put("session_type", binding.bottomSheetContent.edtSessionType.getText().toString().trim());
            JSONArray rows = new JSONArray();
            rows.put(row);
            JSONObject body = new JSONObject();
            body.put("subject_Id", subjectId);
            body.put("batch_Id", batchId);
            // faculty_Id is the getId value of the user stored in UserDao.
            body.put("faculty_Id", new UserDao().getUser().getId());
            body.put("topics", rows);
            new WebServiceCaller(SAVE_TOPIC_REQUEST, this).postJson(Request.Method.POST, LeaveImageMapper.MobileApiUrls.insertTopicsUrl, body);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            // Passing GONE for both panels leaves the list visible and only closes the dialog.
            showStatus(View.GONE, View.GONE, null);
        }
    }

    private void showTopics(JSONArray rows) throws Exception {
        // Cleared first, so a reload replaces the rows rather than appending to them.
        topics.clear();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            Contact topic = new Contact();
            // topic_Id and topic are required. A row missing either one throws, and onFlagged then
            // shows the error panel.
            topic.setEmail(row.getString("topic_Id"));
            topic.setTitle(row.getString("topic"));
            topic.setNote(AppUtils.valueOrNA(row.optString("outcome")));
            topic.setPhoto(row.optString("duration"));
            topic.setDepartment(AppUtils.valueOrNA(row.optString("session_type")));
            // A missing faculty_file or student_file becomes "NA", which onStringsChanged treats
            // as no file. A missing display name becomes empty.
            topic.setZip(row.has("faculty_file") ? AppUtils.valueOrNA(row.getString("faculty_file")) : "NA");
            topic.setCountry(row.has("faculty_file_name") ? row.getString("faculty_file_name") : "");
            topic.setAddress(row.has("student_file") ? AppUtils.valueOrNA(row.getString("student_file")) : "NA");
            topic.setCity(row.has("student_file_name") ? row.getString("student_file_name") : "");
            // the card reads the topic's assignment and presentation counts and average completion hours here
            topic.setWebsite(row.optString("assignment_count", "0"));
            topic.setCompany(row.optString("presentation_count", "0"));
            topic.setPhone(row.optString("avg_completion_time", "0"));
            topics.add(topic);
        }
        // An empty array keeps the old adapter but hides the list behind the no-record message.
        if (topics.isEmpty()) {
            showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_record_found));
            return;
        }
        // A new adapter is built on each load, with this activity passed as every listener it
        // takes.
        binding.recyclerContent.list.setAdapter(new SessionPlanTopicAdapter(topics, this, this, this, this, this));
        showStatus(View.GONE, View.GONE, null);
    }

    @Override
    public void onFlagged(boolean isError, Object data, int requestCode) {
        try {
            if (isError) {
                showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            } else if (requestCode == TOPICS_REQUEST) {
                // The GET reply is an object whose FacultyTopicsList array holds the rows.
                showTopics(((JSONObject) data).getJSONArray("FacultyTopicsList"));
            } else if (requestCode == SAVE_TOPIC_REQUEST) {
                JSONObject response = (JSONObject) data;
                // The status text is compared case-insensitively.
                if ("PIBMSUCESS".equalsIgnoreCase(response.getString("status"))) {
                    setResult(Activity.RESULT_OK);
                    closeSheet();
                    // The reload reuses the dialog that is still open, and showStatus closes it
                    // when the list arrives.
                    fetchTopics();
                } else {
                    // A refused save keeps the sheet open with its values, so the user can try
                    // again.
                    showStatus(View.GONE, View.GONE, null);
                    DialogHelper.showOkDialog(this, ResourceUtils.getString(R.string.failed_to_add));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
        }
    }

    /**
     * The card's action codes: 1 view, 3 duplicate, 5 edit (share and print have no action here).
     */
    @Override
    public void onSizeChanged(int position, int action) {
        // The position is used directly as an index into topics.
        Contact topic = topics.get(position);
        switch (action) {
            case 1:
                openSheet(topic, topic.getEmail(), false);
                break;
            case 3:
                // Duplicate copies the fields but sends the id "0", so saving creates a new topic.
                openSheet(topic, "0", true);
                break;
            case 5:
                openSheet(topic, topic.getEmail(), true);
                break;
        }
    }

    /**
     * A topic's faculty or student file.
     */
    @Override
    public void onStringsChanged(String file, String name) {
        // Null, empty or "NA" means the topic has no such file, and nothing opens.
        if (file == null || file.isEmpty() || file.equals("NA")) {
            return;
        }
        Intent intent = new Intent(this, FileViewerActivity.class);
        intent.putExtra("fileName", file);
        intent.putExtra("mainFileName", name);
        startActivity(intent);
    }

    @Override
    public void onPositionSet(int pos) {
        // Topics are not deleted from the plan here.
    }

    @Override
    public void onBackPressed() {
        // Back closes an open sheet first and leaves the screen only on a second press.
        if (binding.bottomSheetContent.getRoot().getVisibility() == View.VISIBLE) {
            closeSheet();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like Back, including the sheet handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
