/*
 * Abstract app bar binding that exposes the app bar, toolbar, and title and subtitle text views.
 * It keeps the current title and subtitle strings for a subclass to apply to those views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base class for binding app bar layout.
 */
public abstract class AppBarLayoutBinding extends ViewDataBinding  {

  protected AppBarLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, Toolbar toolbar, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public final AppBarLayout appBarLayout;

  public final Toolbar toolbar;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Written by the subclass setters and read during its bind pass. It stays null until a setter is
   * called.
   */
  protected String title;

  protected String subtitle;

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

}
