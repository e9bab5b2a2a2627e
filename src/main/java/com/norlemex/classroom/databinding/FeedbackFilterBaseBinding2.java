/*
 * Holds direct references to the views of a filter layout: four expandable list item views, reset,
 * apply and close buttons, and the root and close-area layouts. It binds no variables, so these
 * public fields are the only way to reach the views. The subclass fills them once from its mapped
 * slots.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.FeedbackFilterExpandableListItem;

public abstract class FeedbackFilterBaseBinding2 extends ViewDataBinding {

    public final FeedbackFilterExpandableListItem batchFilter;

    public final Button resetFiltersButton;

    public final Button applyFilterButton;

    public final Button closeButton;

    /**
     * rootLayout is the root view of the bound layout.
     */
    public final RelativeLayout rootLayout, closeLayout;

    public final FeedbackFilterExpandableListItem semesterFilter;

    public final FeedbackFilterExpandableListItem subjectFilter;

    public final FeedbackFilterExpandableListItem topicNameFilter;

    /**
     * The subclass passes its slots in this argument order, not in slot-number order, so the two
     * must stay in step.
     */
    protected FeedbackFilterBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FeedbackFilterExpandableListItem batchFilter, Button resetFiltersButton
        , Button applyFilterButton, Button closeButton
        , RelativeLayout rootLayout, RelativeLayout closeLayout
        , FeedbackFilterExpandableListItem semesterFilter, FeedbackFilterExpandableListItem subjectFilter
        , FeedbackFilterExpandableListItem topicNameFilter
        ) {
        super(bindingComponent, root, localFieldCount);
        this.batchFilter = batchFilter;
        this.resetFiltersButton = resetFiltersButton;
        this.applyFilterButton = applyFilterButton;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.closeLayout = closeLayout;
        this.semesterFilter = semesterFilter;
        this.subjectFilter = subjectFilter;
        this.topicNameFilter = topicNameFilter;
    }

}
