/*
 * Exposes the single CheckBox of the lp_filter_child layout, which a subclass passes in through
 * the protected constructor. The static inflate methods bind an existing view against that layout
 * id, falling back to the default component when none is given.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class LpFilterChildBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    protected LpFilterChildBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
    //region Public Methods
    //region Static Methods
    @NonNull
    public static LpFilterChildBinding inflate(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast succeeds only when the binding produced for this layout id is an
        // LpFilterChildBinding.
        return (LpFilterChildBinding)bind(component, view, R.layout.lp_filter_child);
    }
    //endregion
    @NonNull
    public static LpFilterChildBinding inflate(@NonNull View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }
    //endregion

}
