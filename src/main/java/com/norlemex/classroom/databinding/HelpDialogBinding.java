/*
 * Abstract binding for the help dialog, holding its action and message text views as final fields
 * set once by the constructor.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses supply the two TextViews already found in the inflated layout.
 */
public abstract class HelpDialogBinding extends ViewDataBinding {
  public final TextView actionText;
  public final TextView helpMessageText;

  protected HelpDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, TextView helpMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.helpMessageText = helpMessageText;
  }
}
