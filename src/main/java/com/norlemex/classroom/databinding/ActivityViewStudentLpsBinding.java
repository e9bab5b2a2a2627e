/*
 * Abstract holder for the student LPs screen's views and its six included-layout bindings, which a
 * concrete subclass fills from the inflated tree. The constructor stores each reference in a
 * public final field and registers the six child bindings with this parent, so they take part in
 * its rebinding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityViewStudentLpsBinding extends ViewDataBinding {

  /**
   * Arguments arrive by position. The app bar, horizontal recycler, bottom sheet, refresh
   * recycler, empty and no-internet bindings go through setContainedBinding, while the filter and
   * sort rows, their icons and labels, and the vertical bar are only stored. Several arguments
   * share a type, so a swapped pair still compiles, and a subclass must keep exactly this order.
   */
  protected ActivityViewStudentLpsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarDashboardBinding appBarDashboardBinding, RecyclerBaseBinding recyclerHorizontalBinding, SendRequestBaseBinding bottomSheetBinding, LinearLayout layoutFilter, ImageView lfilterIcon, LinearLayout llFilter, LinearLayout llSort, RecyclerRefreshBaseBinding recyclerBinding, ImageView lsortIcon, TextView txtFilter, TextView txtSort, View verticalBar, EmptyMessageBinding emptyBinding, TryAgainBaseBinding noInternetBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarDashboardBinding = appBarDashboardBinding;
    setContainedBinding(this.appBarDashboardBinding);
    this.recyclerHorizontalBinding = recyclerHorizontalBinding;
    setContainedBinding(this.recyclerHorizontalBinding);
    this.bottomSheetBinding = bottomSheetBinding;
    setContainedBinding(this.bottomSheetBinding);
    this.layoutFilter = layoutFilter;
    this.lfilterIcon = lfilterIcon;
    this.llFilter = llFilter;
    this.llSort = llSort;
    this.recyclerBinding = recyclerBinding;
    setContainedBinding(this.recyclerBinding);
    this.lsortIcon = lsortIcon;
    this.txtFilter = txtFilter;
    this.txtSort = txtSort;
    this.verticalBar = verticalBar;
    this.emptyBinding = emptyBinding;
    setContainedBinding(this.emptyBinding);
    this.noInternetBinding = noInternetBinding;
    setContainedBinding(this.noInternetBinding);
  }

  public final AppBarDashboardBinding appBarDashboardBinding;

  public final RecyclerBaseBinding recyclerHorizontalBinding;

  public final SendRequestBaseBinding bottomSheetBinding;

  public final LinearLayout layoutFilter;

  public final ImageView lfilterIcon;

  public final LinearLayout llFilter;

  public final LinearLayout llSort;

  public final RecyclerRefreshBaseBinding recyclerBinding;

  public final ImageView lsortIcon;

  public final TextView txtFilter;

  public final TextView txtSort;

  /**
   * Declared as a plain View, so any widget type can fill this slot.
   */
  public final View verticalBar;

  public final EmptyMessageBinding emptyBinding;

  public final TryAgainBaseBinding noInternetBinding;

}
