/*
 * Declares the title view and the EvaluationParam slot for the card_create_evaluation_lp layout.
 * The static bind methods attach to an inflated view, and subclasses implement setViewModel to
 * show the parameter.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.EvaluationParam;

public abstract class CreateEvaluationLpBinding extends ViewDataBinding {
    public final TextView tvTitle;
    protected CreateEvaluationLpBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView tvTitle
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.tvTitle = tvTitle;
    }
    public static CreateEvaluationLpBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CreateEvaluationLpBinding bind(View view, DataBindingComponent component) {
        return (CreateEvaluationLpBinding)bind(component, view, R.layout.card_create_evaluation_lp);
    }

    /**
     * Holds the last EvaluationParam passed to setViewModel, for the subclass to read when it
     * rebinds.
     */
    protected EvaluationParam mViewModel;
    public abstract void setViewModel(EvaluationParam viewModel);
}
