/*
 * Loads the stored user's leave requests for the current academic period and shows them in three
 * tabs: approved, pending and rejected. bindEvents builds the layout and loading dialog and then
 * calls fetchLeaves. fetchLeaves either calls AuthManager.refreshToken(), with authReceiver
 * fetching again once the refresh is announced, or sends a GET with request code 73. onFlagged
 * hands the resulting array to showLeaves, which splits it by status, converts each group with
 * parseLeaves and rebuilds the pager in setupTabs. The binding, progressDialog, selectedTab and
 * pagerAdapter are shared across these steps, so binding and progressDialog must exist before any
 * fetch.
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

import com.android.volley.Request;
import com.google.android.material.tabs.TabLayout;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.TabFragmentAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.AbstractLeaveStatusBinding;
import com.norlemex.classroom.faculty.StudentLeaveHistoryFragment;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.LessonActionCallback;
import com.norlemex.classroom.listeners.LessonSelectCallback;
import com.norlemex.classroom.model.LeaveHistory;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.NumberUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentLeaveHistoryActivity extends BaseActivity implements FlaggedCallback, LessonActionCallback {

    /**
     * Index of the tab selected when the pager is rebuilt: 0 approved, 1 pending, 2 rejected,
     * matching the order in setupTabs. It starts at 0, the tab listener keeps it current, and
     * onActivityResult sets it to 1.
     */
    private int selectedTab;
    private TabFragmentAdapter pagerAdapter;
    /**
     * Shown by fetchLeaves and dismissed by showLeaves, setStatusView or the offline branch; every
     * caller checks isShowing first.
     */
    private Dialog progressDialog;
    private Context activityContext;
    LessonSelectCallback pendingFragment;
    private Member userData;
    private AbstractLeaveStatusBinding binding;

    /**
     * Fetches again when the auth_token_updated broadcast carries result true, and shows an "Auth
     * Error" empty view otherwise. It is registered in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equalsIgnoreCase("auth_token_updated")) {
                if(intent.getBooleanExtra("result", false)) {
                    fetchLeaves();
                }
                else {
                    setStatusView(View.GONE, View.GONE, View.VISIBLE, "Auth Error");
                }
            }
        }
    };

    /**
     * Converts one status group into LeaveHistory items tagged with the given status. A null or
     * empty array yields an empty list, so a status missing from the response still gets an empty
     * tab. Any missing key throws JSONException, which showLeaves catches.
     */
    private ArrayList<LeaveHistory> parseLeaves(JSONArray leaves, String status) throws JSONException {
        ArrayList<LeaveHistory> leaveList = new ArrayList<>();
        if (leaves != null && leaves.length() > 0) {
            LeaveHistory item;
            JSONObject leave;
            for (int i = 0; i < leaves.length(); i++) {
                leave = leaves.getJSONObject(i);
                item = new LeaveHistory();
                item.setId(leave.getString("id"));
                item.setLeaveName(leave.getString("leavename"));
                item.setSubject(leave.getString("subject"));
                item.setStatus(status);
                item.setFileName(leave.getString("leave_filename"));
                item.setFileName(AppUtils.valueOrNA(leave.getString("leave_filename")));

                // The value is trimmed and lower-cased before the comparisons, so " Yes ", "Y" and
                // "TRUE" all set poke to true. Any other value, including the NA placeholder, sets
                // it to false.
                String isPokeString = AppUtils.valueOrNA(leave.getString("isPoke").trim()).toLowerCase();
                if (isPokeString.equals("NA") || !isPokeString.toLowerCase().equals("yes") && !isPokeString.toLowerCase().equals("y") && !isPokeString.toLowerCase().equals("true")) {
                    item.setPoke(false);
                } else {
                    item.setPoke(true);
                }

                // Only pending items show the pending marker. The action view is hidden for all
                // three statuses, and a status outside P, A and R keeps the item's default
                // visibilities.
                switch (status) {
                    case "P":
                        item.setPendingVisibility(View.VISIBLE);
                        item.setActionVisibility(View.INVISIBLE);
                        break;
                    case "R":
                    case "A":
                        item.setPendingVisibility(View.INVISIBLE);
                        item.setActionVisibility(View.INVISIBLE);
                        break;
                }
                item.setDays(NumberUtils.stripTrailingZero(leave.getString("no_days")));
                item.setReason(leave.getString("reason"));
                // Date and time are both derived from the same ISO-style created_Date value, as
                // "dd MMM yyyy" and "h:mma" text. When the value is NA, both fields are left
                // unset.
                String createdDate = AppUtils.valueOrNA(leave.getString("created_Date"));
                if (!createdDate.equals("NA")) {
                    item.setDate(TimeStamps.reformatDate(createdDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"));
                    item.setTime(TimeStamps.reformatDate(createdDate, "yyyy-MM-dd'T'HH:mm:ss", "h:mma"));
                }

                leaveList.add(item);
            }
        }
        return leaveList;
    }

    /**
     * The pbBar argument is not read. The message is replaced only when msg is non-null, so
     * passing null keeps whatever text the empty view already shows. The loading dialog is always
     * closed if it is open.
     */
    private void setStatusView(int noNetView, int pbBar, int emptyView, String msg) {
        binding.noInternetView.container.setVisibility(noNetView);
        binding.emptyView.emptyLayout.setVisibility(emptyView);
        if (msg != null) {
            binding.emptyView.emptyMessageText.setText(msg);
        }

        if(progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }


    private void setupToolbar(String screenName) {
        setSupportActionBar(binding.appBar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because the toolbar was set on the line above. The
        // built-in title is hidden and the binding's title is shown instead.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        binding.appBar.setTitle(screenName);
    }

    /**
     * A new adapter and three new fragments are built on every call, so each reload replaces the
     * previous tabs. The add order fixes the indices that onLessonAction and selectedTab rely on.
     */
    private void setupTabs(ArrayList<LeaveHistory> pending, ArrayList<LeaveHistory> approved, ArrayList<LeaveHistory> rejected) {
        try {
            pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), activityContext);

            StudentLeaveHistoryFragment approvedLeavesFragment = StudentLeaveHistoryFragment.newInstance(approved, ResourceUtils.getString(R.string.approved));
            // The tab label includes the count, e.g. three approved leaves give the approved
            // string followed by " (3)".
            pagerAdapter.addFragment(approvedLeavesFragment, ResourceUtils.getString(R.string.approved) + " (" + approved.size() + ")");

            StudentLeaveHistoryFragment pendingLeavesFragment = StudentLeaveHistoryFragment.newInstance(pending, ResourceUtils.getString(R.string.pending));
            pagerAdapter.addFragment(pendingLeavesFragment, ResourceUtils.getString(R.string.pending) + " (" + pending.size() + ")");

            StudentLeaveHistoryFragment rejectedLeavesFragment = StudentLeaveHistoryFragment.newInstance(rejected, ResourceUtils.getString(R.string.rejected));
            pagerAdapter.addFragment(rejectedLeavesFragment, ResourceUtils.getString(R.string.rejected) + " (" + rejected.size() + ")");

            binding.pager.setAdapter(pagerAdapter);
            binding.tabLayout.setupWithViewPager(binding.pager);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    selectedTab = tab.getPosition();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // The listener is attached before this select call, so selecting the tab also records
            // its position in selectedTab.
            binding.tabLayout.getTabAt(selectedTab).select();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void showErrorDialog(String message) {
        try {
            // The sheet cannot be dismissed by back press or an outside touch. It uses the generic
            // something_wrong title and shows the given message as its body.
            AlertBottomSheet ad = new AlertBottomSheet(this, null, ResourceUtils.getString(R.string.something_wrong), true, null);
            ad.setCancelable(false);
            ad.setCanceledOnTouchOutside(false);
            ad.setMessage(message);
            ad.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Each response element carries a status and a leaveDataEntity array. Status letters are
     * trimmed and upper-cased, so " p" counts as pending. If two elements share a status, the
     * later one replaces the earlier.
     */
    private void showLeaves(JSONArray response) {
        try {
            JSONArray pendingLeaves = null;
            JSONArray approvedLeaves = null;
            JSONArray rejectedLeaves = null;
            if (response.length() > 0) {
                for (int i = 0; i < response.length(); i++) {
                    JSONObject object = response.getJSONObject(i);
                    if (object.has("status")) {
                        if (object.getString("status").trim().toUpperCase().equals("P")) {
                            pendingLeaves = object.getJSONArray("leaveDataEntity");    //Pending
                        } else if (object.getString("status").trim().toUpperCase().equals("A")) {
                            approvedLeaves = object.getJSONArray("leaveDataEntity");   //Approved
                        } else if (object.getString("status").trim().toUpperCase().equals("R")) {
                            rejectedLeaves = object.getJSONArray("leaveDataEntity");   //Rejected
                        }
                    }
                }

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            } else {
                if(progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // When the response is empty, all three arrays stay null and parseLeaves returns empty
            // lists, so the three tabs still appear with "(0)" counts.
            ArrayList<LeaveHistory> pendingList = parseLeaves(pendingLeaves, "P");
            ArrayList<LeaveHistory> approvedList = parseLeaves(approvedLeaves, "A");
            ArrayList<LeaveHistory> rejectedList = parseLeaves(rejectedLeaves, "R");
            setupTabs(pendingList, approvedList, rejectedList);

            // This hides the offline and empty views after the tabs are built and closes the
            // dialog if it is still open.
            setStatusView(View.GONE, View.VISIBLE, View.GONE, null);

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void setupClickListeners() {
        binding.applyLeaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applying is allowed only when AppUtils.isWithinDateRange() is true. Otherwise
                // the error sheet explains why. Request code 1002 is what onActivityResult checks
                // to trigger a reload after a successful application.
                if (AppUtils.isWithinDateRange()) {
                    Intent apply = new Intent(StudentLeaveHistoryActivity.this, ApplyLeaveActivity.class);
                    startActivityForResult(apply, 1002);
                    ClassRoomAppController.applyForwardTransition(StudentLeaveHistoryActivity.this);
                } else {
                    showErrorDialog(ResourceUtils.getString(R.string.cannot_apply_for_leave));
                }
            }
        });

        binding.noInternetView.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchLeaves();
            }
        });
    }

    /**
     * Each network call made here has its own try block, so a failed request is logged without
     * reaching the outer handler. With no network, the offline view replaces the loader.
     */
    private void fetchLeaves() {
        try {
            if(!progressDialog.isShowing())
                progressDialog.show();

            if(ConnectivityUtils.isNetworkAvailable()) {
                // When isTokenValid() reports true, the method calls refreshToken() and sends no
                // request. The list is then loaded by authReceiver if the later broadcast reports
                // success. Only the else branch sends the leave request.
                if(AuthManager.Companion.isTokenValid())
                    AuthManager.Companion.refreshToken();
                else {
                    AcademicPatternDao academicPatternDB = new AcademicPatternDao();
                    // The academic period bounds are stored as yyyy-MM-dd and converted to
                    // MM-dd-yyyy before being placed in the URL.
                    String fromDate =  TimeStamps.reformatDate(academicPatternDB.getCurrentStartDate(), "yyyy-MM-dd", "MM-dd-yyyy");
                    String toDate =  TimeStamps.reformatDate(academicPatternDB.getCurrentEndDate(), "yyyy-MM-dd", "MM-dd-yyyy");

                    String userTitle = new UserDao().getUser().getTitle();
                    String userAvatar = new UserDao().getUser().getAvatarUrl();
                    try {
                        // Request code 73 is the value onFlagged matches to route the returned
                        // array to showLeaves.
                        WebServiceCaller caller = new WebServiceCaller(73, this);
                        // Prefixing with "" turns a null title or avatar into the text "null"
                        // instead of passing null to the URL builder.
                        caller.getJsonArray(Request.Method.GET, LeaveImageMapper.ApiUrls.studentLeavesUrl("" + userTitle, fromDate, toDate, "" + userAvatar));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        AppLogger.logError(e.getMessage(), e);
                    }
                }
            }
            else {
                if(progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                setStatusView(View.VISIBLE, View.GONE, View.GONE, null);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onLessonAction(LeaveHistory lesson, int size) {

        pendingFragment=  (StudentLeaveHistoryFragment)pagerAdapter.getItem(1);
        binding.tabLayout.getTabAt(1).setText(ResourceUtils.getString(R.string.pending)+"("+size+")");
        binding.tabLayout.getTabAt(2).setText(ResourceUtils.getString(R.string.rejected)+"("+size+")");
        pendingFragment.onLessonSelected(lesson);
    }


    @Override
    public void onFlagged(boolean isError, Object result, int requestCode) {
        try {
            if(!isError) {
                JSONArray response = (JSONArray) result;
                switch (requestCode) {
                    case 73:
                        showLeaves(response);
                        break;
                }
            }
            else {
                setStatusView(View.VISIBLE, View.GONE, View.GONE, null);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes 1002 and 1001 cause a reload, with the pending tab preselected so the
        // newly changed leave is visible.
        if (resultCode == Activity.RESULT_OK) {
            if (1002 == requestCode || 1001 == requestCode) {
                selectedTab = 1;
                fetchLeaves();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // closeScreen runs after the default back handling.
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // activityContext must be set before bindEvents, which passes it to the loading dialog
            // and later to the tab adapter.
            activityContext = this;
            // The receiver is registered before bindEvents starts the first fetch, so a broadcast
            // after the token refresh call is not missed.
            registerReceiver(authReceiver, new IntentFilter("auth_token_updated"));
            bindEvents();
            initViews();
        }
        catch (Exception e) {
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
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            try {
                switch (item.getItemId()) {
                    case android.R.id.home:
                        // The home arrow calls the superclass back handling directly, so this
                        // class's onBackPressed and its closeScreen call are skipped. The method
                        // returns false on every path.
                        super.onBackPressed();
                        break;
                    default:
                        super.onOptionsItemSelected(item);
                        break;
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }
        }
        catch (Throwable e) {

        }
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on resume only while the leaveRefresh preference is true. The flag
        // is not cleared here, so it triggers a fetch on every resume until other code resets it.
        if(AppPreferences.getBoolean("leaveRefresh")){
            fetchLeaves();
        }
    }

    @Override
    protected void initViews() {
        ClassRoomAppController.getAnalytics().setCurrentScreen(this, this.getClass().getSimpleName(), null);
    }

    @Override
    protected void bindEvents() {
        try {
            // The binding has to be created first, because setupToolbar, fetchLeaves and
            // setStatusView all read views through it.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_student_leave_history);
            setupToolbar(ResourceUtils.getString(R.string.leaveHistory));
            // The dialog is created before fetchLeaves, which calls isShowing on it right away.
            progressDialog = DialogHelper.createLoadingDialog(activityContext);
            userData = new UserDao().getUser();
            fetchLeaves();
            setupClickListeners();
            // TabIndex is reset to 0 each time the screen's views are bound.
            AppPreferences.putInt("TabIndex", 0);
        }
        catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }
}
