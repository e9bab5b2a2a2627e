/*
 * Gives the filter sheet typed access to its buttons, check boxes, containers and three
 * LPsFilterExpandableListItem lists. No variables or bind methods are declared. A concrete
 * subclass locates the views and passes them to the protected constructor, which stores each once
 * in a final field. Reading the check box states and filling the lists is left to whoever holds
 * the binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.LPsFilterExpandableListItem;

/**
 * Views of the learning plan filter sheet: its top bar, the plan type and submission check boxes,
 * the status, subject and allocated-by lists, and the apply button.
 */
public abstract class FilterBinding extends ViewDataBinding {
    /**
     * One of three expandable lists of the same type, with statusFilterList and
     * subjectsFilterList; only the field names tell them apart.
     */
    @NonNull
    public final LPsFilterExpandableListItem allocatedByFilterList;

    @NonNull
    public final Button btnBackToLp;

    @NonNull
    public final Button btnResetFilters;

    @NonNull
    public final Button buttonApplyFilter;

    /**
     * The seven check boxes are independent views, and nothing here makes group and individual, or
     * one plan type and another, exclusive.
     */
    @NonNull
    public final CheckBox cbAssignment;

    @NonNull
    public final CheckBox cbCaseStudy;

    @NonNull
    public final CheckBox cbGroup;

    @NonNull
    public final CheckBox cbIndividual;

    @NonNull
    public final CheckBox cbPreReading;

    @NonNull
    public final CheckBox cbPresentation;

    @NonNull
    public final CheckBox cbViva;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout layoutTopBar;

    @NonNull
    public final LinearLayout llLpTypeFilter;

    @NonNull
    public final LinearLayout llLpsubFilter;

    @NonNull
    public final LPsFilterExpandableListItem statusFilterList;

    @NonNull
    public final LPsFilterExpandableListItem subjectsFilterList;

    @NonNull
    public final TextView tvLPType;

    @NonNull
    public final TextView tvLpFilterSubmission;

    /**
     * Nineteen views come in a fixed order, in runs of the same type: three Buttons, seven
     * CheckBoxes, two RelativeLayouts, two LinearLayouts, three lists and two TextViews. A
     * subclass that passes them out of order still compiles but wires the wrong views.
     */
    protected FilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LPsFilterExpandableListItem allocatedByFilterList,
            Button btnBackToLp,
            Button btnResetFilters,
            Button buttonApplyFilter,
            CheckBox cbAssignment,
            CheckBox cbCaseStudy,
            CheckBox cbGroup,
            CheckBox cbIndividual,
            CheckBox cbPreReading,
            CheckBox cbPresentation,
            CheckBox cbViva,
            RelativeLayout rootLayout,
            RelativeLayout layoutTopBar,
            LinearLayout llLpTypeFilter,
            LinearLayout llLpsubFilter,
            LPsFilterExpandableListItem statusFilterList,
            LPsFilterExpandableListItem subjectsFilterList,
            TextView tvLPType,
            TextView tvLpFilterSubmission) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allocatedByFilterList = allocatedByFilterList;
        this.btnBackToLp = btnBackToLp;
        this.btnResetFilters = btnResetFilters;
        this.buttonApplyFilter = buttonApplyFilter;
        this.cbAssignment = cbAssignment;
        this.cbCaseStudy = cbCaseStudy;
        this.cbGroup = cbGroup;
        this.cbIndividual = cbIndividual;
        this.cbPreReading = cbPreReading;
        this.cbPresentation = cbPresentation;
        this.cbViva = cbViva;
        this.rootLayout = rootLayout;
        this.layoutTopBar = layoutTopBar;
        this.llLpTypeFilter = llLpTypeFilter;
        this.llLpsubFilter = llLpsubFilter;
        this.statusFilterList = statusFilterList;
        this.subjectsFilterList = subjectsFilterList;
        this.tvLPType = tvLPType;
        this.tvLpFilterSubmission = tvLpFilterSubmission;
    }
}
