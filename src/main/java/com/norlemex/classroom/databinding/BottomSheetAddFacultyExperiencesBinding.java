/*
 * Concrete binding for a bottom sheet layout with a header that holds close and save controls, a
 * title text, and an included horizontal list. It maps a six-slot array, passes the typed slots to
 * FacultyPublicationsBinding and requests a first bind. The title is the one bindable value. Under
 * synchronized(this), dirtyFlags holds bit 1 for a change in the included list, bit 2 for a new
 * title and bit 4 for a full invalidation.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

/**
 * Binding for bottom sheet add faculty experiences
 */
public class BottomSheetAddFacultyExperiencesBinding extends FacultyPublicationsBinding {

  /**
   * The includes.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * The views with ids
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * The root layout
   */
  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1L;

  public BottomSheetAddFacultyExperiencesBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root, slot 1 the title text, slot 2 the recycler_view_horizontal include, and
    // slots 3 to 5 the views keyed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BottomSheetAddFacultyExperiencesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field, the included list at index 0.
    super(bindingComponent, root, 1
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[3]
        , (RecyclerBaseBinding) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    this.invalidateAll();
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 140 is accepted and routed to setTitle; any other id returns false.
    if (140 == variableId) {
      setTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeRecyclerHorizontal((RecyclerBaseBinding) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String title = this.title;
    // Mask 6 covers a new title (2) and a full invalidation (4). A change in the list alone gives
    // flags of 1, and 1 & 6 = 0 leaves the title text untouched.
    if ((dirtyFlags & 6L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    // The included list is run on every pass, whatever the flags hold.
    executeBindingsOn(this.recyclerBinding);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4L;
    }
    this.recyclerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    if (this.recyclerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      // Sets bit 2 under the same lock executeBindings takes, then notifies the property and
      // requests a rebind.
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(140);
    super.requestRebind();
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0
        , new String[] {"recycler_view_horizontal"}
        , new int[] {2}
        , new int[] {R.layout.recycler_view_horizontal});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llHeader, 3);
    sViewsWithIds.put(R.id.imgClose, 4);
    sViewsWithIds.put(R.id.tvSave, 5);
  }
}
