/*
 * Exposes the root RelativeLayout and the tab's text view as public final fields, which the
 * subclass constructor sets once; no variables are declared.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class StudentTabBinding extends ViewDataBinding {
    public final RelativeLayout root;
    public final TextView studentTab;

    protected StudentTabBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, RelativeLayout root, TextView studentTab) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.studentTab = studentTab;
    }
}
