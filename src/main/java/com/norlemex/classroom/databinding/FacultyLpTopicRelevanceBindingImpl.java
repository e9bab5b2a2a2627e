/*
 * Builds the concrete topic relevance row binding in two steps. The public constructor collects
 * views with mapBindings, and the private one casts them into the superclass field, clears the
 * root tag and raises the full-rebind bit.
 */
package com.norlemex.classroom.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.norlemex.classroom.R;

/**
 * Row binding with no expressions. Dirty flags are tracked only so that hasPendingBindings() and executeBindings() keep their
 * usual contract.
 */
public class FacultyLpTopicRelevanceBindingImpl extends FacultyLpTopicRelevanceBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // R.id.txtViewRelevanceTopic goes to slot 1, the BulletTextView passed to the superclass; slot
    // 0 is the LinearLayout root.
    sViewsWithIds.put(R.id.txtViewRelevanceTopic, 1);
  }
  // views
  private final LinearLayout mboundView0;
  // pending rebind flags
  private long mDirtyFlags = -1L;

  public FacultyLpTopicRelevanceBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FacultyLpTopicRelevanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.norlemex.classroom.view.BulletTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll() runs last, so every view field is set before the full-rebind flag is raised.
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
      // Any nonzero value here works, because hasPendingBindings compares the whole word with zero
      // and executeBindings clears it whole.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every id and reports success without storing a value.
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
