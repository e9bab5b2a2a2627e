/*
 * Defines a leave request form binding: a leave-type Spinner with a drop-down icon, subject,
 * message and other-reason EditTexts, file-attach and camera buttons, an approvers header, a
 * no-approvers text and a SingleSwipableViewPager inside a RelativeLayout, all under a ScrollView.
 * It also holds the binding of an included horizontal recycler layout. The constructor registers
 * that binding as a child, so its rebinding runs through this one.
 */
package com.norlemex.classroom.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public abstract class LeaveApplyBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A subclass must pass the views in exactly this order. Several share a type (three EditTexts,
     * two ImageButtons, two TextViews), so a swap still compiles but wires the wrong view to the
     * wrong field.
     */
    protected LeaveApplyBinding(DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageButton btnCamera
        , android.widget.ImageButton btnFileAttach
        , android.widget.EditText edtLeaveMessage
        , android.widget.EditText edtLeaveOther
        , android.widget.EditText edtLeaveSubject
        , android.widget.ImageView imageViewDropDown
        , android.widget.LinearLayout linearLayoutMain
        , androidx.cardview.widget.CardView mediaCardView
        , android.widget.RelativeLayout relativeLayoutViewPager
        , com.norlemex.classroom.databinding.RecyclerBaseBinding recyclerViewHorizontal
        , android.widget.ScrollView scrollView
        , android.widget.Spinner spinnerLeaveType
        , android.widget.TextView approvalHeaderText
        , android.widget.TextView noApproversText
        , com.norlemex.classroom.view.SingleSwipableViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCamera = btnCamera;
        this.btnFileAttach = btnFileAttach;
        this.edtLeaveMessage = edtLeaveMessage;
        this.edtLeaveOther = edtLeaveOther;
        this.edtLeaveSubject = edtLeaveSubject;
        this.imageViewDropDown = imageViewDropDown;
        this.linearLayoutMain = linearLayoutMain;
        this.mediaCardView = mediaCardView;
        this.relativeLayoutViewPager = relativeLayoutViewPager;
        this.recyclerViewHorizontal = recyclerViewHorizontal;
            // Makes this binding the container of the included binding, so any rebind the included
            // layout requests is routed through this binding.
            this.setContainedBinding(this.recyclerViewHorizontal);
        this.scrollView = scrollView;
        this.spinnerLeaveType = spinnerLeaveType;
        this.approvalHeaderText = approvalHeaderText;
        this.noApproversText = noApproversText;
        this.viewPager = viewPager;
    }
    @NonNull
    public final android.widget.ImageButton btnCamera;
    @NonNull
    public final android.widget.ImageButton btnFileAttach;
    @NonNull
    public final android.widget.EditText edtLeaveMessage;
    @NonNull
    public final android.widget.EditText edtLeaveOther;
    @NonNull
    public final android.widget.EditText edtLeaveSubject;
    @NonNull
    public final android.widget.ImageView imageViewDropDown;
    @NonNull
    public final android.widget.LinearLayout linearLayoutMain;
    @NonNull
    public final androidx.cardview.widget.CardView mediaCardView;
    @NonNull
    public final android.widget.RelativeLayout relativeLayoutViewPager;
    @Nullable
    public final com.norlemex.classroom.databinding.RecyclerBaseBinding recyclerViewHorizontal;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.Spinner spinnerLeaveType;
    @NonNull
    public final android.widget.TextView approvalHeaderText;
    @NonNull
    public final android.widget.TextView noApproversText;
    @NonNull
    public final com.norlemex.classroom.view.SingleSwipableViewPager viewPager;
}
