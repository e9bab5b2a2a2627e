/*
 * Abstract base that holds the views of a detail screen with a collapsing toolbar, a title block
 * and a tabbed pager, all passed in by a subclass. None of these is a nested binding, so the
 * constructor only assigns fields and calls the parent constructor.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norlemex.classroom.utilities.CustomTabLayout;

public abstract class LpDetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView submissionTypeImage;
    @NonNull
    public final LinearLayout lpDetailLayout;
    @NonNull
    public final TextView lpTypeText;
    /**
     * A project tab view that is paired in the layout with lateSubmissionPager.
     */
    @NonNull
    public final CustomTabLayout lateSubmissionTabs;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView subjectText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView topicText;
    /**
     * Typed as a plain View because only its base View behaviour is exposed here.
     */
    @NonNull
    public final View lpTypeColorView;
    @NonNull
    public final ViewPager lateSubmissionPager;

    /**
     * The parameter order is the contract subclasses must follow when passing mapped views. For
     * example, lpTypeText comes fifth even though the subclass reads it from slot 9.
     */
    protected LpDetailBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout
        , CollapsingToolbarLayout collapsingToolbar
        , ImageView submissionTypeImage
        , LinearLayout lpDetailLayout
        , TextView lpTypeText
        , CustomTabLayout lateSubmissionTabs
        , Toolbar toolbar
        , TextView subjectText
        , TextView titleText
        , TextView topicText
        , View lpTypeColorView
        , ViewPager lateSubmissionPager
        ) {
        // The local field count comes from the subclass; this base registers no observers and no
        // contained bindings.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.submissionTypeImage = submissionTypeImage;
        this.lpDetailLayout = lpDetailLayout;
        this.lpTypeText = lpTypeText;
        this.lateSubmissionTabs = lateSubmissionTabs;
        this.toolbar = toolbar;
        this.subjectText = subjectText;
        this.titleText = titleText;
        this.topicText = topicText;
        this.lpTypeColorView = lpTypeColorView;
        this.lateSubmissionPager = lateSubmissionPager;
    }

}
