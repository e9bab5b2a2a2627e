/*
 * Exposes a search list screen: an adapter view flipper, a scroll view, a search card, content,
 * list, footer and bottom layouts, a plain header view, and six included layouts, each held as its
 * own child binding. The protected constructor assigns each field once and registers every
 * included binding as a contained child right after assigning it, so each child is linked to this
 * binding from the start.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SearchListBinding2 extends ViewDataBinding {
    public final AssessmentBindingBase appBarLayout;
    public final View headerView;
    public final AdapterViewFlipper flipper;
    public final RelativeLayout contentLayout;
    public final NestedScrollView scrollView;
    public final CardView searchCard;
    public final LinearLayout listLayout;
    public final UpcomingTimeTableBinding recyclerLayout;
    public final EmptyMessageBinding noInternetLayout;
    public final TryAgainBaseBinding emptyLayout;
    public final LinearLayout footerLayout;
    public final RelativeLayout bottomLayout;
    public final PieChartBaseBinding progressLayout;
    public final PieChartBaseBinding pagerLayout;
    protected SearchListBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
, AssessmentBindingBase appBarLayout, View headerView, AdapterViewFlipper flipper, RelativeLayout contentLayout, NestedScrollView scrollView, CardView searchCard, LinearLayout listLayout, UpcomingTimeTableBinding recyclerLayout, EmptyMessageBinding noInternetLayout, TryAgainBaseBinding emptyLayout, LinearLayout footerLayout, RelativeLayout bottomLayout, PieChartBaseBinding progressLayout, PieChartBaseBinding pagerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        // Each setContainedBinding call reads the field assigned just before it, so it must come
        // after that assignment; plain views such as headerView and flipper need no registration.
        setContainedBinding(this.appBarLayout);
        this.headerView = headerView;
        this.flipper = flipper;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.searchCard = searchCard;
        this.listLayout = listLayout;
        this.recyclerLayout = recyclerLayout;
        setContainedBinding(this.recyclerLayout);
        this.noInternetLayout = noInternetLayout;
        setContainedBinding(this.noInternetLayout);
        this.emptyLayout = emptyLayout;
        setContainedBinding(this.emptyLayout);
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        // progressLayout and pagerLayout share one binding type but are separate includes, and
        // each is registered on its own.
        this.progressLayout = progressLayout;
        setContainedBinding(this.progressLayout);
        this.pagerLayout = pagerLayout;
        setContainedBinding(this.pagerLayout);
    }
}
