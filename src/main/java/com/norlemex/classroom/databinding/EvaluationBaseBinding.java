/*
 * Holds the public, final view handles of an evaluation layout (app bar, custom tab strip,
 * toolbar, title and subtitle texts, view pager), together with the title and subtitle strings
 * that a subclass renders. The constructor assigns each handle once, and the abstract setters
 * decide how the two strings reach the text views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.norlemex.classroom.utilities.CustomTabLayout;

public abstract class EvaluationBaseBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final CustomTabLayout evaluationTabs;
    public final Toolbar evaluationToolbar;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ViewPager evaluationPager;
    /**
     * Written by the subclass setters and read during the bind pass; both are null until a setter
     * runs.
     */
    protected String title;
    protected String subtitle;

    protected EvaluationBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AppBarLayout appBarLayout
            , CustomTabLayout evaluationTabs
            , Toolbar evaluationToolbar
            , TextView subtitleView
            , TextView titleView
            , ViewPager evaluationPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.evaluationTabs = evaluationTabs;
        this.evaluationToolbar = evaluationToolbar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.evaluationPager = evaluationPager;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
