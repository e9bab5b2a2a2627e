/*
 * Defines a dashboard chart card binding: it holds a PieChart, three legend rows, an empty-state
 * layout, total, percent and label texts and a divider, plus the ClassroomRecord handed to
 * setChartData. The constructor stores each view once in a public final field, and the record sits
 * in a protected field for a subclass to read when it binds.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.model.ClassroomRecord;

public abstract class DashboardChartBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout legendLayoutOne;
    @NonNull
    public final LinearLayout legendLayoutTwo;
    @NonNull
    public final LinearLayout legendLayoutThree;
    @NonNull
    public final RelativeLayout chartLayout;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final View dividerView;

    protected ClassroomRecord chartData;


    public abstract void setChartData(@Nullable ClassroomRecord chartData);

    /**
     * Views arrive in a fixed order that a subclass must match; three LinearLayouts and three
     * TextViews share types, so swapping two of them still compiles but wires the wrong view.
     */
    protected DashboardChartBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout legendLayoutOne
        , LinearLayout legendLayoutTwo
        , LinearLayout legendLayoutThree
        , RelativeLayout chartLayout
        , PieChart pieChart
        , RelativeLayout emptyLayout
        , TextView totalText
        , TextView percentText
        , TextView labelText
        , View dividerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.legendLayoutOne = legendLayoutOne;
        this.legendLayoutTwo = legendLayoutTwo;
        this.legendLayoutThree = legendLayoutThree;
        this.chartLayout = chartLayout;
        this.pieChart = pieChart;
        this.emptyLayout = emptyLayout;
        this.totalText = totalText;
        this.percentText = percentText;
        this.labelText = labelText;
        this.dividerView = dividerView;
    }
}
