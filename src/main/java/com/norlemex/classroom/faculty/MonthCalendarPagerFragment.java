/*
 * Shows one page of a month pager as a seven-column leave calendar grid. newInstance stores month,
 * year and page position in the fragment arguments. onAttach keeps the context and takes the
 * parent fragment as the change listener, and onViewCreated reads the arguments and builds the
 * grid from CalendarDao's dates for that position. Changes reported by the adapter pass through
 * onChanged to the parent, and refresh reloads the dates into the existing adapter.
 */
package com.norlemex.classroom.faculty;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.LeaveCalendarAdapter;
import com.norlemex.classroom.database2.CalendarDao;
import com.norlemex.classroom.databinding.MonthCalendarAltBaseBinding;
import com.norlemex.classroom.listeners.Refreshable;
import com.norlemex.classroom.utilities.AppLogger;

public class MonthCalendarPagerFragment extends Fragment implements LeaveCalendarAdapter.OnDataChangedListener, Refreshable {

    private MonthCalendarAltBaseBinding binding;
    private Context context;
    private LeaveCalendarAdapter calendarAdapter;
    private int month;
    private int year;
    private int position = 0;
    /**
     * Parent fragment set in onAttach; onChanged forwards to it, so it has to be in place before
     * the adapter reports a change.
     */
    private LeaveCalendarAdapter.OnDataChangedListener calendarListener;

    /**
     * Values go into the arguments Bundle rather than constructor parameters because a Fragment
     * needs a no-argument constructor for the framework to recreate it.
     */
    public static MonthCalendarPagerFragment newInstance(int month, int year, int position) {
        MonthCalendarPagerFragment fragment = new MonthCalendarPagerFragment();
        Bundle args = new Bundle();
        args.putInt("month", month);
        args.putInt("year", year);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_month_calendar_pager, container, false);
        return binding.getRoot();
    }

    @Override
    public void onChanged() {
        calendarListener.onChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException unless this page is nested in a parent fragment that
        // implements OnDataChangedListener.
        calendarListener = (LeaveCalendarAdapter.OnDataChangedListener) getParentFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The arguments are read in both cases, since they are kept across recreation.
            if (savedInstanceState == null) {
                AppLogger.logInfo("Saved Instance NULL of Page: " + position);
                readArguments();
            } else {
                AppLogger.logInfo("Saved Instance NOT NULL of Page: " + position);
                readArguments();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    private void readArguments() {
        Bundle extras = getArguments();
        if (extras != null) {
            month = extras.getInt("month");
            year = extras.getInt("year");
            position = extras.getInt("position");
        }
        // Runs even without arguments; month, year and position then keep their defaults, with
        // position at 0.
        setupGrid();
    }

    private void setupGrid() {
        // Seven columns, so successive dates wrap every seven cells.
        GridLayoutManager manager = new GridLayoutManager(context, 7);
        // Dates are looked up by page position, not by month and year; this fragment is passed as
        // the adapter's listener so its changes reach onChanged.
        calendarAdapter = new LeaveCalendarAdapter(new CalendarDao().getDatesByMonth(position), context, this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(calendarAdapter);
    }

    @Override
    public void refresh() {
        // The adapter exists only after onViewCreated has built the grid, so a refresh before then
        // does nothing.
        if (calendarAdapter != null) {
            calendarAdapter.setDates(new CalendarDao().getDatesByMonth(position));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppLogger.logInfo("Saved Instance of Page: " + position);
        // The month's dates are queried again here and stored under LeaveDetailList.
        outState.putParcelableArrayList("LeaveDetailList", new CalendarDao().getDatesByMonth(position));
    }
}
