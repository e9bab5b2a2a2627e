/*
 * Defines a search list screen binding: it stores a search CardView, its EditText, a
 * FloatingActionButton and the root RelativeLayout, plus three included bindings for the recycler,
 * the no-internet view and the empty state. The constructor registers each included binding as a
 * child, so rebinding passes through this binding.
 */
package com.norlemex.classroom.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public abstract class SearchListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * noInternetBinding takes an EmptyMessageBinding and emptyBinding takes a TryAgainBaseBinding,
     * so a subclass must pass the slot whose type matches each parameter.
     */
    protected SearchListBinding(DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardViewSearch
        , android.widget.EditText etSearch
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabAddMasters
        , android.widget.RelativeLayout rootLayout
        , com.norlemex.classroom.databinding.RecyclerRefreshBaseBinding recyclerViewBinding
        , com.norlemex.classroom.databinding.EmptyMessageBinding noInternetBinding
        , com.norlemex.classroom.databinding.TryAgainBaseBinding emptyBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewSearch = cardViewSearch;
        this.etSearch = etSearch;
        this.fabAddMasters = fabAddMasters;
        this.rootLayout = rootLayout;
        this.recyclerViewBinding = recyclerViewBinding;
            // Makes this binding the container of each included one, so a rebind that any of them
            // requests is routed through this binding.
            this.setContainedBinding(this.recyclerViewBinding);
        this.noInternetBinding = noInternetBinding;
            this.setContainedBinding(this.noInternetBinding);
        this.emptyBinding = emptyBinding;
            this.setContainedBinding(this.emptyBinding);
    }
    @NonNull
    public final androidx.cardview.widget.CardView cardViewSearch;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabAddMasters;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.norlemex.classroom.databinding.RecyclerRefreshBaseBinding recyclerViewBinding;
    @NonNull
    public final com.norlemex.classroom.databinding.EmptyMessageBinding noInternetBinding;
    @NonNull
    public final com.norlemex.classroom.databinding.TryAgainBaseBinding emptyBinding;
}
