/*
 * Holds the views of a specialization list card: a header with an add icon and a line, plus three
 * included layouts for the list, the empty message and the no-connection message.
 * SpecializationListBinding finds these views and passes them to the constructor.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SpecializationListBaseBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivAddSpecialization;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final RecyclerRefreshBaseBinding recyclerViewLayout;

  @NonNull
  public final EmptyMessageBinding viewEmptyLayout;

  @NonNull
  public final TryAgainBaseBinding viewNoInternetLayout;

  /**
   * Views are stored in parameter order, so the subclass's casts must follow it exactly.
   */
  protected SpecializationListBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ImageView ivAddSpecialization, View lineView,
      LinearLayout llHeader, CardView mainContainer,
      RecyclerRefreshBaseBinding recyclerRefreshBase, EmptyMessageBinding viewEmpty,
      TryAgainBaseBinding viewNoInternetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.ivAddSpecialization = ivAddSpecialization;
    this.lineView = lineView;
    this.llHeader = llHeader;
    this.mainContainer = mainContainer;
    this.recyclerViewLayout = recyclerRefreshBase;
    // Each include is passed to setContainedBinding right after it is stored, which makes this
    // binding the parent that receives the include's rebind requests.
    setContainedBinding(this.recyclerViewLayout);
    this.viewEmptyLayout = viewEmpty;
    setContainedBinding(this.viewEmptyLayout);
    this.viewNoInternetLayout = viewNoInternetLayout;
    setContainedBinding(this.viewNoInternetLayout);
  }
}
