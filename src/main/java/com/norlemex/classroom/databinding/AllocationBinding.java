/*
 * Holds typed, final references to the views of an allocation screen, handed in by a subclass
 * constructor that has already found them, so callers reach each view through a field instead of
 * looking it up by id. Four of the fields are bindings of included layouts rather than views: app
 * bar, horizontal recycler, empty message and no-internet retry.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AllocationBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayoutBinding appBarLayout;

    @NonNull
    public final FloatingActionButton fabCreateLp;

    @NonNull
    public final ImageView imageViewDropDown;

    @NonNull
    public final RelativeLayout rlAllocation;

    @NonNull
    public final RecyclerBaseBinding recyclerViewHorizontal;

    @NonNull
    public final Spinner spAllocationType;

    @NonNull
    public final EmptyMessageBinding viewEmpty;

    @NonNull
    public final TryAgainBaseBinding viewNoInternet;

    protected AllocationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayoutBinding appBarLayout
        , FloatingActionButton fabCreateLp
        , ImageView imageViewDropDown
        , RelativeLayout rlAllocation
        , RecyclerBaseBinding recyclerViewHorizontal
        , Spinner spAllocationType
        , EmptyMessageBinding viewEmpty
        , TryAgainBaseBinding viewNoInternet
    ) {
        // The base class is set up first; each setContainedBinding call then ties one of the four
        // included bindings to this one as its container.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        setContainedBinding(this.appBarLayout);
        this.fabCreateLp = fabCreateLp;
        this.imageViewDropDown = imageViewDropDown;
        this.rlAllocation = rlAllocation;
        this.recyclerViewHorizontal = recyclerViewHorizontal;
        setContainedBinding(this.recyclerViewHorizontal);
        this.spAllocationType = spAllocationType;
        this.viewEmpty = viewEmpty;
        setContainedBinding(this.viewEmpty);
        this.viewNoInternet = viewNoInternet;
        setContainedBinding(this.viewNoInternet);
    }

}
