/*
 * Exposes the views of a feedback layout: a step view, a content layout and four included bindings
 * for the app bar, faculty card, empty state and no-internet state. The constructor stores each
 * handle once and registers the four included bindings with this parent.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.CustomStepView;

public abstract class FeedbackBaseBinding extends ViewDataBinding {
    public final CustomStepView stepView;
    public final AppBarLayoutBinding appBarBinding;
    public final FacultyDetailsCardBinding facultyCardBinding;
    public final RelativeLayout contentLayout;
    public final EmptyMessageBinding emptyStateBinding;
    public final TryAgainBaseBinding noInternetBinding;

    protected FeedbackBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CustomStepView stepView
            , AppBarLayoutBinding appBarBinding
            , FacultyDetailsCardBinding facultyCardBinding
            , RelativeLayout contentLayout
            , EmptyMessageBinding emptyStateBinding
            , TryAgainBaseBinding noInternetBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.stepView = stepView;
        this.appBarBinding = appBarBinding;
        // setContainedBinding links the included binding to this one, so the child's rebind
        // requests are routed through this parent binding.
        setContainedBinding(this.appBarBinding);
        this.facultyCardBinding = facultyCardBinding;
        setContainedBinding(this.facultyCardBinding);
        this.contentLayout = contentLayout;
        this.emptyStateBinding = emptyStateBinding;
        setContainedBinding(this.emptyStateBinding);
        this.noInternetBinding = noInternetBinding;
        setContainedBinding(this.noInternetBinding);
    }
}
