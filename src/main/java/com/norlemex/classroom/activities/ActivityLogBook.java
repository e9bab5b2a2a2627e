/*
 * Turns the project's start and end extras into week rows of LogDate cells and gives each row to a
 * FragmentWeekLog page in a view pager that opens at today's week. It then reacts to the pages'
 * callbacks. A picked day sets the header and sends one GET for that day's entries, and onResponse
 * splits the returned array into objectives and tasks, each shown in its own list. Every later
 * call uses the binding created in bindEvents, so bindEvents must run before initViews.
 */
package com.norlemex.classroom.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.FragmentListPagerAdapter;
import com.norlemex.classroom.adapters.TaskObjectiveAdapter;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.CoordinatorBinding;
import com.norlemex.classroom.faculty.FragmentWeekLog;
import com.norlemex.classroom.listeners.StudentProfileCallback;
import com.norlemex.classroom.model.AppConfig;
import com.norlemex.classroom.model.StudentProfile;
import com.norlemex.classroom.network.LeaveImageMapper;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.network.NetworkWrapper;
import com.norlemex.network.codes.VolleyNetworkWrapper;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The internship log book: one FragmentWeekLog page per week of the project period ("startDate" to
 * "endDate", ISO dates), Monday to Sunday. Days of the project up to today can be picked; the
 * picked day is shown in the header and the curve under the row points at it.
 */
public final class ActivityLogBook extends BaseActivity implements FragmentWeekLog.OnViewSelectedListener,
        FragmentWeekLog.OnScrollRequestListener, NetworkWrapper.ResponseListener, StudentProfileCallback {

    /**
     * Request code given to the network wrapper for a day's entries; onResponse does not check it,
     * because this is the screen's only request.
     */
    private static final int ENTRIES_CODE = 173;

    private CoordinatorBinding binding;

    /**
     * One day cell of a week row: date is the day of the month, day the weekday's short name.
     */
    public static final class LogDate implements Serializable {
        private final String date;
        private final String day;
        /**
         * True only for project days not after today; later days and days outside the project are
         * drawn but cannot be picked.
         */
        private final boolean clickable;
        /**
         * Each day appears once across all rows, so at most one cell is current, and none when
         * today lies outside the built weeks.
         */
        private final boolean current;
        /**
         * LocalDate.toString form (yyyy-MM-dd); it is shown in the header and sent as the date of
         * the entries.
         */
        private final String isoDate;

        public LogDate(String date, String day, boolean clickable, boolean current, String isoDate) {
            this.date = date;
            this.day = day;
            this.clickable = clickable;
            this.current = current;
            this.isoDate = isoDate;
        }

        public String getDate() {
            return date;
        }

        public String getDay() {
            return day;
        }

        public boolean isClickable() {
            return clickable;
        }

        public boolean isCurrent() {
            return current;
        }

        public String getIsoDate() {
            return isoDate;
        }
    }

    /**
     * Keeps only the first ten characters, so a full ISO timestamp reduces to its date, and any
     * failure returns the fallback. A missing extra arrives as the text "null" from
     * String.valueOf, and its four characters make substring throw, so today is used.
     */
    private static LocalDate parseDate(String value, LocalDate fallback) {
        try {
            return LocalDate.parse(value.substring(0, 10));
        } catch (Exception exception) {
            return fallback;
        }
    }

    /**
     * Weeks run Monday to Sunday, from the week holding start to the week holding end.
     */
    static ArrayList<ArrayList<LogDate>> buildWeeks(LocalDate start, LocalDate end, LocalDate today) {
        ArrayList<ArrayList<LogDate>> weeks = new ArrayList<>();
        // Moves back to the Monday of the start's week, so the first row can hold days before the
        // project. Example: a project from a Wednesday to the following Tuesday gives two rows.
        // The first row's Monday and Tuesday and the second row's Wednesday to Sunday are outside
        // the project and cannot be clicked.
        LocalDate day = start.withDayOfWeek(DateTimeConstants.MONDAY);
        // Each pass adds exactly seven days, so every row is a full week; an end before the
        // start's Monday yields no rows at all.
        while (!day.isAfter(end)) {
            ArrayList<LogDate> week = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                boolean inProject = !day.isBefore(start) && !day.isAfter(end);
                week.add(new LogDate(String.valueOf(day.getDayOfMonth()), day.dayOfWeek().getAsShortText(Locale.US),
                        inProject && !day.isAfter(today), day.equals(today), day.toString()));
                day = day.plusDays(1);
            }
            weeks.add(week);
        }
        return weeks;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindEvents();
        initViews();
    }

    @Override
    protected void bindEvents() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_log_book);
        setSupportActionBar(binding.summaryBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initViews() {
        try {
            // Read once, so every cell's clickable and current flags are judged against the same
            // day.
            LocalDate today = LocalDate.now();
            String projectName = getIntent().getStringExtra("projectName");
            binding.summaryBinding.setTitle(projectName);
            // A bad or absent date falls back to today; with both absent, the book is the single
            // week that holds today.
            LocalDate start = parseDate(String.valueOf(getIntent().getStringExtra("startDate")), today);
            LocalDate end = parseDate(String.valueOf(getIntent().getStringExtra("endDate")), today);
            ArrayList<Fragment> pages = new ArrayList<>();
            // Stays 0 when today is in no row, so the pager then opens on the first week.
            int currentWeek = 0;
            ArrayList<ArrayList<LogDate>> weeks = buildWeeks(start, end, today);
            for (int i = 0; i < weeks.size(); i++) {
                pages.add(FragmentWeekLog.Companion.newInstance(weeks.get(i)));
                for (LogDate logDate : weeks.get(i)) {
                    if (logDate.isCurrent()) {
                        currentWeek = i;
                    }
                }
            }
            binding.viewPager.setAdapter(new FragmentListPagerAdapter(this, getSupportFragmentManager(), pages));
            binding.viewPager.setCurrentItem(currentWeek);
        } catch (Exception exception) {
            // A failure before the adapter is set leaves the pager empty; it is only logged.
            AppLogger.logError(exception.getMessage(), exception);
        }
    }

    @Override
    public void onViewSelected(int position, LogDate logDate) {
        if (logDate != null) {
            binding.tvDate.setText(logDate.getIsoDate());
            // The week label is the pager's page plus one, read when the day is picked, so page 0
            // shows week 1.
            binding.tvSubjects.setText(getString(R.string.week) + " " + (binding.viewPager.getCurrentItem() + 1));
            // the day's objectives and tasks that the intern's project holds
            Intent intent = getIntent();
            // Without a projectId the header still updates, but no entries are fetched.
            if (!intent.hasExtra("projectId")) return;
            new VolleyNetworkWrapper(ENTRIES_CODE, this).request(Request.Method.GET, LeaveImageMapper.ApiUrls.projectObjectivesByStudentUrl(
                    Integer.parseInt(intent.getStringExtra("batchId")), intent.getStringExtra("semesterId"),
                    intent.getStringExtra("studentId"), logDate.getIsoDate(), intent.getStringExtra("projectId"), "0",
                    new UserDao().getUser().getCampusId()));
        }
    }

    @Override
    public void onResponse(Object result, String tag, int requestCode) {
        try {
            ArrayList<Object> objectives = new ArrayList<>();
            ArrayList<Object> tasks = new ArrayList<>();
            // The payload is parsed as a JSON array. Each entry may carry an objective, a task or
            // both, and empty or absent values (optString gives an empty string) are skipped.
            // Example: [{objective: A, task: ""}] gives one objective and no task.
            JSONArray entries = new JSONArray(result.toString());
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                if (entry.optString("objective").length() > 0) {
                    // Objectives travel in AppConfig through its name and tasks in StudentProfile
                    // through its session id, the forms that TaskObjectiveAdapter is given.
                    AppConfig objective = new AppConfig();
                    objective.setName(entry.optString("objective"));
                    objectives.add(objective);
                }
                if (entry.optString("task").length() > 0) {
                    StudentProfile task = new StudentProfile();
                    task.setSessionId(entry.optString("task"));
                    tasks.add(task);
                }
            }
            // Both lists are rebuilt on every response, replacing the previous day's entries, and
            // both sections are opened.
            showEntries(binding.recyclerViewBinding.list, objectives);
            showEntries(binding.recyclerViewBinding2.list, tasks);
            binding.expandableLayout1.expand(false);
            binding.expandableLayout2.expand(false);
        } catch (Exception exception) {
            AppLogger.logError(exception.getMessage(), exception);
        }
    }

    /**
     * Creates a new layout manager and adapter on each call; the adapter gets this activity as its
     * StudentProfileCallback.
     */
    private void showEntries(RecyclerView list, ArrayList<Object> entries) {
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TaskObjectiveAdapter(this, entries, false, false, this));
    }

    @Override
    public void onError(Object payload, String tag, int requestCode) {
        // Failures are only logged by tag, and the lists keep the previous day's entries.
        AppLogger.logInfo(tag);
    }

    /**
     * The log book only shows the day's entries, so the adapter's edits reach nothing here.
     */
    @Override
    public void onProfileAdded(int position, StudentProfile profile) {
    }

    @Override
    public void onProfileUpdated(int position, StudentProfile data) {
    }

    @Override
    public void onScrollRequested(int x, int y) {
        // Only the picked cell's x offset moves the curve; y is not used.
        binding.curvedLine.setCurve(x, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow ends this screen instead of opening a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
