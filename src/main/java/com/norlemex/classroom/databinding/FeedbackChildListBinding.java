/*
 * Exposes the header TextView of a feedback group row and lets a view already inflated from
 * feedback_child_list be bound, with or without a DataBindingComponent; a concrete subclass finds
 * the view and passes it in.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

/**
 * Views of one feedback group row: its header text.
 */
public abstract class FeedbackChildListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvHeader;

    /**
     * The local field count and the header come from the subclass; tvHeader is stored once and
     * never replaced.
     */
    protected FeedbackChildListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHeader = tvHeader;
    }

    @NonNull
    public static FeedbackChildListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeedbackChildListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Delegates to ViewDataBinding.bind keyed by R.layout.feedback_child_list and casts the
        // result to this class, so the view must come from that layout.
        return (FeedbackChildListBinding) bind(component, view, R.layout.feedback_child_list);
    }
}
