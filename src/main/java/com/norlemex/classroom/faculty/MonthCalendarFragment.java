/*
 * Shows one month as a seven-column grid of days for a paged calendar. newInstance packs the
 * month, year, page position and holiday events into the arguments. onAttach keeps the context and
 * onCreateView inflates the binding, and setupGrid needs both. onViewCreated then calls
 * restoreArguments, whose buildCalendar fills dayList with one CalendarDay per cell, marking
 * holiday types and whether each cell belongs to the month, before setupGrid hands the list to a
 * MonthDayAdapter.
 */
package com.norlemex.classroom.faculty;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.MonthDayAdapter;
import com.norlemex.classroom.databinding.MonthCalendarBaseBinding;
import com.norlemex.classroom.listeners.Refreshable;
import com.norlemex.classroom.model.CalendarDay;
import com.norlemex.classroom.model.HolidayDate;
import com.norlemex.classroom.database2.CalendarDao;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.TimeStamps;

import java.util.ArrayList;
import java.util.Calendar;

public class MonthCalendarFragment extends Fragment implements Refreshable {

    /**
     * Created only in setupGrid, so it stays null until the grid is first built and refresh does
     * nothing before then.
     */
    private MonthDayAdapter adapter;
    /**
     * Set in onAttach and used as the context for both the layout manager and the adapter.
     */
    private Context context;

    private MonthCalendarBaseBinding binding;
    /**
     * Page index, copied into every CalendarDay and used in log lines; stays 0 when there are no
     * arguments.
     */
    private int position = 0;
    /**
     * Month is passed to Calendar.set and compared with Calendar.MONTH, so it follows Calendar's
     * zero-based month numbering.
     */
    private int month, year;

    /**
     * Holidays read from the arguments; when null, no day gets a holiday type.
     */
    ArrayList<HolidayDate> events;

    /**
     * Grid cells in display order; null until buildCalendar runs, which onViewCreated uses to
     * decide whether to rebuild.
     */
    ArrayList<CalendarDay> dayList;

    /**
     * The event list travels as a Serializable under the key localDateList, the same key
     * restoreArguments reads back.
     */
    public static MonthCalendarFragment newInstance(int month, int year, int position, ArrayList<HolidayDate> events) {
        MonthCalendarFragment fragment = new MonthCalendarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("month", month);
        bundle.putInt("year", year);
        bundle.putInt("position", position);
        bundle.putSerializable("localDateList", events);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Without arguments the fields keep their defaults (month 0, year 0, position 0, no events),
     * and the calendar is still built from them.
     */
    private void restoreArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            month = bundle.getInt("month");
            year = bundle.getInt("year");
            position = bundle.getInt("position");
            events = (ArrayList<HolidayDate>) bundle.getSerializable("localDateList");
        }
        buildCalendar();
    }

    /**
     * Prepends a single zero; callers pass only one-digit values, so 7 becomes 07 to match the
     * two-digit date fields.
     */
    private String padZero(String token){
        return "0"+token;
    }


    /**
     * Any exception is logged and swallowed, in which case setupGrid is skipped and no grid is
     * shown.
     */
    private void buildCalendar() {
        try {
            dayList = new ArrayList<>();
            if (dayList.size() == 0) {
                // there are no data...

                AppLogger.logInfo("Setup Calendar of Page: " + position);

                // Starts from now, then moves to the first of the month and back to its Sunday; a
                // first falling on Wednesday (4) gives offsetDays -3, so the grid opens three days
                // earlier.
                Calendar calendar = TimeStamps.now();
                // set the date on the first of the month...
                calendar.set(year, month, 1);

                // Day of the week runs from Sunday (1) to Saturday (7),
                // so this offset leads back to the Sunday of the first week.
                int offsetDays = 1 - calendar.get(Calendar.DAY_OF_WEEK);

                // roll back to that Sunday.
                calendar.add(Calendar.DAY_OF_WEEK, offsetDays);

                AppLogger.logInfo("No. of Weeks in Month: " + TimeStamps.maxDayOfMonth(month, year));

                int weeksInMonth = TimeStamps.maxDayOfMonth(month, year);

                // Fills weeksInMonth * 7 cells and moves the calendar one day per pass, so a value
                // of 5 gives 35 cells; i counts from 1.
                for (int i = 1; i <= weeksInMonth * 7; i++) {
                    CalendarDay day = new CalendarDay();
                    // add a day...
                    day.setDate(TimeStamps.formatShortDate(calendar));

                    // Events are matched against the first two dash-separated fields of this MM-dd-yyyy
                    // date as month and day, so both are zero-padded to two digits before comparing.
                    String calendarDate [] = day.getDate().split("-");
                    if (events != null) {
                        for (int j = 0; j < events.size(); j++) {
                            // Each event's day and month are brought to two digits, so day 5
                            // becomes 05, to compare as text with the split fields. The year is
                            // not compared, so an event matches its month and day in any year.
                            String eventDay ="";
                            if (String.valueOf(events.get(j).getDate().getDayOfMonth()).length() == 1){
                                eventDay = padZero(String.valueOf(""+events.get(j).getDate().getDayOfMonth()));
                            }
                            else{
                                eventDay = String.valueOf(events.get(j).getDate().getDayOfMonth());
                            }

                            String eventMonth ="";
                            if (String.valueOf(events.get(j).getDate().getMonthOfYear()).length() == 1){
                                eventMonth = padZero(String.valueOf(events.get(j).getDate().getMonthOfYear()));
                            }
                            else{
                                eventMonth = String.valueOf(events.get(j).getDate().getMonthOfYear());
                            }
                            if (calendarDate[1].equalsIgnoreCase(eventDay) && calendarDate[0].equalsIgnoreCase(eventMonth)) {
                                if (calendarDate[1].equalsIgnoreCase(eventDay)) {
                                    // Leave codes map without regard to case: f to 1, pre to 2,
                                    // post to 3. Any other code leaves the type unset. When
                                    // several events match a day, the last recognised one wins.
                                    if (events.get(j).getLeaveDay().equalsIgnoreCase("f")){
                                        day.setHolidayType(1);
                                    }else if (events.get(j).getLeaveDay().equalsIgnoreCase("pre")){
                                        day.setHolidayType(2);
                                    }else if (events.get(j).getLeaveDay().equalsIgnoreCase("post")){
                                        day.setHolidayType(3);
                                    }
                                }
                            }
                        }
                    }

                    // Read before the calendar advances, so the number belongs to this cell's
                    // date.
                    day.setDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));

                    day.setIndex(i);
                    day.setPosition(position);

                    // The grid also shows the days of the previous and next month
                    // that fill the first and last weeks.

                    if (month == calendar.get(Calendar.MONTH)) {
                        // Those are the days of the given month
                        day.setMonthStatus(0);
                    } else {
                        // those are the days of the previous or next month
                        day.setMonthStatus(3);
                    }

                    // Cells are added in order, so each cell's list position equals its index
                    // minus one.
                    dayList.add(day);

                    // roll it over to the next day
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
            }

            setupGrid();

        } catch (Exception exception) {
            AppLogger.logError(exception.getMessage(), exception);
        }
    }

    /**
     * Needs the binding from onCreateView and the context from onAttach, so it can only run once
     * the view exists. Seven columns make each row one week.
     */
    private void setupGrid() {
        // Set a grid layout manager...
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 7);

        // Set the adapter...
        adapter = new MonthDayAdapter(dayList, context);

        // wire it up.
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before onViewCreated, because setupGrid writes into its
        // recyclerView.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_month_calendar, container, false);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A fresh creation builds the calendar. On restore, the grid is set up with
            // whatever dayList this instance holds, or rebuilt from the arguments if it holds none.
            if (savedInstanceState == null) {
                AppLogger.logInfo("Saved Instance NULL of Page: " + position);
                restoreArguments();
            } else {
                AppLogger.logInfo("Saved Instance NOT NULL of Page: " + position);
                if (dayList == null) {
                    restoreArguments();
                } else {
                    setupGrid();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            AppLogger.logError(exception.getMessage(), exception);
        }
    }

    @Override
    public void refresh() {
        // The adapter gets back the same dayList it was built with, so nothing changes on screen
        // unless that list was altered.
        if (adapter != null) {
            // refresh
            adapter.setDays(dayList);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        AppLogger.logInfo("Saved Instance of Page: " + position);

        // The saved list comes from CalendarDao for this page position, not from dayList, and is
        // stored as parcelables under LeaveDetailList.
        CalendarDao calendarDao = new CalendarDao();
        ArrayList<CalendarDay> days = calendarDao.getDatesByMonth(position);
        outState.putParcelableArrayList("LeaveDetailList", days);
    }
}
