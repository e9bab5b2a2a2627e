/*
 * Holds the loading dialog's progress bar and message text. It binds no variable, so any update to
 * the bar or the message is made directly on these fields.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the loading dialog: a progress bar and its message.
 */
public abstract class ProgressLoaderBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressPercentage;

    @NonNull
    public final TextView txtLoaderMessage;

    /**
     * Stores the two views after the base call.
     */
    protected ProgressLoaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ProgressBar progressPercentage, TextView txtLoaderMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressPercentage = progressPercentage;
        this.txtLoaderMessage = txtLoaderMessage;
    }
}
