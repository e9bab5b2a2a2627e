/*
 * Abstract holder for the dashboard app bar's views and its one included content binding, which a
 * subclass fills from the inflated tree. The constructor stores each reference in a public final
 * field and registers the dashboard frame binding as a contained child. The background view, app
 * bar, toolbar and two text views are only stored.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarDashboardBinding extends ViewDataBinding {

  protected AppBarDashboardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, View backgroundView, DashboardFrameBinding dashboardFrameBinding, AppBarLayout appBarLayout, Toolbar toolbar, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.dashboardFrameBinding = dashboardFrameBinding;
    setContainedBinding(this.dashboardFrameBinding);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public final View backgroundView;

  public final DashboardFrameBinding dashboardFrameBinding;

  public final AppBarLayout appBarLayout;

  public final Toolbar toolbar;

  public final TextView subtitleText;

  public final TextView titleText;

}
