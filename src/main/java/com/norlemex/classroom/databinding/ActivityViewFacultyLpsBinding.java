/*
 * Concrete binding for the faculty LPs screen that maps the inflated tree into an eight-slot
 * array, passes the typed slots to the base class and schedules a first bind. Its state is one
 * dirtyFlags bit set guarded by synchronized(this). Bits 1, 2, 4 and 8 mark the recycler, empty,
 * no-internet and app bar children as changed, and 16 marks a full invalidation. Child change
 * callbacks set bits, executeBindings clears them and runs each child, and hasPendingBindings
 * reports whether any bit or child still has work.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

/**
 * Binding for activity view faculty LPs.
 */
public class ActivityViewFacultyLpsBinding extends ActivityViewFacultyLpsBaseBinding {

  /**
   * The includes.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * The views with ids.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * The root layout.
   */
  private final RelativeLayout rootLayout;
  /**
   * Starts with every bit set; the constructor's invalidateAll call replaces this with 16 before
   * any bind runs.
   */
  private long dirtyFlags = -1L;

  public ActivityViewFacultyLpsBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills slot 0 with the root, slots 1 to 4 with the includes listed in sIncludes,
    // and slots 5 to 7 with the views keyed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityViewFacultyLpsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observed local fields and matches localFieldId 0 to 3 in
    // onFieldChange. For example, slot 3 holds the app_bar_layout include and becomes
    // appBarBinding.
    super(bindingComponent, root, 4
        , (AppBarLayoutBinding) bindings[3]
        , (LinearLayout) bindings[5]
        , (Spinner) bindings[6]
        , (RecyclerRefreshBaseBinding) bindings[4]
        , (TextView) bindings[7]
        , (EmptyMessageBinding) bindings[2]
        , (TryAgainBaseBinding) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  private boolean onChangeAppBarLayout(AppBarLayoutBinding AppBarLayoutBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 8L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeRecyclerView(RecyclerRefreshBaseBinding RecyclerRefreshBaseBinding, int fieldId) {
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

  private boolean onChangeEmpty(EmptyMessageBinding EmptyMessageBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeNoInternet(TryAgainBaseBinding TryAgainBaseBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 4L;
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

  /**
   * Routes a child's change by its local field index to the handler that sets that child's bit.
   * Any index outside 0 to 3 is reported as unhandled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeRecyclerView((RecyclerRefreshBaseBinding) object, fieldId);
      case 1:
        return onChangeEmpty((EmptyMessageBinding) object, fieldId);
      case 2:
        return onChangeNoInternet((TryAgainBaseBinding) object, fieldId);
      case 3:
        return onChangeAppBarLayout((AppBarLayoutBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and zeroed under the same lock the change handlers use, so a change
    // that arrives during the bind is kept for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    executeBindingsOn(this.noInternetBinding);
    executeBindingsOn(this.emptyBinding);
    executeBindingsOn(this.appBarBinding);
    executeBindingsOn(this.recyclerBinding);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks this binding fully dirty, then invalidates every child before requesting a rebind,
      // so the whole included tree is redrawn.
      this.dirtyFlags = 16L;
    }
    this.noInternetBinding.invalidateAll();
    this.emptyBinding.invalidateAll();
    this.appBarBinding.invalidateAll();
    this.recyclerBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Checks its own flags first, then each child in turn, and stops at the first one that still has
   * work.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (this.noInternetBinding.hasPendingBindings()) {
      return true;
    }
    if (this.emptyBinding.hasPendingBindings()) {
      return true;
    }
    if (this.appBarBinding.hasPendingBindings()) {
      return true;
    }
    if (this.recyclerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // These includes hang off view index 0, the root RelativeLayout.
    sIncludes.setIncludes(0
        , new String[] {"view_no_internet", "view_empty", "app_bar_layout", "recycler_view"}
        , new int[] {1, 2, 3, 4}
        , new int[] {R.layout.view_no_internet, R.layout.view_empty, R.layout.app_bar_layout, R.layout.recycler_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_selector, 5);
    sViewsWithIds.put(R.id.lps_list_spinner, 6);
    sViewsWithIds.put(R.id.tv_section_name, 7);
  }
}
