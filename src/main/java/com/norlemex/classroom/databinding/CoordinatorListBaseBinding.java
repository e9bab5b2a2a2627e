/*
 * Declares the view references for a list screen inside a CoordinatorLayout: a card, a header row
 * with an add icon and a divider view, and three included layouts for the refreshable list, the
 * empty message and the no-internet retry view. A concrete subclass locates these views and passes
 * them to the protected constructor. The constructor stores each one and registers every included
 * binding with this binding as its container.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorListBaseBinding extends ViewDataBinding {


    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView ivAddSpecialization;

    @NonNull
    public final View lineView;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final CardView mainContainer;

    public final RecyclerRefreshBaseBinding recyclerViewLayout;

    public final EmptyMessageBinding emptyStateLayout;

    public final TryAgainBaseBinding noInternetLayout;

    protected CoordinatorListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CoordinatorLayout coordinatorLayout, ImageView ivAddSpecialization,
            View lineView, LinearLayout llHeader, CardView mainContainer,
            RecyclerRefreshBaseBinding recyclerViewLayout, EmptyMessageBinding emptyStateLayout,
            TryAgainBaseBinding noInternetLayout) {
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.ivAddSpecialization = ivAddSpecialization;
        this.lineView = lineView;
        this.llHeader = llHeader;
        this.mainContainer = mainContainer;
        this.recyclerViewLayout = recyclerViewLayout;
        // setContainedBinding links an included binding to this one as its container. Each include
        // is registered right after its field is assigned, so the reference registered is the one
        // stored in the field.
        setContainedBinding(this.recyclerViewLayout);
        this.emptyStateLayout = emptyStateLayout;
        setContainedBinding(this.emptyStateLayout);
        this.noInternetLayout = noInternetLayout;
        setContainedBinding(this.noInternetLayout);
    }
}
