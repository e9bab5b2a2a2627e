/*
 * Abstract base that holds the button and the text field of a reset-password form for a subclass
 * that maps them.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ResetPasswordBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final EditText editText;

    protected ResetPasswordBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Button button
        , EditText editText
        ) {
        // Only assigns the two views; there is no nested binding to register.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.editText = editText;
    }

}
