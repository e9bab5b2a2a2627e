/*
 * Binds the master list screen, where only the header title comes from data and the rest of the
 * work goes to three included layouts. setHeaderTitle, or setVariable with id 133, stores the
 * title, sets bit 8 and schedules a pass. executeBindings clears the flags under the lock, sets
 * the title text when bit 8 or 16 is set, and then runs each include's bindings.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlemex.classroom.R;

/**
 * Master list layout binding class.
 * This binding class for master list will be used to display the
 * list of master's.
 * And this view will have fab button to add master's.
 */
public class MasterListBinding extends MasterListBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includes = new IncludedLayouts(9);
    // The includes sit inside the RelativeLayout in slot 0, and their bindings take slots 2 to 4
    // in the order no-connection, empty, recycler.
    includes.setIncludes(
        0, 
        new String[] {"view_no_internet", "view_empty", "recycler_view"},
        new int[] {2, 3, 4},
        new int[] {R.layout.view_no_internet, R.layout.view_empty, R.layout.recycler_view});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.relativeLayoutHeaderView, 5);
    viewIdMap.put(R.id.layoutMasterHeader, 6);
    viewIdMap.put(R.id.imageButtonFilter, 7);
    viewIdMap.put(R.id.fabAddMasters, 8);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final TextView tvHeaderTitle;

  /**
   * Bits 1, 2 and 4 mark a full change of the empty, no-connection and recycler include. Bit 8
   * marks a new header title and bit 16 a full invalidation. The value -1 keeps every bit set
   * until the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;

  public MasterListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
  }

  private MasterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed slots, ids 0 to 2, as handled in onFieldChange.
    super(bindingComponent, root, 3
      , (FloatingActionButton) bindings[8]
      , (RecyclerRefreshBaseBinding) bindings[4]
      , (ImageButton) bindings[7]
      , (LinearLayout) bindings[6]
      , (RelativeLayout) bindings[5]
      , (EmptyMessageBinding) bindings[3]
      , (TryAgainBaseBinding) bindings[2]
      );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvHeaderTitle = (TextView) bindings[1];
    this.tvHeaderTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setHeaderTitle(@Nullable String HeaderTitle) {
    this.headerTitle = HeaderTitle;
    synchronized(this) {
      // Bit 8 is picked up by the 0x18 test in executeBindings.
      dirtyFlags |= 8L;
    }
    // Generated BR id of the header title property.
    notifyPropertyChanged(133);
    // Schedules the pass that copies headerTitle into tvHeaderTitle.
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assignment clears bits 1 to 8, but 16 alone already passes the 0x18 test, so the
      // title is still rebound.
      this.dirtyFlags = 16L;
    }
    viewNoInternetLayout.invalidateAll();
    viewEmptyLayout.invalidateAll();
    recyclerViewLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (viewNoInternetLayout.hasPendingBindings()) {
        return true;
    }
    if (viewEmptyLayout.hasPendingBindings()) {
        return true;
    }
    if (recyclerViewLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 133 is accepted, and its value is cast to String, so a value of another type under
    // that id throws ClassCastException. Any other id returns false.
    if (133 == variableId) {
      setHeaderTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object _internalCallbackObject, int _fieldId) {
    // Local id 0 is the empty include, 1 the no-connection include and 2 the recycler include.
    // This order differs from the order in invalidateAll and in the includes array.
    switch (localFieldId) {
      case 0 :
        return onChangeViewEmptyLayout((EmptyMessageBinding) _internalCallbackObject, _fieldId);
      case 1 :
        return onChangeViewNoInternetLayout((TryAgainBaseBinding) _internalCallbackObject, _fieldId);
      case 2 :
        return onChangeRecyclerViewLayout((RecyclerRefreshBaseBinding) _internalCallbackObject, _fieldId);
    }
    return false;
  }
  // Field id 0 means that every property of the included binding changed.
  private boolean onChangeViewEmptyLayout(EmptyMessageBinding ViewEmptyLayout, int fieldId) {
    // Only field id 0, meaning a full change of the include, sets a bit and asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewNoInternetLayout(TryAgainBaseBinding ViewNoInternetLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecyclerViewLayout(RecyclerRefreshBaseBinding RecyclerViewLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String headerTitle = this.headerTitle;
    // 0x18 is 8 | 16. After setHeaderTitle("A") the flags hold 8, 8 & 0x18 is non-zero, and "A" is
    // shown. An include-only change, with flags 1, gives 1 & 0x18 = 0 and leaves the title
    // untouched.
    if ((dirtyFlags & 0x18L) != 0) {

        TextViewBindingAdapter.setText(this.tvHeaderTitle, headerTitle);
    }
    // The includes run after the header text, in the same order as invalidateAll.
    executeBindingsOn(viewNoInternetLayout);
    executeBindingsOn(viewEmptyLayout);
    executeBindingsOn(recyclerViewLayout);
  }
}
