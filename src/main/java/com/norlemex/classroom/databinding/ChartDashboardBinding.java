/*
 * Holds final references to the views of a chart dashboard layout so callers reach them without
 * looking each one up. The views are a bar chart, previous, next and full-screen image buttons, a
 * header with title and subtitle text, two recycler views, a pager and a footer text. A concrete
 * subclass resolves each view and passes it to the protected constructor, which registers the root
 * with the base binding and then stores the references. No bindable variables are declared, so the
 * class only gives typed access to views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.norlemex.classroom.view.WrappableViewPager;

public abstract class ChartDashboardBinding extends ViewDataBinding {
  public final RelativeLayout chartContainerLayout;

  public final RecyclerView filterDashboardRecyclerview;

  public final ImageButton ibChartNavPrevious;

  public final ImageButton ibChartNextButton;

  public final ImageButton ibToggleFullScreenButton;

  public final RelativeLayout layoutChartHeader;

  /**
   * Typed as the MPAndroidChart BarChart, so code that configures this chart uses the bar chart
   * API.
   */
  public final BarChart lpChartView;

  public final RecyclerView rvSubjectCodes;

  public final TextView tvChartHeaderTitle;

  public final TextView tvChartSubHeaderTitle;

  public final WrappableViewPager viewPager;

  public final TextView vvViewLpChartFooterText;

  /** Constructor */
  protected ChartDashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
      RelativeLayout chartContainerLayout, RecyclerView filterDashboardRecyclerview,
      ImageButton ibChartNavPrevious, ImageButton ibChartNextButton,
      ImageButton ibToggleFullScreenButton, RelativeLayout layoutChartHeader,
      BarChart lpChartView, RecyclerView rvSubjectCodes, TextView tvChartHeaderTitle,
      TextView tvChartSubHeaderTitle, WrappableViewPager viewPager,
      TextView vvViewLpChartFooterText) {
    // Java requires this call first; it gives the base binding the root view and the number of
    // observable field slots it will track.
    super(bindingComponent, root_view, localFieldCount);
    this.chartContainerLayout = chartContainerLayout;
    this.filterDashboardRecyclerview = filterDashboardRecyclerview;
    this.ibChartNavPrevious = ibChartNavPrevious;
    this.ibChartNextButton = ibChartNextButton;
    this.ibToggleFullScreenButton = ibToggleFullScreenButton;
    this.layoutChartHeader = layoutChartHeader;
    this.lpChartView = lpChartView;
    this.rvSubjectCodes = rvSubjectCodes;
    this.tvChartHeaderTitle = tvChartHeaderTitle;
    this.tvChartSubHeaderTitle = tvChartSubHeaderTitle;
    this.viewPager = viewPager;
    this.vvViewLpChartFooterText = vvViewLpChartFooterText;
  }
}
