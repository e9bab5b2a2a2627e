/*
 * Base binding for a card holding an image view, a line view, a header LinearLayout and included
 * recycler, empty-message and no-internet bindings. The constructor stores each reference in a
 * final field. It links the three includes to this binding with setContainedBinding, so their
 * rebind requests are run through it.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewAdd;
    @NonNull
    public final View lineView;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RecyclerRefreshBaseBinding recyclerInclude;
    @NonNull
    public final EmptyMessageBinding emptyInclude;
    @NonNull
    public final TryAgainBaseBinding noInternetInclude;

    protected HeaderListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageViewAdd, View lineView, LinearLayout llHeader, CardView cardView, RecyclerRefreshBaseBinding recyclerInclude, EmptyMessageBinding emptyInclude, TryAgainBaseBinding noInternetInclude) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewAdd = imageViewAdd;
        this.lineView = lineView;
        this.llHeader = llHeader;
        this.cardView = cardView;
        // Each include is stored before it is linked, because setContainedBinding is given the
        // stored field.
        this.recyclerInclude = recyclerInclude;
        setContainedBinding(this.recyclerInclude);
        this.emptyInclude = emptyInclude;
        setContainedBinding(this.emptyInclude);
        this.noInternetInclude = noInternetInclude;
        setContainedBinding(this.noInternetInclude);
    }
}
