/*
 * Concrete dashboard app bar binding that maps a seven-slot array from the inflated tree, passes
 * the typed slots to its parent and requests a first bind. Its only observed child is the
 * content_dashboard include. A change to that child sets bit 1 of dirtyFlags, a full invalidation
 * sets bit 2, and executeBindings clears the bits and runs the child.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norlemex.classroom.R;

public class AppBarDashboardBinding2 extends AppBarDashboardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1L;

  public AppBarDashboardBinding2(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root RelativeLayout, slot 1 is the include, and slots 2 to 6 are the views
    // keyed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AppBarDashboardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field, the dashboard frame at index 0. The text slots cross over: slot 5
    // (R.id.tvSubTitle) becomes the subtitle and slot 4 (R.id.tvTitle) becomes the title.
    super(bindingComponent, root, 1
        , (View) bindings[6]
        , (DashboardFrameBinding) bindings[1]
        , (AppBarLayout) bindings[2]
        , (Toolbar) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  private boolean onChangeDashboardFrame(DashboardFrameBinding DashboardFrameBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeDashboardFrame((DashboardFrameBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Clears the flags under the lock; the child binding is then run on every pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    executeBindingsOn(this.dashboardFrameBinding);
  }

  @Override
  public void invalidateAll() {
    // Marks this binding and the child dirty before making one rebind request.
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    this.dashboardFrameBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while bits remain here or the child still has work.
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (this.dashboardFrameBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0
        , new String[] {"content_dashboard"}
        , new int[] {1}
        , new int[] {R.layout.content_dashboard});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dashboardAppBar, 2);
    sViewsWithIds.put(R.id.dashboardToolbar, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.tvSubTitle, 5);
    sViewsWithIds.put(R.id.bgToolBar, 6);
  }
}
