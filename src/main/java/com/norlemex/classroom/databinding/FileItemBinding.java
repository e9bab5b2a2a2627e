/*
 * Gives one attached-file row typed access to its icon, remove image and name label, and carries
 * one bindable AttachmentFile as its item. This class stores the item and returns it from getItem;
 * the concrete subclass implements setItem. No bind helpers are declared here.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.AttachmentFile;

/**
 * Views of one attached file on the faculty profile: its icon, name and remove button, with the
 * file as the item.
 */
public abstract class FileItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageFile;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView label;

    @Bindable
    protected AttachmentFile mItem;

    /**
     * imageFile and closeImage are both ImageViews, so they must come in the same order the
     * subclass passes them, or each field points at the other view.
     */
    protected FileItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imageFile,
            ImageView closeImage,
            TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFile = imageFile;
        this.closeImage = closeImage;
        this.label = label;
    }

    @Nullable
    public AttachmentFile getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable AttachmentFile item);
}
