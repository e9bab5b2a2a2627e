/*
 * Binds a change-password card whose views are all resolved by id. It maps sixteen slots and
 * passes fifteen views plus the root card to FacultyFormBinding's constructor. No variable or
 * expression is bound: invalidateAll and executeBindings only set and clear a single dirty bit,
 * and setVariable and onFieldChange do no work.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.R;

public class ChangePasswordBinding extends FacultyFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids for slots 1 to 15. Slot 0 is the root card, so every view other than the root is found by
   * id.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvChangePasswordHeader, 1);
    sViewsWithIds.put(R.id.ivGoToMainSettings, 2);
    sViewsWithIds.put(R.id.layoutCurrentPassword, 3);
    sViewsWithIds.put(R.id.tilCurrentPassword, 4);
    sViewsWithIds.put(R.id.etCurrentPassword, 5);
    sViewsWithIds.put(R.id.btnGoToNewPassword, 6);
    sViewsWithIds.put(R.id.btnGoToMainSettings1, 7);
    sViewsWithIds.put(R.id.layoutNewPassword, 8);
    sViewsWithIds.put(R.id.tilNewPassword, 9);
    sViewsWithIds.put(R.id.etNewPassword, 10);
    sViewsWithIds.put(R.id.tilConfirmPassword, 11);
    sViewsWithIds.put(R.id.etConfirmNewPassword, 12);
    sViewsWithIds.put(R.id.showConfirmPwdMessage, 13);
    sViewsWithIds.put(R.id.btnStoreNewPassword, 14);
    sViewsWithIds.put(R.id.btnGoToMainSettings2, 15);
  }
  /**
   * Starts with all bits set, so the binding counts as pending until the first pass clears it.
   */
  private long mDirtyFlags = -1L;

  public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
    // 16 slots, covering slot 0 plus the fifteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Position in this argument list, not slot number, decides the field in the parent. For
    // example, slot 7 comes first and slot 15 second; both are FloatingActionButtons, so a swap
    // would compile unnoticed.
    super(bindingComponent, root, 0
        , (FloatingActionButton) bindings[7]
        , (FloatingActionButton) bindings[15]
        , (FloatingActionButton) bindings[6]
        , (FloatingActionButton) bindings[14]
        , (EditText) bindings[12]
        , (EditText) bindings[5]
        , (EditText) bindings[10]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[8]
        , (CardView) bindings[0]
        , (TextView) bindings[13]
        , (TextInputLayout) bindings[11]
        , (TextInputLayout) bindings[4]
        , (TextInputLayout) bindings[9]
        , (TextView) bindings[1]
        );
    // cardRoot is the root at slot 0. Its tag is cleared once mapping is done.
    this.cardRoot.setTag(null);
    // Lets a later lookup on the root view find this existing binding.
    setRootTag(root);
    // Schedules the initial pass, which here only clears the dirty bit.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 0 is the only flag this binding uses.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/

  @Override
  protected void executeBindings() {
    // Nothing is written to the views. The pass only resets mDirtyFlags, so hasPendingBindings
    // reports false afterwards.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
