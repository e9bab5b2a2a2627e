/*
 * Abstract holder for a content frame layout that exposes an included app bar binding and a frame
 * container as final fields.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContentFrameBinding extends ViewDataBinding {
  public final AppBarLayoutBinding appBar;
  public final FrameLayout contentFrame;

  protected ContentFrameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appBar, FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    // Registers appBar as contained in this binding, so its rebinds are driven through this one.
    setContainedBinding(this.appBar);
    this.contentFrame = contentFrame;
  }
}
