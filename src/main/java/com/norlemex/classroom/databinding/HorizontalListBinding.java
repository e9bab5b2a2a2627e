/*
 * Holds a single nested RecyclerBaseBinding for a horizontal list layout and registers this
 * binding as its container, so the child's rebind requests go through this parent.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public abstract class HorizontalListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RecyclerBaseBinding horizontalList;

  protected HorizontalListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerBaseBinding horizontalList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalList = horizontalList;
    setContainedBinding(this.horizontalList);
  }
}
