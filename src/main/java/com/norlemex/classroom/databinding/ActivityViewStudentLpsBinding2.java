/*
 * Concrete binding for the student LPs screen that maps the inflated tree into a sixteen-slot
 * array, passes the typed slots to the abstract parent and requests a first bind. It observes six
 * child bindings, and their changes set bits in dirtyFlags under synchronized(this): 1 horizontal
 * recycler, 2 bottom sheet, 4 empty, 8 no internet, 16 app bar and 32 refresh recycler. Bit 64
 * marks a full invalidation. executeBindings clears the bits and runs every child, and
 * hasPendingBindings reports whether any bit or child still has work.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class ActivityViewStudentLpsBinding2 extends ActivityViewStudentLpsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  /**
   * Slot 0 of the mapped array; the bottom sheet include hangs off this view.
   */
  private final CoordinatorLayout coordinatorLayout;
  /**
   * Slot 1, the parent of the other five includes.
   */
  private final RelativeLayout rootLayout;
  /**
   * All bits are set until the constructor's invalidateAll call replaces them with 64.
   */
  private long dirtyFlags = -1L;

  public ActivityViewStudentLpsBinding2(DataBindingComponent bindingComponent, View root) {
    // Sixteen slots: 0 and 1 for the two layouts, 2 to 7 for the includes, and 8 to 15 for the
    // views keyed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityViewStudentLpsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 matches the six local field indices handled in onFieldChange. Slots are not passed in
    // index order: for example, the sort icon is slot 10 (R.id.lsort_icon) and the filter text is
    // slot 14 (R.id.txtFilter), so any edit to sViewsWithIds must be matched here.
    super(bindingComponent, root, 6
        , (AppBarDashboardBinding) bindings[2]
        , (RecyclerBaseBinding) bindings[3]
        , (SendRequestBaseBinding) bindings[7]
        , (LinearLayout) bindings[8]
        , (ImageView) bindings[13]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[9]
        , (RecyclerRefreshBaseBinding) bindings[4]
        , (ImageView) bindings[10]
        , (TextView) bindings[14]
        , (TextView) bindings[11]
        , (View) bindings[15]
        , (EmptyMessageBinding) bindings[6]
        , (TryAgainBaseBinding) bindings[5]
    );
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  /**
   * Each change handler reacts only to field id 0, setting its child's bit and returning true.
   * Other ids return false, so the change is ignored.
   */
  private boolean onChangeAppBarDashboard(AppBarDashboardBinding AppBarDashboardBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 16L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeBottomSheet(SendRequestBaseBinding SendRequestBaseBinding, int fieldId) {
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

  private boolean onChangeRecyclerRefresh(RecyclerRefreshBaseBinding RecyclerRefreshBaseBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 32L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeRecyclerHorizontal(RecyclerBaseBinding RecyclerBaseBinding, int fieldId) {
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
          dirtyFlags |= 4L;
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
          dirtyFlags |= 8L;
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
    // Local field indices follow the order in which children are observed, from 0 for the
    // horizontal recycler to 5 for the refresh recycler. Any other index is unhandled.
    switch (localFieldId) {
      case 0:
        return onChangeRecyclerHorizontal((RecyclerBaseBinding) object, fieldId);
      case 1:
        return onChangeBottomSheet((SendRequestBaseBinding) object, fieldId);
      case 2:
        return onChangeEmpty((EmptyMessageBinding) object, fieldId);
      case 3:
        return onChangeNoInternet((TryAgainBaseBinding) object, fieldId);
      case 4:
        return onChangeAppBarDashboard((AppBarDashboardBinding) object, fieldId);
      case 5:
        return onChangeRecyclerRefresh((RecyclerRefreshBaseBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and zeroed under the lock the change handlers use, so a change
      // arriving during the bind survives for the next pass. The six children are then run
      // whatever the copy holds.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    executeBindingsOn(this.appBarDashboardBinding);
    executeBindingsOn(this.recyclerHorizontalBinding);
    executeBindingsOn(this.recyclerBinding);
    executeBindingsOn(this.noInternetBinding);
    executeBindingsOn(this.emptyBinding);
    executeBindingsOn(this.bottomSheetBinding);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marks this binding dirty, then each of the six children, so that one rebind request covers
      // the whole tree.
      this.dirtyFlags = 64L;
    }
    this.appBarDashboardBinding.invalidateAll();
    this.recyclerHorizontalBinding.invalidateAll();
    this.recyclerBinding.invalidateAll();
    this.noInternetBinding.invalidateAll();
    this.emptyBinding.invalidateAll();
    this.bottomSheetBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Short-circuits: it checks its own flags first, then the children in the same order
   * executeBindings runs them.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (this.appBarDashboardBinding.hasPendingBindings()) {
      return true;
    }
    if (this.recyclerHorizontalBinding.hasPendingBindings()) {
      return true;
    }
    if (this.recyclerBinding.hasPendingBindings()) {
      return true;
    }
    if (this.noInternetBinding.hasPendingBindings()) {
      return true;
    }
    if (this.emptyBinding.hasPendingBindings()) {
      return true;
    }
    if (this.bottomSheetBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    // Five includes hang off view index 1, the RelativeLayout, at slots 2 to 6.
    sIncludes.setIncludes(1
        , new String[] {"app_bar_dashboard", "recycler_view_horizontal", "recycler_view", "view_no_internet", "view_empty"}
        , new int[] {2, 3, 4, 5, 6}
        , new int[] {R.layout.app_bar_dashboard, R.layout.recycler_view_horizontal, R.layout.recycler_view, R.layout.view_no_internet, R.layout.view_empty});
    // The bottom sheet include hangs off index 0, the coordinator, at slot 7.
    sIncludes.setIncludes(0
        , new String[] {"bottom_sheet_request_late_lp_submission"}
        , new int[] {7}
        , new int[] {R.layout.bottom_sheet_request_late_lp_submission});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutFilter, 8);
    sViewsWithIds.put(R.id.llSort, 9);
    sViewsWithIds.put(R.id.lsort_icon, 10);
    sViewsWithIds.put(R.id.txtSort, 11);
    sViewsWithIds.put(R.id.llFilter, 12);
    sViewsWithIds.put(R.id.lfilter_icon, 13);
    sViewsWithIds.put(R.id.txtFilter, 14);
    sViewsWithIds.put(R.id.verticalBar, 15);
  }
}
