/*
 * Binds the classroom detail layout without evaluating any expressions or holding any variables.
 * The static id table decides which slot of the mapBindings array each of fifteen views lands in,
 * and the private constructor casts those slots in the order the superclass expects. Rebind state
 * is a single long of dirty bits guarded by this instance's monitor: invalidateAll raises it,
 * hasPendingBindings reads it and executeBindings resets it to zero.
 */
package com.norlemex.classroom.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.norlemex.classroom.R;

public class ClassroomDetailBindingImpl extends ClassroomDetailBinding {

  /**
   * Null because the layout has no included layouts for mapBindings to resolve.
   */
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take 1
    // to 15. For example, R.id.imageViewClassroom goes to slot 4, which the constructor casts to
    // ImageView as the first view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llClose, 1);
    sViewsWithIds.put(R.id.imageViewClose, 2);
    sViewsWithIds.put(R.id.topView, 3);
    sViewsWithIds.put(R.id.imageViewClassroom, 4);
    sViewsWithIds.put(R.id.txtViewClassRoomTitle, 5);
    sViewsWithIds.put(R.id.textViewClassroomName, 6);
    sViewsWithIds.put(R.id.imageViewEdit, 7);
    sViewsWithIds.put(R.id.textViewClassroomSize, 8);
    sViewsWithIds.put(R.id.textViewClassroomPc, 9);
    sViewsWithIds.put(R.id.textViewClassroomPrinter, 10);
    sViewsWithIds.put(R.id.textViewClassroomWhiteBoard, 11);
    sViewsWithIds.put(R.id.textViewClassroomSmartBoard, 12);
    sViewsWithIds.put(R.id.textViewClassroomSpeaker, 13);
    sViewsWithIds.put(R.id.textViewClassroomMicrophone, 14);
    sViewsWithIds.put(R.id.textViewClassroomCCTV, 15);
  }
  // views
  private final RelativeLayout mboundView0;
  // pending rebind flags
  private long mDirtyFlags = -1L;

  public ClassroomDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 16 is the array size: the root at slot 0 plus the 15 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ClassroomDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root's layout tag is cleared before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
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
      // 0x1L is the only flag. executeBindings() clears it without writing any view.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

}
