/*
 * Fills a leave history row from a LeaveHistory. setLeaveItemModel records the model, sets dirty
 * bit 0 and requests a rebind. executeBindings snapshots and clears the flags, calls five getters
 * and writes their strings into five text views. invalidateAll sets bit 1, which the shared 0x3
 * mask also catches. The model is not observed, so changes made inside the same LeaveHistory show
 * only after the setter or invalidateAll is called again.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.LeaveHistory;

public class LeaveItemBinding extends AbstractLeaveItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids for slots 6 to 9 only. Slots 1 to 5 are the text views written by executeBindings and slot
   * 0 is the root layout; all of these are found by tag rather than by an id entry.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.applicationDateName, 6);
    sViewsWithIds.put(R.id.leaveTime, 7);
    sViewsWithIds.put(R.id.leaveDaysName, 8);
    sViewsWithIds.put(R.id.leaveSubjectName, 9);
  }
  /**
   * All bits stay set until the first pass clears them.
   */
  private long mDirtyFlags = -1L;

  public LeaveItemBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots, 0 through 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LeaveItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Position here decides the field. For example, slot 7, keyed to R.id.leaveTime, becomes
    // tvLeaveDaysValue, and slot 1 becomes tvLeaveTimeValue. Keep these pairings in step with the
    // id table when the layout changes.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (RelativeLayout) bindings[0]
        );
    // Tags are cleared on the five written text views and the root, the six views that have no id
    // entry.
    this.tvLeaveDays.setTag(null);
    this.tvApplicationDateValue.setTag(null);
    this.tvLeaveSubjectValue.setTag(null);
    this.tvLeaveTimeValue.setTag(null);
    this.tvLeaveDaysName.setTag(null);
    this.leaveItemLayout.setTag(null);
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
        // Bit 1 marks a full rebind.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 3 is handled. Other ids return false, and a value of the wrong type fails at the
    // cast.
    boolean variableSet = true;
    if (3 == variableId) {
      setLeaveItemModel((LeaveHistory) variable);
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
        flag 0 (0x1L): leaveItemModel
        flag 1 (0x2L): null
      flag mapping end*/

  @Override
  public void setLeaveItemModel(LeaveHistory leaveItemModel) {
    // Assigned before the dirty bit is set, so the next pass reads this model.
    mLeaveItemModel = leaveItemModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // BR id of this variable
    notifyPropertyChanged(3);
    // Requests a pass; the texts are not written until executeBindings runs.
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // leaveItemModel
    LeaveHistory leaveItemModel = mLeaveItemModel;
    // leaveItemModel.getLeaveDays()
    java.lang.String leaveItemModelGetLeaveDays = null;
    // leaveItemModel.getLeaveSubject()
    java.lang.String leaveItemModelGetLeaveSubject = null;
    // leaveItemModel.getLeaveTime()
    java.lang.String leaveItemModelGetLeaveTime = null;
    // leaveItemModel.getApplicationDate()
    java.lang.String leaveItemModelGetApplicationDate = null;
    // leaveItemModel.getLeaveDaysName()
    java.lang.String leaveItemModelGetLeaveDaysName = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null model skips the getters, so all five texts are set to null and appear empty.
      if (leaveItemModel != null) {
        // read leaveItemModel.getLeaveDays()
        leaveItemModelGetLeaveDays = leaveItemModel.getLeaveDays();
        // read leaveItemModel.getLeaveSubject()
        leaveItemModelGetLeaveSubject = leaveItemModel.getLeaveSubject();
        // read leaveItemModel.getLeaveTime()
        leaveItemModelGetLeaveTime = leaveItemModel.getLeaveTime();
        // read leaveItemModel.getApplicationDate()
        leaveItemModelGetApplicationDate = leaveItemModel.getApplicationDate();
        // read leaveItemModel.getLeaveDaysName()
        leaveItemModelGetLeaveDaysName = leaveItemModel.getLeaveDaysName();
      }
    }
    // tvLeaveDaysValue and the views in slots 6, 8 and 9 are not written by this binding.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvLeaveDays, leaveItemModelGetLeaveDays);
      TextViewBindingAdapter.setText(this.tvApplicationDateValue, leaveItemModelGetApplicationDate);
      TextViewBindingAdapter.setText(this.tvLeaveSubjectValue, leaveItemModelGetLeaveSubject);
      TextViewBindingAdapter.setText(this.tvLeaveTimeValue, leaveItemModelGetLeaveTime);
      TextViewBindingAdapter.setText(this.tvLeaveDaysName, leaveItemModelGetLeaveDaysName);
    }
  }
}
