/*
 * Declares the views of a leave request layout and one bindable LeaveHistory value. The protected
 * constructor forwards the component, root and observed-field count to ViewDataBinding, then
 * stores fifteen views in final fields. leaveRequest starts null. A subclass implements
 * setLeaveRequest to store the value and schedule a rebind, and copies the value's strings into
 * the text views when bindings execute.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.LeaveHistory;

public abstract class LeaveRequestBaseBinding extends ViewDataBinding {
    public final android.widget.TextView applicationDateText;
    public final android.widget.RelativeLayout calendarViewPager;
    public final android.widget.ImageView calendarButton;
    public final android.widget.ImageView closeImage;
    public final android.widget.TextView leaveTypeText;
    public final android.widget.TextView leaveTimeText;
    public final android.widget.TextView leaveDurationText;
    public final android.widget.LinearLayout leaveTypeLayout;
    public final androidx.recyclerview.widget.RecyclerView approverList;
    public final android.widget.TextView leaveDateText;
    public final android.widget.TextView leaveStatusText;
    public final android.widget.TextView leaveDurationLabel;
    public final android.widget.TextView leaveReasonText;
    public final android.widget.TextView noApproverText;
    public final android.view.View divider;
    /**
     * Protected and non-final so the subclass can both assign it in setLeaveRequest and read it in
     * executeBindings. It stays null until a value is set.
     */
    protected LeaveHistory leaveRequest;

    protected LeaveRequestBaseBinding(DataBindingComponent bindingComponent, View root_,
        int localFieldCount
        , android.widget.TextView applicationDateText
        , android.widget.RelativeLayout calendarViewPager
        , android.widget.ImageView calendarButton
        , android.widget.ImageView closeImage
        , android.widget.TextView leaveTypeText
        , android.widget.TextView leaveTimeText
        , android.widget.TextView leaveDurationText
        , android.widget.LinearLayout leaveTypeLayout
        , androidx.recyclerview.widget.RecyclerView approverList
        , android.widget.TextView leaveDateText
        , android.widget.TextView leaveStatusText
        , android.widget.TextView leaveDurationLabel
        , android.widget.TextView leaveReasonText
        , android.widget.TextView noApproverText
        , android.view.View divider
    ) {
        // The super call must come first. The views are assigned after it, so they are null during
        // the ViewDataBinding constructor.
        super(bindingComponent, root_, localFieldCount);
        this.applicationDateText = applicationDateText;
        this.calendarViewPager = calendarViewPager;
        this.calendarButton = calendarButton;
        this.closeImage = closeImage;
        this.leaveTypeText = leaveTypeText;
        this.leaveTimeText = leaveTimeText;
        this.leaveDurationText = leaveDurationText;
        this.leaveTypeLayout = leaveTypeLayout;
        this.approverList = approverList;
        this.leaveDateText = leaveDateText;
        this.leaveStatusText = leaveStatusText;
        this.leaveDurationLabel = leaveDurationLabel;
        this.leaveReasonText = leaveReasonText;
        this.noApproverText = noApproverText;
        this.divider = divider;
    }
    /**
     * In LeaveRequestBinding this stores the value, marks bit 0 dirty and requests a rebind.
     * Passing null there clears the six bound texts on the next pass.
     */
    public abstract void setLeaveRequest(LeaveHistory leaveRequest);
}
