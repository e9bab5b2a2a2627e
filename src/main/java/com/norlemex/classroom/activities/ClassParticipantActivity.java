/*
 * Loads the students of one timetable session, lets the teacher rate each one, and posts the
 * ratings back. bindEvents reads the session, the date and the read-only flag from the launching
 * intent, then starts fetchParticipants. Every request first goes through prepareRequest, which
 * checks connectivity, shows the progress dialog and may stop to request a token; the token
 * broadcast reaches authReceiver, which reruns the pending call. Responses arrive in onFlagged,
 * keyed by request code. The student list builds a RateParticipantAdapter and the Save menu item,
 * and a successful save returns RESULT_OK with the caller's "position" before closing.
 */
package com.norlemex.classroom.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.RateParticipantAdapter;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.MergedIncludesBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.RowRemovalCallback;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.model.MediaItem;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rates each student's participation in one session: not participated, moderate or high. A
 * session already rated ("isClassParticipantTaken") is shown read-only.
 */
public class ClassParticipantActivity extends BaseActivity implements FlaggedCallback, RowRemovalCallback {

    /**
     * Used both as the tag passed to requestToken and as the broadcast action authReceiver is
     * registered for, so the two stay the same string.
     */
    private static final String TOKEN_TAG = "auth_class_participant";
    /**
     * Each WebServiceCaller carries one of these codes, and it comes back in onFlagged to pick the
     * parser. The code is also stored in pendingRequest so the right call resumes after a token
     * refresh.
     */
    private static final int PARTICIPANTS_REQUEST = 169;
    private static final int SAVE_PARTICIPATION_REQUEST = 170;

    private MergedIncludesBinding binding;
    private Dialog progressDialog;
    private ClassroomRecord timeTable;
    private String date;
    private boolean readOnly;
    /**
     * Set by prepareRequest on every attempt, so it always names the most recent request;
     * authReceiver reruns that one.
     */
    private int pendingRequest;
    /**
     * Stays null until a non-empty student list arrives. Until then the level filters ignore taps
     * and no Save item is added.
     */
    private RateParticipantAdapter adapter;
    /**
     * Replaced by a new list on each successful fetch rather than cleared.
     */
    private ArrayList<MediaItem> participants = new ArrayList<>();

    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without a true "result" ends either pending request with the error text
            // in the empty view.
            if (!intent.getBooleanExtra("result", false)) {
                hideProgress();
                showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            } else if (pendingRequest == SAVE_PARTICIPATION_REQUEST) {
                saveParticipation();
            } else {
                fetchParticipants();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Registered before bindEvents, because bindEvents already starts a fetch that may
            // broadcast on TOKEN_TAG.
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_class_participant);
        progressDialog = DialogHelper.createLoadingDialog(this);
        // The parcelled session supplies the subtitle, the header binding and every id used in
        // both requests. Nothing below checks it for null.
        timeTable = getIntent().getParcelableExtra("time_table");
        date = getIntent().getStringExtra("date");
        // When true, the adapter receives it and onCreateOptionsMenu adds no Save item.
        readOnly = getIntent().getBooleanExtra("isClassParticipantTaken", false);

        setSupportActionBar(binding.firstInclude.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        binding.firstInclude.setTitle(ResourceUtils.getString(R.string.rate_class_participation));
        binding.firstInclude.setSubtitle(timeTable.getAuthor());
        binding.secondInclude.setSession(timeTable);
        binding.secondInclude.sessionDateText.setText(AppUtils.valueOrNA(date));
        binding.secondInclude.studentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each level layout toggles that level in the list's filter.
        setupLevelFilter(binding.secondInclude.lowParticipantLayout, "LP");
        setupLevelFilter(binding.secondInclude.modParticipantLayout, "MP");
        setupLevelFilter(binding.secondInclude.highParticipantLayout, "HP");
        // Tapping the no-internet view retries the list fetch.
        binding.fourthInclude.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchParticipants();
            }
        });
        fetchParticipants();
    }

    /**
     * Taps before the list has loaded do nothing, not even toggle the selection. Each later tap
     * flips the layout's selected state and hands the level code to the adapter's filter. That
     * code matches the category set in showParticipants.
     */
    private void setupLevelFilter(final View layout, final String level) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    layout.setSelected(!layout.isSelected());
                    adapter.setFilterMode(true);
                    adapter.getFilter().filter(level);
                }
            }
        });
    }

    /**
     * Takes View visibility constants for the no-internet view and the empty view. The session
     * content shows only when neither is VISIBLE; for example, (GONE, VISIBLE) hides it. A null
     * message keeps the previous text, and the progress dialog is always dismissed.
     */
    private void showStatus(int noInternet, int empty, String message) {
        binding.fourthInclude.getRoot().setVisibility(noInternet);
        binding.thirdInclude.getRoot().setVisibility(empty);
        if (message != null) {
            binding.thirdInclude.emptyMessageText.setText(message);
        }
        binding.secondInclude.getRoot().setVisibility(noInternet == View.VISIBLE || empty == View.VISIBLE ? View.GONE : View.VISIBLE);
        hideProgress();
    }

    /**
     * Returns true only when the caller may send its request now. Offline, a list fetch swaps in
     * the no-internet view, while a save only shows a snackbar so the entered ratings stay on
     * screen. Otherwise the progress dialog is shown once and stays up through any token request.
     */
    private boolean prepareRequest(int requestCode) {
        pendingRequest = requestCode;
        if (!ConnectivityUtils.isNetworkAvailable()) {
            if (requestCode == PARTICIPANTS_REQUEST) {
                showStatus(View.VISIBLE, View.GONE, null);
            } else {
                DialogHelper.showSnackbar(binding.getRoot(), ResourceUtils.getString(R.string.internet_alert), this);
            }
            return false;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // When this returns true, a token is requested instead and false is returned. authReceiver
        // later calls the pending method again, and that call passes through this check anew.
        if (AuthManager.Companion.isTokenValid()) {
            AuthManager.Companion.requestToken(TOKEN_TAG);
            return false;
        }
        return true;
    }

    private void fetchParticipants() {
        if (prepareRequest(PARTICIPANTS_REQUEST)) {
            // The GET url is built from the session's getVideoUrl and getStatus values, the same
            // two values that saving sends as session_id and slot_id.
            new WebServiceCaller(PARTICIPANTS_REQUEST, this).getJson(Request.Method.GET,
                    LeaveImageMapper.MobileApiUrls.topBottomClassParticipantUrl(timeTable.getVideoUrl(), timeTable.getStatus()));
        }
    }

    /**
     * A rating is one of the three flags: pinned = not participated (0), locked = moderate (1),
     * hidden = high (2). An unrated student has none.
     */
    private void showParticipants(JSONObject response) throws Exception {
        participants = new ArrayList<>();
        JSONArray rows = response.getJSONArray("students");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            MediaItem student = new MediaItem();
            // The tag holds the student id; saving sends it as student_id and the history screen
            // receives it as UserId.
            student.setTag(row.getString("UserId"));
            student.setTitle(AppUtils.valueOrNA(row.getString("StudentName")));
            student.setAuthor(AppUtils.valueOrNA(row.getString("RollNo")));
            String picture = row.getString("user_pic");
            // The text "null" or a blank value selects the placeholder image path. Any other value
            // is appended to the upload host.
            student.setUrl(picture.equals("null") || picture.trim().isEmpty() ? "/no_image.jpg" : "http://upload.campus-portal.example/" + picture);
            // avg_score and the three session fields are optional and fall back to "0" and 2.
            student.setDate(row.has("avg_score") ? row.getString("avg_score") : "0");
            // The last three sessions' ratings: 0 not participated, 1 moderate, 3 high, 2 not rated.
            student.setWidth(row.has("session_one") ? row.getInt("session_one") : 2);
            student.setHeight(row.has("session_two") ? row.getInt("session_two") : 2);
            student.setPosition(row.has("session_three") ? row.getInt("session_three") : 2);
            // A missing or JSON-null rating becomes -1, which sets none of the three flags. The
            // student therefore counts as unrated and blocks saving until rated.
            int rating = row.has("rating") && !row.isNull("rating") ? row.getInt("rating") : -1;
            student.setPinned(rating == 0);
            student.setLocked(rating == 1);
            student.setHidden(rating == 2);
            // The category drives the level filter. Rating 2 gives HP, 1 gives MP, and both 0 and
            // -1 give LP, so unrated students are grouped with not participated.
            student.setCategory(rating == 2 ? "HP" : rating == 1 ? "MP" : "LP");
            participants.add(student);
        }
        // A missing remark, or one that AppUtils.valueOrNA turns into "NA", hides the remark
        // layout.
        String remark = response.has("remark") ? AppUtils.valueOrNA(response.getString("remark")) : "NA";
        binding.secondInclude.remarkLayout.setVisibility(remark.equals("NA") ? View.GONE : View.VISIBLE);
        binding.secondInclude.mentorRemarkText.setText(remark);
        // An empty list shows the no-students message and returns before any adapter is made, so
        // no Save item appears.
        if (participants.isEmpty()) {
            showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_students));
            return;
        }
        showStatus(View.GONE, View.GONE, null);
        adapter = new RateParticipantAdapter(participants, readOnly, this, this);
        binding.secondInclude.studentsRecyclerView.setAdapter(adapter);
        // Rebuilds the options menu now that adapter is set, which is the first point where
        // onCreateOptionsMenu can add Save.
        invalidateOptionsMenu();
    }

    private void saveParticipation() {
        try {
            // The ratings are built and checked before any network step, so an incomplete sheet
            // never reaches prepareRequest.
            JSONArray lead = new JSONArray();
            for (MediaItem student : adapter.getParticipants()) {
                // A single unrated student stops the whole save with a message, and nothing is
                // sent.
                if (!student.isPinned() && !student.isLocked() && !student.isHidden()) {
                    showMessage(ResourceUtils.getString(R.string.mark_all_student_to), false);
                    hideProgress();
                    return;
                }
                JSONObject row = new JSONObject();
                row.put("student_id", student.getTag());
                // Maps the flags back to the server codes: hidden gives 2, else locked gives 1,
                // and pinned falls through to 0.
                row.put("rating", student.isHidden() ? 2 : student.isLocked() ? 1 : 0);
                lead.put(row);
            }
            // False means the device is offline or a token request was started. In the second case
            // authReceiver calls this method again, which rebuilds and rechecks lead from the
            // adapter.
            if (!prepareRequest(SAVE_PARTICIPATION_REQUEST)) {
                return;
            }
            JSONObject body = new JSONObject();
            // The ids come from the session's getters exactly as named, and faculty_id comes from
            // the stored user.
            body.put("session_id", timeTable.getVideoUrl());
            body.put("slot_id", timeTable.getStatus());
            body.put("date", date);
            body.put("subject_id", timeTable.getThumbnailUrl());
            body.put("section_id", timeTable.getCapacity());
            body.put("batch_id", timeTable.getNotes());
            body.put("semester_id", timeTable.getImageUrl());
            body.put("faculty_id", new UserDao().getUser().getId());
            body.put("Lead", lead);
            new WebServiceCaller(SAVE_PARTICIPATION_REQUEST, this).postJson(Request.Method.POST, LeaveImageMapper.MobileApiUrls.insertClassParticipantUrl, body);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            hideProgress();
        }
    }

    @Override
    public void onFlagged(boolean isError, Object data, int requestCode) {
        // The dialog is dismissed before any branch, so each outcome only has to set the views or
        // show a message.
        hideProgress();
        try {
            if (isError) {
                // A failed list load replaces the content with the error view. A failed save keeps
                // the ratings on screen and shows a bottom sheet, so the teacher can press Save
                // again.
                if (requestCode == PARTICIPANTS_REQUEST) {
                    showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
                } else {
                    showMessage(ResourceUtils.getString(R.string.something_wrong), false);
                }
                return;
            }
            JSONObject response = (JSONObject) data;
            if (requestCode == PARTICIPANTS_REQUEST) {
                showParticipants(response);
            } else if (requestCode == SAVE_PARTICIPATION_REQUEST) {
                // Success is recognised only by this exact status text, compared ignoring case.
                // Any other status shows the failure message and leaves the screen open.
                if ("PIBMSUCESS".equalsIgnoreCase(response.getString("status"))) {
                    Intent result = new Intent();
                    // Sends back the "position" the caller passed in, or 0 when it is absent.
                    result.putExtra("position", getIntent().getIntExtra("position", 0));
                    setResult(Activity.RESULT_OK, result);
                    // Passing true makes the sheet close the screen once it is confirmed.
                    showMessage(ResourceUtils.getString(R.string.ratingAddedSuccessfully), true);
                } else {
                    showMessage(ResourceUtils.getString(R.string.failed_to_add), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            // A parse or cast failure of either response lands here and hides the session content
            // behind the error view.
            showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
        }
    }

    /**
     * The sheet cannot be dismissed by back or by tapping outside, so onPageNext is the only way
     * out. With close set to true, that step also ends the screen.
     */
    private void showMessage(String text, final boolean close) {
        AlertBottomSheet sheet = new AlertBottomSheet(this, null, text, true, new PageListener() {
            @Override
            public void onPageNext() {
                if (close) {
                    closeScreen();
                }
            }

            @Override
            public void onPagePrevious() {
            }
        });
        sheet.setCancelable(false);
        sheet.show();
    }

    private void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRowRemoved(int position) {
        // Opens the history of the student at this position rather than removing anything. It
        // passes along the session and the student's id, name and picture url.
        MediaItem student = adapter.getItem(position);
        Intent intent = new Intent(this, StudentHistoryActivity.class);
        intent.putExtra("time_table", timeTable);
        intent.putExtra("is_for_class_participant", true);
        intent.putExtra("UserId", student.getTag());
        intent.putExtra("StudentName", student.getTitle());
        intent.putExtra("user_pic", student.getUrl());
        startActivity(intent);
        ClassRoomAppController.applyForwardTransition(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Save is offered only for an editable session whose list has loaded.
        if (!readOnly && adapter != null) {
            menu.add(Menu.NONE, R.id.menu_save_attendance, Menu.NONE, ResourceUtils.getString(R.string.save))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.menu_save_attendance) {
            saveParticipation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
