/*
 * Holds the four views of an empty-state message: an icon, the enclosing layout, a title and a
 * message text. The constructor stores each one as a final public field, and a subclass supplies
 * the views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sadIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyMessageText;

  @NonNull
  public final TextView titleText;

  protected EmptyMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView sadIcon, LinearLayout emptyLayout, TextView emptyMessageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sadIcon = sadIcon;
    this.emptyLayout = emptyLayout;
    this.emptyMessageText = emptyMessageText;
    this.titleText = titleText;
  }
}
