/*
 * Abstract binding for an internship parameter row. It holds the bound ScoreEntry in mParameter,
 * leaves setParameter to the subclass and offers static bind helpers for an inflated row.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ScoreEntry;

public abstract class InternshipParameterBinding extends ViewDataBinding {
  protected ScoreEntry mParameter;

  protected InternshipParameterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setParameter(ScoreEntry parameter);

  public static InternshipParameterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static InternshipParameterBinding bind(View view, DataBindingComponent component) {
    // The cast holds only if the binding found for the view was made for
    // R.layout.row_internship_parameter.
    return (InternshipParameterBinding)bind(component, view, R.layout.row_internship_parameter);
  }
}
