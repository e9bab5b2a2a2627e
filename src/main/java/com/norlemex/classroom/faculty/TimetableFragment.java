/*
 * Draws a four-slice pie chart from a ClassroomRecord passed in the fragment arguments and binds
 * the record to the layout for its legend. onCreate reads the record, onCreateView inflates the
 * binding, and onViewCreated builds the chart; setupChart needs both the record and the binding.
 * Tapping the third legend item swaps the dashboard container to TimeTableFragment2 for the
 * current month.
 */
package com.norlemex.classroom.faculty;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.databinding.DashboardChartBinding;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.utilities.AppLogger;
import com.norlemex.classroom.utilities.ResourceUtils;
import com.norlemex.classroom.utilities.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class TimetableFragment extends Fragment {

    private DashboardChartBinding binding;
    /**
     * Null when no arguments are given; setupChart then only logs.
     */
    private ClassroomRecord tableData;

    /**
     * The record is stored as a Parcelable under "data", the key that onCreate reads back.
     */
    public static TimetableFragment newInstance(ClassroomRecord p) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", p);
        TimetableFragment fragment = new TimetableFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_timetable, container, false);
        return binding.getRoot();
    }

    private void setupChart() {
        try {
            if (tableData != null) {
                PieChart chart = binding.pieChart;
                chart.setHoleColor(Color.BLACK);
                chart.setCenterTextColor(Color.WHITE);
                chart.setHoleRadius(77f);
                chart.setHoleColor(Color.DKGRAY);
                // Slice sizes follow the raw values, and with drawing of values turned off no
                // labels appear. For example, 6, 2, 1 and 1 give slices of 60%, 20%, 10% and 10%.
                chart.setUsePercentValues(true);
                chart.animateY(2000);
                chart.getDescription().setEnabled(false);
                chart.setTouchEnabled(false);
                chart.getLegend().setEnabled(false);
                ArrayList<PieEntry> values = new ArrayList<>();
                // Each getter's string is parsed as a float. A null or non-numeric value throws,
                // the catch logs it, and the chart is left without data.
                values.add(new PieEntry(Float.parseFloat(tableData.getPhone())));
                values.add(new PieEntry(Float.parseFloat(tableData.getCity())));
                values.add(new PieEntry(Float.parseFloat(tableData.getAddress())));
                values.add(new PieEntry(Float.parseFloat(tableData.getEmail())));
                PieDataSet dataSet = new PieDataSet(values, "");
                PieData data = new PieData(dataSet);
                chart.setData(data);
                dataSet.setDrawValues(false);

                // Slice colours in the same order as the entries above
                ArrayList<Integer> colors = new ArrayList<Integer>();
                colors.add(ResourceUtils.getColor(R.color.colorPresent));
                colors.add(ResourceUtils.getColor(R.color.colorLate));
                colors.add(ResourceUtils.getColor(R.color.colorAbsent));
                colors.add(ResourceUtils.getColor(R.color.colorExemption));
                dataSet.setColors(colors);
                // Passes the record to the layout's data binding variable for the legend text.
                binding.setChartData(tableData);

                binding.legendLayoutThree.setOnClickListener((v) -> {
                    AppUtils.valueOrNA("");

                    // The check keeps a second copy from being added when the month view is
                    // already active. The casts mean this fragment must be hosted by
                    // DashBoardActivity.
                    if (!(((DashBoardActivity) getActivity()).getActiveFragment() instanceof TimeTableFragment2)) {

                        Calendar calendar = getCalendar();
                        // Calendar.MONTH is zero-based, so January is passed as 0.
                        TimeTableFragment2 fragment = TimeTableFragment2.newInstance(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
                        ((DashBoardActivity) getActivity()).replaceFragment(fragment, R.id.dashboardFragmentContainer, true);
                    }
                });

            } else {
                AppLogger.logInfo("tablepojo " + "null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
    }

    /**
     * Uses the device's default time zone, so the month and year match the user's local date.
     */
    public Calendar getCalendar() {
        Calendar calTemp = null;
        try {
            calTemp = Calendar.getInstance(TimeZone.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return calTemp;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupChart();
    }


    /**
     * Reading the arguments here ensures tableData is set before onViewCreated calls setupChart.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tableData = getArguments().getParcelable("data");

        }

    }
}
