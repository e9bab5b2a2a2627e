/*
 * Holds typed references to the views and included-layout bindings of the faculty LPs screen,
 * which a concrete subclass fills from an inflated tree. The constructor receives every reference
 * at once, stores each one in a public final field and registers each child binding with this
 * parent.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity view faculty LPs.
 */
public abstract class ActivityViewFacultyLpsBaseBinding extends ViewDataBinding  {

  /**
   * Four of the arguments are child bindings, and each is passed to setContainedBinding so the
   * androidx parent links it as its own included binding. The layout, spinner and text view are
   * only stored.
   */
  protected ActivityViewFacultyLpsBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppBarLayoutBinding appBarBinding
        , LinearLayout layoutSelector
        , Spinner lpsListSpinner
        , RecyclerRefreshBaseBinding recyclerBinding
        , TextView sectionNameText
        , EmptyMessageBinding emptyBinding
        , TryAgainBaseBinding noInternetBinding
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarBinding = appBarBinding;
    setContainedBinding(this.appBarBinding);
    this.layoutSelector = layoutSelector;
    this.lpsListSpinner = lpsListSpinner;
    this.recyclerBinding = recyclerBinding;
    setContainedBinding(this.recyclerBinding);
    this.sectionNameText = sectionNameText;
    this.emptyBinding = emptyBinding;
    setContainedBinding(this.emptyBinding);
    this.noInternetBinding = noInternetBinding;
    setContainedBinding(this.noInternetBinding);
  }
  public final AppBarLayoutBinding appBarBinding;
  public final LinearLayout layoutSelector;
  public final Spinner lpsListSpinner;
  public final RecyclerRefreshBaseBinding recyclerBinding;
  public final TextView sectionNameText;
  public final EmptyMessageBinding emptyBinding;
  public final TryAgainBaseBinding noInternetBinding;
}
