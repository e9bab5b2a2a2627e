/*
 * Abstract base for the dashboard binding that keeps the FrameLayout container as a public final
 * field; a subclass finds the view and passes it in, and the local field count goes unchanged to
 * ViewDataBinding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardFrameBinding extends ViewDataBinding {

    public final FrameLayout dashboardFragmentContainer;

    protected DashboardFrameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout dashboardFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardFragmentContainer = dashboardFragmentContainer;
    }
}
