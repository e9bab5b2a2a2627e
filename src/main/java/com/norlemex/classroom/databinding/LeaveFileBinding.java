/*
 * Fills a leave record card from a RecordItem. setLeaveModel stores the item, sets dirty bit 0 and
 * requests a rebind. executeBindings then snapshots and clears the flags, reads four strings from
 * the item and writes them into four text views. invalidateAll sets bit 1 instead, and because
 * both steps test the mask 0x3, either bit triggers the same full update. Changes inside an
 * already set RecordItem are not listened to, so the text refreshes only when setLeaveModel or
 * invalidateAll is called again.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.RecordItem;

public class LeaveFileBinding extends AbstractLeaveFileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids for slots 5 to 13. Slots 1 to 4 are the bound text views, found by tag, and slot 0 is the
   * root card.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.lbl_leave_type, 5);
    sViewsWithIds.put(R.id.lbl_leave_subject, 6);
    sViewsWithIds.put(R.id.lbl_leave_message, 7);
    sViewsWithIds.put(R.id.fileLayout, 8);
    sViewsWithIds.put(R.id.llZipFile, 9);
    sViewsWithIds.put(R.id.fileImageView, 10);
    sViewsWithIds.put(R.id.tvLeaveFileSize, 11);
    sViewsWithIds.put(R.id.btn_file_download, 12);
    sViewsWithIds.put(R.id.imgBntCalener, 13);
  }
  /**
   * The root card from slot 0, kept only to clear its tag.
   */
  private final CardView mboundView0;
  private long mDirtyFlags = -1L;

  public LeaveFileBinding(DataBindingComponent bindingComponent, View root) {
    // 14 slots, one past the highest slot 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private LeaveFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, slot 4 becomes tvLeaveDate and slot 11 becomes tvFileSize, following the
    // parent's parameter order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[12]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[13]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[11]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    // Only the four views written in executeBindings had mapping tags to clear.
    this.tvLeaveDate.setTag(null);
    this.tvLeaveMessage.setTag(null);
    this.tvLeaveSubject.setTag(null);
    this.tvLeaveType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 1 is the full-invalidation flag; bit 0 is kept for model changes.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 164 is handled. Any other id returns false, so the caller can tell the variable does
    // not belong to this layout. A value that is not a RecordItem throws ClassCastException at the
    // cast.
    boolean variableSet = true;
    if (164 == variableId) {
      setLeaveModel((RecordItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /* flag mapping
        flag 0 (0x1L): leaveModel
        flag 1 (0x2L): null
      flag mapping end*/

  @Override
  public void setLeaveModel(RecordItem leaveModel) {
    // The model is stored before the flag is set, so a pass triggered by the flag always sees the
    // new model.
    mLeaveModel = leaveModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // BR id of this variable
    notifyPropertyChanged(164);
    // Only requests a pass; the views change later, when executeBindings runs.
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // leaveModel
    RecordItem leaveModel = mLeaveModel;
    // leaveModel != null
    boolean leaveModelJavaLangObjectNull = false;
    // leaveModel.credits
    java.lang.String leaveModelCredits = null;
    // leaveModel.coverUrl
    java.lang.String leaveModelCoverUrl = null;
    // leaveModel.publisher
    java.lang.String leaveModelPublisher = null;
    // leaveModel.tags
    java.lang.String leaveModelTags = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null model skips every getter and leaves all four strings null.
      leaveModelJavaLangObjectNull = (leaveModel) != (null);
      if (leaveModelJavaLangObjectNull) {
        // read leaveModel.credits
        leaveModelCredits = leaveModel.getCredits();
        // read leaveModel.coverUrl
        leaveModelCoverUrl = leaveModel.getCoverUrl();
        // read leaveModel.publisher
        leaveModelPublisher = leaveModel.getPublisher();
        // read leaveModel.tags
        leaveModelTags = leaveModel.getTags();
      }
    }
    // The mapping is publisher to tvLeaveDate, coverUrl to tvLeaveMessage, credits to
    // tvLeaveSubject and tags to tvLeaveType. With a null model each of these views is given null
    // text and shows nothing.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvLeaveDate, leaveModelPublisher);
      TextViewBindingAdapter.setText(this.tvLeaveMessage, leaveModelCoverUrl);
      TextViewBindingAdapter.setText(this.tvLeaveSubject, leaveModelCredits);
      TextViewBindingAdapter.setText(this.tvLeaveType, leaveModelTags);
    }
  }
}
