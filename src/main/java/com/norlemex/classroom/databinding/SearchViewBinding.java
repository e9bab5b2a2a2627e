/*
 * Base binding for a search screen: a card with a search field, a clear image and a row layout, a
 * no-data text, and included recycler, empty-message and no-internet bindings. The constructor
 * keeps every reference in a final field. It links each include to this binding through
 * setContainedBinding, so any rebind they request is run by this binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchViewBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardViewSearch;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final RecyclerRefreshBaseBinding recyclerInclude;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final EmptyMessageBinding emptyInclude;
    @NonNull
    public final TryAgainBaseBinding noInternetInclude;

    protected SearchViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CardView cardViewSearch, EditText searchEditText, ImageView clearImage, LinearLayout searchLayout, RecyclerRefreshBaseBinding recyclerInclude, TextView noDataText, EmptyMessageBinding emptyInclude, TryAgainBaseBinding noInternetInclude) {
        super(bindingComponent, root, localFieldCount);
        this.cardViewSearch = cardViewSearch;
        this.searchEditText = searchEditText;
        this.clearImage = clearImage;
        this.searchLayout = searchLayout;
        this.recyclerInclude = recyclerInclude;
        // The link uses the field assigned just above, so the assignment must come first.
        // noDataText below is a plain view and gets no link.
        setContainedBinding(this.recyclerInclude);
        this.noDataText = noDataText;
        this.emptyInclude = emptyInclude;
        setContainedBinding(this.emptyInclude);
        this.noInternetInclude = noInternetInclude;
        setContainedBinding(this.noInternetInclude);
    }
}
