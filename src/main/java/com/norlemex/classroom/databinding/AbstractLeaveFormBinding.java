/*
 * Exposes the views of the leave application summary as public fields, typed and named after the
 * layout. A concrete binding inflates the layout, finds each view and passes them all to the
 * constructor, which stores them once. Because the fields are final, none can be replaced after
 * construction.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the leave application summary: type, subject, message, the dates and days applied, and
 * the lists of attachments and approvers.
 */
public abstract class AbstractLeaveFormBinding extends ViewDataBinding {
    /**
     * Each field is only a view reference; this class sets no text, listener or adapter on any of
     * them.
     */
    @NonNull
    public final ImageView imageCalender;

    @NonNull
    public final LinearLayout leaveApproversWrapper;

    @NonNull
    public final LinearLayout leaveAttachmentsWrapper;

    @NonNull
    public final RelativeLayout submitButton;

    @NonNull
    public final TextView daysDetailText;

    @NonNull
    public final TextView leaveEnDate;

    @NonNull
    public final TextView leaveMessageValue;

    @NonNull
    public final LinearLayout leaveMessageWrapper;

    @NonNull
    public final TextView leaveDurationText;

    @NonNull
    public final TextView leaveNameText;

    @NonNull
    public final LinearLayout leaveSubjectWrapper;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final LinearLayout leaveTypeWrapper;

    @NonNull
    public final View lineSpacing;

    /**
     * leaveRecyclerView and dayRecyclerView are two separate lists; this class gives neither an
     * adapter nor a layout manager.
     */
    @NonNull
    public final RecyclerView leaveRecyclerView;

    @NonNull
    public final RecyclerView dayRecyclerView;

    @NonNull
    public final TextView totalDaysText;

    @NonNull
    public final TextView noLeavesView;

    /**
     * The view parameters come in the same order as the fields are declared, and each is stored
     * unchanged.
     */
    protected AbstractLeaveFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imageCalender,
            LinearLayout leaveApproversWrapper,
            LinearLayout leaveAttachmentsWrapper,
            RelativeLayout submitButton,
            TextView daysDetailText,
            TextView leaveEnDate,
            TextView leaveMessageValue,
            LinearLayout leaveMessageWrapper,
            TextView leaveDurationText,
            TextView leaveNameText,
            LinearLayout leaveSubjectWrapper,
            TextView categoryText,
            LinearLayout leaveTypeWrapper,
            View lineSpacing,
            RecyclerView leaveRecyclerView,
            RecyclerView dayRecyclerView,
            TextView totalDaysText,
            TextView noLeavesView) {
        // _localFieldCount tells ViewDataBinding how many observable local fields this binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCalender = imageCalender;
        this.leaveApproversWrapper = leaveApproversWrapper;
        this.leaveAttachmentsWrapper = leaveAttachmentsWrapper;
        this.submitButton = submitButton;
        this.daysDetailText = daysDetailText;
        this.leaveEnDate = leaveEnDate;
        this.leaveMessageValue = leaveMessageValue;
        this.leaveMessageWrapper = leaveMessageWrapper;
        this.leaveDurationText = leaveDurationText;
        this.leaveNameText = leaveNameText;
        this.leaveSubjectWrapper = leaveSubjectWrapper;
        this.categoryText = categoryText;
        this.leaveTypeWrapper = leaveTypeWrapper;
        this.lineSpacing = lineSpacing;
        this.leaveRecyclerView = leaveRecyclerView;
        this.dayRecyclerView = dayRecyclerView;
        this.totalDaysText = totalDaysText;
        this.noLeavesView = noLeavesView;
    }
}
