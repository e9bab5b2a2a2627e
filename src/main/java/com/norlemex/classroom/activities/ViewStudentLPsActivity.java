/*
 * Shows a student's learning parameters for one semester and lets the user open any one of them in
 * a details-and-submission view. bindEvents picks the student and semester, builds the list layout
 * and starts fetchLps. The network answer arrives in onFlagged, which passes it to parseLps, and
 * showLps then sorts the shared lps list and rebinds the adapter. The activity swaps between two
 * layouts: binding is non-null only while the list is shown and detailBinding only while a detail
 * is shown, and showStatus and showLps do nothing while binding is null. Back from a detail
 * rebuilds the list and fetches again.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.LearningParameterAdapter;
import com.norlemex.classroom.adapters.TabFragmentAdapter;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.AbstractViewLPsBinding;
import com.norlemex.classroom.databinding.ActivityViewStudentLpsBinding;
import com.norlemex.classroom.faculty.StudentLpDetailsFragment;
import com.norlemex.classroom.faculty.StudentLpSubmissionFragment;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.MultiItemCallback;
import com.norlemex.classroom.model.CourseItem;
import com.norlemex.classroom.model.Member;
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
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A student's learning parameters (assignments, case studies, viva, pre reading, presentations)
 * with their deadlines and submission state, sortable by title or deadline. Opening one shows its
 * details and the submission tab.
 */
public class ViewStudentLPsActivity extends BaseActivity implements FlaggedCallback, MultiItemCallback {

    /**
     * Action of the broadcast that authReceiver listens for; fetchLps passes it to requestToken so
     * the token result comes back to this screen.
     */
    private static final String TOKEN_TAG = "auth_view_student_lps";
    /**
     * Request code passed to WebServiceCaller and checked in onFlagged, so only this request's
     * response is parsed.
     */
    private static final int STUDENT_LPS_REQUEST = 180;
    /**
     * parseLps writes deadlines in this format, and the comparator and showDetail parse them back
     * with it, so all three must keep using the same pattern.
     */
    private static final String DEADLINE_FORMAT = "dd MMM yyyy h:mma";
    /** Earliest deadline first, as publisher carries it. */
    private static final Comparator<CourseItem> deadlineComparator = (lhs, rhs) -> Long.compare(
            TimeStamps.parseToMillis(lhs.getPublisher(), DEADLINE_FORMAT), TimeStamps.parseToMillis(rhs.getPublisher(), DEADLINE_FORMAT));

    /**
     * List layout; showDetail sets it to null, which is how showStatus and showLps know the list
     * is not on screen.
     */
    private ActivityViewStudentLpsBinding binding;
    /**
     * Detail layout; non-null means a detail is shown, which onBackPressed checks to choose
     * between returning to the list and leaving.
     */
    private AbstractViewLPsBinding detailBinding;
    private Dialog progressDialog;
    private String studentId;
    private String semesterId;
    /**
     * Starts true, so the first list is in deadline order; each tap on llSort flips it.
     */
    private boolean sortByDeadline = true;
    /**
     * parseLps fills it, showLps sorts it in place, and showDetail and onDetailsUpdated look items
     * up in it. It is kept while a detail is shown, so the list reappears at once on Back.
     */
    private final ArrayList<CourseItem> lps = new ArrayList<>();

    /**
     * Receives the token broadcast: on success the fetch starts over, otherwise the empty view
     * shows the generic error.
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
            // request a token whose broadcast must reach authReceiver.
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
        // The signed-in user is read here only as the fallback student id.
        Member user = new UserDao().getUser();
        // Without extras the screen shows the signed-in student's current semester.
        studentId = getIntent().hasExtra("UserId") ? getIntent().getStringExtra("UserId") : String.valueOf(user.getId());
        // Falls back to the current academic pattern id when no semester extra is passed.
        semesterId = getIntent().hasExtra("semester_id") ? getIntent().getStringExtra("semester_id") : new AcademicPatternDao().getCurrentPatternId();
        progressDialog = DialogHelper.createLoadingDialog(this);
        // The list layout must exist before fetchLps, because its status calls do nothing while
        // binding is null.
        showList();
        fetchLps();
    }

    private void showList() {
        // Replaces whatever layout was shown, including the detail view; clearing detailBinding
        // next makes Back leave the activity.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_student_lps);
        detailBinding = null;
        setSupportActionBar(binding.appBarDashboardBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        binding.appBarDashboardBinding.titleText.setText(ResourceUtils.getString(R.string.learning_parameters));
        // The bottom sheet, the horizontal list, the filter and the vertical bar belong to the
        // shared layout but are not used on this screen.
        binding.bottomSheetBinding.getRoot().setVisibility(View.GONE);
        binding.recyclerHorizontalBinding.getRoot().setVisibility(View.GONE);
        binding.recyclerBinding.list.setLayoutManager(new LinearLayoutManager(this));
        setRefreshColors(binding.recyclerBinding.refreshLayout);
        // Pull to refresh fetches again; showStatus stops the spinner whatever the outcome.
        binding.recyclerBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchLps();
            }
        });
        binding.llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-sorts the items already loaded, with no new request.
                sortByDeadline = !sortByDeadline;
                showLps();
            }
        });
        binding.llFilter.setVisibility(View.GONE);
        binding.verticalBar.setVisibility(View.GONE);
        // Tapping the no-internet view retries the fetch.
        binding.noInternetBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchLps();
            }
        });
        // On first entry lps is still empty, so the empty message shows behind the progress dialog
        // until the response arrives; after Back, the last loaded list shows right away.
        showLps();
    }

    /**
     * The first two parameters are View visibilities for the no-internet and empty views; message
     * replaces the empty text only when non-null.
     */
    private void showStatus(int noInternet, int empty, String message) {
        // Does nothing while a detail is shown.
        if (binding == null) {
            return;
        }
        binding.noInternetBinding.getRoot().setVisibility(noInternet);
        binding.emptyBinding.getRoot().setVisibility(empty);
        if (message != null) {
            binding.emptyBinding.emptyMessageText.setText(message);
        }
        // The list is visible only when neither status view is; for example (GONE, VISIBLE) hides
        // the list and shows the empty view.
        binding.recyclerBinding.getRoot().setVisibility(noInternet == View.VISIBLE || empty == View.VISIBLE ? View.GONE : View.VISIBLE);
        // Every outcome ends here, so the refresh spinner and the progress dialog are cleared
        // through this method.
        binding.recyclerBinding.refreshLayout.setRefreshing(false);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void fetchLps() {
        // When offline, only the no-internet view shows and no request is made.
        if (!ConnectivityUtils.isNetworkAvailable()) {
            showStatus(View.VISIBLE, View.GONE, null);
            return;
        }
        // The check keeps a retry from the receiver or a swipe from showing the dialog twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // When isTokenValid() returns true, the fetch stops here and requestToken broadcasts under
        // TOKEN_TAG; authReceiver then calls fetchLps again.
        if (AuthManager.Companion.isTokenValid()) {
            AuthManager.Companion.requestToken(TOKEN_TAG);
            return;
        }
        // The URL is built from the current user's getAvatarUrl() value, the semester id and the
        // student id.
        String url = LeaveImageMapper.MobileApiUrls.viewStudentLearningParameterUrl(new UserDao().getUser().getAvatarUrl(), semesterId, studentId);
        // This activity is the callback, so the response comes back to onFlagged with
        // STUDENT_LPS_REQUEST.
        new WebServiceCaller(STUDENT_LPS_REQUEST, this).getJson(Request.Method.GET, url);
    }

    /**
     * Fields as LearningParameterAdapter reads them: order is the LP type (1-5), subtitle the LP
     * id, label the subject id, title (and sort key) the LP title, summary the subject, author and
     * footer the allocation's date and time, publisher the deadline's date and time, note the marks,
     * key the group id; enabled marks a group LP, selected a submitted one, locked one past its
     * deadline.
     */
    private void parseLps(JSONObject response) throws Exception {
        // Cleared first, so a refresh replaces the list instead of appending to it.
        lps.clear();
        // A missing array or field makes the org.json getters throw; onFlagged catches the
        // exception and shows the generic error.
        JSONArray rows = response.getJSONArray("learningParameters");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            CourseItem lp = new CourseItem();
            lp.setOrder(row.getInt("lp_Type"));
            lp.setSubtitle(row.getString("lp_Id"));
            lp.setLabel(row.getString("subject_Id"));
            lp.setTitle(row.getString("lp_Title"));
            lp.setSortKey(row.getString("lp_Title"));
            lp.setSummary(row.getString("subject_Name"));
            // As the card reads them: "Allocated on" the author and footer, "Deadline" the publisher.
            lp.setAuthor(TimeStamps.reformatDate(row.getString("allocated_On"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM yyyy"));
            lp.setFooter(TimeStamps.reformatDate(row.getString("allocated_On"), "yyyy-MM-dd'T'HH:mm:ss", "h:mma"));
            // The deadline is kept as text in DEADLINE_FORMAT, and both sorting and showDetail
            // parse it back with the same pattern.
            lp.setPublisher(TimeStamps.reformatDate(row.getString("deadline"), "yyyy-MM-dd'T'HH:mm:ss", DEADLINE_FORMAT));
            lp.setKey(AppUtils.valueOrNA(row.getString("group_Id")));
            lp.setNote(AppUtils.valueOrNA(row.getString("marks")));
            lp.setEnabled(row.getBoolean("is_Group"));
            lp.setSelected(row.getBoolean("submitted"));
            lp.setLocked(row.getBoolean("locked"));
            lps.add(lp);
        }
        // Sorted and shown in the current order; showLps returns early if a detail has replaced
        // the list in the meantime.
        showLps();
    }

    private void showLps() {
        if (binding == null) {
            return;
        }
        // A successful response with no rows ends here and shows the no-LPs message instead of a
        // blank list.
        if (lps.isEmpty()) {
            showStatus(View.GONE, View.VISIBLE, getString(R.string.no_lps, getString(R.string.allocated).toLowerCase()));
            return;
        }
        // Sorts lps itself, so the index that showDetail later takes refers to this order.
        Collections.sort(lps, sortByDeadline ? deadlineComparator : CourseItem.titleComparator);
        binding.txtSort.setText(ResourceUtils.getString(sortByDeadline ? R.string.deadline : R.string.lp_title));
        // A new adapter each time; this activity is both its flagged and its multi-item callback,
        // and the extra list passed in is empty.
        binding.recyclerBinding.list.setAdapter(new LearningParameterAdapter(this, lps, new ArrayList<String>(), this, this));
        // Hiding both status views makes the list visible and dismisses the progress dialog.
        showStatus(View.GONE, View.GONE, null);
    }

    /**
     * One LP's details and its submission tab, in place of the list until Back.
     */
    private void showDetail(CourseItem lp) {
        // Setting binding to null first makes showStatus and showLps ignore any response that
        // arrives while the detail is open.
        binding = null;
        detailBinding = DataBindingUtil.setContentView(this, R.layout.activity_student_lp_detail);
        setSupportActionBar(detailBinding.appBar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        detailBinding.appBar.setTitle(lp.getTitle());
        detailBinding.appBar.setSubtitle(lp.getSummary());

        // reformatDate parses the stored DEADLINE_FORMAT text and prints only the date part here
        // and only the time part on the next line.
        String deadlineDate = TimeStamps.reformatDate(lp.getPublisher(), DEADLINE_FORMAT, "dd MMM yyyy");
        String deadlineTime = TimeStamps.reformatDate(lp.getPublisher(), DEADLINE_FORMAT, "h:mma");
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), this);
        adapter.addFragment(StudentLpDetailsFragment.newInstance(lp.getOrder(), deadlineDate, deadlineTime, lp.getSummary(),
                lp.getTitle(), lp.getNote(), lp.getSubtitle()), ResourceUtils.getString(R.string.details));
        // The submission tab gets the LP id, type, subject id, group id and flags. Its open flag
        // is the inverse of locked, submitted is passed both as a boolean and as Y or N, and
        // lps.indexOf gives the LP's position in the current sort order.
        adapter.addFragment(StudentLpSubmissionFragment.newInstance(lp.getSubtitle(), lp.getOrder(), lp.getLabel(), deadlineDate,
                deadlineTime, lp.getKey(), lp.isEnabled(), lp.isSelected(), !lp.isLocked(), lps.indexOf(lp), lp.isSelected() ? "Y" : "N"),
                ResourceUtils.getString(R.string.submission));
        detailBinding.pager.setAdapter(adapter);
        detailBinding.tabs.setupWithViewPager(detailBinding.pager);
    }

    @Override
    public void onFlagged(boolean isError, Object data, int requestCode) {
        try {
            // Any failed request, not only STUDENT_LPS_REQUEST, shows the generic error.
            if (isError) {
                showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
            } else if (requestCode == STUDENT_LPS_REQUEST) {
                JSONObject response = (JSONObject) data;
                // Rows are parsed only when the status equals this value, ignoring case; any other
                // status is shown as no LPs allocated.
                if ("PIBMSUCESS".equalsIgnoreCase(response.getString("status"))) {
                    parseLps(response);
                } else {
                    showStatus(View.GONE, View.VISIBLE, getString(R.string.no_lps, getString(R.string.allocated).toLowerCase()));
                }
            }
        } catch (Exception e) {
            // A parse or cast failure is logged and shown as the generic error.
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            showStatus(View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
        }
    }

    @Override
    public void onItemAdded(CourseItem item, int position) {
        // Both adapter item events open the detail for that item.
        showDetail(item);
    }

    @Override
    public void onItemRemoved(CourseItem item, int position) {
        showDetail(item);
    }

    @Override
    public void onDetailsUpdated(String flag, String className, String title, String ofId, boolean contentDownload, String selectedItemId) {
        // Group LPs: the icon opens the same details, where the group is shown.
        for (CourseItem lp : lps) {
            // className carries the LP id here and is matched against the subtitle, where parseLps
            // stored lp_Id; when nothing matches, nothing happens.
            if (lp.getSubtitle().equals(className)) {
                showDetail(lp);
                return;
            }
        }
    }

    @Override
    public void onPairReady(String lpId, String lpType) {
        // Forwards the LP id in the className slot so onDetailsUpdated finds the LP; lpType lands
        // in title, which that method does not read.
        onDetailsUpdated(null, lpId, lpType, null, false, null);
    }

    @Override
    public void onBackPressed() {
        // In the detail view, Back returns to the list and reloads it instead of closing the
        // activity.
        if (detailBinding != null) {
            showList();
            fetchLps();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like Back, so it also leaves a detail for the list
            // first.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
