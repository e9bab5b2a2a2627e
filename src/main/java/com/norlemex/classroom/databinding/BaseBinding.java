/*
 * Abstract ViewDataBinding parent that adds no fields or behavior; its constructor passes the
 * binding component, root view and observed-field count straight to the superclass.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(DataBindingComponent bindingComponent, View root,
                          int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
