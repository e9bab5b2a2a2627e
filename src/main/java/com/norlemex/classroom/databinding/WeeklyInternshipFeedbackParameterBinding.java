/*
 * Abstract binding for a weekly feedback parameter row. It exposes a RatingBar and two TextViews,
 * keeps the bound ScoreEntry in mParameter and offers an abstract setParameter plus static bind
 * helpers for an inflated row.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ScoreEntry;

public abstract class WeeklyInternshipFeedbackParameterBinding extends ViewDataBinding {
  public final RatingBar ratingBar;
  public final TextView titleText;
  public final TextView percentageText;
  /**
   * Protected and non-final; it stays null until the subclass's setParameter assigns it.
   */
  protected ScoreEntry mParameter;

  protected WeeklyInternshipFeedbackParameterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RatingBar ratingBar, TextView titleText, TextView percentageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.percentageText = percentageText;
  }

  public abstract void setParameter(ScoreEntry parameter);

  public static WeeklyInternshipFeedbackParameterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WeeklyInternshipFeedbackParameterBinding bind(View view,
      DataBindingComponent component) {
    // The cast holds only if the found binding was made for
    // R.layout.row_weekly_internship_feedback_parameter.
    return (WeeklyInternshipFeedbackParameterBinding)bind(component, view, R.layout.row_weekly_internship_feedback_parameter);
  }
}
