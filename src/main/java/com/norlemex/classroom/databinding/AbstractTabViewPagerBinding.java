/*
 * Holds final references to a CustomTabLayout and a ViewPager; the constructor only stores the two
 * views, which a subclass supplies after finding them in its layout.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norlemex.classroom.utilities.CustomTabLayout;

public abstract class AbstractTabViewPagerBinding extends ViewDataBinding {
  public final CustomTabLayout tabTimeTableLayout;

  public final ViewPager viewpager;

  protected AbstractTabViewPagerBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount,
      CustomTabLayout tabTimeTableLayout,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTimeTableLayout = tabTimeTableLayout;
    this.viewpager = viewpager;
  }
}
