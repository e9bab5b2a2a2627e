/*
 * Shows one leave application to an approver and records that approver's decision. bindEvents
 * reads the leave record and shared-element name from the intent, fills the header and leave card,
 * wires the approve and reject buttons and calls fetchApprovals. That call's JSON array becomes
 * the list of approvers. Approve sends "A" with an empty comment, while reject first asks for a
 * non-empty reason and then sends "R". Both requests pass through prepareRequest, which may stop
 * for a token request; authReceiver then resumes whichever request pendingRequest names, and a
 * successful update ends in a message that closes the screen.
 */
package com.norlemex.classroom.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.ApprovalsAdapter;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.ToolbarScreenBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.RowRemovalCallback;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.model.RecordItem;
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
 * A pending leave application seen by one of its approvers: the student, the leave, the other
 * approvers' decisions, and approve or reject (with a reason). A decision returns RESULT_OK with
 * the row's "position" so the pending list drops it.
 */
public class FacultyLeaveDetailsActivity extends BaseActivity implements FlaggedCallback, RowRemovalCallback {

    /**
     * The same string is the token request tag and the action authReceiver is registered for.
     */
    private static final String TOKEN_TAG = "auth_faculty_leave_details";
    /**
     * These codes come back in onFlagged to choose between parsing a JSONArray and a JSONObject.
     */
    private static final int APPROVALS_REQUEST = 174;
    private static final int UPDATE_APPROVAL_REQUEST = 175;

    private ToolbarScreenBinding binding;
    private Dialog progressDialog;
    private RecordItem leave;
    /**
     * Holds the last code given to prepareRequest; authReceiver uses it to pick what to resume
     * after a token refresh.
     */
    private int pendingRequest;
    /**
     * decision and comment are kept in fields rather than passed as arguments, so that
     * sendDecision posts the same choice when authReceiver reruns it. decision stays null until a
     * button is used.
     */
    private String decision;
    private String comment = "";

    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getBooleanExtra("result", false)) {
                // A failed token broadcast only shows the error in the empty view, which also
                // dismisses the progress dialog. For an update, the user can press the button
                // again.
                showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            } else if (pendingRequest == UPDATE_APPROVAL_REQUEST) {
                sendDecision();
            } else {
                fetchApprovals();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Registered before bindEvents, which already starts the first fetch and may broadcast
            // on TOKEN_TAG.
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faculty_leave_details);
        progressDialog = DialogHelper.createLoadingDialog(this);
        // The leave record supplies the id for both requests and the data bound into the header
        // and leave card. It is not checked for null.
        leave = getIntent().getParcelableExtra("Studentdata");
        // The list row's avatar animates into the header picture.
        ViewCompat.setTransitionName(binding.toolbarInclude.imgUserProfilePic, getIntent().getStringExtra("transition_name"));

        setSupportActionBar(binding.toolbarInclude.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // The title is taken from the record's getUrl value as it stands.
        binding.setTitle(leave.getUrl());
        binding.toolbarInclude.setStudent(leave);
        binding.leaveFile.setLeaveModel(leave);
        // Poking is the applicant's action.
        binding.toolbarInclude.imgBtnPoke.setVisibility(View.GONE);
        // The attachment area is shown only when getTags holds something that AppUtils.valueOrNA
        // does not turn into "NA".
        binding.leaveFile.fileLayout.setVisibility(AppUtils.valueOrNA(leave.getTags()).equals("NA") ? View.GONE : View.VISIBLE);
        binding.listInclude.list.setLayoutManager(new LinearLayoutManager(this));

        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approving clears comment, so a reason typed for an earlier rejection is not sent
                // along with an approval.
                decision = "A";
                comment = "";
                sendDecision();
            }
        });
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting always goes through the reason dialog; nothing is sent from here.
                askRejectReason();
            }
        });
        binding.noInternetView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchApprovals();
            }
        });
        fetchApprovals();
    }

    /**
     * Builds the input field in code, and the positive button reads it when pressed. An empty or
     * whitespace-only reason shows a message and sends nothing, while the dialog closes anyway, so
     * the user starts over with the reject button. Cancel sends nothing.
     */
    private void askRejectReason() {
        final EditText reasonInput = new EditText(this);
        reasonInput.setHint(ResourceUtils.getString(R.string.deny_reason));
        new AlertDialog.Builder(this)
                .setTitle(ResourceUtils.getString(R.string.reason))
                .setView(reasonInput)
                .setPositiveButton(ResourceUtils.getString(R.string.strOk), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String reason = reasonInput.getText().toString().trim();
                        if (reason.isEmpty()) {
                            showMessage(ResourceUtils.getString(R.string.reason_shout_not_be_empty), false);
                            return;
                        }
                        decision = "R";
                        comment = reason;
                        sendDecision();
                    }
                })
                .setNegativeButton(ResourceUtils.getString(R.string.strCancel), null)
                .show();
    }

    /**
     * Only toggles the two status views and never hides the leave details; a null message keeps
     * the old text. The progress dialog is always dismissed.
     */
    private void showStatus(int noInternet, int empty, String message) {
        binding.noInternetView.getRoot().setVisibility(noInternet);
        binding.emptyView.getRoot().setVisibility(empty);
        if (message != null) {
            binding.emptyView.emptyMessageText.setText(message);
        }
        hideProgress();
    }

    /**
     * Returns true only when the caller may send now. Offline, both requests show the no-internet
     * view, and tapping that view retries only the approvals fetch. The progress dialog is shown
     * once and stays up through a token request.
     */
    private boolean prepareRequest(int requestCode) {
        pendingRequest = requestCode;
        if (!ConnectivityUtils.isNetworkAvailable()) {
            showStatus(View.VISIBLE, View.GONE, null);
            return false;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // isTokenValid() is true when the token is missing or expired.
        if (AuthManager.Companion.isTokenValid()) {
            // authReceiver reruns the pending call once the token broadcast arrives.
            AuthManager.Companion.requestToken(TOKEN_TAG);
            return false;
        }
        return true;
    }

    private void fetchApprovals() {
        if (prepareRequest(APPROVALS_REQUEST)) {
            // This is the only array request, so onFlagged casts its data to JSONArray and the
            // update's data to JSONObject.
            new WebServiceCaller(APPROVALS_REQUEST, this).getJsonArray(Request.Method.GET, LeaveImageMapper.ApiUrls.approvalUrl(leave.getId()));
        }
    }

    private void sendDecision() {
        try {
            // Checked before the body is built, so a token request leaves decision and comment
            // untouched for the rerun.
            if (!prepareRequest(UPDATE_APPROVAL_REQUEST)) {
                return;
            }
            JSONObject body = new JSONObject();
            body.put("leave_Id", leave.getId());
            // The approver id comes from the stored user, not from the intent.
            body.put("user_Id", new UserDao().getUser().getId());
            body.put("status", decision);
            body.put("comment", comment);
            new WebServiceCaller(UPDATE_APPROVAL_REQUEST, this).postJson(Request.Method.POST, LeaveImageMapper.ApiUrls.updateApprovalUrl(), body);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            hideProgress();
        }
    }

    /**
     * Each row must carry approval_id, facultyFirstname, isPriorityApproval, status, comment and
     * facultyImageUrl. A missing key throws, and onFlagged then shows the error sheet; only
     * facultyLastname is optional.
     */
    private void showApprovals(JSONArray rows) throws Exception {
        ArrayList<ApprovalItem> approvals = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            ApprovalItem approval = new ApprovalItem();
            approval.setApprovalId(row.getInt("approval_id"));
            approval.setFacultyFirstName(row.getString("facultyFirstname"));
            approval.setFacultyLastName(row.has("facultyLastname") ? AppUtils.valueOrNA(row.getString("facultyLastname")) : "");
            approval.setPriorityApproval(row.getString("isPriorityApproval"));
            approval.setStatus(row.getString("status").trim());
            approval.setComment(AppUtils.valueOrNA(row.getString("comment")));
            String url = AppUtils.valueOrNA(row.getString("facultyImageUrl"));
            // A value that AppUtils.valueOrNA turns into "NA" leaves the image url empty; any
            // other value is appended to the upload host.
            approval.setFacultyImageUrl(url.equals("NA") ? "" : "http://upload.campusapp.example/" + url);
            approvals.add(approval);
        }
        binding.listInclude.list.setAdapter(new ApprovalsAdapter(approvals, this, this, "FTL", true, true));
        // Hides both status views once the list is set, which clears an earlier no-internet or
        // error state.
        showStatus(View.GONE, View.GONE, null);
    }

    @Override
    public void onFlagged(boolean isError, Object data, int requestCode) {
        // Dismissed first, for every outcome.
        hideProgress();
        try {
            if (isError) {
                // An error in either request shows a sheet that leaves the screen open.
                showMessage(ResourceUtils.getString(R.string.something_wrong), false);
            } else if (requestCode == APPROVALS_REQUEST) {
                showApprovals((JSONArray) data);
            } else if (requestCode == UPDATE_APPROVAL_REQUEST) {
                JSONObject response = (JSONObject) data;
                // Only this status text, compared ignoring case, counts as success. The caller's
                // "position", or 0 if it is absent, goes back with RESULT_OK, and the message text
                // follows the decision just sent.
                if ("PIBMSUCESS".equalsIgnoreCase(response.getString("status"))) {
                    Intent result = new Intent();
                    result.putExtra("position", getIntent().getIntExtra("position", 0));
                    setResult(Activity.RESULT_OK, result);
                    showMessage(ResourceUtils.getString("A".equals(decision) ? R.string.approvedMessage : R.string.rejectedMessage), true);
                } else {
                    showMessage(ResourceUtils.getString(R.string.failed_to_update), false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            // A cast or parse failure of either response also ends in the error sheet.
            showMessage(ResourceUtils.getString(R.string.something_wrong), false);
        }
    }

    @Override
    public void onRowRemoved(int rowPosition) {
        // Approver rows only show their decision.
    }

    /**
     * Shows a bottom sheet that back and outside taps cannot dismiss. Its onPageNext closes the
     * screen only when close is true.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
