/*
 * Holds typed references to the views of a leaves screen. A card contains a pie chart with a value
 * toggle, centre labels and back/forward buttons. There is also a leave list with its empty-state
 * label and an apply button. Three included layouts cover a horizontal list, the empty message and
 * the no-connection prompt. A subclass resolves the views and calls the constructor, which stores
 * each one and links the three included bindings so their rebind requests pass through this
 * binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class LeavesPieBaseBinding extends ViewDataBinding {
    public final FloatingActionButton applyLeaveFab;
    public final CardView cardLeaves;
    public final CheckBox cbTogglePieValue;
    public final ImageButton iBtnBack;
    public final ImageButton iBtnForward;
    public final NestedScrollView layoutLeaves;
    public final LinearLayout layoutPieLabel;
    /**
     * Holds the RecyclerBaseBinding of an included layout rather than a plain view. The
     * constructor links it as a contained binding.
     */
    public final RecyclerBaseBinding classParticipantLayout;
    public final RecyclerView listLeaves;
    public final PieChart pieChartLeaves;
    public final RelativeLayout rlLeaveCenter;
    public final TextView tvLeavePercentage;
    public final TextView tvLeaveTitle;
    public final TextView tvLeaveType;
    public final TextView tvNoLeaves;
    public final EmptyMessageBinding viewEmpty;
    public final TryAgainBaseBinding viewNoInternet;

    protected LeavesPieBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   FloatingActionButton applyLeaveFab, CardView cardLeaves, CheckBox cbTogglePieValue,
                                   ImageButton iBtnBack, ImageButton iBtnForward, NestedScrollView layoutLeaves,
                                   LinearLayout layoutPieLabel, RecyclerBaseBinding classParticipantLayout,
                                   RecyclerView listLeaves, PieChart pieChartLeaves, RelativeLayout rlLeaveCenter,
                                   TextView tvLeavePercentage, TextView tvLeaveTitle, TextView tvLeaveType,
                                   TextView tvNoLeaves, EmptyMessageBinding viewEmpty, TryAgainBaseBinding viewNoInternet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyLeaveFab = applyLeaveFab;
        this.cardLeaves = cardLeaves;
        this.cbTogglePieValue = cbTogglePieValue;
        this.iBtnBack = iBtnBack;
        this.iBtnForward = iBtnForward;
        this.layoutLeaves = layoutLeaves;
        this.layoutPieLabel = layoutPieLabel;
        this.classParticipantLayout = classParticipantLayout;
        // Each setContainedBinding call comes right after the field is assigned, so the link is
        // made on the reference that was just stored.
        setContainedBinding(this.classParticipantLayout);
        this.listLeaves = listLeaves;
        this.pieChartLeaves = pieChartLeaves;
        this.rlLeaveCenter = rlLeaveCenter;
        this.tvLeavePercentage = tvLeavePercentage;
        this.tvLeaveTitle = tvLeaveTitle;
        this.tvLeaveType = tvLeaveType;
        this.tvNoLeaves = tvNoLeaves;
        this.viewEmpty = viewEmpty;
        setContainedBinding(this.viewEmpty);
        this.viewNoInternet = viewNoInternet;
        setContainedBinding(this.viewNoInternet);
    }

}
