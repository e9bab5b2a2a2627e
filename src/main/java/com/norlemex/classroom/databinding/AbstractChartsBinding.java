/*
 * Declares the views and the weekly review variable that a charts card binding works with, and
 * leaves the binding logic to a subclass such as ChartsBinding. The subclass finds each view in
 * the inflated layout and passes it to the constructor in the declared parameter order, where it
 * is stored in a public final field. Its setInternship stores the review in the protected field
 * and schedules a rebind, and its binding pass then reads that field to fill the text views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.norlemex.classroom.model.WeeklyReview;

public abstract class AbstractChartsBinding extends ViewDataBinding {

    public final ImageView imgPie;
    public final ImageView imgRadar;
    public final LinearLayout layoutCharts;
    public final LinearLayout layoutNumericChart;
    public final LinearLayout layoutPieRadarChart;
    public final TextView lblOverallPerformance;
    public final RecyclerView recyclerInternshipParameter;
    public final RecyclerView recyclerParamLegends;
    public final TextView tvNumbers;
    public final TextView tvTotal;
    public final TextView tvStatus;
    public final TextView tvSummary;
    public final PieChart weeklyFeedbackPieChart;
    public final RadarChart weeklyFeedbackRadarChart;
    /**
     * Review last passed to setInternship. The subclass reads it during each binding pass, and it
     * may be null.
     */
    protected WeeklyReview mInternship;

    /**
     * Several parameters share a type (TextView, LinearLayout, RecyclerView), so a subclass that
     * passes two of them in swapped slots still compiles but puts the wrong widget in the field.
     */
    protected AbstractChartsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgPie
        , ImageView imgRadar
        , LinearLayout layoutCharts
        , LinearLayout layoutNumericChart
        , LinearLayout layoutPieRadarChart
        , TextView lblOverallPerformance
        , RecyclerView recyclerInternshipParameter
        , RecyclerView recyclerParamLegends
        , TextView tvNumbers
        , TextView tvTotal
        , TextView tvStatus
        , TextView tvSummary
        , PieChart weeklyFeedbackPieChart
        , RadarChart weeklyFeedbackRadarChart
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPie = imgPie;
        this.imgRadar = imgRadar;
        this.layoutCharts = layoutCharts;
        this.layoutNumericChart = layoutNumericChart;
        this.layoutPieRadarChart = layoutPieRadarChart;
        this.lblOverallPerformance = lblOverallPerformance;
        this.recyclerInternshipParameter = recyclerInternshipParameter;
        this.recyclerParamLegends = recyclerParamLegends;
        this.tvNumbers = tvNumbers;
        this.tvTotal = tvTotal;
        this.tvStatus = tvStatus;
        this.tvSummary = tvSummary;
        this.weeklyFeedbackPieChart = weeklyFeedbackPieChart;
        this.weeklyFeedbackRadarChart = weeklyFeedbackRadarChart;
    }
    /**
     * In ChartsBinding this stores the review, marks it dirty and requests a rebind rather than
     * updating the views at once.
     */
    public abstract void setInternship(WeeklyReview internship);
}
