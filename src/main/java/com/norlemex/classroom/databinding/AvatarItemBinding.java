/*
 * Defines a person row binding: it exposes a RoundedImageView avatar and a priority ImageView, and
 * keeps the ApprovalItem last passed to setPerson in a protected field that a subclass reads when
 * it fills its views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarItemBinding extends ViewDataBinding {

    @NonNull
    public final com.norlemex.classroom.utilities.RoundedImageView avatarImage;
    @NonNull
    public final ImageView priorityImage;

    protected com.norlemex.classroom.model.ApprovalItem person;


    public abstract void setPerson(@Nullable com.norlemex.classroom.model.ApprovalItem person);

    protected AvatarItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.norlemex.classroom.utilities.RoundedImageView avatarImage
            , ImageView priorityImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.priorityImage = priorityImage;
    }
}
