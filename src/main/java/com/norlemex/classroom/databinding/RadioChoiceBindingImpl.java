/*
 * Binds the radio choice layout, whose root is a RadioGroup, without any data. The buttons come
 * from id lookups, no variable is observed, and a rebind only clears the dirty flag. Callers reach
 * the buttons through the inherited fields.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class RadioChoiceBindingImpl extends RadioChoiceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These views are located by id rather than by tag. Each value is the bindings slot that id
     * lands in.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    private final RadioGroup mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.pursuing, 1);
        sViewsWithIds.put(R.id.completed, 2);
        sViewsWithIds.put(R.id.none, 3);
    }

    public RadioChoiceBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private RadioChoiceBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent expects completed, none and pursuing in that order, so slots 2, 3 and 1 are
        // passed; slot 0 is the root group.
        super(bindingComponent, view, 0, (RadioButton) bindings[2], (RadioButton) bindings[3], (RadioButton) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RadioGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a rebind only clears the flag that hasPendingBindings reads.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. Setting it makes hasPendingBindings true until the next
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
