/*
 * Declares the binding for card_time_table_filter_item. It exposes the filter TextView and holds a
 * filter name that a subclass writes into that view. setFilterName is the subclass's entry point,
 * and bind resolves an existing view against this layout id.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class CardTimeTableFilterItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView filterText;
    /**
     * Latest filter name, possibly null; a subclass reads it when updating the text.
     */
    @Bindable
    protected String mFilterName;

    protected CardTimeTableFilterItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView filterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterText = filterText;
    }

    public abstract void setFilterName(@Nullable String filterName);

    public static CardTimeTableFilterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardTimeTableFilterItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for a view inflated from card_time_table_filter_item.
        return (CardTimeTableFilterItemBinding) bind(component, view, R.layout.card_time_table_filter_item);
    }

}
