/*
 * Declares the views of a tab-and-pager screen: a LinearLayout, a custom tab layout, a ViewPager
 * and two included bindings for the empty message and the no-internet retry view. The constructor
 * stores them and registers each include with this binding as its container. As a result,
 * LeaveManagementBinding only maps views and manages its dirty flags.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norlemex.classroom.utilities.CustomTabLayout;

public abstract class TabViewPagerBinding extends ViewDataBinding {


    @NonNull
    public final LinearLayout leaveManagementLayout;
    @NonNull
    public final CustomTabLayout tabLeaveManager;

    @NonNull
    public final EmptyMessageBinding emptyStateLayout;

    @NonNull
    public final TryAgainBaseBinding noInternetLayout;

    @NonNull
    public final ViewPager viewPagerLeave;

    protected TabViewPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout leaveManagementLayout
            , CustomTabLayout tabLeaveManager, EmptyMessageBinding emptyStateLayout
            , TryAgainBaseBinding noInternetLayout, ViewPager viewPagerLeave) {
        super(bindingComponent, root, localFieldCount);
        this.leaveManagementLayout = leaveManagementLayout;
        this.tabLeaveManager = tabLeaveManager;
        this.emptyStateLayout = emptyStateLayout;
        // Registered right after assignment, before the subclass constructor body runs, so both
        // includes are already linked when the subclass calls invalidateAll on them.
        setContainedBinding(this.emptyStateLayout);
        this.noInternetLayout = noInternetLayout;
        setContainedBinding(this.noInternetLayout);
        this.viewPagerLeave = viewPagerLeave;
    }
}
