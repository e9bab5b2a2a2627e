/*
 * Holds the five views of the section picker dialog (title bar, title, close button, progress bar
 * and list) for the code that drives the dialog; SectionListBinding fills them from the layout,
 * and no bindable variables are declared.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the section picker dialog: a title bar with a close button, a progress bar and the
 * section list.
 */
public abstract class SectionListBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView sectionList;

    /**
     * Stores each view as given and touches none of them, so the visibility of the progress bar
     * and the list is left to the caller.
     */
    protected SectionListBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout titleLayout, TextView titleText, ImageView closeButton, ProgressBar progressBar, RecyclerView sectionList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.sectionList = sectionList;
    }
}
