/*
 * Sets up the experience list card, whose own views carry no data, and forwards the binding work
 * to its three included layouts. invalidateAll and hasPendingBindings both fan out to the
 * includes. executeBindings clears this binding's flags and then runs each include's bindings in
 * turn; a change reported by an include only sets a bit here.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class ExperienceListItemBinding extends ExperienceListItemBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // The includes sit inside the RelativeLayout in slot 1, and their bindings take slots 2 to 4
    // of the 10-slot array in the order recycler, no-connection, empty. Views found by id take
    // slots 5 to 9.
    includes = new IncludedLayouts(10);
    includes.setIncludes(
        1, 
        new String[] {"recycler_view", "view_no_internet", "view_empty"},
        new int[] {2, 3, 4},
        new int[] {R.layout.recycler_view, R.layout.view_no_internet, R.layout.view_empty});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.llHeader, 5);
    viewIdMap.put(R.id.tvTitle, 6);
    viewIdMap.put(R.id.tvExperiencePeriod, 7);
    viewIdMap.put(R.id.imgAddDetails, 8);
    viewIdMap.put(R.id.lineView, 9);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Bits 1, 2 and 4 mark a full change of the recycler, empty and no-connection include
   * respectively, and bit 8 marks a full invalidation.
   */
  private long dirtyFlags = -1;

  public ExperienceListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
  }

  private ExperienceListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 reserves observed slots 0 to 2, matching the three cases in onFieldChange.
    super(bindingComponent, root, 3
      , (CardView) bindings[0]
      , (ImageView) bindings[8]
      , (View) bindings[9]
      , (LinearLayout) bindings[5]
      , (RecyclerRefreshBaseBinding) bindings[2]
      , (TextView) bindings[7]
      , (TextView) bindings[6]
      , (EmptyMessageBinding) bindings[4]
      , (TryAgainBaseBinding) bindings[3]
      );
    // The CardView in slot 0 and the RelativeLayout in slot 1 are bound views, so their tags are
    // cleared here.
    this.cardContainer.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 8L;
    }
    // The includes are invalidated too, so the next pass redraws them fully and not just this
    // binding.
    recyclerViewLayout.invalidateAll();
    viewNoInternetLayout.invalidateAll();
    viewEmptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Returns true if this binding or any include has work waiting, checking them in the same
    // order as invalidateAll.
    if (recyclerViewLayout.hasPendingBindings()) {
        return true;
    }
    if (viewNoInternetLayout.hasPendingBindings()) {
        return true;
    }
    if (viewEmptyLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object _internalCallbackObject, int _fieldId) {
    // Local id 0 is the recycler include, 1 the empty include and 2 the no-connection include. Any
    // other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeRecyclerViewLayout((RecyclerRefreshBaseBinding) _internalCallbackObject, _fieldId);
      case 1 :
        return onChangeViewEmptyLayout((EmptyMessageBinding) _internalCallbackObject, _fieldId);
      case 2 :
        return onChangeViewNoInternetLayout((TryAgainBaseBinding) _internalCallbackObject, _fieldId);
    }
    return false;
  }
  // Field id 0 means that every property of the included binding changed.
  private boolean onChangeRecyclerViewLayout(RecyclerRefreshBaseBinding RecyclerViewLayout, int fieldId) {
    // Only field id 0 marks bit 1 and asks for a rebind; a report about a single property of the
    // include returns false.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewEmptyLayout(EmptyMessageBinding ViewEmptyLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewNoInternetLayout(TryAgainBaseBinding ViewNoInternetLayout, int fieldId) {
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
    // The flags are cleared but not tested, because this layout binds no data of its own. The
    // includes then run in the same order as in invalidateAll.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    executeBindingsOn(recyclerViewLayout);
    executeBindingsOn(viewNoInternetLayout);
    executeBindingsOn(viewEmptyLayout);
  }

}
