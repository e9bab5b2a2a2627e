/*
 * Holds the views of a pie chart card: a title, a loading spinner, a no-data text, a layout around
 * the charting library's PieChart with two texts over it, a caption and four legend texts. It has
 * no logic, so any switch between the loading, empty and chart states has to be made on these
 * fields by the code that holds the binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Views of a dashboard pie chart card: title, loading and no-data states, the chart with its centre
 * texts, a caption and four legend entries.
 */
public abstract class PieChartBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar chartLoading;

    @NonNull
    public final TextView noDataText;

    @NonNull
    public final RelativeLayout chartLayout;

    @NonNull
    public final PieChart pieChart;

    @NonNull
    public final TextView centerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView presentLegend;

    @NonNull
    public final TextView absentLegend;

    @NonNull
    public final TextView lateLegend;

    @NonNull
    public final TextView exemptedLegend;

    /**
     * Nine of the twelve views are TextView and are taken in one fixed order. A subclass that
     * swaps two of them still compiles and binds the wrong fields; for example, passing the absent
     * legend's view first among the legends makes presentLegend point at it.
     */
    protected PieChartBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView titleText, ProgressBar chartLoading, TextView noDataText, RelativeLayout chartLayout, PieChart pieChart, TextView centerText, TextView subtitleText, TextView captionText, TextView presentLegend, TextView absentLegend, TextView lateLegend, TextView exemptedLegend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.chartLoading = chartLoading;
        this.noDataText = noDataText;
        this.chartLayout = chartLayout;
        this.pieChart = pieChart;
        this.centerText = centerText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.presentLegend = presentLegend;
        this.absentLegend = absentLegend;
        this.lateLegend = lateLegend;
        this.exemptedLegend = exemptedLegend;
    }
}
