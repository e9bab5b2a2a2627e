/*
 * Declares the views of the marks evaluation card and the param variable. setParam() is left
 * abstract for MarksEvaluationBinding to implement. Static helpers get the binding of an inflated
 * card_add_marks_evaluation_lp layout.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class MarksEvaluationBindingBase extends ViewDataBinding {

    // variables
    protected com.norlemex.classroom.model.EvaluationParam mParam;
    /**
     * Marked nullable, unlike the other two views, so callers should check it before use.
     */
    @Nullable
    public final ImageButton btnRemoveParam;
    @NonNull
    public final EditText etEvaluationMarks;
    @NonNull
    public final TextView tvTitle;
    /**
     * Views are matched to parameters by position; the subclass passes slots 2, 3 and 1.
     */
    protected MarksEvaluationBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
                                         , ImageButton btnRemoveParam
                                         , EditText etEvaluationMarks
                                         , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnRemoveParam = btnRemoveParam;
        this.etEvaluationMarks = etEvaluationMarks;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static MarksEvaluationBindingBase bindWithComponent(@NonNull View root, @Nullable DataBindingComponent component) {
        // Uses the inherited three-argument ViewDataBinding.bind, passing the view and layout id
        // to the data binding library.
        return (MarksEvaluationBindingBase)bind(component, root, R.layout.card_add_marks_evaluation_lp);
    }

    /**
     * DataBindingUtil.getDefaultComponent() is null unless a default component was set.
     */
    public static MarksEvaluationBindingBase bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the value in mParam for executeBindings() to read.
     */
    public abstract void setParam(@Nullable com.norlemex.classroom.model.EvaluationParam val);
}
