/*
 * Gives typed access to a reasons list view and a cancel button; the protected constructor
 * registers the root with the base binding and stores both views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class ReasonsBinding extends ViewDataBinding {
  public final Button btnCancel;

  public final ListView reasonsList;

  /** Constructor */
  protected ReasonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
      Button btnCancel, ListView reasonsList) {
    super(bindingComponent, root_view, localFieldCount);
    this.btnCancel = btnCancel;
    this.reasonsList = reasonsList;
  }
}
