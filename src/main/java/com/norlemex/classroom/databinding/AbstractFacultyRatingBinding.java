/*
 * Declares the typed view references and the bound model for a faculty feedback rating screen,
 * built on the androidx data binding base class ViewDataBinding. A concrete subclass maps the
 * inflated view tree, passes each view into the protected constructor, and implements setModel to
 * push FeedbackReport values into the text views. Three of the fields are bindings of included
 * layouts rather than plain views, and the constructor registers each of them as a contained
 * binding. Callers read the public fields to reach views directly and call setModel to refresh the
 * bound text.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.model.FeedbackReport;
import com.norlemex.classroom.view.ExpandableLayout;
import com.norlemex.classroom.view.WrappableViewPager;

public abstract class AbstractFacultyRatingBinding extends ViewDataBinding {
  /**
   * Every view field is public and final: it is assigned once in the constructor from the
   * subclass's mapped binding array, so a caller can keep a reference for the life of the binding.
   */
  public final ImageView pieOrStarButton;

  public final CardView expandableCard;

  public final CardView ratingChartCard;

  public final LinearLayout ratingHeaderLayout;

  public final ExpandableLayout ratingExpandable;

  public final HorizontalScrollView scrollView;

  public final LinearLayout scrollContent;

  public final ImageView expandCollapseImage;

  public final RelativeLayout noChartLayout;

  public final RelativeLayout pieOrStarLayout;

  /**
   * Binding of an included layout, not a view; its own fields reach the views inside that layout.
   */
  public final AppBarLayoutBinding appBar;

  public final AppCompatTextView agreeLabel;

  public final TextView dateView;

  public final AppCompatTextView disagreeLabel;

  public final AppCompatTextView notApplicableLabel;

  public final TextView sectionView;

  public final TextView teacherView;

  public final TextView sessionView;

  public final AppCompatTextView stronglyAgreeLabel;

  public final AppCompatTextView stronglyDisagreeLabel;

  public final TextView studentCountView;

  public final TextView timeView;

  public final TextView topicView;

  public final TextView topicNoView;

  public final EmptyMessageBinding emptyView;

  public final TryAgainBaseBinding noInternetView;

  public final WrappableViewPager facultyPager;

  /**
   * Last report given to setModel; the subclass reads it when it rebinds, and it may be null.
   */
  protected FeedbackReport model;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for change callbacks;
   * the subclass passes 3, one per included binding.
   */
  protected AbstractFacultyRatingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView pieOrStarButton, CardView expandableCard,
      CardView ratingChartCard, LinearLayout ratingHeaderLayout, ExpandableLayout ratingExpandable,
      HorizontalScrollView scrollView, LinearLayout scrollContent, ImageView expandCollapseImage,
      RelativeLayout noChartLayout, RelativeLayout pieOrStarLayout, AppBarLayoutBinding appBar,
      AppCompatTextView agreeLabel, TextView dateView, AppCompatTextView disagreeLabel,
      AppCompatTextView notApplicableLabel, TextView sectionView, TextView teacherView,
      TextView sessionView, AppCompatTextView stronglyAgreeLabel,
      AppCompatTextView stronglyDisagreeLabel, TextView studentCountView, TextView timeView,
      TextView topicView, TextView topicNoView, EmptyMessageBinding emptyView,
      TryAgainBaseBinding noInternetView, WrappableViewPager facultyPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pieOrStarButton = pieOrStarButton;
    this.expandableCard = expandableCard;
    this.ratingChartCard = ratingChartCard;
    this.ratingHeaderLayout = ratingHeaderLayout;
    this.ratingExpandable = ratingExpandable;
    this.scrollView = scrollView;
    this.scrollContent = scrollContent;
    this.expandCollapseImage = expandCollapseImage;
    this.noChartLayout = noChartLayout;
    this.pieOrStarLayout = pieOrStarLayout;
    this.appBar = appBar;
    // Links the included binding to this one so its rebind requests are forwarded here; emptyView
    // and noInternetView get the same treatment below.
    setContainedBinding(this.appBar);
    this.agreeLabel = agreeLabel;
    this.dateView = dateView;
    this.disagreeLabel = disagreeLabel;
    this.notApplicableLabel = notApplicableLabel;
    this.sectionView = sectionView;
    this.teacherView = teacherView;
    this.sessionView = sessionView;
    this.stronglyAgreeLabel = stronglyAgreeLabel;
    this.stronglyDisagreeLabel = stronglyDisagreeLabel;
    this.studentCountView = studentCountView;
    this.timeView = timeView;
    this.topicView = topicView;
    this.topicNoView = topicNoView;
    this.emptyView = emptyView;
    setContainedBinding(this.emptyView);
    this.noInternetView = noInternetView;
    setContainedBinding(this.noInternetView);
    this.facultyPager = facultyPager;
  }

  /**
   * Stores the report and schedules a rebind in the subclass; variable id 94 passed to setVariable
   * also lands here.
   */
  public abstract void setModel(FeedbackReport model);
}
