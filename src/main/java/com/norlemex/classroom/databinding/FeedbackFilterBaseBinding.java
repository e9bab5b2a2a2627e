/*
 * Holds final references to the views of a feedback filter sheet. These are expandable filter
 * lists for batch, semester, subject and section; spinners with drop-down images for session
 * number and time; date texts and their containers; and reset, apply and close buttons. A subclass
 * locates the views and passes them to the protected constructor. That constructor forwards the
 * component, root and observed-field count to ViewDataBinding, then stores each view. No data
 * variables are declared, and the fields are public, so code holding the binding reaches the views
 * directly to attach listeners and fill content.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FeedbackFilterBaseBinding extends ViewDataBinding {
    /**
     * Four fields share the FeedbackFilterExpandableListItem type: batch, section, semester and
     * subject. A subclass that passes them in the wrong order still compiles, so only the argument
     * order at the constructor call keeps each list in its own field.
     */
    public final com.norlemex.classroom.view.FeedbackFilterExpandableListItem batchFilterList;
    public final android.widget.Button resetFiltersButton;
    public final android.widget.Button applyFilterButton;
    public final android.widget.Button closeButton;
    public final android.widget.ImageView sessionDropDownImage;
    public final android.widget.ImageView timeDropDownImage;
    public final android.widget.LinearLayout dateLayout;
    public final android.widget.LinearLayout dateContainer;
    public final android.widget.LinearLayout sessionNumberContainer;
    public final android.widget.LinearLayout sessionTimeContainer;
    public final android.widget.RelativeLayout closeLayout;
    public final android.widget.LinearLayout dateSelectLayout;
    public final android.widget.RelativeLayout sessionNumberLayout;
    public final android.widget.RelativeLayout sessionTimeLayout;
    public final com.norlemex.classroom.view.FeedbackFilterExpandableListItem sectionFilterList;
    public final com.norlemex.classroom.view.FeedbackFilterExpandableListItem semesterFilterList;
    /**
     * The two Spinner fields have the same type too, so timeSpinner and sessionNumberSpinner are
     * told apart only by argument position, like the filter lists.
     */
    public final android.widget.Spinner timeSpinner;
    public final android.widget.Spinner sessionNumberSpinner;
    public final com.norlemex.classroom.view.FeedbackFilterExpandableListItem subjectFilterList;
    public final android.widget.TextView monthDateText;
    public final android.widget.TextView monthYearText;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * binding can register. A subclass that observes nothing passes 0, as
     * FeedbackFilterBottomSheetBinding does.
     */
    protected FeedbackFilterBaseBinding(DataBindingComponent bindingComponent, View root_,
        int localFieldCount
        , com.norlemex.classroom.view.FeedbackFilterExpandableListItem batchFilterList
        , android.widget.Button resetFiltersButton
        , android.widget.Button applyFilterButton
        , android.widget.Button closeButton
        , android.widget.ImageView sessionDropDownImage
        , android.widget.ImageView timeDropDownImage
        , android.widget.LinearLayout dateLayout
        , android.widget.LinearLayout dateContainer
        , android.widget.LinearLayout sessionNumberContainer
        , android.widget.LinearLayout sessionTimeContainer
        , android.widget.RelativeLayout closeLayout
        , android.widget.LinearLayout dateSelectLayout
        , android.widget.RelativeLayout sessionNumberLayout
        , android.widget.RelativeLayout sessionTimeLayout
        , com.norlemex.classroom.view.FeedbackFilterExpandableListItem sectionFilterList
        , com.norlemex.classroom.view.FeedbackFilterExpandableListItem semesterFilterList
        , android.widget.Spinner timeSpinner
        , android.widget.Spinner sessionNumberSpinner
        , com.norlemex.classroom.view.FeedbackFilterExpandableListItem subjectFilterList
        , android.widget.TextView monthDateText
        , android.widget.TextView monthYearText
    ) {
        // Java requires the super call first. The final fields are assigned only after it returns,
        // so they are still null while the ViewDataBinding constructor runs.
        super(bindingComponent, root_, localFieldCount);
        this.batchFilterList = batchFilterList;
        this.resetFiltersButton = resetFiltersButton;
        this.applyFilterButton = applyFilterButton;
        this.closeButton = closeButton;
        this.sessionDropDownImage = sessionDropDownImage;
        this.timeDropDownImage = timeDropDownImage;
        this.dateLayout = dateLayout;
        this.dateContainer = dateContainer;
        this.sessionNumberContainer = sessionNumberContainer;
        this.sessionTimeContainer = sessionTimeContainer;
        this.closeLayout = closeLayout;
        this.dateSelectLayout = dateSelectLayout;
        this.sessionNumberLayout = sessionNumberLayout;
        this.sessionTimeLayout = sessionTimeLayout;
        this.sectionFilterList = sectionFilterList;
        this.semesterFilterList = semesterFilterList;
        this.timeSpinner = timeSpinner;
        this.sessionNumberSpinner = sessionNumberSpinner;
        this.subjectFilterList = subjectFilterList;
        this.monthDateText = monthDateText;
        this.monthYearText = monthYearText;
    }
}
