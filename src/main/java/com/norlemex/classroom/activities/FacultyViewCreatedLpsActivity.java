/*
 * Lists the LPs of one type for a subject, batch and semester, with a spinner to switch the type
 * and a button to create a new one. Every load goes through fetchLps, which checks the network,
 * shows the loading dialog, may first ask AuthManager for a token, and then calls
 * WebServiceCaller. The response comes back through onFlagged, which hands the array to showLps to
 * build the adapter. Card actions arrive in onRecordAction and open the allocation, management or
 * file screens. Every load path ends in showStatus, which picks the visible view and closes the
 * dialog.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.FacultyLpAdapter;
import com.norlemex.classroom.databinding.AllocationBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.RecordActionCallback;
import com.norlemex.classroom.model.FeedbackDetail;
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
 * The learning parameters (LPs) a faculty created for a subject, one LP type at a time: create a
 * new one (LPCreationActivity answers 101 with "result"), allocate one, manage its allocations or
 * open its files.
 */
public class FacultyViewCreatedLpsActivity extends BaseActivity implements FlaggedCallback, RecordActionCallback {

    /**
     * Broadcast action used both to request a token and to register authReceiver, so the token
     * answer reaches only this screen's receiver.
     */
    private static final String TOKEN_TAG = "auth_view_created_lps";
    /**
     * Request code passed to WebServiceCaller and checked in onFlagged to recognise the LP list
     * response.
     */
    private static final int CREATED_LPS_REQUEST = 179;
    /**
     * Shared by the create and allocate screens, so a success from either reloads the list in
     * onActivityResult.
     */
    private static final int CREATE_LP_REQUEST = 100;

    private AllocationBinding binding;
    private Dialog progressDialog;
    private String subjectId;
    private String subjectName;
    private String subjectCode;
    private String batchId;
    private String semesterId;
    /**
     * LP types 1 to 5 (assignment, case study, viva, pre reading, presentation).
     */
    private int lpType = 1;

    /**
     * Resumes a load that fetchLps paused for a token: a true "result" retries the fetch, anything
     * else shows the error message in the empty view.
     */
    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("result", false)) {
                fetchLps();
            } else {
                showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Registered before bindEvents because bindEvents already calls fetchLps, which may
            // request a token whose broadcast must find this receiver.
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
        // Must run first: every later step and showStatus read views from binding, and showStatus
        // also needs progressDialog.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faculty_view_created_lps);
        progressDialog = DialogHelper.createLoadingDialog(this);
        Intent intent = getIntent();
        subjectId = intent.getStringExtra("subject_id");
        subjectName = intent.getStringExtra("SubjectName");
        subjectCode = intent.getStringExtra("SubjectCode");
        batchId = intent.getStringExtra("batch_id");
        // A missing semester is sent to the list URL as "0".
        semesterId = intent.hasExtra("semester_id") ? intent.getStringExtra("semester_id") : "0";
        // Defaults to 1 when the caller gives no type; the spinner below is indexed from 0, so its
        // position is always lpType - 1.
        lpType = intent.getIntExtra("learningParametertype", 1);

        setSupportActionBar(binding.appBarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        binding.appBarLayout.setTitle(subjectName);
        binding.appBarLayout.setSubtitle(subjectCode);
        binding.recyclerViewHorizontal.list.setLayoutManager(new LinearLayoutManager(this));

        ArrayList<String> types = new ArrayList<>();
        // Builds the spinner labels for types 1 to 5 in order, so position 0 is type 1 and
        // position 4 is type 5.
        for (int i = 1; i <= 5; i++) {
            types.add(AppUtils.getActivityTypeLabel(i));
        }
        binding.spAllocationType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, types));
        binding.spAllocationType.setSelection(lpType - 1);
        binding.spAllocationType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner reports its initial selection once laid out, and that position
                // already equals lpType - 1, so this guard stops a second fetch besides the one at
                // the end of bindEvents; picking position 2 sets lpType to 3 and reloads.
                if (lpType != position + 1) {
                    lpType = position + 1;
                    fetchLps();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.imageViewDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow image opens the same spinner dropdown.
                binding.spAllocationType.performClick();
            }
        });
        binding.fabCreateLp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent create = new Intent(FacultyViewCreatedLpsActivity.this, LPCreationActivity.class);
                create.putExtra("subject_id", subjectId);
                create.putExtra("SubjectName", subjectName);
                create.putExtra("SubjectCode", subjectCode);
                create.putExtra("learningParametertype", lpType);
                create.putExtra("batch_id", batchId);
                // A new LP starts with topic id "0" and no topic.
                create.putExtra("topic_id", "0");
                create.putExtra("topic", "");
                // Started for a result so onActivityResult can reload the list once the LP is
                // created.
                startActivityForResult(create, CREATE_LP_REQUEST);
                ClassRoomAppController.applyForwardTransition(FacultyViewCreatedLpsActivity.this);
            }
        });
        // Tapping the no-internet view retries the load.
        binding.viewNoInternet.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchLps();
            }
        });
        // First load, for the type passed in the intent.
        fetchLps();
    }

    /**
     * Takes the visibility of the no-internet and empty views and an optional empty-view message;
     * a null message keeps the previous text.
     */
    private void showStatus(int noInternet, int empty, String message) {
        binding.viewNoInternet.getRoot().setVisibility(noInternet);
        binding.viewEmpty.getRoot().setVisibility(empty);
        if (message != null) {
            binding.viewEmpty.emptyMessageText.setText(message);
        }
        // The list shows only when neither overlay is visible, e.g. showStatus(GONE, GONE, null)
        // after a successful load.
        binding.recyclerViewHorizontal.getRoot().setVisibility(noInternet == View.VISIBLE || empty == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Every load path ends here, so this is where the dialog opened in fetchLps is closed.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void fetchLps() {
        // Offline, only the no-internet view is shown and no request is made.
        if (!ConnectivityUtils.isNetworkAvailable()) {
            showStatus(View.VISIBLE, View.GONE, null);
            return;
        }
        // The check keeps a retry from showing the dialog twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // When isTokenValid reports true, a token is requested under TOKEN_TAG and the fetch stops
        // here; authReceiver calls fetchLps again when that broadcast arrives with result true.
        if (AuthManager.Companion.isTokenValid()) {
            AuthManager.Companion.requestToken(TOKEN_TAG);
            return;
        }
        // The array arrives asynchronously in onFlagged with CREATED_LPS_REQUEST.
        new WebServiceCaller(CREATED_LPS_REQUEST, this).getJsonArray(Request.Method.GET,
                LeaveImageMapper.MobileApiUrls.allLPListUrl(batchId, semesterId, subjectId, lpType));
    }

    /**
     * Maps each JSON row to a FeedbackDetail, storing LP data in fields named for feedback;
     * getString and getBoolean throw on a missing key, and onFlagged turns that into the error
     * message.
     */
    private void showLps(JSONArray rows) throws Exception {
        ArrayList<FeedbackDetail> lps = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            FeedbackDetail lp = new FeedbackDetail();
            // The LP id is kept in location and is later sent as "topic" to the management screen.
            lp.setLocation(row.getString("lp_Id"));
            lp.setTitle(row.getString("lp_Title"));
            // the card reads the LP's name from subject; the toolbar already names the subject
            lp.setSubject(row.getString("lp_Title"));
            lp.setDescription(AppUtils.valueOrNA(row.getString("description")));
            // Reformats the creation timestamp from yyyy-MM-dd'T'HH:mm:ss to dd MMM yyyy.
            lp.setStartDate(TimeStamps.reformatDate(row.getString("created_Date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"));
            String deadline = AppUtils.valueOrNA(row.getString("deadline"));
            // An absent deadline stays "NA" and is not passed to the date reformatter.
            lp.setEndDate(deadline.equals("NA") ? "NA" : TimeStamps.reformatDate(deadline, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"));
            lp.setCreatedBy(AppUtils.valueOrNA(row.getString("created_By")));
            lp.setRemarks(AppUtils.valueOrNA(row.getString("remarks")));
            // Every row gets the label of the selected type, later sent to the next screens as the
            // type name.
            lp.setComments(AppUtils.getActivityTypeLabel(lpType));
            // The master and reference file names are kept in owner and department, which
            // onRecordAction passes to openFile.
            lp.setOwner(AppUtils.valueOrNA(row.getString("master_file")));
            lp.setDepartment(AppUtils.valueOrNA(row.getString("reference_file")));
            lp.setStatus(row.getString("owner_Id"));
            lp.setActive(row.getBoolean("is_Group"));
            // LPsAllocationActivity reads these three as hasEvaluation and the duration hour/minute.
            lp.setPublished(row.optBoolean("hasEvalution", true));
            lp.setTotalResponses(row.optInt("lp_duration_hour"));
            lp.setAverageRating(row.optInt("lp_duration_min"));
            lps.add(lp);
        }
        // An empty array shows the no-LPs message instead of an empty list.
        if (lps.isEmpty()) {
            showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_lps));
            return;
        }
        // A new adapter replaces the previous one on every load, so switching type never mixes
        // rows.
        FacultyLpAdapter adapter = new FacultyLpAdapter(lps, this, this);
        adapter.setListener(this);
        binding.recyclerViewHorizontal.list.setAdapter(adapter);
        showStatus(View.GONE, View.GONE, null);
    }

    @Override
    public void onFlagged(boolean isError, Object data, int requestCode) {
        try {
            if (isError) {
                showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            } else if (requestCode == CREATED_LPS_REQUEST) {
                // Only a successful CREATED_LPS_REQUEST reaches showLps; any exception, including
                // a failed cast or a missing JSON key, falls to the catch and shows the error
                // message.
                showLps((JSONArray) data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
        }
    }

    private void openFile(String file) {
        // Does nothing for a missing, "NA" or empty file name, so tapping a card without a file
        // opens nothing.
        if (file == null || file.equals("NA") || file.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, FileViewerActivity.class);
        intent.putExtra("fileName", file);
        intent.putExtra("mainFileName", file);
        startActivity(intent);
    }

    @Override
    public void onRecordAction(FeedbackDetail lp, int position, String action) {
        // Action strings come from the adapter; unknown actions are ignored.
        switch (action) {
            case "btnAllocate": {
                Intent intent = new Intent(this, LPsAllocationActivity.class);
                // The whole LP is passed as an extra, together with its type label and number.
                intent.putExtra("AllLPlist", lp);
                intent.putExtra("learningParametertypename", lp.getComments());
                intent.putExtra("subject_id", subjectId);
                intent.putExtra("SubjectName", subjectName);
                intent.putExtra("SubjectCode", subjectCode);
                intent.putExtra("learningParametertype", lpType);
                // Uses CREATE_LP_REQUEST, so a successful allocation also reloads the list.
                startActivityForResult(intent, CREATE_LP_REQUEST);
                ClassRoomAppController.applyForwardTransition(this);
                break;
            }
            case "btnManageLp": {
                Intent intent = new Intent(this, FacultyManageAllocatedLpsActivity.class);
                intent.putExtra("subject_id", subjectId);
                intent.putExtra("SubjectName", subjectName);
                intent.putExtra("SubjectCode", subjectCode);
                intent.putExtra("learningParametertypename", lp.getComments());
                // The LP id from location is sent as "topic"; this screen is started without a
                // result, so returning from it does not reload.
                intent.putExtra("topic", lp.getLocation());
                intent.putExtra("lpTitle", lp.getTitle());
                startActivity(intent);
                ClassRoomAppController.applyForwardTransition(this);
                break;
            }
            case "tvAssignmentFileName":
                openFile(lp.getOwner());
                break;
            case "tvReferenceFileName":
                openFile(lp.getDepartment());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LPCreationActivity answers 101 with "result" true once the LP is created.
        if (requestCode == CREATE_LP_REQUEST && (resultCode == RESULT_OK
                || (resultCode == 101 && data != null && data.getBooleanExtra("result", false)))) {
            // Reloads on RESULT_OK, or on 101 carrying "result" true; a cancelled return keeps the
            // current list.
            fetchLps();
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
