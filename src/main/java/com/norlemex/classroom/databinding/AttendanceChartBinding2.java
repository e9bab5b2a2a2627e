/*
 * Holds direct references to the views of an attendance layout: a label row, a pie chart, a
 * recycler list and four text views. Each field is final and is set once through the protected
 * constructor. A subclass finds the views in the inflated tree and passes them in, and the
 * ViewDataBinding base receives the root and the count of observed local fields.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public abstract class AttendanceChartBinding2 extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout layoutPieLabel;

  @NonNull
  public final com.github.mikephil.charting.charts.PieChart pieChartAttendance;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerSectionInPie;

  @NonNull
  public final android.widget.TextView tvOverall;

  @NonNull
  public final android.widget.TextView tvOverallClassParticipant;

  @NonNull
  public final android.widget.TextView tvPercentage;

  @NonNull
  public final android.widget.TextView tvPercentageSymbol;

  protected AttendanceChartBinding2(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutPieLabel,
      PieChart pieChartAttendance, RecyclerView recyclerSectionInPie, TextView tvOverall,
      TextView tvOverallClassParticipant, TextView tvPercentage, TextView tvPercentageSymbol) {
    // The superclass is set up first, and the local field count sizes its table of observed
    // fields. Because the view fields are final, each one must be assigned exactly once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPieLabel = layoutPieLabel;
    this.pieChartAttendance = pieChartAttendance;
    this.recyclerSectionInPie = recyclerSectionInPie;
    this.tvOverall = tvOverall;
    this.tvOverallClassParticipant = tvOverallClassParticipant;
    this.tvPercentage = tvPercentage;
    this.tvPercentageSymbol = tvPercentageSymbol;
  }
}
