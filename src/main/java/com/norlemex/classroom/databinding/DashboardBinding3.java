/*
 * Base binding for a dashboard made of a scroll view, a pager-dots row and five included child
 * bindings: pager, charts, deviation, lpInclude and timetable. The constructor keeps every
 * reference in a final public field. It registers each of the five includes as contained in this
 * binding, so their rebind requests are handled here.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardBinding3 extends ViewDataBinding {
    @NonNull
    public final ViewPagerDotsBinding dashboardPagerInclude;
    @NonNull
    public final FacultyChartsBaseBinding dashboardChartInclude;
    @NonNull
    public final DeviationBinding deviationInclude;
    @NonNull
    public final UpcomingLpBinding lpInclude;
    @NonNull
    public final NestedScrollView scrollLayout;
    @NonNull
    public final UpcomingTimeTableBinding timeTableInclude;
    @NonNull
    public final LinearLayout pagerDotsLayout;

    protected DashboardBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount, ViewPagerDotsBinding dashboardPagerInclude, FacultyChartsBaseBinding dashboardChartInclude, DeviationBinding deviationInclude, UpcomingLpBinding lpInclude, NestedScrollView scrollLayout, UpcomingTimeTableBinding timeTableInclude, LinearLayout pagerDotsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.dashboardPagerInclude = dashboardPagerInclude;
        setContainedBinding(this.dashboardPagerInclude);
        this.dashboardChartInclude = dashboardChartInclude;
        setContainedBinding(this.dashboardChartInclude);
        this.deviationInclude = deviationInclude;
        setContainedBinding(this.deviationInclude);
        this.lpInclude = lpInclude;
        setContainedBinding(this.lpInclude);
        // scrollLayout and pagerDotsLayout are plain views, so they are only stored and get no
        // setContainedBinding call.
        this.scrollLayout = scrollLayout;
        this.timeTableInclude = timeTableInclude;
        setContainedBinding(this.timeTableInclude);
        this.pagerDotsLayout = pagerDotsLayout;
    }
}
