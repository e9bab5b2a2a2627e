/*
 * Base binding for a tabbed screen. It stores final references to an AppBarLayout, a
 * CustomTabLayout, a ViewPager, a FrameLayout, a TextView, and three nested bindings for included
 * layouts. The constructor registers each nested binding as contained, so those children are tied
 * to this parent. Subclasses supply the views and handle the observation of the children.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.norlemex.classroom.utilities.CustomTabLayout;

/**
 * Abstract because view lookup and the binding cycle are left to a subclass such as
 * SubmissionTabBinding.
 */
public abstract class AppBarTabBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final FrameLayout marksBottomSheetButton;
    @NonNull
    public final EvaluationFragmentBinding bottomSheetEvaluationMarks;
    @NonNull
    public final CustomTabLayout tabLayout;
    @NonNull
    public final TextView marksButton;
    @NonNull
    public final EmptyMessageBinding viewEmpty;
    @NonNull
    public final TryAgainBaseBinding viewNoInternet;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Arguments are assigned in parameter order. Each nested binding must already exist when it is
     * passed, because setContainedBinding is called on it at once.
     */
    protected AppBarTabBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout
            , FrameLayout marksBottomSheetButton
            , EvaluationFragmentBinding bottomSheetEvaluationMarks
            , CustomTabLayout tabLayout
            , TextView marksButton
            , EmptyMessageBinding viewEmpty
            , TryAgainBaseBinding viewNoInternet
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.marksBottomSheetButton = marksBottomSheetButton;
        this.bottomSheetEvaluationMarks = bottomSheetEvaluationMarks;
        // Links the child binding to this one, so rebind requests raised by the child are routed
        // through this parent.
        setContainedBinding(this.bottomSheetEvaluationMarks);
        this.tabLayout = tabLayout;
        this.marksButton = marksButton;
        this.viewEmpty = viewEmpty;
        setContainedBinding(this.viewEmpty);
        this.viewNoInternet = viewNoInternet;
        setContainedBinding(this.viewNoInternet);
        this.viewPager = viewPager;
    }

}
