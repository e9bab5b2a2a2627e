/*
 * Holds the views of an upcoming timetable screen: a progress bar, an empty-state text, the
 * enclosing layout and a view pager. The constructor stores each one as a final public field.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class UpcomingTimeTableBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ViewPager viewPager;

  protected UpcomingTimeTableBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView emptyText, RelativeLayout container, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.container = container;
    this.viewPager = viewPager;
  }
}
