/*
 * Holds final references to a filter panel's views. These are a top bar with back and reset
 * buttons, five expandable filter lists and an apply button; the lists cover sections, status, and
 * allocated, submission and evaluation dates. A subclass resolves the views and passes them to the
 * protected constructor, which registers the root with the base binding before storing each
 * reference. No variables are declared, so the class only gives typed access to these views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.LPsFilterExpandableListItem;

public abstract class FilterBinding2 extends ViewDataBinding {
  /**
   * All five filter lists share the LPsFilterExpandableListItem type and differ only in which
   * field holds them.
   */
  public final LPsFilterExpandableListItem allocatedDatesFilterList;

  public final Button btnBackToLp;

  public final Button btnResetFilters;

  public final Button buttonApplyFilter;

  public final LPsFilterExpandableListItem evaluationDatesFilterList;

  public final RelativeLayout layoutTopBar;

  public final LPsFilterExpandableListItem sectionsFilterList;

  public final LPsFilterExpandableListItem statusFilterList;

  public final LPsFilterExpandableListItem submissionDatesFilterList;

  /** Constructor */
  protected FilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
      LPsFilterExpandableListItem allocatedDatesFilterList, Button btnBackToLp,
      Button btnResetFilters, Button buttonApplyFilter,
      LPsFilterExpandableListItem evaluationDatesFilterList, RelativeLayout layoutTopBar,
      LPsFilterExpandableListItem sectionsFilterList,
      LPsFilterExpandableListItem statusFilterList,
      LPsFilterExpandableListItem submissionDatesFilterList) {
    // Must run first so the base binding owns the root view before the view fields are assigned.
    super(bindingComponent, root_view, localFieldCount);
    this.allocatedDatesFilterList = allocatedDatesFilterList;
    this.btnBackToLp = btnBackToLp;
    this.btnResetFilters = btnResetFilters;
    this.buttonApplyFilter = buttonApplyFilter;
    this.evaluationDatesFilterList = evaluationDatesFilterList;
    this.layoutTopBar = layoutTopBar;
    this.sectionsFilterList = sectionsFilterList;
    this.statusFilterList = statusFilterList;
    this.submissionDatesFilterList = submissionDatesFilterList;
  }
}
