/*
 * Shows a dialog with a swipeable month calendar that covers the months from a start date through
 * an end date, with one MonthCalendarFragment page per month. onViewCreated reads the arguments,
 * builds the pages, selects the start page through shiftMonth(0) and then attaches the arrow and
 * swipe listeners. Three pieces of state move together: the pager's selected item,
 * currentPosition, and calendar, which tracks the month of the shown page. Arrow taps go through
 * shiftMonth and swipes go through pageListener, and both paths refresh the arrows and the
 * month-year title.
 */
package com.norlemex.classroom.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.PagerFragmentAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.databinding.CalendarBinding;
import com.norlemex.classroom.faculty.MonthCalendarFragment;
import com.norlemex.classroom.listeners.Refreshable;
import com.norlemex.classroom.model.HolidayDate;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.TimeStamps;

import java.util.ArrayList;
import java.util.Calendar;

public class CalendarDialogFragment extends androidx.fragment.app.DialogFragment {

    private CalendarBinding binding;
    private PagerFragmentAdapter adapter;
    private String startDate, endDate;
    private Calendar calendar;
    /**
     * These are the page bounds: minPosition is set to 0, and maxPosition is the number of whole
     * months from the start month to the end month.
     */
    private int minPosition, maxPosition;

    /**
     * Holds the index of the page that calendar matches; shiftMonth and pageListener keep it equal
     * to the pager's current item.
     */
    int currentPosition = 0;
    private Refreshable currentPage;

    ArrayList<HolidayDate> dates = new ArrayList<>();

    /**
     * Packs the two date strings and the holiday list into the arguments bundle, which
     * readArguments unpacks under the same keys.
     */
    public static CalendarDialogFragment newInstance(String startDate, String endDate, ArrayList<HolidayDate> dates) {
        Bundle args = new Bundle();
        args.putString("start_date", startDate);
        args.putString("end_date", endDate);
        args.putSerializable("localDateList",dates);
        CalendarDialogFragment calendarDialogFragment = new CalendarDialogFragment();
        calendarDialogFragment.setArguments(args);

        return calendarDialogFragment;
    }


    private void readArguments() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            startDate = bundle.getString("start_date");
            endDate = bundle.getString("end_date");
            dates = (ArrayList<HolidayDate>) bundle.getSerializable("localDateList");

        }
        // This line needs binding, so readArguments must run after onCreateView has inflated the
        // layout.
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    private void updateArrowVisibility() {

        // At the first page the next-month button fades out, and at the last page the
        // previous-month button fades out, matching the arrow listeners in which next steps toward
        // minPosition.
        if (minPosition == currentPosition) {
            binding.btnNextMonth.animate().setDuration(500).alpha(0);
            binding.btnPreviousMonth.animate().setDuration(500).alpha(1);
        } else if (maxPosition == currentPosition) {
            binding.btnPreviousMonth.animate().setDuration(500).alpha(0);
            binding.btnNextMonth.animate().setDuration(500).alpha(1);
        } else {
            binding.btnNextMonth.animate().setDuration(500).alpha(1);
            binding.btnPreviousMonth.animate().setDuration(500).alpha(1);
        }
        // With a single month, where both bounds are 0, both arrows are hidden, which overrides
        // the first branch.
        if (minPosition == 0 && maxPosition == 0) {
            binding.btnPreviousMonth.animate().setDuration(100).alpha(0);
            binding.btnNextMonth.animate().setDuration(100).alpha(0);

        }
    }

    /**
     * This is called to update the title whenever the shown calendar page changes
     */
    private void updateTitle() {

        try {
            String monthYear = TimeStamps.monthYear(calendar).toUpperCase();
            // When no theme is stored, neither the title nor the arrow tints are set.
            if(AppPreferences.getString("currentAppTheme") !=null){
                if(AppPreferences.getString("currentAppTheme").equals("white")){
                    SpannableString ss = new SpannableString(monthYear);
                    // Colors the text from index 0 up to the last space. If the string has no
                    // space, lastIndexOf returns -1, setSpan throws, and the catch logs the error.
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorDots)), 0, monthYear.lastIndexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(1, 0, monthYear.lastIndexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.setTitle(ss);
                    binding.btnPreviousMonth.setColorFilter(getResources().getColor(R.color.colorBlack));
                    binding.btnNextMonth.setColorFilter(getResources().getColor(R.color.colorBlack));
                }else {
                    SpannableString ss = new SpannableString(monthYear);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorLightGreen)), 0, monthYear.lastIndexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(1, 0, monthYear.lastIndexOf(" "), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.setTitle(ss);
                    binding.btnPreviousMonth.setColorFilter(getResources().getColor(R.color.colorBlack));
                    binding.btnNextMonth.setColorFilter(getResources().getColor(R.color.colorBlack));
                }
            }



        } catch (Exception e) {
            AppLogger.logError(e.getMessage(), e);
        }
    }


    private void setupArrowListeners() {
        binding.btnNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next-month button steps one page toward minPosition and the previous-month
                // button steps one page toward maxPosition, each only while the pager is not
                // already at that bound.
                if (minPosition < binding.calendarPager.getCurrentItem()) {
                    shiftMonth(-1);
                }
            }
        });
        binding.btnPreviousMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (maxPosition > binding.calendarPager.getCurrentItem()) {
                    shiftMonth(1);
                }
            }
        });
        binding.calendarPager.addOnPageChangeListener(pageListener);
    }

    /**
     * Moves the calendar view + numOfMonth months. If zero is in args populates the current month.
     * */
    private void shiftMonth(int numOfMonth) {
        // Moves calendar and currentPosition before setCurrentItem, so the onPageSelected call
        // that setCurrentItem triggers sees a difference of 0 and does not shift calendar a second
        // time. With 0, the method only reselects the current page and refreshes the arrows and
        // title.
        calendar.add(Calendar.MONTH, numOfMonth);
        if (numOfMonth != 0) currentPosition += numOfMonth;
        binding.calendarPager.setCurrentItem(currentPosition);
        updateArrowVisibility();
        updateTitle();
    }

    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // On a swipe, currentPosition still holds the previous page, so the difference is the
            // number of months moved; for example, going from page 2 to page 3 adds one month to
            // calendar.
            int oldPosition = currentPosition;
            currentPosition = position;
            int difference = currentPosition - oldPosition;
            calendar.add(Calendar.MONTH, difference);
            // Every page in the adapter must implement Refreshable, or this cast fails.
            currentPage = (Refreshable) adapter.getItem(position);
            currentPage.refresh();
            updateArrowVisibility();
            updateTitle();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.calendar_dialog_layout, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Removes the dialog's title bar and makes the window background transparent, so only
            // the inflated layout shows.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            readArguments();
            adapter = new PagerFragmentAdapter(getChildFragmentManager());
            Calendar calendarNow = TimeStamps.parseDateToCalendar(startDate);
            minPosition = 0;
            Calendar endCal = TimeStamps.parseDateToCalendar(endDate);
            // Counts whole months from start to end. For example, a start in month index 7 of one
            // year and an end in month index 1 of the next year gives 12 + 1 - 7 = 6, so there are
            // pages 0 to 6.
            maxPosition = (endCal.get(Calendar.YEAR) - calendarNow.get(Calendar.YEAR)) * 12
                    + endCal.get(Calendar.MONTH) - calendarNow.get(Calendar.MONTH);
            // This is a separate instance from calendarNow, which the loop advances, so calendar
            // stays on the start month.
            calendar = TimeStamps.parseDateToCalendar(startDate);
            for (int i = minPosition; i <= maxPosition; i++) {
                int month = calendarNow.get(Calendar.MONTH);
                // One page per month, starting from the start date
                MonthCalendarFragment calendarFrag = MonthCalendarFragment.newInstance(calendarNow.get(Calendar.MONTH), calendarNow.get(Calendar.YEAR), i, dates);
                adapter.addFragment(calendarFrag);
                // Compares month and year, so only the page of the start month matches.
                if (month == calendar.get(Calendar.MONTH) && calendarNow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) currentPosition = i;
                calendarNow.add(Calendar.MONTH, 1);
            }
            binding.calendarPager.setAdapter(adapter);
            // Selects the start page and sets the initial arrows and title before any listener is
            // attached.
            shiftMonth(0);
            setupArrowListeners();
        } catch (Exception e) {
            // A failure here is only printed, and the dialog keeps whatever was built before it.
            e.printStackTrace();
        }
    }

}
