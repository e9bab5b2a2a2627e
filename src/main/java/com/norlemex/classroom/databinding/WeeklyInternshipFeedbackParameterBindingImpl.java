/*
 * Binds a ScoreEntry to a weekly feedback row: the entry's total drives the RatingBar, its label
 * the title text, and its overall score, joined with a space and a string resource, the percentage
 * text. setParameter raises bit 0x1 and invalidateAll bit 0x2; executeBindings snapshots and
 * clears both under the instance lock before reading the entry once. The layout has no id-only
 * views, so all four views come from mapBindings without an id table and have their tags cleared.
 */
package com.norlemex.classroom.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ScoreEntry;

public class WeeklyInternshipFeedbackParameterBindingImpl extends WeeklyInternshipFeedbackParameterBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final LinearLayout mboundView0;
  // pending rebind flags
  private long mDirtyFlags = -1L;

  public WeeklyInternshipFeedbackParameterBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0, the title at 1, the rating bar at 2 and the percentage text at 3,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WeeklyInternshipFeedbackParameterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RatingBar) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ratingBar.setTag(null);
    this.titleText.setTag(null);
    this.percentageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 161 is accepted; a non-ScoreEntry value under that id throws ClassCastException at
    // the cast.
    if (161 == variableId) {
      setParameter((ScoreEntry) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void setParameter(ScoreEntry Parameter) {
    this.mParameter = Parameter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers with the same id 161 that setVariable accepts, after the bit is raised.
    notifyPropertyChanged(161);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int parameterTotal = 0;
    java.lang.String parameterOverallScore = null;
    java.lang.String parameterOverallScoreTitleTextAndroidStringPercentage = null;
    // Read once, so every view in this pass reflects the same entry.
    com.norlemex.classroom.model.ScoreEntry parameter = mParameter;
    java.lang.String parameterLabel = null;

    // Mask 0x3 covers setParameter (0x1) and invalidateAll() (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null entry, total stays 0 and label null, and the score string becomes "null "
        // followed by the resource text, because Java concatenation renders a null String as null.
        if (parameter != null) {
          // read parameter.overallScore
          parameterOverallScore = parameter.getOverallScore();
          // read parameter.total
          parameterTotal = parameter.getTotal();
          // read parameter.label
          parameterLabel = parameter.getLabel();
        }


        // read parameter.overallScore + " "
        parameterOverallScoreTitleTextAndroidStringPercentage = (parameterOverallScore) + " ";


        // read (parameter.overallScore + " ") + (percentageText.getResources().getString(R.string.percentage))
        parameterOverallScoreTitleTextAndroidStringPercentage = parameterOverallScoreTitleTextAndroidStringPercentage + (percentageText.getResources().getString(R.string.percentage));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The int total widens to a float rating; for example, a total of 3 sets a rating of 3.0.
      RatingBarBindingAdapter.setRating(this.ratingBar, parameterTotal);
      TextViewBindingAdapter.setText(this.titleText, parameterLabel);
      // For example, an overallScore of "80" yields "80 " plus the percentage string, which is
      // read from percentageText's resources on each pass.
      TextViewBindingAdapter.setText(this.percentageText, parameterOverallScoreTitleTextAndroidStringPercentage);
    }
  }

}
