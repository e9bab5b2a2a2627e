/*
 * Abstract alert bottom sheet binding that exposes four text views, for title, message, OK and
 * cancel, which a subclass fills from the inflated tree.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base class for alert dialog.
 */
public abstract class BottomSheetAlertBinding extends ViewDataBinding  {

  /**
   * The four views are only stored and no child binding is registered. All share one type, so
   * argument order alone ties each view to its field.
   */
  protected BottomSheetAlertBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
          , AppCompatTextView cancelText
          , AppCompatTextView messageText
          , AppCompatTextView okText
          , AppCompatTextView titleText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.messageText = messageText;
    this.okText = okText;
    this.titleText = titleText;
  }
  public final AppCompatTextView cancelText;
  public final AppCompatTextView messageText;
  public final AppCompatTextView okText;
  public final AppCompatTextView titleText;
}
