/*
 * Holds the three views of an app bar screen with tabs: the AppBarLayout, a CustomTabLayout and a
 * ViewPager. A subclass finds these views in its layout and passes them to the constructor, which
 * keeps them in public final fields so callers can connect the tabs to the pages.
 */
package com.norlemex.classroom.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * implements AppBar layout with tabs
 */
public abstract class AppBarTabsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Hands the root and the observed-field count to ViewDataBinding first, then stores each view
     * once, so the fields cannot be reassigned later.
     */
    protected AppBarTabsBinding(DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.norlemex.classroom.utilities.CustomTabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.norlemex.classroom.utilities.CustomTabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
}
