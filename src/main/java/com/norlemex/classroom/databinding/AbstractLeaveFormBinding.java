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
    @NonNull
    public final ImageView imageCalender;

    @NonNull
    public final LinearLayout leaveApproversWrapper;

    @NonNull
    public final LinearLayout leaveAttachmentsWrapper;

    @NonNull
    public final RelativeLayout leaveCalendarWrapper;

    @NonNull
    public final TextView leaveDaysApplied;

    @NonNull
    public final TextView leaveEnDate;

    @NonNull
    public final TextView leaveMessageValue;

    @NonNull
    public final LinearLayout leaveMessageWrapper;

    @NonNull
    public final TextView leaveStartDate;

    @NonNull
    public final TextView leaveSubjectValue;

    @NonNull
    public final LinearLayout leaveSubjectWrapper;

    @NonNull
    public final TextView leaveTypeValue;

    @NonNull
    public final LinearLayout leaveTypeWrapper;

    @NonNull
    public final View lineSpacing;

    @NonNull
    public final RecyclerView recyclerApprovers;

    @NonNull
    public final RecyclerView recyclerAttachments;

    @NonNull
    public final TextView tvTotalDays;

    @NonNull
    public final TextView txtViewNoFilesAttachment;

    protected AbstractLeaveFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imageCalender,
            LinearLayout leaveApproversWrapper,
            LinearLayout leaveAttachmentsWrapper,
            RelativeLayout leaveCalendarWrapper,
            TextView leaveDaysApplied,
            TextView leaveEnDate,
            TextView leaveMessageValue,
            LinearLayout leaveMessageWrapper,
            TextView leaveStartDate,
            TextView leaveSubjectValue,
            LinearLayout leaveSubjectWrapper,
            TextView leaveTypeValue,
            LinearLayout leaveTypeWrapper,
            View lineSpacing,
            RecyclerView recyclerApprovers,
            RecyclerView recyclerAttachments,
            TextView tvTotalDays,
            TextView txtViewNoFilesAttachment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageCalender = imageCalender;
        this.leaveApproversWrapper = leaveApproversWrapper;
        this.leaveAttachmentsWrapper = leaveAttachmentsWrapper;
        this.leaveCalendarWrapper = leaveCalendarWrapper;
        this.leaveDaysApplied = leaveDaysApplied;
        this.leaveEnDate = leaveEnDate;
        this.leaveMessageValue = leaveMessageValue;
        this.leaveMessageWrapper = leaveMessageWrapper;
        this.leaveStartDate = leaveStartDate;
        this.leaveSubjectValue = leaveSubjectValue;
        this.leaveSubjectWrapper = leaveSubjectWrapper;
        this.leaveTypeValue = leaveTypeValue;
        this.leaveTypeWrapper = leaveTypeWrapper;
        this.lineSpacing = lineSpacing;
        this.recyclerApprovers = recyclerApprovers;
        this.recyclerAttachments = recyclerAttachments;
        this.tvTotalDays = tvTotalDays;
        this.txtViewNoFilesAttachment = txtViewNoFilesAttachment;
    }
}
