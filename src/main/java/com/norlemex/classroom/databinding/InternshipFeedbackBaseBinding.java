package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the internship feedback layout. It holds the included bindings and the scroll view.
 */
public abstract class InternshipFeedbackBaseBinding extends ViewDataBinding {

    public final ExpandableMentorBinding feedbackChartsInclude;

    public final ExpandableMentorBinding mentorRemarkInclude;

    public final NestedScrollView feedbackScrollView;

    public final AbstractChartsBinding feedbackChartsBinding;

    public final EmptyMessageBinding emptyBinding;

    /**
     * The names do not follow the types: feedbackChartsInclude is an ExpandableMentorBinding,
     * while the charts include is feedbackChartsBinding.
     */
    protected InternshipFeedbackBaseBinding(androidx.databinding.e bindingComponent, View root, int localFieldCount, ExpandableMentorBinding feedbackChartsInclude, ExpandableMentorBinding mentorRemarkInclude, NestedScrollView feedbackScrollView, AbstractChartsBinding feedbackChartsBinding, EmptyMessageBinding emptyBinding) {
        super(bindingComponent, root, localFieldCount);
        this.feedbackChartsInclude = feedbackChartsInclude;
        b(this.feedbackChartsInclude);
        this.mentorRemarkInclude = mentorRemarkInclude;
        b(this.mentorRemarkInclude);
        this.feedbackScrollView = feedbackScrollView;
        this.feedbackChartsBinding = feedbackChartsBinding;
        b(this.feedbackChartsBinding);
        this.emptyBinding = emptyBinding;
        b(this.emptyBinding);
    }

}
