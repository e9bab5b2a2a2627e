/*
 * Holds the views and two child bindings of the internship screen: a tab layout, a swipeable view
 * pager, a swipe-to-refresh container, a content layout, a bottom-sheet opener with its image, and
 * included empty and no-internet states. The constructor stores each reference and registers the
 * two child bindings with setContainedBinding, so their rebind requests go through this binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norlemex.classroom.utilities.CustomTabLayout;
import com.norlemex.classroom.view.SingleSwipableViewPager;

public abstract class InternshipBinding extends ViewDataBinding {

    /**
     * Only the two binding arguments are registered as contained; the plain views are just stored.
     * The order is fixed, and the subclass passes slots to match it.
     */
    protected InternshipBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView bottomSheetUpImage
        , CustomTabLayout internshipTabLayout
        , LinearLayout openWeeklyBottomSheet
        , SwipeRefreshLayout refreshInternship
        , RelativeLayout contentLayout
        , EmptyMessageBinding includedViewEmpty
        , TryAgainBaseBinding includedViewNoInternet
        , SingleSwipableViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomSheetUpImage = bottomSheetUpImage;
        this.internshipTabLayout = internshipTabLayout;
        this.openWeeklyBottomSheet = openWeeklyBottomSheet;
        this.refreshInternship = refreshInternship;
        this.contentLayout = contentLayout;
        this.includedViewEmpty = includedViewEmpty;
        // Registering before the next assignment ties the empty-state child to this binding as
        // soon as it is stored.
        setContainedBinding(this.includedViewEmpty);
        this.includedViewNoInternet = includedViewNoInternet;
        setContainedBinding(this.includedViewNoInternet);
        this.viewPager = viewPager;
    }

    @NonNull
    public final ImageView bottomSheetUpImage;

    @NonNull
    public final CustomTabLayout internshipTabLayout;

    @NonNull
    public final LinearLayout openWeeklyBottomSheet;

    @NonNull
    public final SwipeRefreshLayout refreshInternship;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Child binding for the empty-state layout; this binding runs its passes.
     */
    @NonNull
    public final EmptyMessageBinding includedViewEmpty;

    /**
     * Child binding for the no-internet layout, registered the same way as the empty-state child.
     */
    @NonNull
    public final TryAgainBaseBinding includedViewNoInternet;

    @NonNull
    public final SingleSwipableViewPager viewPager;



}
