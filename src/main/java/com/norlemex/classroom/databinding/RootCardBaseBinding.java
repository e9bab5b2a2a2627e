/*
 * Abstract binding that holds no views and no model; it only passes the component, root and
 * observer count to ViewDataBinding for its subclass.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RootCardBaseBinding extends ViewDataBinding {

    protected RootCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
