/*
 * Abstract base binding that exposes a single LinearLayout container as a public final field and
 * passes localFieldCount on to ViewDataBinding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WeeksLayoutBinding extends ViewDataBinding {

    public final LinearLayout weeksContainer;

    protected WeeksLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout weeksContainer) {
        super(bindingComponent, root, localFieldCount);
        this.weeksContainer = weeksContainer;
    }

}
