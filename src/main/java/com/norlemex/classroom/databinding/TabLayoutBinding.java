/*
 * Gives typed access to a tab screen's close icon, its container layout, a CustomTabLayout tab
 * strip and a ViewPager. The protected constructor forwards the component, root and observed-field
 * count to ViewDataBinding, then stores the four views a subclass passes in, in parameter order.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norlemex.classroom.utilities.CustomTabLayout;

public abstract class TabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout tabWeekLayout;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  protected TabLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, LinearLayout tabWeekLayout, CustomTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.tabWeekLayout = tabWeekLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
