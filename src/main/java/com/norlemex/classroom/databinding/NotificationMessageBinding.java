/*
 * Abstract binding for the notification message card. It exposes the root layout, a divider and
 * two text views as public final fields, keeps the ItemDetail that subclasses render, and offers
 * static bind methods that wrap an already inflated view.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ItemDetail;

/**
 * Binding for card_notification_message, filled from an ItemDetail's message (code) and time (imageUrl).
 */
public abstract class NotificationMessageBinding extends ViewDataBinding {
  protected ItemDetail notification;

  public final LinearLayout rootLayout;

  public final View divider;

  public final TextView titleText;

  public final TextView messageText;


  /**
   * Subclasses must pass the views in this exact order; each field is assigned once here and never
   * changes afterwards.
   */
  protected NotificationMessageBinding(
          DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
          View divider, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setNotification(ItemDetail notification);

  public static NotificationMessageBinding bind(View _root) {
    return bind(_root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by the card_notification_message layout id and casts it to this type.
   */
  public static NotificationMessageBinding bind(View view, DataBindingComponent component) {
    return (NotificationMessageBinding)bind(component, view, R.layout.card_notification_message);
  }
}
