/*
 * Declares the view holder for one evaluation-marks card: an editable marks field, a name label
 * and a percent label, plus the EvaluationParam slot that setMarks fills. The static factories
 * bind an already-inflated view hierarchy against the card_evaluation_marks layout. They use the
 * default component unless one is given.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.EvaluationParam;

public abstract class CardEvaluationMarksBinding extends ViewDataBinding {
    @NonNull
    public final EditText marksInput;
    @NonNull
    public final AppCompatTextView nameLabel;
    @NonNull
    public final AppCompatTextView percentLabel;
    /**
     * The marks entry shown by the card, read by subclasses during binding.
     */
    @Bindable
    protected EvaluationParam mMarks;

    /**
     * Views are stored by argument position: the first label argument becomes nameLabel and the
     * second becomes percentLabel.
     */
    protected CardEvaluationMarksBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText marksInput, AppCompatTextView evaluationLabel, AppCompatTextView percentInput) {
        super(bindingComponent, root, localFieldCount);
        this.marksInput = marksInput;
        this.nameLabel = evaluationLabel;
        this.percentLabel = percentInput;
    }

    @NonNull
    public static CardEvaluationMarksBinding inflateWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CardEvaluationMarksBinding) bind(bindingComponent, view, R.layout.card_evaluation_marks);
    }

    @NonNull
    public static CardEvaluationMarksBinding inflate(@NonNull View view) {
        return inflateWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Contract for subclasses: attach the entry, observe it and schedule a refresh.
     */
    public abstract void setMarks(@Nullable EvaluationParam Marks);

}
