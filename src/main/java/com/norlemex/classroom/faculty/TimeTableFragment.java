/*
 * Shows one month as a swipeable row of day tabs, with one TimeTableFragment3 page per day, and
 * reports the selected date to the page being shown. The month and year come from the arguments on
 * first display and from the activity's month listener after that; both paths go through
 * loadMonth, which rebuilds the days and the pager adapter. setupTabs attaches the tabs either at
 * once or later, when the activity's tutorial listener fires. Page changes call selectDay, which
 * recolors the tabs and hands the date to the page, now acting as the ContextItemCallback.
 */
package com.norlemex.classroom.faculty;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.adapters.TabFragmentAdapter;
import com.norlemex.classroom.databinding.AbstractTabViewPagerBinding;
import com.norlemex.classroom.databinding.DateTabViewBinding;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.listeners.ContextItemCallback;
import com.norlemex.classroom.listeners.RangeSelectCallback;
import com.norlemex.classroom.listeners.ReadyCallback;
import com.norlemex.classroom.listeners.StringFlagCallback;
import com.norlemex.classroom.model.DayItem;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.DialogHelper;
import com.norlemex.classroom.utilities.ResourceUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class TimeTableFragment extends Fragment {

    /**
     * The currently selected day page; selectDay replaces it on every change.
     */
    private ContextItemCallback listener;

    /**
     * Stores month and year in the arguments; onViewCreated later passes the month to
     * Calendar.set, so it is expected as Calendar's zero-based month.
     */
    public static TimeTableFragment newInstance(int month, int year) {
        TimeTableFragment myTimeTableFragment = new TimeTableFragment();
        //Supply inputs as an argument
        Bundle args = new Bundle();
        args.putInt("year", year);
        args.putInt("month", month);
        myTimeTableFragment.setArguments(args);
        return myTimeTableFragment;
    }


    private TabFragmentAdapter pagerAdapter;
    private Context context;
    private int month;
    private int year;
    private int currentDay;
    private Dialog progressDialog;
    private AbstractTabViewPagerBinding binding;

    /**
     * Attaches the adapter and tabs built by loadMonth, gives each tab a custom view bound to its
     * DayItem, and moves to the current day. progressDialog must already exist, because this
     * method dismisses it.
     */
    private void setupTabs() {
        if (dayItems.size() > 0) {
            binding.viewpager.setAdapter(pagerAdapter);
            binding.tabTimeTableLayout.setupWithViewPager(binding.viewpager);
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            for (int i = 0; i < dayItems.size(); i++) {
                DayItem dayItem = dayItems.get(i);
                DateTabViewBinding dateTabViewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.custom_date_tab_view, null, false);
                dateTabViewBinding.setDate(dayItem);

                binding.tabTimeTableLayout.getTabAt(i).setCustomView(dateTabViewBinding.getRoot());
            }

            binding.tabTimeTableLayout.setVisibility(View.VISIBLE);

            // currentDay is 1-based, so day 15 selects page 14.
            binding.viewpager.setCurrentItem(currentDay - 1);

            // A fresh pager already sits on page 0, so setCurrentItem(0) fires no onPageSelected;
            // day 1 is therefore selected by hand.
            if (currentDay == 1)
                selectDay(0);

        }
    }


    /**
     * Index of the highlighted tab, reset to -1 by each month load until selectDay runs.
     */
    private int selectedPosition = -1;
    /**
     * Day of month last chosen, kept across month changes so a new month opens on the same day; 0
     * means today is used.
     */
    private int selectedDay = 0;

    private ArrayList<DayItem> dayItems;


    /**
     * Rebuilds the given month with one DayItem and one TimeTableFragment3 page per day, coloring
     * the current day with the accent and the others white.
     */
    private void loadMonth(int month, int year) {
        selectedPosition = -1;
        dayItems = new ArrayList<>();
        pagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), context);
        this.month = month;

        this.year = year;
        currentDay = selectedDay;
        if (currentDay <= 0) {
            currentDay = Integer.parseInt(TimeStamps.dayOfMonth(TimeStamps.now()));
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Clamps the day to the month's last day: a selected 31 in a 30-day month becomes 30.
        if (currentDay > maxDate) {
            int difference = currentDay - maxDate;
            currentDay = currentDay - difference;
        }
        for (int i = 1; i <= maxDate; i++) {
            calendar.set(year, month, i);
            DayItem dayItem = new DayItem();
            dayItem.setWeekday(TimeStamps.weekdayName(calendar));
            dayItem.setDay(TimeStamps.dayOfMonth(calendar));
            dayItem.setColor(ResourceUtils.getColor(R.color.colorWhite));
            int color = R.color.colorWhite;
            if (i == currentDay) {
                color = R.color.colorAccent;
            }
            dayItem.setColor(ResourceUtils.getColor(color));
            dayItems.add(dayItem);
            TimeTableFragment3 timeTableFragment3 = TimeTableFragment3.newInstance();
            pagerAdapter.addFragment(timeTableFragment3, dayItem.getDay());
        }
        binding.viewpager.addOnPageChangeListener(pageChangeListener);
        // When the tutorial flag is set and the user type is not ADM, the tabs are set up now.
        // When the flag is not set, the dialog is dismissed and the tabs wait for the tutorial
        // ReadyCallback.
        final boolean tutorialSubtitleFlag = AppPreferences.getTutorialBoolean("TIME_TABLE_SUB_TITLE_TUTORIAL");
        if (tutorialSubtitleFlag) {
            UserDao userDao = new UserDao();
            if (!userDao.getUserType().equals("ADM"))
                this.setupTabs();
        } else if (progressDialog.isShowing())
            progressDialog.dismiss();
    }


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            selectDay(position);
        }
    };

    /**
     * Moves the accent color from the previous tab to the chosen one, makes the chosen page the
     * listener, and sends it the date built from month, the tab's day number and year. Selecting
     * the index that is already selected does nothing, and a first call with no earlier selection
     * whitens index 0. Errors are logged.
     */
    private void selectDay(int index) {
        try {
            if (!(selectedPosition == index)) {
                if (selectedPosition < 0)
                    selectedPosition = 0;
                dayItems.get(selectedPosition).setColor(ResourceUtils.getColor(R.color.colorWhite));
                dayItems.get(index).setColor(ResourceUtils.getColor(R.color.colorAccent));
                selectedPosition = index;
                TimeTableFragment3 timeTableFragment = (TimeTableFragment3) pagerAdapter.getItem(index);
                this.setListener(timeTableFragment);
                if (getListener() != null) {
                    selectedDay = Integer.parseInt(dayItems.get(index).getDay());
                    getListener().onContextItem(context, index, TimeStamps.formatDateFromParts(month, selectedDay, year));
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            AppLogger.logError(exception.getMessage(), exception);
        }
    }

    /**
     * Sets the host title to my_time_table with true as the flag and asks DashBoardActivity for
     * tutorial hint 2; failures are printed and ignored.
     */
    @Override
    public void onResume() {
        try {
            ((StringFlagCallback) context).onStringFlag(ResourceUtils.getString(R.string.my_time_table), true);

            ((
                    DashBoardActivity) getActivity()).showTutorialHint(2);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_time_table, container, false);
        return binding.getRoot();
    }

    public ContextItemCallback getListener() {
        return listener;
    }

    public void setListener(ContextItemCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        AppLogger.logInfo(TimeTableFragment.class.getSimpleName() + ": OnAttach Called");

    }

    /**
     * Setup from the arguments waits 450 ms: the dialog is created and shown, the month is loaded,
     * and a tutorial listener that calls setupTabs is registered. The month listener is registered
     * at once and reloads whenever the activity reports a new month.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {

            new Handler().postDelayed(new Runnable() { @Override public void run() {
            progressDialog = DialogHelper.createLoadingDialog(context);
            progressDialog.show();
            try {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    int yearInt = bundle.getInt("year");
                    int monthInt = bundle.getInt("month");
                    TimeTableFragment.this.month = monthInt + 1;
                    TimeTableFragment.this.year = yearInt;
                    loadMonth(monthInt, yearInt);
                    ((DashBoardActivity) getActivity()).setTutorialListener(new ReadyCallback() {
                        @Override
                        public void onReady() {
                            TimeTableFragment.this.setupTabs();
                        }
                    });
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                AppLogger.logError(exception.getMessage(), exception);
            }
            }                     }, 450);

            ((DashBoardActivity) getActivity()).setMonthListener(new RangeSelectCallback() {
                @Override
                public void onRangeSelected(int monthInt, int yearInt) {
                    try {
                        TimeTableFragment.this.month = monthInt + 1;
                        TimeTableFragment.this.year = yearInt;
                        loadMonth(monthInt, yearInt);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        AppLogger.logError(exception.getMessage(), exception);
                    }

                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
            AppLogger.logError(exception.getMessage(), exception);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLogger.logInfo(TimeTableFragment.class.getSimpleName() + ": onHiddenChanged Called" + ": IsHidden: " + hidden);
    }


}
