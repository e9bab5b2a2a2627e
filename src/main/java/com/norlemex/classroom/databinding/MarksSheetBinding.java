/*
 * Declares the views and bindable variables of a marks sheet. The views are an app bar with
 * toolbar and close icon, a progress bar with text, and a scrollable content area with header,
 * marks list, total and feedback sections, separated by plain views. Three variables feed it: a
 * SubjectInfo evaluation, a marks value string and a title. Each is kept in an m-prefixed field
 * that a subclass's setter updates before the bound text refreshes.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norlemex.classroom.model.SubjectInfo;

public abstract class MarksSheetBinding extends ViewDataBinding {
  /**
   * Source of the code, title and slot texts; when null, the subclass writes null text to those
   * three views.
   */
  protected SubjectInfo mEvaluation;

  protected String mMarksValue;

  protected String mTitle;

  public final AppBarLayout appBarLayout;

  /**
   * dummyView, dummyView1 and dummyView2 are typed only as View, so just the base View methods are
   * available on them.
   */
  public final View dummyView;

  public final View dummyView1;

  public final View dummyView2;

  public final ImageView ivCloseSheet;

  public final LinearLayout layoutFeedback;

  public final LinearLayout layoutHeader;

  public final RecyclerView layoutMarksRecyclerView;

  public final LinearLayout layoutTotal;

  public final NestedScrollView viewMarksContentLayout;

  public final ProgressBar viewMarksProgressBar;

  public final TextView viewMarksProgressText;

  public final Toolbar viewToolbarTop;

  /** Constructor */
  protected MarksSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount,
      AppBarLayout appBarLayout, View dummyView, View dummyView1, View dummyView2,
      ImageView ivCloseSheet, LinearLayout layoutFeedback, LinearLayout layoutHeader,
      RecyclerView layoutMarksRecyclerView, LinearLayout layoutTotal,
      NestedScrollView viewMarksContentLayout, ProgressBar viewMarksProgressBar,
      TextView viewMarksProgressText, Toolbar viewToolbarTop) {
    // Runs first so the base binding holds the root view before any view field is assigned.
    super(bindingComponent, root_view, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.dummyView = dummyView;
    this.dummyView1 = dummyView1;
    this.dummyView2 = dummyView2;
    this.ivCloseSheet = ivCloseSheet;
    this.layoutFeedback = layoutFeedback;
    this.layoutHeader = layoutHeader;
    this.layoutMarksRecyclerView = layoutMarksRecyclerView;
    this.layoutTotal = layoutTotal;
    this.viewMarksContentLayout = viewMarksContentLayout;
    this.viewMarksProgressBar = viewMarksProgressBar;
    this.viewMarksProgressText = viewMarksProgressText;
    this.viewToolbarTop = viewToolbarTop;
  }

  /**
   * Implementations record the value and schedule a rebind; views change on the next bindings
   * pass, not during this call.
   */
  public abstract void setEvaluation(SubjectInfo evaluation);

  public abstract void setMarksValue(String marksValue);

  public abstract void setTitle(String title);
}
