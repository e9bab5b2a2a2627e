/*
 * Holds the views around the faculty dashboard pie chart: two progress bars, the chart, its
 * containers, and labels and values for attendance, participation, learning plan results and
 * course completion. The constructor stores each view once in a final field. Four @Bindable
 * strings hold the variable values; this class declares no setters for them, so subclasses set
 * them. PieChart comes from the MPAndroidChart library.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Views of the faculty dashboard charts: the attendance, participation, result and course
 * completion figures around the chart.
 */
public abstract class FacultyChartsBaseBinding extends ViewDataBinding {
    /**
     * There are two progress bars, ccProgressBar and progressCharts; they are separate fields and
     * must be shown and hidden separately.
     */
    @NonNull
    public final ProgressBar ccProgressBar;

    /**
     * Shows no slices until a caller gives it data; the binding only holds the view.
     */
    @NonNull
    public final PieChart chartFacultyDashboard;

    @NonNull
    public final LinearLayout layoutAttendance;

    @NonNull
    public final LinearLayout layoutCCChart;

    /**
     * layoutCharts and rlCharts are both RelativeLayouts, so the constructor's type checks cannot
     * stop them being swapped.
     */
    @NonNull
    public final RelativeLayout layoutCharts;

    @NonNull
    public final LinearLayout layoutClassParticipant;

    @NonNull
    public final LinearLayout layoutCourseCompletion;

    @NonNull
    public final LinearLayout layoutLPResults;

    @NonNull
    public final ProgressBar progressCharts;

    @NonNull
    public final RelativeLayout rlCharts;

    @NonNull
    public final RelativeLayout rlPercentage;

    @NonNull
    public final TextView tvAttendance;

    @NonNull
    public final TextView tvCourseCompletionLabel;

    @NonNull
    public final TextView tvResultLabel;

    /**
     * This view is separate from the mLpValue variable; it shows nothing unless a caller or a
     * subclass's binding pass writes into it.
     */
    @NonNull
    public final TextView tvLpValue;

    @NonNull
    public final TextView tvCp;

    @NonNull
    public final TextView tvCcValue;

    /**
     * The percentage value and its symbol are separate TextViews, so callers must update them
     * together to keep them consistent.
     */
    @NonNull
    public final TextView tvPercentage;

    @NonNull
    public final TextView tvAttendanceValue;

    @NonNull
    public final TextView tvPercentageSymbol;

    @NonNull
    public final TextView tvCcPercentage;

    @NonNull
    public final TextView tvParticipantValue;

    // The chart figures the texts are built from: attendance, course completion, participation
    // and learning plan values.
    @Bindable
    protected String mAttendanceValue;

    /**
     * Protected so that subclasses can set and read them. They are typed as String, so any number
     * formatting has to happen before a value is stored.
     */
    @Bindable
    protected String mCcValue;

    @Bindable
    protected String mParticipantValue;

    @Bindable
    protected String mLpValue;

    /**
     * Twenty-two views in field order. Many of them are TextViews, so a misordered argument still
     * compiles and points a field at the wrong label.
     */
    protected FacultyChartsBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ProgressBar ccProgressBar,
            PieChart chartFacultyDashboard,
            LinearLayout layoutAttendance,
            LinearLayout layoutCCChart,
            RelativeLayout layoutCharts,
            LinearLayout layoutClassParticipant,
            LinearLayout layoutCourseCompletion,
            LinearLayout layoutLPResults,
            ProgressBar progressCharts,
            RelativeLayout rlCharts,
            RelativeLayout rlPercentage,
            TextView tvAttendance,
            TextView tvCourseCompletionLabel,
            TextView tvResultLabel,
            TextView tvLpValue,
            TextView tvCp,
            TextView tvCcValue,
            TextView tvPercentage,
            TextView tvAttendanceValue,
            TextView tvPercentageSymbol,
            TextView tvCcPercentage,
            TextView tvParticipantValue) {
        // The base class is set up with the root and the number of watched observable fields
        // before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ccProgressBar = ccProgressBar;
        this.chartFacultyDashboard = chartFacultyDashboard;
        this.layoutAttendance = layoutAttendance;
        this.layoutCCChart = layoutCCChart;
        this.layoutCharts = layoutCharts;
        this.layoutClassParticipant = layoutClassParticipant;
        this.layoutCourseCompletion = layoutCourseCompletion;
        this.layoutLPResults = layoutLPResults;
        this.progressCharts = progressCharts;
        this.rlCharts = rlCharts;
        this.rlPercentage = rlPercentage;
        this.tvAttendance = tvAttendance;
        this.tvCourseCompletionLabel = tvCourseCompletionLabel;
        this.tvResultLabel = tvResultLabel;
        this.tvLpValue = tvLpValue;
        this.tvCp = tvCp;
        this.tvCcValue = tvCcValue;
        this.tvPercentage = tvPercentage;
        this.tvAttendanceValue = tvAttendanceValue;
        this.tvPercentageSymbol = tvPercentageSymbol;
        this.tvCcPercentage = tvCcPercentage;
        this.tvParticipantValue = tvParticipantValue;
    }
}
