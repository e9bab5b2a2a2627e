/*
 * Binds the faculty experience card and sets five field hints. The constructor maps the tree into
 * 20 slots and hands 17 of them to FacultyExperienceBindingBase. It keeps slots 1, 2 and 5 in
 * private TextInputLayout fields, since the base class has none for them. After it clears the tags
 * of the six tagged views and tags the root, it calls invalidateAll(), which sets bit 0x1 and
 * schedules a rebind. executeBindings() then clears the flags under the lock and writes the hints:
 * four end in "*", the responsibility hint does not.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.R;

/**
 * Binding for the faculty experience card. The bindings array has 20 slots. Slots 0 to 5 have no
 * entry in sViewsWithIds: slot 0 is the root card, and slots 1 to 5 are the TextInputLayouts whose
 * hints executeBindings() sets.
 */
public class FacultyExperienceBinding extends FacultyExperienceBindingBase  {

    /**
     * Null because no included layouts are bound through this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 14 view ids to slots 6 to 19; slot 6 is tilName, found by id and given no hint.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tilName, 6);
        sViewsWithIds.put(R.id.etName, 7);
        sViewsWithIds.put(R.id.rlType, 8);
        sViewsWithIds.put(R.id.tvCollegeType, 9);
        sViewsWithIds.put(R.id.spinnerCollegeType, 10);
        sViewsWithIds.put(R.id.imgAddCollegeType, 11);
        sViewsWithIds.put(R.id.tvDesignation, 12);
        sViewsWithIds.put(R.id.spinnerDesignation, 13);
        sViewsWithIds.put(R.id.imgAddDesignation, 14);
        sViewsWithIds.put(R.id.etFromDate, 15);
        sViewsWithIds.put(R.id.etToDate, 16);
        sViewsWithIds.put(R.id.etResponsibilitites, 17);
        sViewsWithIds.put(R.id.ivRemove, 18);
        sViewsWithIds.put(R.id.ivAddMore, 19);
    }
    // views
    @NonNull
    private final TextInputLayout typeLayout2;
    @NonNull
    private final TextInputLayout designationLayout;
    @NonNull
    private final TextInputLayout responsibilityLayout;

    public FacultyExperienceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FacultyExperienceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. tilFromDate, tilName and tilToDate take slots 3, 6 and 4 by
        // position; swapping the two date layouts would still compile but put each date hint on
        // the other field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.EditText) bindings[15]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // cardView is the base-class field filled from slot 0, the root card.
        this.cardView.setTag(null);
        // These three layouts have no field in the base class. They are kept here only so executeBindings() can
        // set their hints.
        this.typeLayout2 = (TextInputLayout) bindings[1];
        this.typeLayout2.setTag(null);
        this.designationLayout = (TextInputLayout) bindings[2];
        this.designationLayout.setTag(null);
        this.responsibilityLayout = (TextInputLayout) bindings[5];
        this.responsibilityLayout.setTag(null);
        // tilFromDate and tilToDate are base-class fields, but they are hinted in executeBindings() like the
        // three private layouts, so their tags are cleared as well.
        this.tilFromDate.setTag(null);
        this.tilToDate.setTag(null);
        // Tags the root view with this binding so a lookup of the root's binding returns it.
        setRootTag(root);
        // Called last so that every layout executeBindings() reads is already assigned.
        invalidateAll();
    }

    /**
     * Assigns bit 0x1, replacing the all-ones start value, and schedules executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll() until the next executeBindings() zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id while storing nothing, so no variable ever marks a bit.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Nothing observable is registered, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // One locked read-and-reset, so an invalidation that arrives during the pass survives for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a snapshot of 0x1 passes and all five hints are written; 0 skips them.
        if ((dirtyFlags & 0x1L) != 0) {
                    this.typeLayout2.setHint(this.typeLayout2.getResources().getString(R.string.selectType) + "*");
                    this.designationLayout.setHint(this.designationLayout.getResources().getString(R.string.designation) + "*");
                    // Only this hint has no "*" appended.
                    this.responsibilityLayout.setHint(this.responsibilityLayout.getResources().getString(R.string.keyResponsibility));
                    this.tilFromDate.setHint(this.tilFromDate.getResources().getString(R.string.fromDate) + "*");
                    this.tilToDate.setHint(this.tilToDate.getResources().getString(R.string.toDate) + "*");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
