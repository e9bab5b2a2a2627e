/*
 * Concrete alert binding that maps a five-slot array, hands the four text views to its parent and
 * requests a first bind. It has no includes, no observed fields and no bindable values, so its
 * dirty flags only track invalidation.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class BottomSheetAlertBinding2 extends BottomSheetAlertBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;

  public BottomSheetAlertBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BottomSheetAlertBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The mapping comes from sViewsWithIds by position: slot 4 (R.id.tvCancel) becomes cancelText,
    // slot 2 (R.id.tvMessage) messageText, slot 3 (R.id.tvOk) okText and slot 1 (R.id.tvTitle)
    // titleText.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  /**
   * Accepts any id as handled without storing it.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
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
    // Only clears the flags; no view is written here.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    // Bit 1 is the full-invalidation mark that hasPendingBindings checks.
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvMessage, 2);
    sViewsWithIds.put(R.id.tvOk, 3);
    sViewsWithIds.put(R.id.tvCancel, 4);
  }
}
