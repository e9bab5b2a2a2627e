/*
 * Stores final references to the views of a leave screen. These are a pie chart with label and
 * percentage text, two radio groups with six buttons, a filter icon, a pager with a dots
 * container, scroll containers, a no-leaves message, and three included layout bindings. A
 * subclass constructor finds each view and passes it in. This class keeps them and registers the
 * app bar, empty-message and no-internet bindings as contained bindings.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.view.WrappableViewPager;

public abstract class LeaveFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayoutBinding appBarLayout;

    @NonNull
    public final CardView cardLeaves;

    @NonNull
    public final ImageView filterLeave;

    @NonNull
    public final HorizontalScrollView horizontalScrollView;

    @NonNull
    public final NestedScrollView layoutLeaves;

    @NonNull
    public final LinearLayout layoutPieLabel;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView noLeavesPresent;

    @NonNull
    public final PieChart pieChartLeaves;

    @NonNull
    public final RadioGroup radioGroupLeaves;

    @NonNull
    public final RadioGroup radioGroupLeavesUser;

    @NonNull
    public final RadioButton rbAllApplication;

    @NonNull
    public final RadioButton rbApproved;

    @NonNull
    public final RadioButton rbApprovedByMe;

    @NonNull
    public final RadioButton rbPending;

    @NonNull
    public final RadioButton rbRejected;

    @NonNull
    public final RadioButton rbRejectedByMe;

    /**
     * total and tvLeavePercentage are plain TextViews; nothing in this binding or its subclass
     * writes text into them.
     */
    @NonNull
    public final TextView total;

    @NonNull
    public final TextView tvLeavePercentage;

    @NonNull
    public final EmptyMessageBinding viewEmpty;

    @NonNull
    public final TryAgainBaseBinding viewNoInternet;

    @NonNull
    public final WrappableViewPager viewPager;

    @NonNull
    public final LinearLayout viewPagerCountDotsEvent;

    /**
     * Parameters follow the field order, and several share a type (six RadioButton, two
     * RadioGroup, three LinearLayout, three TextView), so a swapped argument would compile and
     * bind the wrong view.
     */
    protected LeaveFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayoutBinding appBarLayout
        , CardView cardLeaves
        , ImageView filterLeave
        , HorizontalScrollView horizontalScrollView
        , NestedScrollView layoutLeaves
        , LinearLayout layoutPieLabel
        , LinearLayout linearLayout
        , TextView noLeavesPresent
        , PieChart pieChartLeaves
        , RadioGroup radioGroupLeaves
        , RadioGroup radioGroupLeavesUser
        , RadioButton rbAllApplication
        , RadioButton rbApproved
        , RadioButton rbApprovedByMe
        , RadioButton rbPending
        , RadioButton rbRejected
        , RadioButton rbRejectedByMe
        , TextView total
        , TextView tvLeavePercentage
        , EmptyMessageBinding viewEmpty
        , TryAgainBaseBinding viewNoInternet
        , WrappableViewPager viewPager
        , LinearLayout viewPagerCountDotsEvent
    ) {
        // The base class must be set up before any field is assigned; localFieldCount is supplied
        // by the subclass.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        // Ties the app bar binding to this one as its container; viewEmpty and viewNoInternet get
        // the same call below, and no plain view does.
        setContainedBinding(this.appBarLayout);
        this.cardLeaves = cardLeaves;
        this.filterLeave = filterLeave;
        this.horizontalScrollView = horizontalScrollView;
        this.layoutLeaves = layoutLeaves;
        this.layoutPieLabel = layoutPieLabel;
        this.linearLayout = linearLayout;
        this.noLeavesPresent = noLeavesPresent;
        this.pieChartLeaves = pieChartLeaves;
        this.radioGroupLeaves = radioGroupLeaves;
        this.radioGroupLeavesUser = radioGroupLeavesUser;
        this.rbAllApplication = rbAllApplication;
        this.rbApproved = rbApproved;
        this.rbApprovedByMe = rbApprovedByMe;
        this.rbPending = rbPending;
        this.rbRejected = rbRejected;
        this.rbRejectedByMe = rbRejectedByMe;
        this.total = total;
        this.tvLeavePercentage = tvLeavePercentage;
        this.viewEmpty = viewEmpty;
        setContainedBinding(this.viewEmpty);
        this.viewNoInternet = viewNoInternet;
        setContainedBinding(this.viewNoInternet);
        this.viewPager = viewPager;
        this.viewPagerCountDotsEvent = viewPagerCountDotsEvent;
    }

}
