/*
 * Binds the feedback rating layout. The constructor maps 22 view slots, including one included
 * rating-parameter layout, and passes them up to FeedbackRatingBaseBinding. The layout has no
 * variables or bound expressions. mDirtyFlags only tracks the included binding (0x1) and full
 * invalidation (0x2), and executeBindings forwards to that included binding. All other views are
 * plain references for the calling code to fill.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.view.WrappableViewPager;

public class FeedbackRatingBinding extends FeedbackRatingBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  private final RelativeLayout mboundView1;

  static {
    // 22 slots: 0 is the root, 1 the container, 2 the included rating layout, and 3 to 21 the
    // views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    // The single include sits inside the container in slot 1, and its binding goes to slot 2.
    sIncludes.setIncludes(1, 
    new String[] {"layout_session_feedback_parameter_rating"},
    new int[] {2},
    new int[] {R.layout.layout_session_feedback_parameter_rating});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cvViewFeedbackHeader, 3);
    sViewsWithIds.put(R.id.tvSubjectName, 4);
    sViewsWithIds.put(R.id.tvLabelTopic, 5);
    sViewsWithIds.put(R.id.tvTopicName, 6);
    sViewsWithIds.put(R.id.tvSessionDate, 7);
    sViewsWithIds.put(R.id.tvSessionTime, 8);
    sViewsWithIds.put(R.id.cvViewGeneralRating, 9);
    sViewsWithIds.put(R.id.layoutScoreSummary, 10);
    sViewsWithIds.put(R.id.tvScoreLabel, 11);
    sViewsWithIds.put(R.id.tvNoOfStudents, 12);
    sViewsWithIds.put(R.id.tvScorePercentage, 13);
    sViewsWithIds.put(R.id.pbDeviationProgress, 14);
    sViewsWithIds.put(R.id.ivMoveRatingLeft, 15);
    // These ids are spelled differently from the pager field names. The R.id constants must be
    // used exactly as the layout declares them.
    sViewsWithIds.put(R.id.feedbackParamterRatingPager, 16);
    sViewsWithIds.put(R.id.ivMoveRatingRight, 17);
    sViewsWithIds.put(R.id.feedbackParamterRatingPagerIndicators, 18);
    sViewsWithIds.put(R.id.btnViewTopicFeedback, 19);
    sViewsWithIds.put(R.id.btnViewRemark, 20);
    sViewsWithIds.put(R.id.btnViewStudentRating, 21);
  }

  public FeedbackRatingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private FeedbackRatingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, the included rating binding. The argument order follows the base
    // constructor, not slot order: for example, btnViewRemark comes from slot 20,
    // btnViewStudentRating from 21 and btnViewTopicFeedback from 19.
    super(bindingComponent, root, 1, (Button) bindings[20], (Button) bindings[21], (Button) bindings[19], (CardView) bindings[3], (CardView) bindings[9], (WrappableViewPager) bindings[16], (LinearLayout) bindings[18], (ImageView) bindings[15], (ImageView) bindings[17], (LinearLayout) bindings[10], (RatingParameterBinding) bindings[2], (ProgressBar) bindings[14], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[1];
    // Clears the mapBindings marker tags on the two views kept only as private fields.
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit. Assigning it drops any pending 0x1, since a full pass
        // covers it.
        mDirtyFlags = 0x2L;
    }
    parameterRatingView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The included binding counts as pending even when this binding's own flags are clear.
    if (parameterRatingView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist in this layout, so every id is reported as accepted.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included rating binding. Any other id causes no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeParameterRatingView((RatingParameterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeParameterRatingView(RatingParameterBinding ParameterRatingView,
      int fieldId) {
    // Only a whole-object change (fieldId 0) marks bit 0x1.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared under the lock so concurrent changes set bits for a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The only work is running the included layout's pending bindings. The flag value is not
    // consulted.
    executeBindingsOn(parameterRatingView);
  }

  /* flag mapping
      flag 0 (0x1L): parameterRatingView
      flag 1 (0x2L): null
    flag mapping end*/
}
