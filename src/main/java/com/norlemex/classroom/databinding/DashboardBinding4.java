/*
 * Declares typed handles for a dashboard-style screen: a coordinator layout, three floating action
 * buttons, an expandable section, a recycler list, seven text views, an image view and several
 * layouts. Three members are bindings of included layouts rather than views, namely the toolbar,
 * the empty-message view and the no-internet view, and the constructor links each of them to this
 * binding right after storing it. No variables or inflate helpers are declared, so a subclass
 * supplies every view through the constructor.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlemex.classroom.view.ExpandableLayout;

public abstract class DashboardBinding4 extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Binding of an included layout, not a view; its inner views are reached through that binding's
   * fields.
   */
  @NonNull
  public final AppBarLayoutBinding toolbarLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, so any view class can fill this field.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FloatingActionButton filterFab;

  @NonNull
  public final FloatingActionButton sortFab;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final EmptyMessageBinding emptyViewLayout;

  @NonNull
  public final TryAgainBaseBinding noInternetLayout;

  /**
   * The subclass must pass arguments in exactly this order; many neighbours share a type, such as
   * the three FloatingActionButtons and seven TextViews, so a swap would compile but wire the
   * wrong view.
   */
  protected DashboardBinding4(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, AppBarLayoutBinding toolbarLayout, ImageView imageView,
      View contentView, FloatingActionButton addFab, LinearLayout headerLayout,
      LinearLayout footerLayout, FloatingActionButton filterFab, FloatingActionButton sortFab,
      ExpandableLayout expandableLayout, LinearLayout listLayout, RecyclerView recyclerView,
      TextView titleText, TextView subtitleText, TextView statusText, TextView emptyText,
      TextView countText, TextView dateText, TextView timeText, EmptyMessageBinding emptyViewLayout,
      TryAgainBaseBinding noInternetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarLayout = toolbarLayout;
    // Linking the included toolbar binding makes its rebind requests run through this binding.
    setContainedBinding(this.toolbarLayout);
    this.imageView = imageView;
    this.contentView = contentView;
    this.addFab = addFab;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.filterFab = filterFab;
    this.sortFab = sortFab;
    this.expandableLayout = expandableLayout;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.emptyText = emptyText;
    this.countText = countText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.emptyViewLayout = emptyViewLayout;
    // The same link is made for each of the three included bindings and for none of the plain
    // views.
    setContainedBinding(this.emptyViewLayout);
    this.noInternetLayout = noInternetLayout;
    setContainedBinding(this.noInternetLayout);
  }
}
