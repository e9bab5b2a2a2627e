/*
 * Binds the education card layout, whose views live as fields of EducationBindingBase, and sets
 * four required-field hints. The constructor maps the tree into 29 slots and passes every slot
 * from 0 to 28 to the superclass in its parameter order. It then clears the binding tags on the
 * root card and the four hinted layouts, and calls invalidateAll(). invalidateAll() sets dirty bit
 * 0x1 and schedules a rebind. executeBindings() takes and clears the flags under the object lock
 * and, when the bit is set, writes the hints for education level, degree, stream and year of
 * completion, each ending in "*".
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

/**
 * Binding for the education card. The bindings array has 29 slots. Slots 0 to 4 have no entry in
 * sViewsWithIds: slot 0 is the root card, and slots 1 to 4 are the layouts for education level,
 * degree, stream and year of completion, the four views whose hints executeBindings() sets.
 */
public class EducationBinding extends EducationBindingBase  {

    /**
     * Null because no included layouts are bound through this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps 24 view ids to slots 5 to 28; mapBindings() places each view found with one of these
     * ids at that index, leaving a slot null if its id is absent.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlEducationLevel, 5);
        sViewsWithIds.put(R.id.txtspinnerEducationLevel, 6);
        sViewsWithIds.put(R.id.spinnerEducationLevel, 7);
        sViewsWithIds.put(R.id.imageViewAddEucation, 8);
        sViewsWithIds.put(R.id.radioGroupcompletedPursuing, 9);
        sViewsWithIds.put(R.id.radioButtonCompleted, 10);
        sViewsWithIds.put(R.id.radioButtonPursuing, 11);
        sViewsWithIds.put(R.id.rlDegree, 12);
        sViewsWithIds.put(R.id.txtspinnerDegree, 13);
        sViewsWithIds.put(R.id.spinnerDegree, 14);
        sViewsWithIds.put(R.id.imageViewAddDegree, 15);
        sViewsWithIds.put(R.id.rlStream, 16);
        sViewsWithIds.put(R.id.txtspinnerStream, 17);
        sViewsWithIds.put(R.id.spinnerStream, 18);
        sViewsWithIds.put(R.id.imageViewAddStream, 19);
        sViewsWithIds.put(R.id.rlCompletionYear, 20);
        sViewsWithIds.put(R.id.txtspinnerYearOfCompletion, 21);
        sViewsWithIds.put(R.id.spinnerYearOfCompletion, 22);
        sViewsWithIds.put(R.id.txtInputLayoutCollegeInstitute, 23);
        sViewsWithIds.put(R.id.editTextCollegeInstitute, 24);
        sViewsWithIds.put(R.id.recycleViewImages, 25);
        sViewsWithIds.put(R.id.btnUpload, 26);
        sViewsWithIds.put(R.id.ivRemove, 27);
        sViewsWithIds.put(R.id.ivAddMore, 28);
    }

    public EducationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one more than the highest slot, 28, so every index in sViewsWithIds and in the
        // casts below fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private EducationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, as nothing observable is registered. The root card in slot 0 goes
        // to the superclass too, so its cardView field is the root view. Casts match parameters by
        // position only: the four Spinners from slots 14, 7, 18 and 22 could be reordered without
        // a compile error, binding each to the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.EditText) bindings[24]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            );
        // These five views are the ones mapBindings() found by tag rather than by id, slots 0 to
        // 4; their tags are reset after mapping.
        this.cardView.setTag(null);
        this.txtInputLayoutDegree.setTag(null);
        this.txtInputLayoutEducationLeveL.setTag(null);
        this.txtInputLayoutStream.setTag(null);
        this.txtInputLayoutYearOfCompletion.setTag(null);
        // Stores this binding on the root view so a lookup of the root's binding returns this
        // object.
        setRootTag(root);
        // Called last so that every layout executeBindings() reads is already assigned.
        invalidateAll();
    }

    /**
     * Assigns bit 0x1 rather than OR-ing it, which also drops the all-ones initial value, then
     * schedules executeBindings() through requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll() until executeBindings() zeroes the flags.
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
     * Accepts any variable id and returns true without storing anything or marking a dirty bit.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observable field is registered, so there is never a change to mark dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and reset happen under one lock, so an invalidateAll() arriving mid-pass sets a
        // new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a snapshot of 0x1 passes this test and all four hints are written; a snapshot
        // of 0 skips them.
        if ((dirtyFlags & 0x1L) != 0) {
                    // Each hint is a string resource with "*" appended: a resource text X is shown
                    // as X*.
                    this.txtInputLayoutDegree.setHint(this.txtInputLayoutDegree.getResources().getString(R.string.degree) + "*");
                    this.txtInputLayoutEducationLeveL.setHint(this.txtInputLayoutEducationLeveL.getResources().getString(R.string.educationLevel) + "*");
                    this.txtInputLayoutStream.setHint(this.txtInputLayoutStream.getResources().getString(R.string.stream) + "*");
                    this.txtInputLayoutYearOfCompletion.setHint(this.txtInputLayoutYearOfCompletion.getResources().getString(R.string.yearofCompletion) + "*");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
