/*
 * Holds final references to the views of one subject item: a pie chart, a label area with a
 * percentage text and its symbol, a nested list and a divider view. A subclass looks the views up
 * and passes them to the constructor, which only stores them, since none is an included layout
 * binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public abstract class AbstractPieSubjectBinding extends ViewDataBinding {
  public final LinearLayout layoutPieLabel;

  public final PieChart pieChartDashboardSubject;

  public final RecyclerView recyclerSectionInAttendance;

  public final TextView tvAttendancePercentage;

  public final TextView tvAttendancePercentageSymbol;

  public final View viewDivider;

  /**
   * A subclass must pass the view found for each id in exactly this position, because every
   * parameter is stored into the field of the same role.
   */
  protected AbstractPieSubjectBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount,
      LinearLayout layoutPieLabel,
      PieChart pieChartDashboardSubject,
      RecyclerView recyclerSectionInAttendance,
      TextView tvAttendancePercentage,
      TextView tvAttendancePercentageSymbol,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPieLabel = layoutPieLabel;
    this.pieChartDashboardSubject = pieChartDashboardSubject;
    this.recyclerSectionInAttendance = recyclerSectionInAttendance;
    this.tvAttendancePercentage = tvAttendancePercentage;
    this.tvAttendancePercentageSymbol = tvAttendancePercentageSymbol;
    this.viewDivider = viewDivider;
  }
}
