/*
 * Exposes the three radio buttons of a choice group as public final fields, which the subclass
 * constructor sets once; no bound variables are declared.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioChoiceBinding extends ViewDataBinding {
    public final RadioButton completed;
    public final RadioButton none;
    public final RadioButton pursuing;

    protected RadioChoiceBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, RadioButton completed, RadioButton none, RadioButton pursuing) {
        super(bindingComponent, view, localFieldCount);
        this.completed = completed;
        this.none = none;
        this.pursuing = pursuing;
    }
}
