/*
 * Typed holder for a layout with a SwipeRefreshLayout and a RecyclerView. It binds no variables,
 * and the subclass passes both views in this constructor's order: list first, refreshLayout
 * second.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerRefreshBaseBinding extends ViewDataBinding {

    public final RecyclerView list;

    public final SwipeRefreshLayout refreshLayout;

    protected RecyclerRefreshBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView list, SwipeRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

}
