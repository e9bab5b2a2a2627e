/*
 * Holds the filter bar screen's handles: an image view, a relative layout, two text views and
 * three included bindings for a refreshable recycler, an empty-message view and a no-internet
 * view. The constructor stores every argument once and links only the three included bindings to
 * this one as children, so their rebind requests pass through it.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FilterBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerRefreshBaseBinding recyclerViewLayout;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView overallText;

  @NonNull
  public final EmptyMessageBinding emptyViewLayout;

  @NonNull
  public final TryAgainBaseBinding noInternetLayout;

  /**
   * The argument order must match the subclass's casts; the two text views share a type, so a swap
   * would compile but show text in the wrong view.
   */
  protected FilterBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout rootLayout,
      RecyclerRefreshBaseBinding recyclerViewLayout, TextView filterText, TextView overallText,
      EmptyMessageBinding emptyViewLayout, TryAgainBaseBinding noInternetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.recyclerViewLayout = recyclerViewLayout;
    setContainedBinding(this.recyclerViewLayout);
    this.filterText = filterText;
    this.overallText = overallText;
    this.emptyViewLayout = emptyViewLayout;
    setContainedBinding(this.emptyViewLayout);
    this.noInternetLayout = noInternetLayout;
    setContainedBinding(this.noInternetLayout);
  }
}
