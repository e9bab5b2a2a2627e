/*
 * Groups three included layout bindings behind one binding: a refreshable list, a no-internet
 * message and an empty view. The constructor stores each one and registers it as contained, so
 * this binding is the container for all three and a subclass does not register them again.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
  public final RecyclerRefreshBaseBinding recyclerView;

  public final EmptyMessageBinding viewNoInternet;

  public final TryAgainBaseBinding viewEmpty;

  protected AbstractRecyclerBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount,
      RecyclerRefreshBaseBinding recyclerView,
      EmptyMessageBinding viewNoInternet,
      TryAgainBaseBinding viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    setContainedBinding(recyclerView);
    this.viewNoInternet = viewNoInternet;
    setContainedBinding(viewNoInternet);
    this.viewEmpty = viewEmpty;
    setContainedBinding(viewEmpty);
  }
}
