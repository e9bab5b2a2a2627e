/*
 * Binds a container layout holding a RecyclerView and two text views, all found by id, with a
 * LinearLayout root kept locally. The binding carries no variable or expression: invalidateAll
 * sets one dirty bit, executeBindings clears it without touching a view, and setVariable and
 * onFieldChange do nothing.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;

public class LpCreatedBinding extends AbstractLpCreatedBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids for slots 1 to 3; slot 0 is the root layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recyclerSection_In_lplayout, 1);
    sViewsWithIds.put(R.id.tv_created_number, 2);
    sViewsWithIds.put(R.id.tv_created_text, 3);
  }
  /**
   * The root from slot 0, held only to clear its mapping tag.
   */
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public LpCreatedBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots, 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LpCreatedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the RecyclerView, slot 2 is tvCreatedNumber and slot 3 is tvCreatedText, in the
    // parent's parameter order.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to the root view so a later lookup reuses it.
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
        // Bit 0 is the only flag here.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/

  @Override
  protected void executeBindings() {
    // Clears the flags so hasPendingBindings turns false; no view is changed.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
