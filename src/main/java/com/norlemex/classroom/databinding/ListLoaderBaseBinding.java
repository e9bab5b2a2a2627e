/*
 * Stores references to a list screen's views: an image, the root layout, a RecyclerView with a
 * ProgressBar, and a title. There is no bound variable and no bind method, so a subclass finds the
 * views and passes them in through the constructor.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the group members dialog: title, close button, progress and the member list.
 */
public abstract class ListLoaderBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView sectionList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    /**
     * The views arrive already found and in this order. The base call comes first, and only then
     * are they assigned.
     */
    protected ListLoaderBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView,
            LinearLayout rootLayout,
            RecyclerView sectionList,
            ProgressBar progressBar,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.sectionList = sectionList;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }
}
