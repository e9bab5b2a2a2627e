/*
 * Holds final references to the views of a performance card: a PieChart and a RadarChart, a button
 * and a layout around them, a legend list and an empty-data text. A subclass finds the views and
 * passes them to the constructor. No field is an included binding, so nothing is registered as
 * contained and the constructor only stores references.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;

public abstract class AbstractPerformanceBinding extends ViewDataBinding {
  public final ImageView btnPieOrRadar;

  public final CardView cardPerformance;

  public final LinearLayout llLayout;

  public final PieChart overallPerformancePieChart;

  public final RadarChart overallPerformanceRadarChart;

  public final RecyclerView recyclerParamLegends;

  public final RelativeLayout relativePieOrRadar;

  public final RelativeLayout rootLayout;

  public final TextView txtEmptyData;

  /**
   * rootLayout is a field here, so a subclass passes the layout's root view in through this
   * parameter rather than keeping its own copy.
   */
  protected AbstractPerformanceBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount,
      ImageView btnPieOrRadar,
      CardView cardPerformance,
      LinearLayout llLayout,
      PieChart overallPerformancePieChart,
      RadarChart overallPerformanceRadarChart,
      RecyclerView recyclerParamLegends,
      RelativeLayout relativePieOrRadar,
      RelativeLayout rootLayout,
      TextView txtEmptyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPieOrRadar = btnPieOrRadar;
    this.cardPerformance = cardPerformance;
    this.llLayout = llLayout;
    this.overallPerformancePieChart = overallPerformancePieChart;
    this.overallPerformanceRadarChart = overallPerformanceRadarChart;
    this.recyclerParamLegends = recyclerParamLegends;
    this.relativePieOrRadar = relativePieOrRadar;
    this.rootLayout = rootLayout;
    this.txtEmptyData = txtEmptyData;
  }
}
