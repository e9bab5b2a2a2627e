/*
 * Typed holder for a header row's divider view and title text. It binds no variables, and the
 * subclass fills both fields from its mapped slots.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class GridHeaderBaseBinding extends ViewDataBinding {

    public final View headerDivider;

    public final TextView headerTitle;

    protected GridHeaderBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View headerDivider, TextView headerTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.headerDivider = headerDivider;
        this.headerTitle = headerTitle;
    }

}
