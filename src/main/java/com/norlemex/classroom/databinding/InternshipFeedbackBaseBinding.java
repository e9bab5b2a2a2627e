/*
 * Abstract base binding holding four nested include bindings and a NestedScrollView as public
 * final fields. Its constructor registers each include as a contained binding, tying it to this
 * binding as its parent.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class InternshipFeedbackBaseBinding extends ViewDataBinding {

    public final ExpandableMentorBinding feedbackChartsInclude;

    public final ExpandableMentorBinding mentorRemarkInclude;

    public final NestedScrollView feedbackScrollView;

    public final AbstractChartsBinding feedbackChartsBinding;

    public final EmptyMessageBinding emptyBinding;

    protected InternshipFeedbackBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ExpandableMentorBinding feedbackChartsInclude, ExpandableMentorBinding mentorRemarkInclude, NestedScrollView feedbackScrollView, AbstractChartsBinding feedbackChartsBinding, EmptyMessageBinding emptyBinding) {
        super(bindingComponent, root, localFieldCount);
        this.feedbackChartsInclude = feedbackChartsInclude;
        // setContainedBinding is called for each of the four binding arguments but not for the
        // scroll view, which is a plain view.
        setContainedBinding(this.feedbackChartsInclude);
        this.mentorRemarkInclude = mentorRemarkInclude;
        setContainedBinding(this.mentorRemarkInclude);
        this.feedbackScrollView = feedbackScrollView;
        this.feedbackChartsBinding = feedbackChartsBinding;
        setContainedBinding(this.feedbackChartsBinding);
        this.emptyBinding = emptyBinding;
        setContainedBinding(this.emptyBinding);
    }

}
