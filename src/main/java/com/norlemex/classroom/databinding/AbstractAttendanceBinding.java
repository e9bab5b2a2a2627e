/*
 * Holds final, typed references to the views of an attendance layout, so callers can reach each
 * widget without looking it up. A subclass finds the views and passes them into the constructor,
 * which stores each one once. Four fields are bindings of included layouts: contentLpBar,
 * recyclerHorizontal, viewNoInternet and viewEmpty. The constructor registers each of these as
 * contained in this binding, tying their rebinding to this one. The rest are plain views and are
 * only stored.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractAttendanceBinding extends ViewDataBinding {
  public final CardView cardAttendance;

  public final CheckBox cbTogglePieValue;

  public final ImageButton btnBack;

  public final ImageButton btnForward;

  public final LinearLayout layoutButtons;

  public final com.google.android.material.tabs.TabLayout tabLpLayout;

  public final RecyclerBaseBinding recyclerHorizontal;

  public final NestedScrollView layoutClassParticipant;

  public final RelativeLayout layoutPie;

  public final CardView lpAssignList;

  public final com.github.mikephil.charting.charts.PieChart lpsPieChart;

  public final TextView tvDateTitle;

  public final TextView tvLps;

  public final EmptyMessageBinding viewNoInternet;

  public final TryAgainBaseBinding viewEmpty;

  public final SectionCardBinding contentLpBar;

  public final AppCompatTextView legendOne;

  public final AppCompatTextView legendPending;

  public final AppCompatTextView legendTwo;

  public final LinearLayout layoutOne;

  public final RecyclerView listAcademicSubject;

  public final TextView tvNoData;

  public final ImageView imgGraph;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields, and
   * AttendanceBinding3 passes 4, one per included binding. The parameter order differs from the
   * field declaration order, so a subclass must match its arguments by position to this signature,
   * not to the field list.
   */
  protected AbstractAttendanceBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount,
      CardView cardAttendance,
      CheckBox cbTogglePieValue,
      ImageButton btnBack,
      ImageButton btnForward,
      ImageView imgGraph,
      SectionCardBinding contentLpBar,
      LinearLayout layoutButtons,
      NestedScrollView layoutClassParticipant,
      LinearLayout layoutOne,
      RelativeLayout layoutPie,
      AppCompatTextView legendOne,
      AppCompatTextView legendPending,
      AppCompatTextView legendTwo,
      RecyclerView listAcademicSubject,
      RecyclerBaseBinding recyclerHorizontal,
      CardView lpAssignList,
      com.github.mikephil.charting.charts.PieChart lpsPieChart,
      com.google.android.material.tabs.TabLayout tabLpLayout,
      TextView tvDateTitle,
      TextView tvLps,
      TextView tvNoData,
      EmptyMessageBinding viewNoInternet,
      TryAgainBaseBinding viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAttendance = cardAttendance;
    this.cbTogglePieValue = cbTogglePieValue;
    this.btnBack = btnBack;
    this.btnForward = btnForward;
    this.contentLpBar = contentLpBar;
    // The included binding is registered as contained right after it is stored. This makes this
    // binding its container, and the same step follows each of the other three included bindings
    // below.
    setContainedBinding(contentLpBar);
    this.layoutButtons = layoutButtons;
    this.tabLpLayout = tabLpLayout;
    this.recyclerHorizontal = recyclerHorizontal;
    setContainedBinding(recyclerHorizontal);
    this.layoutClassParticipant = layoutClassParticipant;
    this.layoutPie = layoutPie;
    this.lpAssignList = lpAssignList;
    this.lpsPieChart = lpsPieChart;
    this.tvDateTitle = tvDateTitle;
    this.tvLps = tvLps;
    this.viewNoInternet = viewNoInternet;
    setContainedBinding(viewNoInternet);
    this.viewEmpty = viewEmpty;
    setContainedBinding(viewEmpty);
    this.legendOne = legendOne;
    this.legendPending = legendPending;
    this.legendTwo = legendTwo;
    this.layoutOne = layoutOne;
    this.listAcademicSubject = listAcademicSubject;
    this.tvNoData = tvNoData;
    this.imgGraph = imgGraph;
  }
}
