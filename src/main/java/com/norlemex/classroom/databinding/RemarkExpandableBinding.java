/*
 * Holds references to the views of an expandable remark card and the bindable allocation item
 * shown in it. A concrete subclass receives the inflated views in the constructor, which stores
 * them in these final fields, and implements setItem, where the item's values reach the views.
 * Callers read the current item back with getItem.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.LpAllocationModel;
import com.norlemex.classroom.utilities.RoundedImageView;
import com.norlemex.classroom.view.ExpandableLayout;

/**
 * Views of one late submission card: the allocation, deadline and evaluation details and the
 * expandable remark, with the allocation as the item.
 */
public abstract class RemarkExpandableBinding extends ViewDataBinding {
    /**
     * Expandable container; this class only holds the reference, so expanding and collapsing are
     * driven by whatever code holds the binding.
     */
    @NonNull
    public final ExpandableLayout detailExpand;

    @NonNull
    public final RoundedImageView imgProfiePic;

    @NonNull
    public final ImageView ivDropDown;

    @NonNull
    public final ImageView ivViewAttachFile;

    @NonNull
    public final TextView evaluationText;

    @NonNull
    public final TextView lpCountText;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView lableRemark;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView subjectCountText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subjectText;

    @NonNull
    public final TextView deadlineText;

    @NonNull
    public final TextView evaluationLabel;

    @NonNull
    public final TextView allocationLabel;

    @NonNull
    public final TextView learningParameterText;

    @NonNull
    public final TextView deadlineLabel;

    @NonNull
    public final TextView allocationText;

    /**
     * Typed as a plain View rather than a widget, so only generic View calls apply to it.
     */
    @NonNull
    public final View view;

    @Bindable
    protected LpAllocationModel mItem;

    /**
     * The three leading arguments go to ViewDataBinding; every view after them is stored unchanged
     * in the field of the same name, matched by position.
     */
    protected RemarkExpandableBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ExpandableLayout detailExpand,
            RoundedImageView imgProfiePic,
            ImageView ivDropDown,
            ImageView ivViewAttachFile,
            TextView evaluationText,
            TextView lpCountText,
            TextView remarkText,
            TextView lableRemark,
            CardView cardView,
            TextView subjectCountText,
            TextView nameText,
            TextView subjectText,
            TextView deadlineText,
            TextView evaluationLabel,
            TextView allocationLabel,
            TextView learningParameterText,
            TextView deadlineLabel,
            TextView allocationText,
            View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailExpand = detailExpand;
        this.imgProfiePic = imgProfiePic;
        this.ivDropDown = ivDropDown;
        this.ivViewAttachFile = ivViewAttachFile;
        this.evaluationText = evaluationText;
        this.lpCountText = lpCountText;
        this.remarkText = remarkText;
        this.lableRemark = lableRemark;
        this.cardView = cardView;
        this.subjectCountText = subjectCountText;
        this.nameText = nameText;
        this.subjectText = subjectText;
        this.deadlineText = deadlineText;
        this.evaluationLabel = evaluationLabel;
        this.allocationLabel = allocationLabel;
        this.learningParameterText = learningParameterText;
        this.deadlineLabel = deadlineLabel;
        this.allocationText = allocationText;
        this.view = view;
    }

    @Nullable
    public LpAllocationModel getItem() {
        // Returns whatever the subclass last stored in mItem, or null if nothing has been stored.
        return mItem;
    }

    /**
     * Abstract: the subclass decides how the item reaches the views; getItem only reflects what it
     * keeps in mItem.
     */
    public abstract void setItem(@Nullable LpAllocationModel item);
}
