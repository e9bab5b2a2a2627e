/*
 * Gives one picked-file tile typed access to its picture and remove image, and carries a bindable
 * Attachment2 item. getItem returns the stored item, and setItem is left to the concrete subclass.
 * The bind methods attach a binding to a view inflated from file_layout and use the default
 * component when none is passed.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Attachment2;

/**
 * Views of one picked file: its picture and a remove button, with the file as the item.
 */
public abstract class FileLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView filePic;

    @NonNull
    public final ImageView closeImage;

    @Bindable
    protected Attachment2 mItem;

    /**
     * filePic and closeImage share a type, so swapping them compiles but wires each field to the
     * other view.
     */
    protected FileLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView filePic, ImageView closeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filePic = filePic;
        this.closeImage = closeImage;
    }

    @Nullable
    public Attachment2 getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable Attachment2 item);

    @NonNull
    public static FileLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FileLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id picks the binding built over the view, and the cast expects that binding
        // to be of this class.
        return (FileLayoutBinding) bind(component, view, R.layout.file_layout);
    }
}
