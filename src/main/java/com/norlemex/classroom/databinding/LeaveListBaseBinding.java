/*
 * Holds typed, final references to the views of a searchable, refreshable leave list. This covers
 * the filter check boxes, a search field, a container, a no-data label, and three included layouts
 * (a horizontal recycler and two status views). The constructor stores what a subclass located and
 * registers each included binding with setContainedBinding, so their changes and rebinds go
 * through this binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class LeaveListBaseBinding extends ViewDataBinding {
  public final CheckBox cbTatInProgress;

  public final CheckBox cbTatIsExpired;

  /**
   * A subclass may pass the container that also parents an include, as LeaveListBinding does with
   * slot 2.
   */
  public final LinearLayout topContainer;

  public final LinearLayout radioGroupLeaves;

  /**
   * This reference may be the root view itself, depending on the subclass's slot 0.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final RecyclerBaseBinding recyclerViewHorizontal;

  public final EditText searchUser;

  public final TextView txtViewNoDataFound;

  public final EmptyMessageBinding noInternetView;

  public final TryAgainBaseBinding emptyView;

  /**
   * The arguments are positional. The two CheckBoxes, and the two status bindings of different
   * types, must come in exactly this order.
   */
  protected LeaveListBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbTatInProgress, CheckBox cbTatIsExpired, LinearLayout topContainer,
      LinearLayout radioGroupLeaves, SwipeRefreshLayout swipeRefreshLayout,
      RecyclerBaseBinding recyclerViewHorizontal, EditText searchUser, TextView txtViewNoDataFound,
      EmptyMessageBinding noInternetView, TryAgainBaseBinding emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTatInProgress = cbTatInProgress;
    this.cbTatIsExpired = cbTatIsExpired;
    this.topContainer = topContainer;
    this.radioGroupLeaves = radioGroupLeaves;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerViewHorizontal = recyclerViewHorizontal;
    setContainedBinding(this.recyclerViewHorizontal);
    this.searchUser = searchUser;
    this.txtViewNoDataFound = txtViewNoDataFound;
    this.noInternetView = noInternetView;
    // All three included bindings are registered, so each can report changes to this parent.
    setContainedBinding(this.noInternetView);
    this.emptyView = emptyView;
    setContainedBinding(this.emptyView);
  }

}
