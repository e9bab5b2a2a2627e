/*
 * Gives batch-list code typed access to one batch card and carries the Batch shown on it. A
 * concrete subclass supplies the views through the protected constructor and implements
 * setViewModel, keeping the batch in the @Bindable viewModel field that getViewModel returns. The
 * card's detail lives in layoutMasterBatchDetail, with separate expand and collapse labels and
 * line views beside it.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.Batch;
import com.norlemex.classroom.view.ExpandableLayout;

/**
 * Views of one batch card: code, name, the expandable detail and its actions, with the batch as the
 * view model.
 */
public abstract class BatchCardBindingBase extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ExpandableLayout layoutMasterBatchDetail;

    @NonNull
    public final View lineDivider;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final View rlExpandLine;

    @NonNull
    public final TextView tvAddEditPeoPo;

    @NonNull
    public final TextView tvAddSubjects;

    @NonNull
    public final TextView tvBatchIncharge;

    @NonNull
    public final TextView tvCollapse;

    @NonNull
    public final TextView tvCountSubject;

    @NonNull
    public final TextView tvBatchCode;

    @NonNull
    public final TextView tvBatchName;

    @NonNull
    public final TextView tvEditBatch;

    @NonNull
    public final TextView tvExpand;

    @NonNull
    public final TextView tvViewSemester;

    @NonNull
    public final View viewLineBatchCollapse;

    @NonNull
    public final View viewLineBatchExpand;

    @Bindable
    protected Batch viewModel;

    /**
     * Views are positional and several share a type, so the argument order must follow this list.
     * For example, swapping tvBatchCode and tvBatchName still compiles but binds each field to the
     * other's view.
     */
    protected BatchCardBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CardView cardView,
            ExpandableLayout layoutMasterBatchDetail,
            View lineDivider,
            LinearLayout llHeader,
            View rlExpandLine,
            TextView tvAddEditPeoPo,
            TextView tvAddSubjects,
            TextView tvBatchIncharge,
            TextView tvCollapse,
            TextView tvCountSubject,
            TextView tvBatchCode,
            TextView tvBatchName,
            TextView tvEditBatch,
            TextView tvExpand,
            TextView tvViewSemester,
            View viewLineBatchCollapse,
            View viewLineBatchExpand) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.layoutMasterBatchDetail = layoutMasterBatchDetail;
        this.lineDivider = lineDivider;
        this.llHeader = llHeader;
        this.rlExpandLine = rlExpandLine;
        this.tvAddEditPeoPo = tvAddEditPeoPo;
        this.tvAddSubjects = tvAddSubjects;
        this.tvBatchIncharge = tvBatchIncharge;
        this.tvCollapse = tvCollapse;
        this.tvCountSubject = tvCountSubject;
        this.tvBatchCode = tvBatchCode;
        this.tvBatchName = tvBatchName;
        this.tvEditBatch = tvEditBatch;
        this.tvExpand = tvExpand;
        this.tvViewSemester = tvViewSemester;
        this.viewLineBatchCollapse = viewLineBatchCollapse;
        this.viewLineBatchExpand = viewLineBatchExpand;
    }

    /**
     * Returns whatever was last stored, including null.
     */
    @Nullable
    public Batch getViewModel() {
        return viewModel;
    }

    /**
     * Accepts null, since getViewModel may also return null.
     */
    public abstract void setViewModel(@Nullable Batch viewModel);
}
