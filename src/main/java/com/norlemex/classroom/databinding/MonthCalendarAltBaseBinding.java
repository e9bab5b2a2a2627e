/*
 * Exposes the calendar RecyclerView as a public final field, set once from the subclass's mapped
 * view array. The class holds no dirty flags or variables; MonthCalendarAltBinding owns all rebind
 * state.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same shape as MonthCalendarBaseBinding: one RecyclerView, with localFieldCount the observed field
 * count; MonthCalendarAltBinding passes 0.
 */
public abstract class MonthCalendarAltBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected MonthCalendarAltBaseBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount,
                                          RecyclerView recyclerView) {
        super(dataBindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
