/*
 * Concrete binding for a layout of twelve id-keyed views, one of them an ExpandableLayout, under a
 * root LinearLayout. It has no includes and no bindable values. It maps a thirteen-slot array,
 * passes slots 1 to 12 to the FacultyProfileBinding constructor and requests a first bind; after
 * that, its dirty flags only record invalidation.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.view.ExpandableLayout;

public class BottomSheetAddFacultyProfileDetailsBinding extends FacultyProfileBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;

  public BottomSheetAddFacultyProfileDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private BottomSheetAddFacultyProfileDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing is observed. Slots are passed by position, not in index order,
    // and each index is the one sViewsWithIds gives its id: for example, slot 7 is
    // R.id.expandablePublications, cast to ExpandableLayout, and slot 6 is R.id.imgCollapse.
    super(bindingComponent, root, 0
        , (ExpandableLayout) bindings[7]
        , (ImageView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[5]
        , (TextView) bindings[11]
        , (TextView) bindings[2]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  /**
   * Accepts any id and reports it as handled without storing a value.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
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
    long dirtyFlags;
    // Only clears the flags; no view is written here.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 marks a full invalidation and keeps hasPendingBindings true until the next bind
      // clears it.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvEducationalQualification, 1);
    sViewsWithIds.put(R.id.tvTeachingExperience, 2);
    sViewsWithIds.put(R.id.tvCorporateExperience, 3);
    sViewsWithIds.put(R.id.tvAreaOfSpecialization, 4);
    sViewsWithIds.put(R.id.tvPublications, 5);
    sViewsWithIds.put(R.id.imgCollapse, 6);
    sViewsWithIds.put(R.id.expandablePublications, 7);
    sViewsWithIds.put(R.id.tvBookPublication, 8);
    sViewsWithIds.put(R.id.tvInternational, 9);
    sViewsWithIds.put(R.id.tvConferencePublication, 10);
    sViewsWithIds.put(R.id.tvSeminar, 11);
    sViewsWithIds.put(R.id.tvProjects, 12);
  }
}
