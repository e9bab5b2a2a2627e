/*
 * Provides the abstract binding for the card_single_date_header layout. It holds the sort image
 * view and a bindable date header string. Its static bind methods attach a binding of this type to
 * a view that is already inflated. Subclasses implement setDateHeader to push the string into the
 * layout.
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

/**
 * ViewDataBinding for card_single_date_header.xml layout file
 */

@SuppressWarnings("ALL")
public abstract class DateHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView sortImage;

    /**
     * Holds the last value given to setDateHeader; a subclass reads it during its binding pass,
     * and null is allowed.
     */
    @Bindable
    protected String dateHeader;


    // constructor
    protected DateHeaderBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final ImageView sortImage) {
        super(bindingComponent, root, localFieldCount);
        this.sortImage = sortImage;
    }

    // abstract method
    public abstract void setDateHeader(@Nullable final String dateHeader);

    @NonNull
    public static DateHeaderBinding bind(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // ViewDataBinding.bind builds the binding registered for this layout id, and the cast
        // relies on that binding being a DateHeaderBinding.
        return (DateHeaderBinding) bind(bindingComponent, root, R.layout.card_single_date_header);
    }

    @NonNull
    public static DateHeaderBinding bind(@NonNull final View root) {
        // Uses the default component currently set in DataBindingUtil, which may be null.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
