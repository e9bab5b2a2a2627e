/*
 * Holds the views of a leave-status screen: an app bar, a tab strip paired with a ViewPager, a
 * floating button and two included message layouts for the empty and no-network cases. The
 * subclass maps the layout and passes each view in; there is no bound variable, so the binding
 * keeps references and refreshes its included layouts.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlemex.classroom.utilities.CustomTabLayout;

public abstract class AbstractLeaveStatusBinding extends ViewDataBinding {
  public final AppBarLayoutBinding appBar;

  public final FloatingActionButton applyLeaveButton;

  public final ViewPager pager;

  public final CustomTabLayout tabLayout;

  public final EmptyMessageBinding emptyView;

  public final TryAgainBaseBinding noInternetView;

  protected AbstractLeaveStatusBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appBar, FloatingActionButton applyLeaveButton, ViewPager pager,
      CustomTabLayout tabLayout, EmptyMessageBinding emptyView, TryAgainBaseBinding noInternetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    // Each included binding is registered as contained so its rebind requests run through this
    // binding.
    setContainedBinding(this.appBar);
    this.applyLeaveButton = applyLeaveButton;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.emptyView = emptyView;
    setContainedBinding(this.emptyView);
    this.noInternetView = noInternetView;
    setContainedBinding(this.noInternetView);
  }
}
