/*
 * Holds four included-layout bindings for the timetable screen: a horizontal recycler, a
 * refreshable recycler, an empty-message view and a no-internet view, each linked as a child in
 * the constructor. The static inflate methods build it from R.layout.fragment_time_table; both
 * delegate to DataBindingUtil, and the shorter one passes the default binding component.
 */
package com.norlemex.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class TimeTableBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerBaseBinding horizontalRecyclerLayout;

  @NonNull
  public final RecyclerRefreshBaseBinding recyclerViewLayout;

  @NonNull
  public final EmptyMessageBinding emptyViewLayout;

  @NonNull
  public final TryAgainBaseBinding noInternetLayout;

  /**
   * Every parameter is an included binding, and each is linked right after it is stored so its
   * rebind requests route through this binding.
   */
  protected TimeTableBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerBaseBinding horizontalRecyclerLayout,
      RecyclerRefreshBaseBinding recyclerViewLayout, EmptyMessageBinding emptyViewLayout,
      TryAgainBaseBinding noInternetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalRecyclerLayout = horizontalRecyclerLayout;
    setContainedBinding(this.horizontalRecyclerLayout);
    this.recyclerViewLayout = recyclerViewLayout;
    setContainedBinding(this.recyclerViewLayout);
    this.emptyViewLayout = emptyViewLayout;
    setContainedBinding(this.emptyViewLayout);
    this.noInternetLayout = noInternetLayout;
    setContainedBinding(this.noInternetLayout);
  }

  /**
   * attachToRoot keeps its LayoutInflater meaning: when true the inflated view is added to root,
   * which may otherwise be null.
   */
  @NonNull
  public static TimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only when the binding created for this layout is a subclass of this type;
    // otherwise it throws ClassCastException.
    return (TimeTableBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_time_table, root, attachToRoot, component);
  }
}
