/*
 * Extends AppCompatImageView with only the two-argument constructor, so it can be inflated from a
 * layout but not created in code from a context alone.
 */
package com.norlemex.imagecropper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the image being cropped (activity_image_cropping). Nothing in the app calls it beyond
 * what an image view does.
 */
public class CropImageView extends AppCompatImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
