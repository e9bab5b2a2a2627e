/*
 * Abstract data-binding base for the card_notification_date layout: it holds the date string that
 * subclasses render, and its static bind methods attach a binding to an already inflated view
 * through the default or a given component.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class DateNotificationBinding extends ViewDataBinding {
  protected String date;

  protected DateNotificationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDate(String date);

  public static DateNotificationBinding bind(View _root) {
    return bind(_root, DataBindingUtil.getDefaultComponent());
  }

  public static DateNotificationBinding bind(View view, DataBindingComponent component) {
    return (DateNotificationBinding)bind(component, view, R.layout.card_notification_date);
  }
}
