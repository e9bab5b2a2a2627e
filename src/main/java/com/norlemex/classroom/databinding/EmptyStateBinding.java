/*
 * Holds three included-layout bindings and no plain views: a refreshable recycler, an
 * empty-message view and a no-internet view. The constructor stores each one and links it as a
 * child at once, so rebind requests on any of them go through this binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerRefreshBaseBinding recyclerViewLayout;

  @NonNull
  public final EmptyMessageBinding emptyViewLayout;

  @NonNull
  public final TryAgainBaseBinding noInternetLayout;

  protected EmptyStateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerRefreshBaseBinding recyclerViewLayout, EmptyMessageBinding emptyViewLayout,
      TryAgainBaseBinding noInternetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewLayout = recyclerViewLayout;
    setContainedBinding(this.recyclerViewLayout);
    this.emptyViewLayout = emptyViewLayout;
    setContainedBinding(this.emptyViewLayout);
    this.noInternetLayout = noInternetLayout;
    setContainedBinding(this.noInternetLayout);
  }
}
