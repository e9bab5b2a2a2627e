/*
 * Exposes the single label of a one-view layout; the subclass constructor assigns it once, and it
 * is not bound to any variable.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final TextView label;

    protected SingleTextBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, TextView label) {
        super(bindingComponent, view, localFieldCount);
        this.label = label;
    }
}
