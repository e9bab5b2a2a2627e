package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

/**
 * The loading row shown under a list while its next page loads. It has no views to bind.
 */
public abstract class PaginationLoaderBaseBinding extends ViewDataBinding {

    protected PaginationLoaderBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PaginationLoaderBaseBinding bindDefault(@NonNull View view) {
        return bindDefault(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaginationLoaderBaseBinding bindDefault(@NonNull View view, @Nullable DataBindingComponent component) {
        return (PaginationLoaderBaseBinding) bind(component, view, R.layout.view_pagination_loader);
    }
}
