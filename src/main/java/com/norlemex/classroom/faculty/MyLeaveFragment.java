/*
 * Shows a signed-in user's leave records for one academic period as a pie chart of approved,
 * rejected and pending leave, plus a list of recent leaves for the latest period. Lifecycle
 * callbacks create the progress dialog, read the period list from AcademicPatternDao and select
 * the last period, and that selection triggers a leave request. Network results come back through
 * onFlagged by tag: 71 fills the chart and, for the latest period only, chains a request tagged 96
 * for the list. Period arrows, the adapter callback onNamedValue, the options menu and a
 * date-range picker all end in loadLeaves. Fields such as currentIndex, startDate and
 * progressDialog are shared across these callbacks, so refreshData must run before any request.
 */
package com.norlemex.classroom.faculty;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.ApplyLeaveActivity;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.activities.StudentLeaveHistoryActivity;
import com.norlemex.classroom.adapters.PatternSelectorAdapter;
import com.norlemex.classroom.adapters.RecentLeavesAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.CalendarDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.LeavesPieBaseBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.NamedValueCallback;
import com.norlemex.classroom.listeners.PageListener;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.model.Address;
import com.norlemex.classroom.model.CalendarDay;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.model.ProfileInfo;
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
import com.norlemex.classroom.view.DateRangePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives period selections from PatternSelectorAdapter through onNamedValue and network results
 * from WebServiceCaller through onFlagged, so it is the single place where UI state and responses
 * meet.
 */
public class MyLeaveFragment extends Fragment implements NamedValueCallback, FlaggedCallback {


    /**
     * Periods from AcademicPatternDao; the selected one is periods.get(currentIndex), and its
     * getAddress()/getRemark() values are read as yyyy-MM-dd start and end dates.
     */
    private ArrayList<ProfileInfo> periods;

    private PatternSelectorAdapter periodAdapter;
    /**
     * rangeStart and rangeEnd hold the last range passed to loadLeaves, so authReceiver can repeat
     * that request after a token refresh.
     */
    private String rangeStart = "", rangeEnd = "", periodLabel, periodStart;
    private LinearLayoutManager layoutManager;

    /**
     * previousIndex lags currentIndex by one selection, so onNamedValue can tell whether the user
     * moved forward or back.
     */
    int currentIndex = 0, previousIndex = 0;

    /**
     * Summary values from the tag-71 response; counts are applications and days are leave days,
     * and each total is the sum of the three statuses.
     */
    float approvedCount = 0, rejectedCount = 0, pendingCount = 0, approvedDays = 0, rejectedDays = 0, pendingDays = 0, totalCount = 0, totalDays = 0;
    /**
     * startDate and endDate are the selected period's bounds in MM-dd-yyyy, the form the leave
     * URLs receive; title is the range label written to tvLeaveType when a summary arrives.
     */
    private String startDate, endDate, userId, userName = "", userCode = "", title;
    private LeavesPieBaseBinding binding;
    /**
     * Stays null until updateChart first runs, which is why the toggle listener and setPercentMode
     * check it before use.
     */
    private PieChart pieChart;
    private boolean pieReady = true;
    /**
     * Created anew by each refreshData; setViewState and loadLeaves call isShowing() on it, so
     * they need refreshData to have run first.
     */
    private Dialog progressDialog;
    private ArrayList<Address> leaveItems;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_leave, container, false);
        return binding.getRoot();
    }

    /**
     * Each run rebuilds the period list and the progress dialog, then registers authReceiver. onStop()
     * unregisters it, so the two must stay paired. A second registration without an unregister, or
     * an unregister without a registration, breaks the pairing.
     */
    @Override
    public void onResume() {
        // The casts assume the host implements StringFlagCallback and is a DashBoardActivity; a
        // ClassCastException is caught here and skips the refresh.
        try {
            ((StringFlagCallback) context).onStringFlag(ResourceUtils.getString(R.string.my_leaves), false);
            ((DashBoardActivity) getActivity()).showTutorialHint(7);
            // The flag is only cleared here, because refreshData below runs on every resume
            // whether it was set or not.
            if (AppPreferences.getBoolean("leaveRefresh")) {
                AppPreferences.putBoolean("leaveRefresh", false);
            }
            // Rebuilds the progress dialog and period list, then loads leave for the latest
            // period.
            refreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onResume();
        // Registration sits outside the try, so it still happens when refreshing throws. onStop()
        // depends on it having happened.
        IntentFilter authFilter = new IntentFilter();
        authFilter.addAction("auth_token_updated");
        getActivity().registerReceiver(authReceiver, authFilter);
    }

    /**
     * Receives the outcome of AuthManager.Companion.refreshToken(), which loadLeaves calls instead of
     * requesting when the token has expired. On success it retries with rangeStart/rangeEnd, the
     * range of the request that was held back. On failure it shows the no-internet view with "Auth
     * Error".
     */
    BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("auth_token_updated")) {
                boolean authResult = intent.getBooleanExtra("result", false);
                if (authResult) {
                    loadLeaves(rangeStart, rangeEnd);
                } else
                    setViewState(View.GONE, View.GONE, View.VISIBLE, "Auth Error", false);
            }
        }
    };


    @Override
    public void onStop() {
        getActivity().unregisterReceiver(authReceiver);
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            title = ResourceUtils.getString(R.string.overall);
        }
    }

    /**
     * The list and user ids are set up at once, but listeners are attached only after a 450 ms
     * delay, so taps on the arrows, FAB or toggle before then do nothing.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                title = ResourceUtils.getString(R.string.overall);

                setupListeners();
            }
        }, 450);

    }

    /**
     * Prepares the horizontal period selector that loadPeriods later fills, and reads the user
     * identifiers used in every leave URL.
     */
    private void setupRecycler() {
        try {
            binding.viewNoInternet.messageText.setText(ResourceUtils.getString(R.string.my_overall_leave));
            binding.classParticipantLayout.list.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            binding.classParticipantLayout.list.setLayoutManager(layoutManager);
            binding.classParticipantLayout.list.setPadding(0, 0, 0, 0);
            binding.classParticipantLayout.list.addItemDecoration(new DividerItemDecoration(binding.classParticipantLayout.list.getContext(), layoutManager.getOrientation()));
            // userId comes from getTitle() and userCode from getAvatarUrl() of the stored user;
            // both are placed in the request URLs as they are.
            userId = new UserDao().getUser().getTitle();
            userCode = new UserDao().getUser().getAvatarUrl();
            // The calendar table is written only when AppUtils.isWithinDateRange() allows it, the
            // same check that gates the apply-leave button.
            if (AppUtils.isWithinDateRange()) {
                buildCalendar();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Wires every interactive control; the arrow handlers only change arrow visibility and ask the
     * adapter to select, and the load itself happens when the adapter calls onNamedValue.
     */
    private void setupListeners() {
        binding.applyLeaveFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside the allowed range no activity starts and a bottom sheet shows the
                // cannot-apply message instead.
                if (AppUtils.isWithinDateRange()) {
                    Intent applyForLeave = new Intent(getActivity(), ApplyLeaveActivity.class);
                    startActivityForResult(applyForLeave, 1001);
                    ClassRoomAppController.applyForwardTransition(getActivity());
                } else {
                    showError(ResourceUtils.getString(R.string.cannot_apply_for_leave));

                }
            }
        });

        // Retry repeats the whole refreshData path, including a new progress dialog and reloading
        // periods from the DAO.
        binding.viewNoInternet.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    refreshData();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            }
        });

        binding.iBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example with 3 periods and index 2 selected: back gives 1, which is at least 0,
                // so forward becomes visible; 1 is not 0, so back stays visible; the adapter is
                // then asked to select 1.
                if (currentIndex - 1 >= 0) {
                    binding.iBtnForward.setVisibility(View.VISIBLE);
                    if (currentIndex - 1 == 0)
                        binding.iBtnBack.setVisibility(View.INVISIBLE);

                    periodAdapter.selectPattern(currentIndex - 1);

                }
            }
        });
        binding.iBtnForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the back arrow: with 3 periods and index 1, forward gives 2, which is
                // below 3 and equals size - 1, so the forward arrow is hidden before index 2 is
                // selected.
                if (currentIndex + 1 < periods.size()) {
                    binding.iBtnBack.setVisibility(View.VISIBLE);

                    if (currentIndex + 1 == periods.size() - 1) {
                        binding.iBtnForward.setVisibility(View.INVISIBLE);
                    }
                    periodAdapter.selectPattern(currentIndex + 1);
                }
            }
        });

        // Checked draws leave counts and unchecked draws leave days; the checkbox label switches
        // between the two strings to match.
        binding.cbTogglePieValue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (pieChart != null) {
                    setPercentMode(isChecked);
                    if (isChecked) {
                        binding.cbTogglePieValue.setText(ResourceUtils.getString(R.string.no_of_days));
                        binding.cbTogglePieValue.setTextColor(ResourceUtils.getColor(R.color.colorWhite));
                        updateChart(true);
                    } else {
                        binding.cbTogglePieValue.setText(ResourceUtils.getString(R.string.no_of_application));
                        binding.cbTogglePieValue.setTextColor(ResourceUtils.getColor(R.color.colorLineChart));
                        updateChart(false);
                    }
                }
            }
        });

        // Opens the full leave history screen; no period or range is passed along with the intent.
        binding.layoutPieLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent leaveHistoryIntent = new Intent(context, StudentLeaveHistoryActivity.class);
                context.startActivity(leaveHistoryIntent);
                ClassRoomAppController.applyForwardTransition(getActivity());
            }
        });
    }

    /**
     * Called by PatternSelectorAdapter with the chosen position; it copies that period's bounds
     * into startDate and endDate and always issues a new load for them.
     */
    @Override
    public void onNamedValue(String name, int location) {
        currentIndex = location;


        // getAddress() and getRemark() of the selected period are reformatted from yyyy-MM-dd to
        // MM-dd-yyyy before being passed to loadLeaves.
        periodLabel = periods.get(location).getEmail();
        periodStart = periods.get(location).getName();
        startDate = TimeStamps.reformatDate(periods.get(location).getAddress(), "yyyy-MM-dd", "MM-dd-yyyy");
        endDate = TimeStamps.reformatDate(periods.get(location).getRemark(), "yyyy-MM-dd", "MM-dd-yyyy");

        // Arrow visibility is worked out from previousIndex, not currentIndex. Example with 3
        // periods, moving from 2 to 1: the else branch runs, 2 - 1 = 1 is at least 0 so forward
        // shows, and back stays because 1 is not 0.
        if (currentIndex > previousIndex) {
            if (previousIndex + 1 < periods.size()) {
                binding.iBtnBack.setVisibility(View.VISIBLE);
                if (previousIndex + 1 == periods.size() - 1) {
                    binding.iBtnForward.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (previousIndex - 1 >= 0) {
                binding.iBtnForward.setVisibility(View.VISIBLE);
                if (previousIndex - 1 == 0)
                    binding.iBtnBack.setVisibility(View.INVISIBLE);
            }
        }

        // Must be updated before loadLeaves so the next selection compares against this one.
        previousIndex = currentIndex;

        loadLeaves(startDate, endDate);
    }


    @Override
    public void onFlagged(boolean isError, Object result, int tag) {
        try {
            // The cast assumes a JSONArray; anything else throws ClassCastException, which the
            // catch below only logs.
            if (!isError) {
                JSONArray response = (JSONArray) result;
                // 71: leave count summary, 96: recent leave list
                switch (tag) {
                    case 71:
                        applySummary(response);
                        break;
                    case 96:
                        showLeaveList(response);
                        break;
                }
            } else {
                // A failed request shows the empty view and hides both the list and the
                // no-internet view, and dismisses the dialog at once.
                setViewState(View.VISIBLE, View.GONE, View.GONE, null, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Applies one screen state from three visibility values and dismisses the progress dialog,
     * after 1000 ms when hideWithDelay is set and at once otherwise; progressDialog must already
     * exist.
     */
    private void setViewState(int emptyView, int listView, int noInternetView, String noInternetText, boolean hideWithDelay) {

        // The apply-leave button is hidden only while the empty view is visible and shown in every
        // other state.
        if (emptyView == View.VISIBLE) {
            binding.applyLeaveFab.setVisibility(View.GONE);
        } else {
            binding.applyLeaveFab.setVisibility(View.VISIBLE);
        }
        binding.layoutLeaves.setVisibility(listView);
        binding.viewEmpty.getRoot().setVisibility(emptyView);
        binding.viewNoInternet.container.setVisibility(noInternetView);

        // A null message keeps the current no-internet text, which setupRecycler sets first.
        if (noInternetText != null)
            binding.viewNoInternet.messageText.setText(noInternetText);

        if (hideWithDelay)

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }, 1000);
        else {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    /**
     * The menu item's title becomes the label shown with the next summary; every preset range ends
     * today, and only the custom range defers loading to the picker callback.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            String sDate = "", eDate = "";
            int id = item.getItemId();
            title = item.getTitle().toString();

            // Nothing is loaded here; the picker's callback calls loadLeaves once a valid range is
            // chosen.
            if (id == R.id.menu_customize_range) {
                showDateRangePicker();
            } else {
                // Overall uses the selected period's full bounds unchanged.
                if (id == R.id.menu_overall) {
                    sDate = startDate;
                    eDate = endDate;

                } else if (id == R.id.menu_last_week) {

                    // Seven days back; when daysBetweenDates(sDate, startDate) is positive, sDate
                    // is replaced by the period's startDate, so the range never starts before it.
                    sDate = TimeStamps.dateOffset(-7, false);
                    if (TimeStamps.daysBetweenDates(sDate, startDate) > 0)
                        sDate = startDate;

                    eDate = TimeStamps.today();

                } else if (id == R.id.menu_last_fifteen) {
                    sDate = TimeStamps.dateOffset(-15, false);
                    if (TimeStamps.daysBetweenDates(sDate, startDate) > 0)
                        sDate = startDate;
                    eDate = TimeStamps.today();

                } else if (id == R.id.menu_last_month) {
                    // The true flag makes dateOffset step by months rather than days, and the same
                    // startDate clamp applies as for the week and fifteen-day options.
                    sDate = TimeStamps.dateOffset(-1, true);
                    if (TimeStamps.daysBetweenDates(sDate, startDate) > 0)
                        sDate = startDate;
                    eDate = TimeStamps.today();

                } else {
                    // Unknown items go to the superclass without changing the range; title has
                    // still been overwritten with the item's title above.
                    return super.onOptionsItemSelected(item);
                }
                loadLeaves(sDate, eDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the leave-summary request tagged 71 for the given range, and shows the progress
     * dialog first if it is not already up.
     */
    private void loadLeaves(String sDate, String eDate) {

        // progressDialog is created only in refreshData, so this call needs refreshData to have
        // run first.
        if (!progressDialog.isShowing())
            progressDialog.show();
        if (ConnectivityUtils.isNetworkAvailable()) {

            try {
                // The range is stored before any branch so authReceiver can replay exactly this
                // request after refreshToken completes.
                rangeStart = sDate;
                rangeEnd = eDate;


                // When isTokenValid() returns false the request goes out now; otherwise
                // refreshToken() is called and the load continues from authReceiver's broadcast.
                if (!AuthManager.Companion.isTokenValid()) {
                    WebServiceCaller caller = new WebServiceCaller(71, this);
                    caller.getJsonArray(Request.Method.GET, LeaveImageMapper.ApiUrls.leavesUrl(userId + "", sDate, eDate, userCode + ""));
                } else
                    AuthManager.Companion.refreshToken();

            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.logError(e.getMessage(), e);
            }
        } else {
            // With no network the empty view is shown rather than the no-internet view, and the
            // dialog is dismissed.
            setViewState(View.VISIBLE, View.GONE, View.GONE, null, false);

        }
    }

    /**
     * Requests the recent-leave list tagged 96, always for the selected period's startDate and
     * endDate, not for any custom range in rangeStart and rangeEnd.
     */
    private void loadLeaveSummary() {
        try {
            if (!progressDialog.isShowing())
                progressDialog.show();
            if (ConnectivityUtils.isNetworkAvailable()) {
                try {
                    // The literal arguments are sent as given; userId and userCode are
                    // concatenated with "" before they are passed.
                    new WebServiceCaller(96, this)
                            .getJsonArray(Request.Method.GET, LeaveImageMapper.ApiUrls.leaveHistoryUrl("" + userId, "" + userCode, "x", startDate, endDate, "1", "4"));
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logError(e.getMessage(), e);
                }
            } else {
                setViewState(View.VISIBLE, View.GONE, View.GONE, null, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Entry point for both onResume and retry: it reloads the user fields, replaces the progress
     * dialog and reloads periods, which ends in loadLeaves.
     */
    private void refreshData() {
        try {
            periods = new ArrayList<ProfileInfo>();

            Member student = new UserDao().getUser();
            userName = student.getId();
            userCode = student.getAvatarUrl();
            // Each call builds a new dialog and drops the old reference; a dialog still showing
            // from before is never dismissed through this field.
            progressDialog = DialogHelper.createLoadingDialog(context);
            progressDialog.show();


            loadPeriods();
            title = ResourceUtils.getString(R.string.overall);

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Loads all periods from AcademicPatternDao, selects the last one and requests its leave; an
     * empty or null list shows the no-internet view instead.
     */
    private void loadPeriods() {
        try {
            periods = new ArrayList<ProfileInfo>();
            periods = new AcademicPatternDao().getAllPatterns();

            if (periods != null && periods.size() > 0) {

                // The last period is selected by default, and previousIndex is set equal to it so
                // the first onNamedValue compares against it.
                currentIndex = periods.size() - 1;

                previousIndex = currentIndex;


                periodLabel = periods.get(currentIndex).getEmail();
                periodStart = periods.get(currentIndex).getName();
                // The bounds come from the DAO keyed by the period's getName(), not from
                // getAddress()/getRemark() as in onNamedValue.
                startDate = TimeStamps.reformatDate(new AcademicPatternDao().getStartDate(periodStart), "yyyy-MM-dd", "MM-dd-yyyy");
                endDate = TimeStamps.reformatDate(new AcademicPatternDao().getEndDate(periodStart), "yyyy-MM-dd", "MM-dd-yyyy");

                periodAdapter = new PatternSelectorAdapter(currentIndex, periods, context, this);
                binding.classParticipantLayout.list.setAdapter(periodAdapter);
                // Scrolls the horizontal list so the selected last period sits at the left edge.
                layoutManager.scrollToPositionWithOffset(currentIndex, 0);

                // With a single period there is nowhere to go back to; forward is always hidden
                // below because the last period is selected.
                if (periods.size() == 1) {
                    binding.iBtnBack.setVisibility(View.INVISIBLE);
                }

                binding.iBtnForward.setVisibility(View.INVISIBLE);

                loadLeaves(startDate, endDate);
            } else {
                // No periods means nothing can be requested, so the no-internet view is shown with
                // its current message.
                setViewState(View.GONE, View.GONE, View.VISIBLE, null, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }

    }

    /**
     * Changes the chart's percent mode and redraws, but updateChart turns percent mode off again
     * each time it runs.
     */
    private void setPercentMode(boolean flag) {
        try {

            if (pieChart != null) {
                pieChart.setUsePercentValues(flag);
                pieChart.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Rebuilds the pie from the stored summary values: true uses application counts and false uses
     * day counts, and the centre text shows the matching total.
     */
    public void updateChart(boolean flag) {
        try {
            ArrayList<PieEntry> yVals = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();
            if (flag) {
                binding.tvLeavePercentage.setText(NumberUtils.stripTrailingZero(String.valueOf(totalCount)) + "\n" + ResourceUtils.getString(R.string.total));
                binding.tvLeaveTitle.setText(ResourceUtils.getString(R.string.leave));
                // Only positive values get a slice, and each slice's color is added in the same
                // step, so entries and colors stay aligned index by index. Example: approved 3,
                // rejected 0, pending 2 gives two slices colored approved then pending.
                if (approvedCount > 0) {
                    yVals.add(new PieEntry(approvedCount));
                    colors.add(ResourceUtils.getColor(R.color.colorApproved));
                }
                if (rejectedCount > 0) {
                    yVals.add(new PieEntry(rejectedCount));
                    colors.add(ResourceUtils.getColor(R.color.colorRejected));
                }
                if (pendingCount > 0) {
                    yVals.add(new PieEntry(pendingCount));
                    colors.add(ResourceUtils.getColor(R.color.colorPendingLeaves));
                }
            } else {
                binding.tvLeavePercentage.setText(NumberUtils.stripTrailingZero(String.valueOf(totalDays)) + "\n" + ResourceUtils.getString(R.string.total));
                binding.tvLeaveTitle.setText(ResourceUtils.getString(R.string.days));

                if (approvedDays > 0) {
                    yVals.add(new PieEntry(approvedDays));
                    colors.add(ResourceUtils.getColor(R.color.colorApproved));
                }
                if (rejectedDays > 0) {
                    yVals.add(new PieEntry(rejectedDays));
                    colors.add(ResourceUtils.getColor(R.color.colorRejected));
                }
                if (pendingDays > 0) {
                    yVals.add(new PieEntry(pendingDays));
                    colors.add(ResourceUtils.getColor(R.color.colorPendingLeaves));
                }
            }


            pieReady = true;


            pieChart = binding.pieChartLeaves;
            pieChart.setHoleColor(Color.TRANSPARENT);
            pieChart.setHoleRadius(50.0f);
            pieChart.setTransparentCircleRadius(10f);
            // The two-second Y animation replays on every rebuild, including each toggle of the
            // checkbox.
            pieChart.animateY(2000);
            //dont allow any user interaction
            pieChart.getDescription().setEnabled(false);
            pieChart.setTouchEnabled(false);
            pieChart.setUsePercentValues(false);
            pieChart.getLegend().setEnabled(false);


            // The data set has an empty label because the legend is disabled just above.
            PieDataSet dataSet = new PieDataSet(yVals, "");
            dataSet.setDrawValues(true);
            PieData data = new PieData(dataSet);


            pieChart.setData(data);


            dataSet.setDrawValues(true);
            dataSet.setValueTextSize(12f);
            dataSet.setValueTextColor(Color.WHITE);
            dataSet.setHighlightEnabled(true);
            dataSet.setSliceSpace(1.5f);

            // Colors must be set from the list built above, in the same order as yVals, or slices
            // would take the wrong status color.
            dataSet.setColors(colors);

            // Values print without a trailing zero, so 3.0 shows as 3 and 1.5 stays 1.5.
            dataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                        ViewPortHandler viewPortHandler) {
                    return NumberUtils.stripTrailingZero(String.valueOf(value));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);

        }
    }


    /**
     * Shows the message in a bottom sheet that can be closed neither by cancel nor by a tap
     * outside it.
     */
    private void showError(String errorMessage) {
        try {

            AlertBottomSheet asheet = new AlertBottomSheet(getActivity(), null, ResourceUtils.getString(R.string.something_wrong),
                    true, null);
            asheet.setCancelable(false);
            asheet.setCanceledOnTouchOutside(false);
            asheet.setMessage(errorMessage);
            asheet.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    /**
     * Handles the tag-71 response: it resets the totals, reads one row per status and redraws the
     * chart in count mode.
     */
    private void applySummary(JSONArray jArray) throws JSONException {

        // Only the latest period chains the recent-list request, which dismisses the dialog later
        // through showLeaveList; for older periods the dialog is dismissed here.
        if (currentIndex == periods.size() - 1) {
            loadLeaveSummary();
        } else {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }


        // Every field is cleared first, so a status missing from the response counts as zero
        // rather than keeping a value from the previous load.
        approvedCount = 0;
        rejectedCount = 0;
        pendingCount = 0;
        approvedDays = 0;
        rejectedDays = 0;
        pendingDays = 0;
        totalCount = 0;

        totalDays = 0;

        binding.tvLeaveType.setText(title);

        if (jArray.length() > 0) {
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject json = jArray.getJSONObject(i);

                // Rows without "status", or with a status other than P, A or R, add nothing. A
                // repeated status replaces that category's value but still adds to the totals.
                if (json.has("status")) {
                    if (json.getString("status").equals("P")) {
                        pendingCount = Float.parseFloat(json.getString("countOfleave"));
                        pendingDays = Float.parseFloat(json.getString("no_days"));
                        // Example: P with countOfleave "2" and no_days "3.5", plus A with "1" and
                        // "1", gives totalCount 3 and totalDays 4.5. A non-numeric field throws
                        // NumberFormatException, which stops the rest and is caught in onFlagged.
                        totalCount += pendingCount;
                        totalDays += pendingDays;
                    } else if (json.getString("status").equals("A")) {
                        approvedCount = Float.parseFloat(json.getString("countOfleave"));
                        approvedDays = Float.parseFloat(json.getString("no_days"));
                        totalCount += approvedCount;
                        totalDays += approvedDays;
                    } else if (json.getString("status").equals("R")) {
                        rejectedCount = Float.parseFloat(json.getString("countOfleave"));
                        rejectedDays = Float.parseFloat(json.getString("no_days"));
                        totalCount += rejectedCount;
                        totalDays += rejectedDays;
                    }
                }

            }
        }


        // The checkbox is checked here, and its listener may then run updateChart(true) before the
        // explicit call below redraws once more.
        binding.cbTogglePieValue.setChecked(true);
        binding.cbTogglePieValue.setText(ResourceUtils.getString(R.string.no_of_days));
        binding.cbTogglePieValue.setTextColor(ResourceUtils.getColor(R.color.colorWhite));

        updateChart(true);
        if (!pieReady) {
            pieReady = true;
        }
    }


    /**
     * Turns the tag-96 response into RecentLeavesAdapter rows and shows the list, keeping the
     * dialog up for one more second.
     */
    private void showLeaveList(JSONArray jResponse) {
        try {
            leaveItems = new ArrayList<Address>();

            for (int i = 0; i < jResponse.length(); i++) {
                JSONObject json = jResponse.getJSONObject(i);
                Address aItem = new Address();
                // Address fields are used as row slots: street holds the 1-based row number, city
                // the leave name, state the days text and zip the status label.
                aItem.setStreet((i + 1) + "");
                aItem.setCity(json.getString("leavename"));
                aItem.setState(NumberUtils.stripTrailingZero(json.getString("no_days")) + " " + ResourceUtils.getString(R.string.days));
                // The status is trimmed before comparison; a value other than A, P or R leaves zip
                // unset.
                if (json.getString("status").trim().equals("A")) {
                    aItem.setZip(ResourceUtils.getString(R.string.approved));
                } else if (json.getString("status").trim().equals("P")) {
                    aItem.setZip(ResourceUtils.getString(R.string.pending));
                } else if (json.getString("status").trim().equals("R")) {
                    aItem.setZip(ResourceUtils.getString(R.string.rejected));
                }

                leaveItems.add(aItem);
            }
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            binding.listLeaves.setLayoutManager(mLayoutManager);
            RecentLeavesAdapter adapter = new RecentLeavesAdapter(context, leaveItems);
            binding.listLeaves.setAdapter(adapter);


            // A missing JSON key throws before this line, so the list view is not shown and the
            // dialog is not dismissed by this path.
            setViewState(View.GONE, View.VISIBLE, View.GONE, null, true);

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);

        }
    }

    /**
     * Writes calendar cells for the current pattern's dates into CalendarDao. The outer loop runs
     * once per month from cp_start to cp_end, and each pass emits the month's week count
     * * 7 consecutive cells. A cell outside the pass's month is type 3, a Sunday inside it type 4,
     * and any other day type 0.
     */
    private void buildCalendar() {
        try {

            ArrayList<CalendarDay> dateList = new ArrayList<CalendarDay>();
            AcademicPatternDao patternDao = new AcademicPatternDao();
            String pId = patternDao.getCurrentPatternId();
            String cp_start = patternDao.getStartDate(pId);
            String cp_end = patternDao.getEndDate(pId);
            Calendar start = TimeStamps.parseDateToCalendar(cp_start);

            Calendar end = TimeStamps.parseDateToCalendar(cp_end);
            // Months between the two bounds across years. Example: start month index 10 and end
            // month index 1 of the next year gives 12 + 1 - 10 = 3, so the loop below makes 4
            // passes.
            int diffDate = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);

            // start is moved forward cell by cell inside the pass, and each pass reads its month
            // and year back from wherever start stopped.
            for (int i = 0; i <= diffDate; i++) {
                int currentMonth = start.get(Calendar.MONTH);
                int currentYear = start.get(Calendar.YEAR);

                // step back to the Sunday that opens the month's first week
                start.set(Calendar.DAY_OF_MONTH, 1);
                // DAY_OF_WEEK runs from Sunday as 1; if the 1st is a Wednesday (4), adding 1 - 4 =
                // -3 days lands on the Sunday before it.
                start.add(Calendar.DAY_OF_WEEK, 1 - start.get(Calendar.DAY_OF_WEEK));
                int maxWeek = TimeStamps.maxDayOfMonth(currentMonth, currentYear);
                for (int j = 1; j <= maxWeek * 7; j++) {
                    CalendarDay calendarDay = new CalendarDay();

                    calendarDay.setDate(TimeStamps.formatShortDate(start));
                    calendarDay.setDayOfMonth(start.get(Calendar.DAY_OF_MONTH));
                    calendarDay.setCellIndex(j);
                    calendarDay.setWeekIndex(i);

                    // Cells before the 1st or after the month's end fall in another month and take
                    // type 3 even when they are Sundays.
                    if (currentMonth != start.get(Calendar.MONTH)) {
                        calendarDay.setType(3);
                    } else if (start.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        calendarDay.setType(4);
                    } else {
                        calendarDay.setType(0);
                    }
                    dateList.add(calendarDay);
                    start.add(Calendar.DAY_OF_MONTH, 1);
                }
            }

            // A closing sentinel with weekIndex -1, cellIndex 0 and dayOfMonth 0, dated the day
            // after the last emitted cell.
            CalendarDay emptyItem = new CalendarDay();

            emptyItem.setDate(TimeStamps.formatShortDate(start));
            emptyItem.setDayOfMonth(0);
            emptyItem.setCellIndex(0);
            emptyItem.setWeekIndex(-1);
            emptyItem.setType(0);
            dateList.add(emptyItem);

            // Every generated cell, sentinel included, is written in one insertDates call; an
            // exception anywhere above skips the insert entirely.
            new CalendarDao().insertDates(dateList);


        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Limits both picker ends to the selected period's bounds and loads leave for the chosen range
     * once it passes validation.
     */
    private void showDateRangePicker() {
        final DateRangePickerDialog picker = new DateRangePickerDialog();
        try {
            // getRemark() is parsed as the yyyy-MM-dd end of the period and caps both dates;
            // getAddress() gives the minimum for both.
            picker.setStartMaxDate(TimeStamps.parseToMillis(periods.get(currentIndex).getRemark(), "yyyy-MM-dd"));
            picker.setEndMaxDate(TimeStamps.parseToMillis(periods.get(currentIndex).getRemark(), "yyyy-MM-dd"));
            picker.setStartMinDate(TimeStamps.parseToMillis(periods.get(currentIndex).getAddress(), "yyyy-MM-dd"));
            picker.setEndMinDate(TimeStamps.parseToMillis(periods.get(currentIndex).getAddress(), "yyyy-MM-dd"));

            picker.setDateRangeListener(new DateRangePickerDialog.DateRangeSelectionListener() {
                @Override
                public void onDateRangeSelected(int startDayOfMonth, int startMonthOfYear, int startYear, int endDayOfMonth, int endMonthOfYear, int endYear) {
                    // An accepted range becomes the title as "dd MMM yyyy to dd MMM yyyy" and is
                    // loaded as MM-dd-yyyy strings built from the separate parts.
                    if (TimeStamps.isDateOnOrAfter(startDayOfMonth, startMonthOfYear, startYear, endDayOfMonth, endMonthOfYear, endYear)) {
                        String sDate = TimeStamps.formatDateFromParts(startMonthOfYear, startDayOfMonth, startYear);
                        String eDate = TimeStamps.formatDateFromParts(endMonthOfYear, endDayOfMonth, endYear);
                        title = TimeStamps.reformatDate(sDate, "MM-dd-yyyy", "dd MMM yyyy") + " to " + TimeStamps.reformatDate(eDate, "MM-dd-yyyy", "dd MMM yyyy");
                        loadLeaves(sDate, eDate);
                    } else {
                        // On a rejected range the sheet's next action shows the same picker
                        // instance again, so the user can choose once more within the same limits.
                        AlertBottomSheet asheet = new AlertBottomSheet(context, null, null, true, new PageListener() {
                            @Override
                            public void onPageNext() {
                                picker.show(getActivity().getSupportFragmentManager(), AttendanceFragment.class.getSimpleName());
                            }

                            @Override
                            public void onPagePrevious() {

                            }
                        });
                        asheet.setMessage(ResourceUtils.getString(R.string.end_date_should_be_after_start_date));
                        asheet.show();
                    }
                }
            });

            picker.show(getActivity().getSupportFragmentManager(), AttendanceFragment.class.getSimpleName());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The menu is inflated only when the stored user_type equals "STF"; for any other value this
     * fragment adds no items, and the three attendance-only items are hidden.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (AppPreferences.getString("user_type").equals("STF")) {
            inflater.inflate(R.menu.menu_student_attendance, menu);
            menu.findItem(R.id.menu_sort).setVisible(false);
            menu.findItem(R.id.menu_subject_wise_attendance).setVisible(false);
            menu.findItem(R.id.menu_date_wise_attendance).setVisible(false);
            super.onCreateOptionsMenu(menu, inflater);

        }
    }


    /**
     * The context stored here serves the layout managers, adapters, the dialog and the
     * StringFlagCallback cast, so all of them need the fragment to be attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Without setHasOptionsMenu(true) neither onCreateOptionsMenu nor onOptionsItemSelected would
     * be called for this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


}
