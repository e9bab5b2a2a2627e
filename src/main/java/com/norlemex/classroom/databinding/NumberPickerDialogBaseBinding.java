/*
 * Typed holder for a dialog layout with a title text, a NumberPicker, and OK and cancel text
 * views. It binds no variables, so the views are reached only through these public fields, which
 * the subclass fills once from its mapped slots.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class NumberPickerDialogBaseBinding extends ViewDataBinding {

    public final TextView btnCancel;

    public final TextView btnOk;

    public final NumberPicker minPicker;

    public final TextView titleText;

    protected NumberPickerDialogBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView btnCancel, TextView btnOk, NumberPicker minPicker, TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.minPicker = minPicker;
        this.titleText = titleText;
    }

}
