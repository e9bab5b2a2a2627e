/*
 * Abstract binding for a layout holding one TextView inside a RelativeLayout root, with static
 * bind helpers that attach it to an inflated view.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class SingleTextViewBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;
  /**
   * A final field set once by the constructor, like rootLayout.
   */
  public final TextView singleText;

  protected SingleTextViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView singleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.singleText = singleText;
  }

  /**
   * Delegates with the component returned by DataBindingUtil.getDefaultComponent(). The overload below accepts one directly and
   * casts the result to this type.
   */
  public static SingleTextViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SingleTextViewBinding bind(View view, DataBindingComponent component) {
    // Uses R.layout.single_textview to look up the binding; the cast holds only if the view was
    // inflated from that layout.
    return (SingleTextViewBinding)bind(component, view, R.layout.single_textview);
  }
}
