/*
 * Declares the binding for an attachment card: a selection check box, an image view and a
 * file-name text view, plus the bindable Attachment2 item. The static bind methods attach it to a
 * view inflated from card_student_lp_submission_image, and a subclass implements
 * setSubmissionItem.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Attachment2;

public abstract class CardStudentLpSubmissionImageBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbSelect;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvFileName;

    /**
     * The last item passed to setSubmissionItem, read by the subclass when it binds.
     */
    @Bindable
    protected Attachment2 mSubmissionItem;

    protected CardStudentLpSubmissionImageBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, CheckBox cbSelect, ImageView ivImage, TextView tvFileName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelect = cbSelect;
        this.ivImage = ivImage;
        this.tvFileName = tvFileName;
    }

    public abstract void setSubmissionItem(@Nullable Attachment2 submissionItem);

    public static CardStudentLpSubmissionImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id selects the binding class, so the cast holds only for that layout.
     */
    public static CardStudentLpSubmissionImageBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        return (CardStudentLpSubmissionImageBinding)bind(component, view, R.layout.card_student_lp_submission_image);
    }
}
