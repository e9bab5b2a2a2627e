/*
 * Typed holder for a layout whose only referenced view is a RecyclerView. It binds no variables,
 * and the subclass passes that view into the single public field.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final RecyclerView list;

    protected RecyclerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView list
        ) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }

}
