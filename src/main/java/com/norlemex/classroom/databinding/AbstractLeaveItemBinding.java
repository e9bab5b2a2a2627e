/*
 * Holds references to the text views and root layout of a leave history row, and declares
 * setLeaveItemModel for the LeaveHistory that fills them. A subclass resolves the views from its
 * slot array and passes them in, then rewrites the value texts whenever the model is set.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.LeaveHistory;

public abstract class AbstractLeaveItemBinding extends ViewDataBinding {

    public final TextView tvApplicationDate;

    public final TextView tvLeaveDays;

    public final TextView tvLeaveSubjectName;

    public final TextView tvLeaveTime;

    public final TextView tvApplicationDateValue;

    public final TextView tvLeaveDaysValue;

    public final TextView tvLeaveSubjectValue;

    public final TextView tvLeaveTimeValue;

    public final TextView tvLeaveDaysName;

    public final RelativeLayout leaveItemLayout;

    /**
     * Written through setLeaveItemModel in the subclass. Null is allowed and clears every text
     * bound from it.
     */
    protected LeaveHistory mLeaveItemModel;

    /**
     * Ten views are assigned by parameter position, and all but the last are TextViews. A
     * misordered argument therefore compiles and silently shows data in the wrong view.
     */
    protected AbstractLeaveItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView tvApplicationDate
        , TextView tvLeaveDays
        , TextView tvLeaveSubjectName
        , TextView tvLeaveTime
        , TextView tvApplicationDateValue
        , TextView tvLeaveDaysValue
        , TextView tvLeaveSubjectValue
        , TextView tvLeaveTimeValue
        , TextView tvLeaveDaysName
        , RelativeLayout leaveItemLayout
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.tvApplicationDate = tvApplicationDate;
        this.tvLeaveDays = tvLeaveDays;
        this.tvLeaveSubjectName = tvLeaveSubjectName;
        this.tvLeaveTime = tvLeaveTime;
        this.tvApplicationDateValue = tvApplicationDateValue;
        this.tvLeaveDaysValue = tvLeaveDaysValue;
        this.tvLeaveSubjectValue = tvLeaveSubjectValue;
        this.tvLeaveTimeValue = tvLeaveTimeValue;
        this.tvLeaveDaysName = tvLeaveDaysName;
        this.leaveItemLayout = leaveItemLayout;
    }

    /**
     * The call only records the model and schedules a rebind. The texts change on the next binding
     * pass.
     */
    public abstract void setLeaveItemModel(LeaveHistory model);
}
