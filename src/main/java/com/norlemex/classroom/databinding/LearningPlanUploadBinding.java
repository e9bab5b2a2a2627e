/*
 * Binds the learning-plan upload layout. The constructor maps 12 view slots, including two copies
 * of one horizontal recycler layout, and passes them up to LearningPlanUploadBaseBinding. There
 * are no variables. Bits 0x1 and 0x2 track the primary and secondary recycler bindings, and 0x4
 * marks full invalidation. executeBindings only runs the two included bindings, primary first.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class LearningPlanUploadBinding extends LearningPlanUploadBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  private final CardView mboundView0;

  private final LinearLayout mboundView1;

  static {
    // 12 slots: 0 is the root card, 1 the inner container, 2 and 3 the two includes, and 4 to 11
    // the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // The same layout is included twice under slot 1, giving two independent bindings in slots 2
    // and 3.
    sIncludes.setIncludes(1, 
    new String[] {"recycler_view_horizontal", "recycler_view_horizontal"},
    new int[] {2, 3},
    new int[] {R.layout.recycler_view_horizontal, R.layout.recycler_view_horizontal});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etSetTitle, 4);
    sViewsWithIds.put(R.id.etSetDescription, 5);
    sViewsWithIds.put(R.id.etSetTopicRelevance, 6);
    sViewsWithIds.put(R.id.etSetReferenceBookLink, 7);
    sViewsWithIds.put(R.id.tvBtnUpload, 8);
    sViewsWithIds.put(R.id.tvNoFileSelected, 9);
    sViewsWithIds.put(R.id.tvLpTypeFileName, 10);
    sViewsWithIds.put(R.id.tvBtnLpUpload, 11);
  }

  public LearningPlanUploadBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LearningPlanUploadBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 goes to recyclerViewSecondary and slot 2 to recyclerViewPrimary, so the first include
    // listed above becomes the primary one. Two observed local fields match the two recycler
    // bindings.
    super(bindingComponent, root, 2, (EditText) bindings[5], (EditText) bindings[7], (EditText) bindings[4], (TextView) bindings[6], (RecyclerBaseBinding) bindings[3], (RecyclerBaseBinding) bindings[2], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[9]);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full invalidation replaces the per-recycler bits with 0x4.
        mDirtyFlags = 0x4L;
    }
    // Each included copy keeps its own dirty state, so both are invalidated.
    recyclerViewPrimary.invalidateAll();
    recyclerViewSecondary.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Either recycler having pending work makes the whole binding pending.
    if (recyclerViewPrimary.hasPendingBindings()) {
        return true;
    }
    if (recyclerViewSecondary.hasPendingBindings()) {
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
    // Local field 0 is the primary recycler and 1 the secondary, the same order as the flag bits
    // 0x1 and 0x2.
    switch (localFieldId) {
      case 0 :
        return onChangeRecyclerViewPrimary((RecyclerBaseBinding) object, fieldId);
      case 1 :
        return onChangeRecyclerViewSecondary((RecyclerBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRecyclerViewPrimary(RecyclerBaseBinding RecyclerViewPrimary, int fieldId) {
    // Only a whole-object change (fieldId 0) marks this binding dirty.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecyclerViewSecondary(RecyclerBaseBinding RecyclerViewSecondary,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so changes made during binding are kept for the
    // next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The primary recycler's bindings run before the secondary's within one pass.
    executeBindingsOn(recyclerViewPrimary);
    executeBindingsOn(recyclerViewSecondary);
  }

  /* flag mapping
      flag 0 (0x1L): recyclerViewPrimary
      flag 1 (0x2L): recyclerViewSecondary
      flag 2 (0x4L): null
    flag mapping end*/
}
