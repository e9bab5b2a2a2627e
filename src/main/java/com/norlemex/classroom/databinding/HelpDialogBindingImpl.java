/*
 * Implements the help dialog binding by finding its two text views by id and passing them to the
 * superclass. It keeps a one-bit dirty word and binds no variables or expressions.
 */
package com.norlemex.classroom.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.norlemex.classroom.R;

public class HelpDialogBindingImpl extends HelpDialogBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // R.id.lblHelpMsg fills slot 1 and R.id.lblBtn slot 2; the constructor passes slot 2 first, as
    // actionText, and slot 1 as helpMessageText.
    sViewsWithIds.put(R.id.lblHelpMsg, 1);
    sViewsWithIds.put(R.id.lblBtn, 2);
  }
  // views
  private final RelativeLayout mboundView0;
  // pending rebind flags
  private long mDirtyFlags = -1L;

  public HelpDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: the RelativeLayout root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private HelpDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without keeping the value.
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
      // Only resets the flags; with no expressions there is no view to write.
      mDirtyFlags = 0;
    }
  }

}
