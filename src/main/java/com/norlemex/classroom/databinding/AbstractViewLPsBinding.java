/*
 * Holds the views of a screen with an app bar, a TabLayout and a ViewPager; the subclass supplies
 * the views and no variable is bound.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractViewLPsBinding extends ViewDataBinding {
  public final AppBarLayoutBinding appBar;

  public final ViewPager pager;

  public final TabLayout tabs;

  protected AbstractViewLPsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appBar, ViewPager pager, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    // Contained so the app bar binding's rebind requests go through this one.
    setContainedBinding(this.appBar);
    this.pager = pager;
    this.tabs = tabs;
  }
}
