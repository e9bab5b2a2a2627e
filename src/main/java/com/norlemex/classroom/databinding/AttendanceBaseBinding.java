/*
 * Holds the views of an attendance screen: line and pie charts, top/bottom subject toggles, a
 * subject list, and three included sub-layouts exposed as their own bindings (a horizontal
 * recycler, an empty-message view and a no-internet view). Concrete subclasses such as
 * AttendanceBinding2 build the view array and pass each entry in. The constructor stores the
 * entries in final fields and links the three included bindings to this one. The class keeps no
 * dirty flags or variables, leaving rebind tracking to the subclass.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.view.VerticalTextView;

public abstract class AttendanceBaseBinding extends ViewDataBinding {
    @NonNull
    public final LineChart attendanceLineChart;

    @NonNull
    public final TextView attendanceTitle;

    @NonNull
    public final CardView cardAttendance;

    @NonNull
    public final CardView cardTopBottomAttendance;

    @NonNull
    public final CardView cardTopBottomAttendance1;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageButton iBtnBack;

    @NonNull
    public final ImageButton iBtnForward;

    @NonNull
    public final AppCompatImageView imgGraph;

    @NonNull
    public final NestedScrollView layoutAttendance;

    @NonNull
    public final LinearLayout layoutPieLabel;

    /**
     * This is the binding of an included layout, not a View. Its views are reached through that
     * binding, and once it is linked below, its rebind requests go through this binding.
     */
    @NonNull
    public final RecyclerBaseBinding recyclerViewHorizontal;

    @NonNull
    public final RecyclerView listAcademicSubject;

    @NonNull
    public final PieChart pieChartAttendance;

    @NonNull
    public final TextView toggleBottomCriticalSubjects;

    @NonNull
    public final TextView toggleBottomSubjects;

    @NonNull
    public final LinearLayout toggleLayout;

    @NonNull
    public final TextView toggleTopSubjects;

    @NonNull
    public final TextView tvAttendancePercentage;

    @NonNull
    public final TextView tvNoTopBottom;

    /**
     * Like recyclerViewHorizontal, viewEmpty and viewNoInternet are included-layout bindings.
     * Together they make up the three children the subclass observes and refreshes.
     */
    @NonNull
    public final EmptyMessageBinding viewEmpty;

    @NonNull
    public final TryAgainBaseBinding viewNoInternet;

    @NonNull
    public final TextView xAxisLabel;

    @NonNull
    public final VerticalTextView yAxisLabel;


    /**
     * Argument position, not name, decides the target field. ibBack goes to iBtnBack, ibForword
     * goes to iBtnForward, and recyclerBaseBinding goes to recyclerViewHorizontal.
     */
    protected AttendanceBaseBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount,
                                    LineChart attendanceLineChart, TextView attendanceTitle,
                                    CardView cardAttendance,
                                    CardView cardTopBottomAttendance, CardView cardTopBottomAttendance1,
                                    RelativeLayout container, ImageButton ibBack, ImageButton ibForword,
                                    AppCompatImageView imgGraph, NestedScrollView layoutAttendance,
                                    LinearLayout layoutPieLabel, RecyclerBaseBinding recyclerBaseBinding,
                                    RecyclerView listAcademicSubject,
                                    PieChart pieChartAttendance, TextView toggleBottomCriticalSubjects,
                                    TextView toggleBottomSubjects, LinearLayout toggleLayout,
                                    TextView toggleTopSubjects, TextView tvAttendancePercentage,
                                    TextView tvNoTopBottom, EmptyMessageBinding viewEmpty,
                                    TryAgainBaseBinding viewNoInternet, TextView xAxisLabel, VerticalTextView yAxisLabel) {
        // localFieldCount is the observed field count; AttendanceBinding2 passes 3, one per included
        // binding.
        super(dataBindingComponent, view, localFieldCount);
        this.attendanceLineChart = attendanceLineChart;
        this.attendanceTitle = attendanceTitle;
        this.cardAttendance = cardAttendance;
        this.cardTopBottomAttendance = cardTopBottomAttendance;
        this.cardTopBottomAttendance1 = cardTopBottomAttendance1;
        this.container = container;
        this.iBtnBack = ibBack;
        this.iBtnForward = ibForword;
        this.imgGraph = imgGraph;
        this.layoutAttendance = layoutAttendance;
        this.layoutPieLabel = layoutPieLabel;
        this.recyclerViewHorizontal = recyclerBaseBinding;
        // setContainedBinding makes this binding the container of the child. As a result, a rebind
        // the child requests is routed through this binding's requestRebind instead of scheduling
        // its own frame.
        setContainedBinding(this.recyclerViewHorizontal);
        this.listAcademicSubject = listAcademicSubject;
        this.pieChartAttendance = pieChartAttendance;
        this.toggleBottomCriticalSubjects = toggleBottomCriticalSubjects;
        this.toggleBottomSubjects = toggleBottomSubjects;
        this.toggleLayout = toggleLayout;
        this.toggleTopSubjects = toggleTopSubjects;
        this.tvAttendancePercentage = tvAttendancePercentage;
        this.tvNoTopBottom = tvNoTopBottom;
        this.viewEmpty = viewEmpty;
        // Each included binding is linked right after its field is set. A child left unlinked
        // would schedule its rebinds apart from this binding's.
        setContainedBinding(this.viewEmpty);
        this.viewNoInternet = viewNoInternet;
        setContainedBinding(this.viewNoInternet);
        this.xAxisLabel = xAxisLabel;
        this.yAxisLabel = yAxisLabel;
    }
}
