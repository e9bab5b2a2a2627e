/*
 * Shows one month as a horizontal strip of day tabs and lists the class participation records
 * fetched for the selected day. Arguments from newInstance are read in onViewCreated, which builds
 * the strip through buildCalendar; that method and the day-tap handler both end in
 * fetchParticipations. The server reply comes back through onFlagged to parseParticipations, and
 * showState switches between the list, empty and no-internet layouts. When a broadcast with the
 * token action and a true result arrives, refreshReceiver fetches again for dateLabel.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.BaseActivity;
import com.norlemex.classroom.activities.StudentClassParticipationsViewActivity;
import com.norlemex.classroom.adapters.DateTabAdapter;
import com.norlemex.classroom.adapters.DateWiseAttendanceAdapter3;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.databinding.TimeTableBinding;
import com.norlemex.classroom.listeners.FlaggedCallback;
import com.norlemex.classroom.listeners.CompleteCallback;
import com.norlemex.classroom.listeners.RangeSelectCallback;
import com.norlemex.classroom.listeners.StringActionCallback;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.listeners.TriggerCallback;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.model.DayItem;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.network.LeaveImageMapper.MobileApiUrls;
import com.norlemex.classroom.network.WebServiceCaller;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.AppUtils;
import com.norlemex.classroom.utilities.ConnectivityUtils;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.GravitySnapHelper;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.ThemeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The host activity is cast to BaseActivity and StudentClassParticipationsViewActivity, and the
 * attach context to StringFlagCallback, so it must implement all three.
 */
public class DateWiseParticipationFragment extends Fragment implements FlaggedCallback, CompleteCallback, StringActionCallback {
    /**
     * Date string built by buildCalendar, reused by refreshReceiver when it fetches again.
     */
    String dateLabel;
    private Context context;
    private boolean isTablet = false;
    private Dialog loadingDialog;
    /**
     * month is zero-based as Calendar expects, while displayMonth is month + 1; for example month
     * 4 gives displayMonth 5.
     */
    private int year, month, displayMonth, displayYear;
    /**
     * Day chosen by tapping a tab; 0 means none, so buildCalendar falls back to today's day of
     * month.
     */
    private int pendingDay = 0;
    private ArrayList<DayItem> days;
    private TimeTableBinding binding;
    private int selectedDay;
    private String userId;
    private ArrayList<ClassroomRecord> participations;

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the token action registered in onResume is handled, and only a true "result"
            // extra triggers the fetch.
            if (intent.getAction().equals("student_date_wise_class_participation_token")) {
                if (intent.getBooleanExtra("result", false)) {
                    fetchParticipations(dateLabel);
                }
            }
        }
    };

    /**
     * These keys are read back in onViewCreated; month should be zero-based because it goes
     * straight to Calendar.set.
     */
    public static DateWiseParticipationFragment newInstance(int month, int year, String userId) {
        DateWiseParticipationFragment f = new DateWiseParticipationFragment();
        Bundle b = new Bundle();
        b.putInt("year", year);
        b.putInt("month", month);
        b.putString("UserId", userId);
        f.setArguments(b);
        return f;
    }

    /**
     * Each of the three layouts takes the visibility given, and a null text leaves the empty
     * message as it was. The loading dialog and the pull-to-refresh spinner are always stopped, so
     * every result path can end here.
     */
    private void showState(int noInternetVisibility, int recyclerVisibility, int emptyViewVisibility, String text) {
        binding.recyclerViewLayout.refreshLayout.setVisibility(recyclerVisibility);
        binding.noInternetLayout.container.setVisibility(noInternetVisibility);
        binding.emptyViewLayout.getRoot().setVisibility(emptyViewVisibility);

        if (text != null)
            binding.emptyViewLayout.emptyMessageText.setText(text);

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        if (binding.recyclerViewLayout.refreshLayout.isRefreshing()) {
            binding.recyclerViewLayout.refreshLayout.setRefreshing(false);
        }
    }

    private void parseParticipations(JSONObject responseObject) {
        try {
            // If the key is missing, the empty view is shown without changing its message; if the
            // array is empty, it shows the no-sessions text.
            if (responseObject.has("ClassParticipationListWithSubject")) {
                JSONArray responseArray = responseObject.getJSONArray("ClassParticipationListWithSubject");
                ClassroomRecord participation;
                // A fresh list replaces the old one on each reply, so records from an earlier day
                // are not kept.
                participations = new ArrayList<>();
                if (responseArray.length() > 0) {
                    for (int i = 0; i < responseArray.length(); i++) {
                        participation = new ClassroomRecord();
                        JSONObject currObject = responseArray.getJSONObject(i);

                        String sTime = AppUtils.valueOrNA(currObject.getString("start_time")),
                                eTime = AppUtils.valueOrNA(currObject.getString("end_time"));

                        // Each time is reformatted from "hh:mma" to "h:mma" and the two are joined
                        // with the localized "to" string, as in "9:00AM to 9:50AM".
                        sTime = TimeStamps.reformatDate(sTime, "hh:mma", "h:mma");
                        eTime = TimeStamps.reformatDate(eTime, "hh:mma", "h:mma");

                        sTime += " " + ResourceUtils.getString(R.string.to) + " " + eTime;

                        // The description holds the one-based row number, so the third record
                        // shows "3".
                        participation.setDescription((i + 1) + "");

                        participation.setCategory(sTime);

                        participation.setAuthor(currObject.getString("SubjectName"));

                        participation.setUrl(currObject.getString("Subject_Code"));

                        participation.setStartDate(currObject.getString("SectionName"));

                        participation.setRoom(currObject.getString("no_of_students"));

                        participation.setEndDate(currObject.getString("FacultyName"));

                        participation.setLocation("NA");

                        participation.setInstructor(currObject.getString("classrooom_no"));

                        participation.setLanguage(AppUtils.valueOrNA(currObject.getString("topic")));

                        // The result code sets the priority: "HP" gives 2 and "MP" gives 1,
                        // ignoring case, and any other value gives 0.
                        String result = currObject.getString("result");
                        if (result.equalsIgnoreCase("HP"))
                            participation.setPriority(2);
                        else if (result.equalsIgnoreCase("MP"))
                            participation.setPriority(1);
                        else
                            participation.setPriority(0);

                        participations.add(participation);
                    }

                    // A new layout manager and adapter are set on every successful reply. The
                    // adapter is given the host cast to StudentClassParticipationsViewActivity.
                    binding.recyclerViewLayout.list.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
                    DateWiseAttendanceAdapter3 eventsAdapter = new DateWiseAttendanceAdapter3(this.context, participations, this, (StudentClassParticipationsViewActivity) getActivity());
                    binding.recyclerViewLayout.list.setAdapter(eventsAdapter);
                    showState(View.GONE, View.VISIBLE, View.GONE, null);
                } else {
                    showState(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.no_sessions));
                }
            } else {
                showState(View.GONE, View.GONE, View.VISIBLE, null);
            }
        } catch (Exception ex) {
            // A missing key or a cast failure stops the parse here, so showState is not called and
            // the loading dialog stays as it was.
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }

    @Override
    public void onFlagged(boolean error, Object result, int reqNo) {
        // error selects the no-internet layout; a null reply without error shows the
        // something-wrong message.
        if (!error) {
            JSONObject responseObj = (JSONObject) result;
            if (responseObj != null) {
                switch (reqNo) {
                    // 29 is the request number passed to WebServiceCaller in fetchParticipations,
                    // so only that call's reply is parsed.
                    case 29:
                        parseParticipations(responseObj);
                        break;
                }
            } else {
                try {
                    showState(View.GONE, View.GONE, View.VISIBLE, ResourceUtils.getString(R.string.something_wrong));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AppLogger.logError(ex.getMessage(), ex);
                }
            }
        } else {
            showState(View.VISIBLE, View.GONE, View.GONE, null);
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * The host's month picker replaces month, year and the display fields together before
     * rebuilding the strip, so onStringAction later formats dates in the newly chosen month.
     */
    private void setDayClickListener() {
        ((BaseActivity) getActivity()).setMonthListener(new RangeSelectCallback() {
            @Override
            public void onRangeSelected(int month, int year) {
                try {
                    displayMonth = month + 1;
                    displayYear = year;
                    DateWiseParticipationFragment.this.month = month;
                    DateWiseParticipationFragment.this.year = year;
                    buildCalendar(DateWiseParticipationFragment.this.month, DateWiseParticipationFragment.this.year);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    AppLogger.logError(ex.getMessage(), ex);
                }
            }
        });
    }

    /**
     * Rebuilds the day tabs for the given month and fetches records for the selected day. The
     * previous day list is dropped.
     */
    private void buildCalendar(int month, int year) {
        days = new ArrayList<>();
        selectedDay = pendingDay;

        // When nothing has been tapped, today's day of month is used; on the 18th, selectedDay
        // becomes 18.
        if (selectedDay <= 0)
            selectedDay = Integer.parseInt(new SimpleDateFormat("dd").format(System.currentTimeMillis()));

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);

        // Get the number of days in that month
        int firstDayOfMonth = calendar.get(Calendar.DAY_OF_WEEK);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int nowDay = TimeStamps.now().get(Calendar.DATE);

        // If the selected day is out of range of selected month then adjust the selected day
        if (selectedDay > daysInMonth) {
            int out = selectedDay - daysInMonth;
            selectedDay = selectedDay - out;
        }

        for (int i = 1; i <= daysInMonth; i++) {
            calendar.set(year, month, i);
            // diff is 0 for today and negative for earlier dates; the colour checks below rely on
            // this.
            int diff = TimeStamps.daysFromToday(TimeStamps.formatShortDate(calendar));

            String currDate = i + "";
            String sDay = new SimpleDateFormat("E").format(calendar.getTime());

            DayItem day = new DayItem();
            day.setDayName(sDay);
            day.setDayNumber(currDate);
            day.setColor(ResourceUtils.getColor(R.color.colorWhite));

            // Today and the selected day get the accent colour, earlier days the disabled colour,
            // and later days stay white.
            if (diff == 0 || i == selectedDay)
                day.setColor(ResourceUtils.getColor(R.color.colorAccent));
            else if (diff < 0)
                day.setColor(ResourceUtils.getColor(R.color.colorDisabledLight));

            days.add(day);
        }

        binding.horizontalRecyclerLayout.list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.horizontalRecyclerLayout.list.setLayoutManager(layoutManager);
        // The adapter takes a zero-based selected index, so day 15 is index 14.
        DateTabAdapter daysAdapter = new DateTabAdapter(days, this.context, selectedDay - 1, 1);
        daysAdapter.setListener(this);
        binding.horizontalRecyclerLayout.list.setAdapter(daysAdapter);

        // The scroll target is selectedDay minus the weekday number of the 1st; with the 15th
        // selected and a first weekday of 4, the strip scrolls to position 11.
        layoutManager.scrollToPositionWithOffset(selectedDay - firstDayOfMonth, 0);
        binding.horizontalRecyclerLayout.list.setBackgroundColor(ResourceUtils.getColor(R.color.colorPrimary));
        // Attach snap scroll helper to scroll horizontally with snap
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(binding.horizontalRecyclerLayout.list);
        // dateLabel is stored before the fetch so the receiver can repeat the same request after
        // the token broadcast.
        dateLabel = TimeStamps.formatDateFromParts(month, selectedDay, year);
        fetchParticipations(TimeStamps.formatDateFromParts(month, selectedDay, year));
    }

    /**
     * Shows the loading dialog only if it was created and is not already showing; without network,
     * the no-internet layout is shown instead.
     */
    private void fetchParticipations(String periodId) {
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();

        if (ConnectivityUtils.isNetworkAvailable()) {
            try {
                // When this branch runs, no request is sent here; the fetch happens later through
                // refreshReceiver once the broadcast reports success.
                if(AuthManager.Companion.isTokenValid()) {
                    // Refresh the token first; refreshReceiver fetches again once it is done
                    AuthManager.Companion.requestToken("student_date_wise_class_participation_token");
                }else {
                    // The request number 29 must match the case in onFlagged, which is where the
                    // reply goes. If userId is not numeric, parseInt throws, and the exception is
                    // logged below.
                    WebServiceCaller service = new WebServiceCaller(29, this);
                    service.getJson(Request.Method.GET, MobileApiUrls.dateWiseClassParticipantUrl(Integer.parseInt(userId), periodId));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                AppLogger.logError(ex.getMessage(), ex);
            }
        } else {
            showState(View.VISIBLE, View.GONE, View.GONE, null);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for adapters, dialogs and the StringFlagCallback cast in onResume.
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // All three layouts are hidden until the first result arrives.
            showState(View.GONE, View.GONE, View.GONE, null);

            // Only when isWhiteTheme is false are the empty-view icon and text recoloured.
            isTablet = ThemeUtils.isWhiteTheme();

            if (!isTablet) {
                Drawable drawable = binding.emptyViewLayout.sadIcon.getDrawable();
                DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), R.color.colorOverflow));
                binding.emptyViewLayout.emptyMessageText.setTextColor(ResourceUtils.getColor(R.color.colorBlack));
            }

            // Pull-to-refresh is turned off, so the refresh check in showState only resets a
            // spinner that some other code started.
            binding.recyclerViewLayout.refreshLayout.setEnabled(false);
            // The dialog is created before buildCalendar so fetchParticipations can show it.
            loadingDialog = DialogHelper.createLoadingDialog(context);
            loadingDialog.show();


            Bundle b = getArguments();
            if (b != null) {
                year = b.getInt("year");
                month = b.getInt("month");

                displayMonth = month + 1;
                displayYear = year;
                userId = b.getString("UserId");

                buildCalendar(month, year);
                setDayClickListener();
                ((StudentClassParticipationsViewActivity) getActivity()).setLeaveListener(new TriggerCallback() {
                    @Override
                    public void onTriggered() {
                        AppPreferences.putTutorialBoolean("STUDENTS_DATE_WISE_CLASS_PARTICIPANT_TUTORIAL", true);
                        try {
                            buildCalendar(month, year);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

                // With the tutorial flag already set, buildCalendar runs a second time here and
                // sends a second fetch for the same day.
                if (AppPreferences.getTutorialBoolean("STUDENTS_DATE_WISE_CLASS_PARTICIPANT_TUTORIAL")) {
                    buildCalendar(month, year);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            AppLogger.logError(ex.getMessage(), ex);
        }
    }


    /**
     * The value is the tapped tab's day number as a string. Storing it in pendingDay makes the
     * next rebuild keep that day instead of today.
     */
    @Override
    public void onStringAction(String value) {
        pendingDay = Integer.parseInt(value);
        selectedDay = pendingDay;
        // displayMonth - 1 turns the display month back into the zero-based month used to format
        // the date.
        fetchParticipations(TimeStamps.formatDateFromParts((displayMonth - 1), selectedDay, displayYear));
    }

    @Override
    public void onResume() {
        try {
            ((StringFlagCallback) context).onStringFlag(ResourceUtils.getString(R.string.date_wise_cp), false);
            IntentFilter filter = new IntentFilter();
            filter.addAction("student_date_wise_class_participation_token");
            // The receiver is registered on the activity, so the token broadcast reaches it only
            // while that activity holds the registration.
            getActivity().registerReceiver(refreshReceiver, filter);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is set here before onViewCreated runs, and every other method uses it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_table, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The receiver is removed from the activity in onStop, while onResume registers it again.
        getActivity().unregisterReceiver(refreshReceiver);
    }
}
