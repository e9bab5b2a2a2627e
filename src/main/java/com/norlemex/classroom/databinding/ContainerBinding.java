/*
 * Groups four included layout bindings under one container view: an AppBarLayoutBinding, a
 * RecyclerRefreshBaseBinding, an EmptyMessageBinding and a TryAgainBaseBinding. A subclass passes
 * the child bindings, already created, to the constructor, which keeps each one in a public final
 * field.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final AppBarLayoutBinding noteModel;
    public final RecyclerRefreshBaseBinding tabModel;
    public final EmptyMessageBinding sectionModel;
    public final TryAgainBaseBinding tryAgainModel;

    protected ContainerBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, AppBarLayoutBinding appBarLayoutBinding, RecyclerRefreshBaseBinding recyclerRefreshBaseBinding, EmptyMessageBinding emptyMessageBinding, TryAgainBaseBinding tryAgainBaseBinding) {
        super(bindingComponent, view, localFieldCount);
        this.noteModel = appBarLayoutBinding;
        // Marks the child as contained by this binding, so the framework drives its rebinding
        // together with this one. The same call follows each of the four assignments.
        setContainedBinding(appBarLayoutBinding);
        this.tabModel = recyclerRefreshBaseBinding;
        setContainedBinding(recyclerRefreshBaseBinding);
        this.sectionModel = emptyMessageBinding;
        setContainedBinding(emptyMessageBinding);
        this.tryAgainModel = tryAgainBaseBinding;
        setContainedBinding(tryAgainBaseBinding);
    }
}
