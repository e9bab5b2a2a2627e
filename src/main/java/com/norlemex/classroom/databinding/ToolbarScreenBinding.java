/*
 * Declares the references for a toolbar screen. These are a toolbar include, an AppBarLayout, a
 * CoordinatorLayout, a NestedScrollView, title and message texts, two AppCompatButtons, a
 * FrameLayout, and includes for a leave file view, a list, and empty and no-internet views. The
 * constructor stores each reference once and registers the five binding-typed includes with
 * setContainedBinding, so their rebind requests go through this binding. The abstract setTitle is
 * the hook subclasses use to change mTitle.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarScreenBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Subclasses read this when binding; this class itself never writes it.
   */
  protected java.lang.String mTitle;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton firstButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton secondButton;

  @NonNull
  public final AbstractLeaveFileBinding leaveFile;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final AbstractToolbarBinding toolbarInclude;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerBaseBinding listInclude;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final EmptyMessageBinding emptyView;

  @NonNull
  public final TryAgainBaseBinding noInternetView;

  /**
   * The arguments are positional, and several share a type, such as the two AppCompatButtons and
   * the two TextViews. A subclass must pass them in this order, or they bind to the wrong fields.
   */
  protected ToolbarScreenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, AppCompatButton firstButton,
      AppCompatButton secondButton, AbstractLeaveFileBinding leaveFile, FrameLayout frameLayout,
      AbstractToolbarBinding toolbarInclude, AppBarLayout appBarLayout,
      CoordinatorLayout coordinatorLayout, RecyclerBaseBinding listInclude, NestedScrollView scrollView,
      TextView titleText, TextView messageText, EmptyMessageBinding emptyView,
      TryAgainBaseBinding noInternetView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.leaveFile = leaveFile;
    setContainedBinding(this.leaveFile);;
    this.frameLayout = frameLayout;
    this.toolbarInclude = toolbarInclude;
    setContainedBinding(this.toolbarInclude);;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.listInclude = listInclude;
    setContainedBinding(this.listInclude);;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.emptyView = emptyView;
    setContainedBinding(this.emptyView);;
    this.noInternetView = noInternetView;
    setContainedBinding(this.noInternetView);;
  }
  /**
   * Implementations receive a nullable title, store it in mTitle and schedule a rebind.
   */
  public abstract void setTitle(@Nullable java.lang.String Title);
}
