/*
 * Base binding whose only exposed view handle is an included FacultyInformationBindingBase, which
 * is registered as a contained binding so that its rebinds are handled through this parent
 * binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {

  public final FacultyInformationBindingBase rootBinding;

  protected BaseLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FacultyInformationBindingBase rootBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootBinding = rootBinding;
    setContainedBinding(this.rootBinding);
  }
}
