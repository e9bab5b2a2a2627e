/*
 * Abstract holder for one ImageView and one TextView, each assigned once by a subclass through the
 * protected constructor. It binds no model and has no bind helpers, so any content is set on the
 * two views directly.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    protected ImageTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

}
