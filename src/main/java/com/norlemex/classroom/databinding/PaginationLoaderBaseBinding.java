/*
 * Holds the loader row's spinner and button, and turns an inflated view of that row into its
 * binding. The entry points are named bindDefault and route through ViewDataBinding.bind with
 * view_pagination_loader as the layout id.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

/**
 * The loading row shown under a list while its next page loads: a spinner, and a button that
 * takes its place to load more.
 */
public abstract class PaginationLoaderBaseBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button button;

    protected PaginationLoaderBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.button = button;
    }

    @NonNull
    public static PaginationLoaderBaseBinding bindDefault(@NonNull View view) {
        // Passes the default component that DataBindingUtil currently holds.
        return bindDefault(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaginationLoaderBaseBinding bindDefault(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id lets data binding pick the binding class for the view. The cast holds only
        // for a view inflated from view_pagination_loader.
        return (PaginationLoaderBaseBinding) bind(component, view, R.layout.view_pagination_loader);
    }
}
