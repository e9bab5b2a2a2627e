/*
 * Holds the single header TextView of a text header item, which a subclass finds and passes in
 * through the protected constructor.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerName;
    protected TextHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView headerName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerName = headerName;
    }

}
