/*
 * Abstract base that holds the pending and upcoming lp layouts as public final fields, plus two
 * text fields that a subclass copies into its text views when it rebinds.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UpcomingLpBinding extends ViewDataBinding {

    public final LinearLayout layoutPendingLps;
    public final LinearLayout layoutUpcomingLps;
    /**
     * Protected, so subclasses read it directly; assigning it sets no dirty bit by itself.
     */
    protected String upcomingLpText;

    protected String pendingLpText;

    protected UpcomingLpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutPendingLps, LinearLayout layoutUpcomingLps) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPendingLps = layoutPendingLps;
        this.layoutUpcomingLps = layoutUpcomingLps;
}
}
