/*
 * Holds typed, final references to every view of a feedback rating screen, so subclasses and
 * callers reach them without lookups. All references are set once in the constructor from views a
 * subclass has already located. The included rating-parameter layout is held as a child binding
 * and registered with setContainedBinding, so its rebinds are tied to this binding.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.WrappableViewPager;

public abstract class FeedbackRatingBaseBinding extends ViewDataBinding {
  public final Button btnViewRemark;

  public final Button btnViewStudentRating;

  public final Button btnViewTopicFeedback;

  public final CardView cvViewFeedbackHeader;

  public final CardView cvViewGeneralRating;

  /**
   * A WrappableViewPager rather than a plain ViewPager, so subclasses must cast their slot to this
   * type.
   */
  public final WrappableViewPager feedbackParameterRatingPager;

  public final LinearLayout feedbackParameterRatingPagerIndicators;

  public final ImageView ivMoveRatingLeft;

  public final ImageView ivMoveRatingRight;

  public final LinearLayout layoutScoreSummary;

  /**
   * This is the binding of an included layout, not a view. Its views are reached through its own
   * fields.
   */
  public final RatingParameterBinding parameterRatingView;

  public final ProgressBar pbDeviationProgress;

  public final TextView tvLabelTopic;

  public final TextView tvNoOfStudents;

  public final TextView tvScoreLabel;

  public final TextView tvScorePercentage;

  public final TextView tvSessionDate;

  public final TextView tvSessionTime;

  public final TextView tvSubjectName;

  public final TextView tvTopicName;

  /**
   * The arguments are positional and must match the subclass's casts exactly. Swapping two
   * same-typed views, such as two Buttons or two TextViews, still compiles but wires the wrong
   * view. _localFieldCount sizes the table of observed fields in ViewDataBinding.
   */
  protected FeedbackRatingBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btnViewRemark, Button btnViewStudentRating, Button btnViewTopicFeedback,
      CardView cvViewFeedbackHeader, CardView cvViewGeneralRating,
      WrappableViewPager feedbackParameterRatingPager,
      LinearLayout feedbackParameterRatingPagerIndicators, ImageView ivMoveRatingLeft,
      ImageView ivMoveRatingRight, LinearLayout layoutScoreSummary,
      RatingParameterBinding parameterRatingView, ProgressBar pbDeviationProgress,
      TextView tvLabelTopic, TextView tvNoOfStudents, TextView tvScoreLabel,
      TextView tvScorePercentage, TextView tvSessionDate, TextView tvSessionTime,
      TextView tvSubjectName, TextView tvTopicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewRemark = btnViewRemark;
    this.btnViewStudentRating = btnViewStudentRating;
    this.btnViewTopicFeedback = btnViewTopicFeedback;
    this.cvViewFeedbackHeader = cvViewFeedbackHeader;
    this.cvViewGeneralRating = cvViewGeneralRating;
    this.feedbackParameterRatingPager = feedbackParameterRatingPager;
    this.feedbackParameterRatingPagerIndicators = feedbackParameterRatingPagerIndicators;
    this.ivMoveRatingLeft = ivMoveRatingLeft;
    this.ivMoveRatingRight = ivMoveRatingRight;
    this.layoutScoreSummary = layoutScoreSummary;
    this.parameterRatingView = parameterRatingView;
    // Registering the included binding makes this binding its parent, which is required before its
    // changes can reach onFieldChange in a subclass.
    setContainedBinding(this.parameterRatingView);
    this.pbDeviationProgress = pbDeviationProgress;
    this.tvLabelTopic = tvLabelTopic;
    this.tvNoOfStudents = tvNoOfStudents;
    this.tvScoreLabel = tvScoreLabel;
    this.tvScorePercentage = tvScorePercentage;
    this.tvSessionDate = tvSessionDate;
    this.tvSessionTime = tvSessionTime;
    this.tvSubjectName = tvSubjectName;
    this.tvTopicName = tvTopicName;
  }
}
