/*
 * Exposes the three views of the empty-parameters state as final fields for a concrete subclass to
 * fill. Nothing is bound from data, so callers set the message text and the button's click
 * handling themselves.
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
 * Views of the no-evaluation-parameters state: a message and a button to add one.
 */
public abstract class AddParameterBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button actionButton;

    /**
     * Each view is stored exactly once. The fields are final, so a binding can never be repointed
     * at other views later.
     */
    protected AddParameterBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView messageText, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }
}
