/*
 * Abstract binding for a learning-plan list item. It exposes the item's views as final fields and
 * keeps the MentorDetail model that a subclass renders. A subclass fills the views through the
 * protected constructor and implements setLearningPlan to store the model and schedule a rebind.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.MentorDetail;

public abstract class LearningPlanItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgSubmissionTypeIcon;
    @NonNull
    public final LinearLayout lntlytLPDetail;
    @NonNull
    public final TextView txtLpName;
    @NonNull
    public final TextView lpTypeText;
    @NonNull
    public final TextView subjectNameText;
    @NonNull
    public final TextView submissionTypeText;
    @NonNull
    public final TextView submissionTypeValueText;
    @NonNull
    public final View viewLpTypeColor;
    /**
     * Set by the subclass's setLearningPlan and read during its rebind; when it is null, the bound
     * texts are set to null.
     */
    protected MentorDetail model;

    protected LearningPlanItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imgSubmissionTypeIcon
            , LinearLayout lntlytLPDetail
            , TextView txtLpName
            , TextView lpTypeText
            , TextView subjectNameText
            , TextView submissionTypeText
            , TextView submissionTypeValueText
            , View viewLpTypeColor
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgSubmissionTypeIcon = imgSubmissionTypeIcon;
        this.lntlytLPDetail = lntlytLPDetail;
        this.txtLpName = txtLpName;
        this.lpTypeText = lpTypeText;
        this.subjectNameText = subjectNameText;
        this.submissionTypeText = submissionTypeText;
        this.submissionTypeValueText = submissionTypeValueText;
        this.viewLpTypeColor = viewLpTypeColor;
    }

    /**
     * Accepts null; the subclass then writes null into its four text views on the next rebind.
     */
    public abstract void setLearningPlan(@Nullable MentorDetail model);
}
