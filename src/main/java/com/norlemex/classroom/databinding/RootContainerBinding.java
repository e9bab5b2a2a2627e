/*
 * Abstract base that exposes the root RelativeLayout as a public final field, passed in by a
 * subclass, and hands the local field count to ViewDataBinding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RootContainerBinding extends ViewDataBinding {

    public final RelativeLayout rootContainer;

    protected RootContainerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
    }
}
