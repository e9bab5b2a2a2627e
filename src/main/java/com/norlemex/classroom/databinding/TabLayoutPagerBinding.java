/*
 * Declares the view references of a tabbed pager screen: a tab container with a custom tab layout,
 * a view pager, and two included layouts for the empty message and the no-connection prompt. The
 * constructor stores each one and links the two included bindings to this binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norlemex.classroom.utilities.CustomTabLayout;

public abstract class TabLayoutPagerBinding extends ViewDataBinding {
    public final LinearLayout layoutTabContainer;
    public final CustomTabLayout tabLayout;
    public final EmptyMessageBinding viewEmpty;
    public final TryAgainBaseBinding viewNoInternet;
    public final ViewPager viewPager;

    protected TabLayoutPagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout layoutTabContainer, CustomTabLayout tabLayout,
                                    EmptyMessageBinding viewEmpty, TryAgainBaseBinding viewNoInternet,
                                    ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTabContainer = layoutTabContainer;
        this.tabLayout = tabLayout;
        this.viewEmpty = viewEmpty;
        // Only the two included layouts are linked as contained bindings; the tab layout and view
        // pager are plain views.
        setContainedBinding(this.viewEmpty);
        this.viewNoInternet = viewNoInternet;
        setContainedBinding(this.viewNoInternet);
        this.viewPager = viewPager;
    }

}
