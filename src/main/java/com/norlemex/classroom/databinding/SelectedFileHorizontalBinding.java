/*
 * Provides the abstract binding for the card_show_selected_file_horizontal layout. It exposes a
 * checkbox, a thumbnail image and a file name text, all supplied by a subclass constructor,
 * together with a bindable Attachment2. The static bind methods attach a binding of this type to a
 * view that is already inflated. A subclass implements setSelectedFile to store the attachment and
 * refresh the views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Attachment2;

/**
 * ViewDataBinding for card_show_selected_file_horizontal.xml layout file
 */

@SuppressWarnings("ALL")
public abstract class SelectedFileHorizontalBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CheckBox selectCheckBox;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView fileNameText;

    /**
     * Holds the attachment last passed to setSelectedFile; it may be null, and a subclass reads it
     * during binding.
     */
    @Bindable
    protected Attachment2 selectedFile;


    // constructor
    protected SelectedFileHorizontalBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final CheckBox selectCheckBox, @NonNull final ImageView thumbnailImage,
                                            @NonNull final TextView fileNameText) {
        // localFieldCount goes to ViewDataBinding for observable-field tracking, and the three
        // views are kept exactly as passed.
        super(bindingComponent, root, localFieldCount);
        this.selectCheckBox = selectCheckBox;
        this.thumbnailImage = thumbnailImage;
        this.fileNameText = fileNameText;
    }

    // abstract method
    public abstract void setSelectedFile(@Nullable final Attachment2 selectedFile);

    @NonNull
    public static SelectedFileHorizontalBinding bind(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // The cast relies on the binding created for this layout id being a
        // SelectedFileHorizontalBinding.
        return (SelectedFileHorizontalBinding) bind(bindingComponent, root, R.layout.card_show_selected_file_horizontal);
    }

    @NonNull
    public static SelectedFileHorizontalBinding bind(@NonNull final View root) {
        // Uses the default component currently set in DataBindingUtil, which may be null.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
