package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the month calendar RecyclerView. localFieldCount is the observed field count passed to
 * ViewDataBinding; MonthCalendarBinding passes 0.
 */
public abstract class MonthCalendarBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;


    protected MonthCalendarBaseBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount,
                                       RecyclerView recyclerView) {
        super(dataBindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
