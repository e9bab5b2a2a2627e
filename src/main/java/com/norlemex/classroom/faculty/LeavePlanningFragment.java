/*
 * Runs a month-by-month leave calendar. A ViewPager holds one page for each month of the current
 * academic pattern, arrow buttons and swipes move between pages, and a counter shows the total
 * leave days stored by CalendarDao. currentIndex and currentCalendar must stay in step, because
 * moveMonth and the page listener shift the calendar by the index difference and the header title
 * is drawn from that calendar. The clear buttons wipe stored selections and refresh the visible
 * page. As a Checkable step, isActive lets the host go on only when some day is selected, and it
 * forwards the leave data given earlier through setLeaveData.
 */
package com.norlemex.classroom.faculty;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.LeaveCalendarAdapter;
import com.norlemex.classroom.adapters.PagerFragmentAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.CalendarDao;
import com.norlemex.classroom.databinding.AbstractCalendarBinding;
import com.norlemex.classroom.listeners.Checkable;
import com.norlemex.classroom.listeners.LessonCallback;
import com.norlemex.classroom.listeners.Refreshable;
import com.norlemex.classroom.model.ApprovalItem;
import com.norlemex.classroom.model.Attachment2;
import com.norlemex.classroom.model.CourseCategory;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.utilities.NumberUtils;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.view.AlertBottomSheet;

import java.util.ArrayList;
import java.util.Calendar;

public class LeavePlanningFragment extends Fragment implements LeaveCalendarAdapter.OnDataChangedListener, Checkable {

    /**
     * Page index of the month on screen; currentCalendar holds the same month as a date.
     */
    private int currentIndex = 0;
    private int startIndex;
    /**
     * Last page index, set in setupCalendar; together with startIndex (always 0) it bounds the
     * arrow buttons and the arrow fading.
     */
    private int endIndex;
    private Calendar currentCalendar;
    private PagerFragmentAdapter monthAdapter;
    private Context context;
    private AbstractCalendarBinding binding;
    private Refreshable currentMonthFragment;
    private LessonCallback communicator;
    private CourseCategory leaveApplication;
    private ArrayList<Attachment2> leaves;
    private ArrayList<ApprovalItem> leaveDays;
    private String startDateText;
    private String endDateText;

    /**
     * The title is the upper-cased month and year. The span from 0 to the last space colors only
     * the part before the year, in one color for the "white" theme and another for any other
     * theme. When no theme preference is stored, the title text is not set at all.
     */
    private void updateMonthTitle() {
        String headerText = TimeStamps.monthYear(currentCalendar).toUpperCase();
        if (AppPreferences.getString("currentAppTheme")!=null) {
            SpannableString ss;
            if (AppPreferences.getString("currentAppTheme").equals("white")) {
                ss = new SpannableString(headerText);
                ForegroundColorSpan foreColor = new ForegroundColorSpan(getResources().getColor(R.color.colorLayoutFacultyAttendance));
                ss.setSpan(foreColor, 0, headerText.lastIndexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ss = new SpannableString(headerText);
                ForegroundColorSpan foreColor = new ForegroundColorSpan(getResources().getColor(R.color.ColorLPFilterSubmission));
                ss.setSpan(foreColor, 0, headerText.lastIndexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ss.setSpan(1, 0, headerText.lastIndexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.selectedMonthText.setText(ss);
        }
    }

    /**
     * Order matters here. The arrows are tinted, the month range is computed from the current
     * academic pattern, and the pages are added. Only then is the adapter attached and
     * moveMonth(0) used to jump to the page for currentCalendar.
     */
    private void setupCalendar() {
        //update theme icons
        if (AppPreferences.getString("currentAppTheme") != null) {
            if (AppPreferences.getString("currentAppTheme").equals("white")) {
                binding.previousMonthButton.setColorFilter(ResourceUtils.getColor(R.color.colorBlack));
                binding.nextMonthButton.setColorFilter(ResourceUtils.getColor(R.color.colorBlack));
            } else {
                binding.previousMonthButton.setColorFilter(ResourceUtils.getColor(R.color.colorWhite));
                binding.nextMonthButton.setColorFilter(ResourceUtils.getColor(R.color.colorWhite));
                binding.previousMonthButton.setBackgroundResource(R.drawable.ic_arrow_left_white);
                binding.nextMonthButton.setBackgroundResource(R.drawable.ic_arrow_right_white);
            }
        }
        // create sections for the ViewPager
        monthAdapter = new PagerFragmentAdapter(getChildFragmentManager());

        AcademicPatternDao academicPatternDao = new AcademicPatternDao();
        String patternId = academicPatternDao.getCurrentPatternId();

        String startDate = academicPatternDao.getStartDate(patternId);
        String endDate = academicPatternDao.getEndDate(patternId);

        Calendar startCal = TimeStamps.parseDateToCalendar(startDate);
        Calendar endCal = TimeStamps.parseDateToCalendar(endDate);

        startIndex = 0;
        // Counts whole calendar months between the pattern's start and end months, ignoring days.
        // For example, August (month 7) to the next May (month 4) gives 1 * 12 + 4 - 7 = 9, so
        // there are ten pages indexed 0 to 9.
        endIndex = (endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR)) * 12
                + endCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH);

        AppLogger.logInfo("Start Date: " + startDate + " Start Index: " + startIndex);
        AppLogger.logInfo("End Date: " + endDate + " End Index: " + endIndex);

        currentCalendar = TimeStamps.now();
        String infoDate = TimeStamps.reformatDate(TimeStamps.today(), "MM-dd-yyyy", "yyyy-MM-dd");

        AppLogger.logInfo("Start Month is Before Current " + TimeStamps.weeksBetweenIso(startDate, infoDate));
        AppLogger.logInfo("End Month is After Current " + TimeStamps.weeksBetweenIso(infoDate, endDate));

        new org.joda.time.DateTime();
        // When today falls before the start or after the end, as shown by weeksBetweenIso being
        // negative, the calendar opens on the pattern's first month instead. The loop below maps
        // that month to index 0.
        if (TimeStamps.weeksBetweenIso(startDate, infoDate) < 0 || TimeStamps.weeksBetweenIso(infoDate, endDate) < 0) {
            currentCalendar = TimeStamps.parseDateToCalendar(startDate);
        }
        //populate the ViewPager
        for (int i = startIndex; i <= endIndex; i++) {
            int startCalMonth = startCal.get(Calendar.MONTH);
            MonthCalendarPagerFragment fragment = MonthCalendarPagerFragment.newInstance(0, 0, i);
            monthAdapter.addFragment(fragment);
            if (startCalMonth == currentCalendar.get(Calendar.MONTH) && startCal.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
                currentIndex = i;
            }
            startCal.add(Calendar.MONTH, 1);
        }

        binding.viewPager.setAdapter(monthAdapter);
        moveMonth(0);
        // Fills the counter from stored selections right away, so days chosen earlier are counted
        // before any change event.
        String selectedDays = NumberUtils.stripTrailingZero(String.valueOf(new CalendarDao().getTotalLeaveDays()));
        binding.noOfSelectedDaysText.setText(selectedDays);

    }

    /**
     * Any failure while building or showing the sheet, such as no attached activity, is logged and
     * not rethrown, so the caller continues.
     */
    private void showError(String msg) {
        try {
            AlertBottomSheet sheet = new AlertBottomSheet(getActivity(), null,
                    ResourceUtils.getString(R.string.something_wrong), true, null);
            sheet.setCancelable(false);
            sheet.setCanceledOnTouchOutside(false);
            sheet.setMessage(msg);
            sheet.show();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }


    /**
     * Arrow clicks do nothing on the first or last page, so moveMonth never steps currentIndex
     * outside startIndex..endIndex.
     */
    private void setupListeners() {
        binding.previousMonthButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (startIndex < binding.viewPager.getCurrentItem()) {
                    moveMonth(-1);
                }
            }
        });
        binding.nextMonthButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (endIndex > binding.viewPager.getCurrentItem()) {
                    moveMonth(1);
                }
            }
        });
        binding.clearCurrentMonthSelections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears stored selections only for the month at the current page index, then
                // redraws that page and recounts the total.
                int i = binding.viewPager.getCurrentItem();
                new CalendarDao().clearSelectionsForMonth(i);
                currentMonthFragment = (Refreshable) monthAdapter.getItem(i);
                currentMonthFragment.refresh();
                onChanged();
            }
        });
        binding.clearAllSelections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every stored selection, but only the visible page is refreshed here.
                // Other pages are refreshed when onPageSelected reaches them.
                int i = binding.viewPager.getCurrentItem();
                new CalendarDao().clearSelections();
                currentMonthFragment = (Refreshable) monthAdapter.getItem(i);
                currentMonthFragment.refresh();
                onChanged();
            }
        });
        binding.viewPager.addOnPageChangeListener(pageListener);
    }

    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Shifts currentCalendar by the difference between the new and previous index, so a swipe
        // from page 3 to page 5 adds two months. When moveMonth has already updated currentIndex
        // before calling setCurrentItem, the difference is zero and the month is not shifted
        // twice.
        public void onPageSelected(int position) {
            int lastIndex = currentIndex;
            currentIndex = position;
            int adjustment = currentIndex - lastIndex;
            currentCalendar.add(Calendar.MONTH, adjustment);
            currentMonthFragment = (Refreshable) monthAdapter.getItem(position);
            currentMonthFragment.refresh();
            updateNavArrows();
            updateMonthTitle();
        }

        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * On the first page only the previous arrow fades out, and on the last page only the next
     * arrow fades out. On any other page both arrows fade in over 500 ms.
     */
    private void updateNavArrows() {
        if (startIndex == currentIndex) {
            binding.previousMonthButton.animate().setDuration(500).alpha(0);
        } else if (endIndex == currentIndex) {
            binding.nextMonthButton.animate().setDuration(500).alpha(0);
        } else {
            binding.previousMonthButton.animate().setDuration(500).alpha(1);
            binding.nextMonthButton.animate().setDuration(500).alpha(1);
        }
    }

    /**
     * The step is -1, 0 or 1. Zero only reapplies currentIndex to the pager and redraws the arrows
     * and title, which setupCalendar uses to show the starting page.
     */
    private void moveMonth(int step) {
        // shift the month and set the viewPager index
        currentCalendar.add(Calendar.MONTH, step);
        if (step != 0) {
            currentIndex = currentIndex + step;
        }
        binding.viewPager.setCurrentItem(currentIndex);
        updateNavArrows();
        updateMonthTitle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leave_planning, container, false);
        return binding.getRoot();
    }

    /**
     * Called by the calendar adapter's change listener and directly by the clear buttons. It
     * rereads the total from CalendarDao each time instead of keeping a running count.
     */
    @Override
    public void onChanged() {
        AppLogger.logInfo("Method in LPF Called: Count: " + new CalendarDao().getTotalLeaveDays());
        String selectedDays = String.valueOf(new CalendarDao().getTotalLeaveDays());
        selectedDays = NumberUtils.stripTrailingZero(selectedDays);
        binding.noOfSelectedDaysText.setText(selectedDays);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // getActivity() must return a LessonCallback. Any other type is rethrown as ClassCastException,
            // which stops attaching.
            communicator = (LessonCallback) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "Error while casting to LeaveDataCommunicator class to activity...");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupListeners runs first, but its handlers use monthAdapter only when clicked, after
        // setupCalendar has built it. An exception from either step is logged instead of
        // propagating out of the fragment.
        try {
            setupListeners();
            setupCalendar();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * These values are only stored here. isActive later forwards them unchanged to
     * communicator.onLessonLoaded, in the same argument order.
     */
    public void setLeaveData(CourseCategory category, String subject, String startDate, ArrayList<Attachment2> leaves, ArrayList<ApprovalItem> leaveDays) {
        leaveApplication = category;
        startDateText = subject;
        endDateText = startDate;
        this.leaves = leaves;
        this.leaveDays = leaveDays;
    }

    @Override
    public boolean isActive() {
        // Proceeds only when CalendarDao reports at least one selected day. Otherwise it shows the
        // selectDay message and returns false, so the host stays on this step.
        if (new CalendarDao().countSelected() > 0) {
            communicator.onLessonLoaded(leaveApplication, startDateText, endDateText, leaves, leaveDays);
            return true;
        } else {
            showError(ResourceUtils.getString(R.string.selectDay));
            return false;
        }
    }
}
