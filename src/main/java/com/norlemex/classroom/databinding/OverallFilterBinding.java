/*
 * Holds the views of a filter bar (a date-range image, overall and filter texts) and three child
 * bindings for a refreshable recycler, an empty state and a no-internet state. The constructor
 * stores each reference and registers the three children with setContainedBinding, so their rebind
 * requests go through this binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OverallFilterBinding extends ViewDataBinding {

    /**
     * Arguments are positional and the two TextViews are adjacent, so swapping tvOverall and
     * tvFilter would still compile.
     */
    protected OverallFilterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imgDateRange
        , RelativeLayout overallFilterBar
        , RecyclerRefreshBaseBinding includedRecyclerView
        , TextView tvOverall
        , TextView tvFilter
        , EmptyMessageBinding includedViewEmpty
        , TryAgainBaseBinding includedViewNoInternet
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgDateRange = imgDateRange;
        this.overallFilterBar = overallFilterBar;
        this.includedRecyclerView = includedRecyclerView;
        // Each child is registered right after it is stored; the plain views need no registration.
        setContainedBinding(this.includedRecyclerView);
        this.tvOverall = tvOverall;
        this.tvFilter = tvFilter;
        this.includedViewEmpty = includedViewEmpty;
        setContainedBinding(this.includedViewEmpty);
        this.includedViewNoInternet = includedViewNoInternet;
        setContainedBinding(this.includedViewNoInternet);
    }

    @NonNull
    public final ImageView imgDateRange;

    @NonNull
    public final RelativeLayout overallFilterBar;

    /**
     * Child binding for the recycler layout; this binding runs its passes.
     */
    @NonNull
    public final RecyclerRefreshBaseBinding includedRecyclerView;

    @NonNull
    public final TextView tvOverall;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final EmptyMessageBinding includedViewEmpty;

    @NonNull
    public final TryAgainBaseBinding includedViewNoInternet;



}
