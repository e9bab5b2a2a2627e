/*
 * Abstract base of a layout binding that holds a FloatingActionButton and five included child
 * bindings as public final fields. Its constructor passes the observed-field count up to
 * ViewDataBinding, stores each reference, and registers each child binding with
 * setContainedBinding. A subclass must pass non-null children if it then calls invalidateAll on
 * them.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class TopicBaseBinding extends ViewDataBinding {

    public final SessionPlanBindingBase bottomSheetContent;

    public final AppBarLayoutBinding appBarContent;

    public final FloatingActionButton fab;

    public final RecyclerRefreshBaseBinding recyclerContent;

    public final EmptyMessageBinding emptyContent;

    public final TryAgainBaseBinding noInternetContent;

    protected TopicBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               SessionPlanBindingBase bottomSheetContent, AppBarLayoutBinding appBarContent,
                               FloatingActionButton fab, RecyclerRefreshBaseBinding recyclerContent,
                               EmptyMessageBinding emptyContent, TryAgainBaseBinding noInternetContent) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheetContent = bottomSheetContent;
        // Registering the child links it to this binding as its container. The fab is a plain
        // view, not a binding, so it is stored but never registered.
        setContainedBinding(this.bottomSheetContent);
        this.appBarContent = appBarContent;
        setContainedBinding(this.appBarContent);
        this.fab = fab;
        this.recyclerContent = recyclerContent;
        setContainedBinding(this.recyclerContent);
        this.emptyContent = emptyContent;
        setContainedBinding(this.emptyContent);
        this.noInternetContent = noInternetContent;
        setContainedBinding(this.noInternetContent);
    }
}
