/*
 * Binds the leave list layout, whose root is the SwipeRefreshLayout. The constructor maps 11 view
 * slots, including three included layouts nested at two levels, and passes them up to
 * LeaveListBaseBinding. There are no variables. Bits 0x1, 0x2 and 0x4 follow the three included
 * bindings, and 0x8 marks full invalidation. executeBindings runs the included bindings in a fixed
 * order: recycler, empty view, then no-internet view.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norlemex.classroom.R;

public class LeaveListBinding extends LeaveListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView1;

  static {
    // 11 slots: 0 is the refresh root, 1 an inner container, 2 the top container, 3 to 5 the
    // includes, and 6 to 10 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // The recycler layout is included inside the top container (slot 2), while the two status
    // layouts below are included inside slot 1.
    sIncludes.setIncludes(2, 
    new String[] {"recycler_view_horizontal"},
    new int[] {3},
    new int[] {R.layout.recycler_view_horizontal});
    sIncludes.setIncludes(1, 
    new String[] {"view_no_internet", "view_empty"},
    new int[] {4, 5},
    new int[] {R.layout.view_no_internet, R.layout.view_empty});
    sViewsWithIds = new SparseIntArray();
    // The searchViewUser id fills the searchUser field, and txtViewnoDataFound below fills
    // txtViewNoDataFound.
    sViewsWithIds.put(R.id.searchViewUser, 6);
    sViewsWithIds.put(R.id.radioGroupLeaves, 7);
    sViewsWithIds.put(R.id.cbTatInProgress, 8);
    sViewsWithIds.put(R.id.cbTatIsExpired, 9);
    sViewsWithIds.put(R.id.txtViewnoDataFound, 10);
  }

  public LeaveListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LeaveListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 becomes swipeRefreshLayout, so no separate root field is kept. Slot 5 goes to
    // noInternetView and slot 4 to emptyView; these indices must stay in step with the include
    // table.
    super(bindingComponent, root, 3, (CheckBox) bindings[8], (CheckBox) bindings[9], (LinearLayout) bindings[2], (LinearLayout) bindings[7], (SwipeRefreshLayout) bindings[0], (RecyclerBaseBinding) bindings[3], (EditText) bindings[6], (TextView) bindings[10], (EmptyMessageBinding) bindings[5], (TryAgainBaseBinding) bindings[4]);
    // The top container and root are reached through the base class fields, so their marker tags
    // are cleared through those fields.
    this.topContainer.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-invalidation bit. It replaces any per-include bits.
        mDirtyFlags = 0x8L;
    }
    // Each included binding has separate dirty state, so all three are invalidated.
    recyclerViewHorizontal.invalidateAll();
    emptyView.invalidateAll();
    noInternetView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Any one of the three included bindings with pending work makes this binding pending.
    if (recyclerViewHorizontal.hasPendingBindings()) {
        return true;
    }
    if (emptyView.hasPendingBindings()) {
        return true;
    }
    if (noInternetView.hasPendingBindings()) {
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
    // Local ids 0, 1 and 2 map to the no-internet, recycler and empty bindings, the same order as
    // bits 0x1, 0x2 and 0x4.
    switch (localFieldId) {
      case 0 :
        return onChangeNoInternetView((EmptyMessageBinding) object, fieldId);
      case 1 :
        return onChangeRecyclerViewHorizontal((RecyclerBaseBinding) object, fieldId);
      case 2 :
        return onChangeEmptyView((TryAgainBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNoInternetView(EmptyMessageBinding NoInternetView, int fieldId) {
    // Only a whole-object change (fieldId 0) sets a bit. Other property ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecyclerViewHorizontal(RecyclerBaseBinding RecyclerViewHorizontal,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyView(TryAgainBaseBinding EmptyView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags together under the lock keeps concurrent changes for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The flags are not consulted here; all three included bindings are asked to run on every
    // pass.
    executeBindingsOn(recyclerViewHorizontal);
    executeBindingsOn(emptyView);
    executeBindingsOn(noInternetView);
  }

  /* flag mapping
      flag 0 (0x1L): noInternetView
      flag 1 (0x2L): recyclerViewHorizontal
      flag 2 (0x4L): emptyView
      flag 3 (0x8L): null
    flag mapping end*/
}
