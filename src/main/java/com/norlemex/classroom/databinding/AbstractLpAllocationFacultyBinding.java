/*
 * Holds references to the views of a faculty allocation card, including an expandable session
 * section. It also provides static bind helpers that attach a binding to an already inflated card
 * view. Both bind overloads resolve through the layout id card_lp_allocation_faculty and cast the
 * result to this type, so the view passed in must come from that layout. setAllocationModel is the
 * entry point for the FeedbackDetail whose fields fill the card's text.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.FeedbackDetail;
import com.norlemex.classroom.view.ExpandableLayout;

public abstract class AbstractLpAllocationFacultyBinding extends ViewDataBinding {

    public final TextView tvAllocationTitle;

    public final TextView tvAllocationName;

    public final TextView tvAllocationDate;

    public final ImageView ivIndividualOrGroup;

    public final ImageView ivDropDown;

    public final ImageView ivEditLp;

    public final ExpandableLayout layoutSessionDetail;

    public final LinearLayout llAllocation;

    public final LinearLayout llMarks;

    public final TextView tvAllocatedCount;

    public final TextView tvManageLp;

    public final TextView tvAllocate;

    public final TextView tvViewLateRequest;

    public final TextView tvMarks;

    public final TextView tvSessionCount;

    public final TextView tvSessionName;

    /**
     * Set through setAllocationModel. The subclass also listens to it as local observable field 0.
     */
    protected FeedbackDetail mAllocationModel;

    /**
     * Sixteen views are assigned by position. Most are TextViews or ImageViews, so an argument out
     * of order still compiles and wires a view to the wrong field.
     */
    protected AbstractLpAllocationFacultyBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView tvAllocationTitle
        , TextView tvAllocationName
        , TextView tvAllocationDate
        , ImageView ivIndividualOrGroup
        , ImageView ivDropDown
        , ImageView ivEditLp
        , ExpandableLayout layoutSessionDetail
        , LinearLayout llAllocation
        , LinearLayout llMarks
        , TextView tvAllocatedCount
        , TextView tvManageLp
        , TextView tvAllocate
        , TextView tvViewLateRequest
        , TextView tvMarks
        , TextView tvSessionCount
        , TextView tvSessionName
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.tvAllocationTitle = tvAllocationTitle;
        this.tvAllocationName = tvAllocationName;
        this.tvAllocationDate = tvAllocationDate;
        this.ivIndividualOrGroup = ivIndividualOrGroup;
        this.ivDropDown = ivDropDown;
        this.ivEditLp = ivEditLp;
        this.layoutSessionDetail = layoutSessionDetail;
        this.llAllocation = llAllocation;
        this.llMarks = llMarks;
        this.tvAllocatedCount = tvAllocatedCount;
        this.tvManageLp = tvManageLp;
        this.tvAllocate = tvAllocate;
        this.tvViewLateRequest = tvViewLateRequest;
        this.tvMarks = tvMarks;
        this.tvSessionCount = tvSessionCount;
        this.tvSessionName = tvSessionName;
    }

    /**
     * Shorthand for the two-argument form, using whatever default component DataBindingUtil
     * currently holds.
     */
    public static AbstractLpAllocationFacultyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to ViewDataBinding's static bind with this layout id. The cast assumes the binding
     * built for that layout extends this class; if it does not, a ClassCastException is thrown.
     */
    public static AbstractLpAllocationFacultyBinding bind(View view, DataBindingComponent bindingComponent) {
        return (AbstractLpAllocationFacultyBinding)bind(bindingComponent, view, R.layout.card_lp_allocation_faculty);
    }

    /**
     * The call stores the model, moves the change listener onto it and schedules a rebind. Text
     * updates happen on the next binding pass.
     */
    public abstract void setAllocationModel(FeedbackDetail model);
}
