/*
 * Declares the view references for the attendance chart layout: a pie chart, a label row, a
 * section list and several text views, all exposed as final public fields. The constructor
 * forwards the component, root and observed-field count to ViewDataBinding and stores each view. A
 * subclass finds the views and decides which of them get text.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public abstract class AttendanceChartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pieLabelLayout;

  @NonNull
  public final PieChart attendancePieChart;

  @NonNull
  public final RecyclerView sectionRecyclerView;

  @NonNull
  public final TextView courseCompletionText;

  @NonNull
  public final TextView overallText;

  @NonNull
  public final TextView overallParticipantText;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final TextView percentageSymbolText;

  /**
   * The views arrive already found and cast by the subclass, and nothing here checks them for
   * null.
   */
  protected AttendanceChartBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout pieLabelLayout, PieChart attendancePieChart, RecyclerView sectionRecyclerView,
      TextView courseCompletionText, TextView overallText, TextView overallParticipantText,
      TextView percentageText, TextView percentageSymbolText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieLabelLayout = pieLabelLayout;
    this.attendancePieChart = attendancePieChart;
    this.sectionRecyclerView = sectionRecyclerView;
    this.courseCompletionText = courseCompletionText;
    this.overallText = overallText;
    this.overallParticipantText = overallParticipantText;
    this.percentageText = percentageText;
    this.percentageSymbolText = percentageSymbolText;
  }
}
