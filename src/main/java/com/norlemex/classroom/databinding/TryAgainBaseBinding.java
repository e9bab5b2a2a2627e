/*
 * Holds the three views of the no-internet layout (the container, the message text and the retry
 * button) for the code that shows the layout and handles the button. TryAgainBinding supplies them
 * from the inflated layout, and TopicDetailsBaseBinding reaches them through its viewNoInternet
 * field.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the no-internet layout: the container, its message and the retry button. Declares no
 * bindable variables, and nothing here writes to the views.
 */
public abstract class TryAgainBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button retryButton;

    protected TryAgainBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, TextView messageText, Button retryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.messageText = messageText;
        this.retryButton = retryButton;
    }
}
