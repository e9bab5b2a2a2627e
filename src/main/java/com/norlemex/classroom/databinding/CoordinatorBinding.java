/*
 * Holds final references to the views and nested bindings of one screen. The screen is built
 * around a coordinator layout with an app bar, two cards, two expandable sections, a swipe-refresh
 * area, a scroll view, a pager, a curved line view and a movable button. A subclass finds these
 * views and passes them to the protected constructor, which stores each one once. The five nested
 * bindings are also registered as contained bindings as they are stored, while plain views are
 * only kept.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.norlemex.classroom.view.CurvedLineView;
import com.norlemex.classroom.view.ExpandableLayout;
import com.norlemex.classroom.view.MovableFloatingActionButton;
import com.norlemex.classroom.view.WrappableViewPager;

public abstract class CoordinatorBinding extends ViewDataBinding {

    public final CardView cardView1;
    public final CardView cardView2;

    public final AppBarLayout appBarLayout;

    public final AbstractProfileHeaderBinding summaryBinding;

    public final NestedScrollView scrollView;
    public final RecyclerBaseBinding recyclerViewBinding;

    public final EmptyMessageBinding emptyBinding;

    public final ExpandableLayout expandableLayout1;
    public final ExpandableLayout expandableLayout2;
    public final SwipeRefreshLayout swipeRefresh;

    public final TryAgainBaseBinding noInternetBinding;

    public final MovableFloatingActionButton fabMovable;

    public final WrappableViewPager viewPager;

    /**
     * Declared as tvType then tvDate, but the constructor takes tvDate before tvType, so callers
     * must follow the parameter order, not this one.
     */
    public final TextView tvType, tvDate;

    public final CoordinatorLayout coordinatorLayout;
    public final TextView tvMessage;

    public final TextView tvSubjects;


    public final CurvedLineView curvedLine;
    public final RecyclerBaseBinding recyclerViewBinding2;

    /**
     * Arguments are positional and follow a different order from the field declarations, for
     * example cardView1 and cardView2 then curvedLine. Two recycler bindings and four text views
     * share a type, so swapping any of them compiles and quietly wires the wrong view.
     * localFieldId goes straight to ViewDataBinding, which treats it as the count of observable
     * local fields.
     */
    protected CoordinatorBinding(
            final DataBindingComponent bindingComponent

            , final View root, final int localFieldId

            , final CardView cardView1, final CardView cardView2, CurvedLineView curvedLine, final ExpandableLayout expandableLayout1, final ExpandableLayout expandableLayout2, final MovableFloatingActionButton fabMovable, final CoordinatorLayout coordinatorLayout, final AbstractProfileHeaderBinding summaryBinding, final AppBarLayout appBarLayout
            , RecyclerBaseBinding recyclerViewBinding, final RecyclerBaseBinding recyclerViewBinding2
            , final SwipeRefreshLayout swipeRefresh
            , final NestedScrollView scrollView
            , final TextView tvDate, final TextView tvType,final TextView tvMessage, final TextView tvSubjects
            , EmptyMessageBinding emptyBinding
            , final TryAgainBaseBinding noInternetBinding
            , final WrappableViewPager viewPager

    ) {
        super(bindingComponent, root, localFieldId);
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.curvedLine = curvedLine;
        this.expandableLayout1 = expandableLayout1;
        this.expandableLayout2 = expandableLayout2;
        this.fabMovable = fabMovable;
        this.coordinatorLayout = coordinatorLayout;
        this.summaryBinding = summaryBinding;
        // Each included binding is handed to setContainedBinding() right after its field is set.
        // The plain views, appBarLayout among them, are not.
        setContainedBinding(this.summaryBinding);
        this.appBarLayout = appBarLayout;
        this.recyclerViewBinding = recyclerViewBinding;
        // Both recycler bindings share a type, so each is registered on its own. A rebind
        // requested by either include is then routed through this binding.
        setContainedBinding(this.recyclerViewBinding);
        this.recyclerViewBinding2 = recyclerViewBinding2;
        setContainedBinding(this.recyclerViewBinding2);
        this.swipeRefresh = swipeRefresh;
        this.scrollView = scrollView;
        this.tvDate = tvDate;
        this.tvType = tvType;
        this.tvMessage = tvMessage;
        this.tvSubjects = tvSubjects;
        this.emptyBinding = emptyBinding;
        setContainedBinding(this.emptyBinding);
        this.noInternetBinding = noInternetBinding;
        setContainedBinding(this.noInternetBinding);
        this.viewPager = viewPager;
    }
}
