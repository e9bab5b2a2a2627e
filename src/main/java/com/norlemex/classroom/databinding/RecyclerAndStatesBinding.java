/*
 * Holds three child bindings and no plain views: a horizontal recycler, an empty state and a
 * no-internet state. The constructor stores each one and registers it with setContainedBinding, so
 * the parent drives its passes.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerAndStatesBinding extends ViewDataBinding {

    /**
     * The empty-state and no-internet bindings are passed in the reverse of their include slots,
     * so the subclass must follow this parameter order.
     */
    protected RecyclerAndStatesBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerBaseBinding includedRecyclerViewHorizontal
        , EmptyMessageBinding includedViewEmpty
        , TryAgainBaseBinding includedViewNoInternet
    ) {
        super(bindingComponent, root, localFieldCount);
        this.includedRecyclerViewHorizontal = includedRecyclerViewHorizontal;
        setContainedBinding(this.includedRecyclerViewHorizontal);
        this.includedViewEmpty = includedViewEmpty;
        setContainedBinding(this.includedViewEmpty);
        this.includedViewNoInternet = includedViewNoInternet;
        setContainedBinding(this.includedViewNoInternet);
    }

    /**
     * Child binding for the horizontal recycler layout.
     */
    @NonNull
    public final RecyclerBaseBinding includedRecyclerViewHorizontal;

    @NonNull
    public final EmptyMessageBinding includedViewEmpty;

    @NonNull
    public final TryAgainBaseBinding includedViewNoInternet;



}
