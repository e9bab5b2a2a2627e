/*
 * Abstract base for screens that show a CropImageView under an included app bar, holding both for
 * the subclasses that map them.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.norlemex.imagecropper.CropImageView;

public abstract class ImageCropBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayoutBinding appBarLayout;
    @NonNull
    public final CropImageView cropImageView;

    protected ImageCropBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayoutBinding appBarLayout
        , CropImageView cropImageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        // Contained registration lets this binding drive the app bar binding's rebinds.
        setContainedBinding(this.appBarLayout);
        this.cropImageView = cropImageView;
    }

}
