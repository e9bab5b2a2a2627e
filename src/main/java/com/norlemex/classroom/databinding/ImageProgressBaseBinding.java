/*
 * Abstract base for screens that show an ImageView and a ProgressBar under an included app bar. It
 * keeps all three, and only the app bar is a nested binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageProgressBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayoutBinding appBarLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;

    protected ImageProgressBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayoutBinding appBarLayout
        , ImageView imageView
        , ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        // Registered as contained so the parent binding drives the app bar binding; the two plain
        // views need no such step.
        setContainedBinding(this.appBarLayout);
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

}
