/*
 * Fetches all of one student's leave applications as a JSON array and keeps those whose first day
 * falls between the dates passed in. It shows totals, an approval percentage, a pie chart and one
 * swipeable card per application. parseLeaves fills three parallel lists: the leaves, their
 * approval rows and this faculty's own decision. showCards rebuilds the pager from those lists
 * whenever either radio group changes, so filtering never refetches. fetchLeaves may wait for
 * authReceiver's token broadcast, and onFlagged passes the reply to parseLeaves.
 */
package com.norlemex.classroom.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.TabFragmentAdapter2;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.LeaveFragmentBinding;
import com.norlemex.classroom.faculty.LeaveHistoryFragment;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.model.LeaveHistory;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.NumberUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.TimeStamps;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One student's leave applications between "start_date" and "end_date" (MM-dd-yyyy), as seen by
 * a faculty: counts per status and a card per application, filtered by status and by the
 * faculty's own decision.
 */
public class FacultyStudentLeaveHistoryActivity extends BaseActivity implements FlaggedCallback {

    /**
     * Action of the token broadcast, registered in onCreate and passed to requestToken.
     */
    private static final String TOKEN_TAG = "auth_student_leave_history";
    private static final int LEAVE_HISTORY_REQUEST = 176;

    private LeaveFragmentBinding binding;
    private Dialog progressDialog;
    /**
     * The student passed as "leave_history". Its name, roll number and id are read without a null
     * check, so the extra has to be present.
     */
    private LeaveHistory student;
    /**
     * Range bounds in MM-dd-yyyy as passed in. If either is missing or empty, the range filter is
     * off.
     */
    private String startDate;
    private String endDate;
    /**
     * leaves, leaveApprovals and decidedByMe are parallel: index i of each describes the same
     * application, so they are always cleared and appended together.
     */
    private final ArrayList<LeaveHistory> leaves = new ArrayList<>();
    private final ArrayList<ArrayList<ApprovalItem>> leaveApprovals = new ArrayList<>();
    private final ArrayList<String> decidedByMe = new ArrayList<>();

    /**
     * A true result retries fetchLeaves, and false shows the error panel.
     */
    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("result", false)) {
                fetchLeaves();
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faculty_student_leave_history);
        progressDialog = DialogHelper.createLoadingDialog(this);
        student = getIntent().getParcelableExtra("leave_history");
        startDate = getIntent().getStringExtra("start_date");
        endDate = getIntent().getStringExtra("end_date");

        setSupportActionBar(binding.appBarLayout.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        binding.appBarLayout.setTitle(student.getStudentName());
        binding.appBarLayout.setSubtitle(student.getRollNo());

        // Both groups share one listener, so a change in either one reapplies both filters.
        RadioGroup.OnCheckedChangeListener filterListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showCards();
            }
        };
        binding.radioGroupLeaves.setOnCheckedChangeListener(filterListener);
        binding.radioGroupLeavesUser.setOnCheckedChangeListener(filterListener);
        binding.filterLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the by-me group does not clear its checked button, so its filter still
                // applies while the group is hidden.
                binding.radioGroupLeavesUser.setVisibility(binding.radioGroupLeavesUser.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        binding.viewNoInternet.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchLeaves();
            }
        });
        fetchLeaves();
    }

    private void showStatus(int noInternet, int empty, String message) {
        binding.viewNoInternet.getRoot().setVisibility(noInternet);
        binding.viewEmpty.getRoot().setVisibility(empty);
        if (message != null) {
            binding.viewEmpty.emptyMessageText.setText(message);
        }
        // The leave layout shows only when neither the offline panel nor the empty panel does.
        binding.layoutLeaves.setVisibility(noInternet == View.VISIBLE || empty == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void fetchLeaves() {
        if (!ConnectivityUtils.isNetworkAvailable()) {
            showStatus(View.VISIBLE, View.GONE, null);
            return;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // A true isTokenValid defers the fetch to authReceiver, with the dialog left showing.
        if (AuthManager.Companion.isTokenValid()) {
            AuthManager.Companion.requestToken(TOKEN_TAG);
            return;
        }
        Member user = new UserDao().getUser();
        // Every status and every leave of the student; the screen filters them.
        String url = LeaveImageMapper.ApiUrls.leaveHistoryUrl(user.getTitle(), String.valueOf(user.getId()), "All", "0",
                user.getAvatarUrl(), student.getId(), "0");
        // Uses getJsonArray, so the reply reaches onFlagged as a JSONArray.
        new WebServiceCaller(LEAVE_HISTORY_REQUEST, this).getJsonArray(Request.Method.GET, url);
    }

    /**
     * Keeps the applications whose first day lies in the range; both ends count.
     */
    private boolean inRange(String leaveFrom) {
        if (startDate == null || endDate == null || startDate.isEmpty() || endDate.isEmpty()) {
            return true;
        }
        // leave_From arrives as yyyy-MM-dd'T'HH:mm:ss and is reformatted to MM-dd-yyyy so it
        // matches the format of the bounds.
        String day = TimeStamps.reformatDate(leaveFrom, "yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yyyy");
        // Both day counts must be non-negative: one from the start to the leave's day, one from
        // that day to the end. A leave on the start or end day gives 0 and is kept.
        return TimeStamps.daysBetweenFormats(startDate, day, "MM-dd-yyyy", "MM-dd-yyyy") >= 0
                && TimeStamps.daysBetweenFormats(day, endDate, "MM-dd-yyyy", "MM-dd-yyyy") >= 0;
    }

    private void parseLeaves(JSONArray rows) throws Exception {
        leaves.clear();
        leaveApprovals.clear();
        decidedByMe.clear();
        int approved = 0, pending = 0, rejected = 0;
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            // Out-of-range rows are skipped before anything is counted, so the totals, chart and
            // cards cover only the range.
            if (!inRange(row.getString("leave_From"))) {
                continue;
            }
            LeaveHistory leave = new LeaveHistory();
            leave.setId(row.getString("id"));
            leave.setLeaveId(row.getString("id"));
            leave.setLeaveName(row.getString("leavename"));
            leave.setSubject(row.getString("subject"));
            leave.setReason(row.getString("reason"));
            leave.setDays(NumberUtils.stripTrailingZero(row.getString("no_days")));
            // The status is trimmed and upper-cased. "A" counts as approved, "R" as rejected, and
            // any other value as pending.
            String status = row.getString("status").trim().toUpperCase();
            leave.setStatus(status);
            // Both timestamps arrive in one format and are shown two ways: leave_From as a day,
            // and created_Date as a time of day.
            leave.setDate(TimeStamps.reformatDate(row.getString("leave_From"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"));
            leave.setTime(TimeStamps.reformatDate(row.getString("created_Date"), "yyyy-MM-dd'T'HH:mm:ss", "h:mma"));
            leave.setStudentName(student.getStudentName());
            switch (status) {
                case "A":
                    approved++;
                    break;
                case "R":
                    rejected++;
                    break;
                default:
                    pending++;
                    break;
            }
            ArrayList<ApprovalItem> approvals = new ArrayList<>();
            // approvals is required on each row. Any missing required key throws and stops the
            // parse with the lists partly filled, and onFlagged then shows the error panel.
            JSONArray approvalRows = row.getJSONArray("approvals");
            for (int j = 0; j < approvalRows.length(); j++) {
                JSONObject approvalRow = approvalRows.getJSONObject(j);
                ApprovalItem approval = new ApprovalItem();
                approval.setApprovalId(approvalRow.getInt("approval_id"));
                approval.setFacultyFirstName(approvalRow.getString("facultyFirstname"));
                // facultyLastname may be absent, which gives an empty last name.
                approval.setFacultyLastName(approvalRow.has("facultyLastname") ? AppUtils.valueOrNA(approvalRow.getString("facultyLastname")) : "");
                approval.setPriorityApproval(approvalRow.getString("isPriorityApproval"));
                approval.setStatus(approvalRow.getString("status").trim());
                approval.setComment(AppUtils.valueOrNA(approvalRow.getString("comment")));
                approvals.add(approval);
            }
            leaves.add(leave);
            leaveApprovals.add(approvals);
            // "A" or "R" when this faculty decided it, else empty.
            decidedByMe.add(row.has("myDecision") ? AppUtils.valueOrNA(row.getString("myDecision")) : "NA");
        }
        // total equals the number of in-range leaves, since the switch counts each of them once.
        int total = approved + pending + rejected;
        binding.total.setText(String.valueOf(total));
        binding.tvLeavePercentage.setText(AppUtils.formatPercent(total, approved));
        binding.rbApproved.setText(ResourceUtils.getString(R.string.approved) + " (" + approved + ")");
        binding.rbPending.setText(ResourceUtils.getString(R.string.pending) + " (" + pending + ")");
        binding.rbRejected.setText(ResourceUtils.getString(R.string.rejected) + " (" + rejected + ")");
        updateChart(approved, rejected, pending);
        // The panels are settled before the cards are built, so the layout is visible when
        // showCards fills it.
        showStatus(View.GONE, View.GONE, null);
        showCards();
    }

    /**
     * Charts the counts as My leaves does: a slice per status that has leaves, approved, rejected
     * then pending, each in its status colour.
     */
    private void updateChart(int approved, int rejected, int pending) {
        // Zero counts are skipped together with their colour, which keeps colors aligned with
        // entries. For example, approved 4, rejected 0 and pending 1 give slices 4 and 1 in the
        // approved and pending colours.
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        int[][] slices = {{approved, R.color.colorApproved}, {rejected, R.color.colorRejected}, {pending, R.color.colorPendingLeaves}};
        for (int[] slice : slices) {
            if (slice[0] > 0) {
                entries.add(new PieEntry(slice[0]));
                colors.add(ResourceUtils.getColor(slice[1]));
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setValueTextColor(Color.WHITE);
        binding.pieChartLeaves.setHoleColor(Color.TRANSPARENT);
        binding.pieChartLeaves.getDescription().setEnabled(false);
        // No legend or description is drawn; the radio buttons carry the labels and counts.
        binding.pieChartLeaves.getLegend().setEnabled(false);
        binding.pieChartLeaves.setData(new PieData(dataSet));
    }

    private void showCards() {
        int statusId = binding.radioGroupLeaves.getCheckedRadioButtonId();
        // If no button is checked, the result is null and no status filter applies. Pending keeps
        // only status "P".
        String status = statusId == R.id.rbPending ? "P" : statusId == R.id.rbRejected ? "R" : statusId == R.id.rbApproved ? "A" : null;
        int userFilterId = binding.radioGroupLeavesUser.getCheckedRadioButtonId();
        // The by-me group works the same way: Approved by me keeps a decidedByMe of "A", and
        // Rejected by me keeps "R".
        String mine = userFilterId == R.id.rbApprovedByMe ? "A" : userFilterId == R.id.rbRejectedByMe ? "R" : null;

        TabFragmentAdapter2 adapter = new TabFragmentAdapter2(getSupportFragmentManager());
        int count = 0;
        for (int i = 0; i < leaves.size(); i++) {
            LeaveHistory leave = leaves.get(i);
            // A leave must pass both filters. With Approved and Rejected by me checked, only
            // approved leaves that this faculty rejected remain.
            if ((status != null && !status.equals(leave.getStatus())) || (mine != null && !mine.equals(decidedByMe.get(i)))) {
                continue;
            }
            // Each card gets a one-entry map holding its leave and that leave's approvals.
            LinkedHashMap<LeaveHistory, ArrayList<ApprovalItem>> card = new LinkedHashMap<>();
            card.put(leave, leaveApprovals.get(i));
            adapter.addFragment(LeaveHistoryFragment.newInstance(card));
            count++;
        }
        // A new adapter on every filter change replaces all the cards at once.
        binding.viewPager.setAdapter(adapter);
        // When no leaves match, the pager hides and the no-leaves message shows.
        binding.viewPager.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        binding.noLeavesPresent.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFlagged(boolean isError, Object data, int requestCode) {
        try {
            if (isError) {
                showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            } else if (requestCode == LEAVE_HISTORY_REQUEST) {
                // The cast matches the getJsonArray request. A reply that is not an array throws
                // and shows the error panel.
                parseLeaves((JSONArray) data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
