/*
 * Maps a number picker dialog's root, title, picker and two button texts into typed fields, and
 * binds no data. invalidateAll sets bit 0x1 and requests a rebind; executeBindings clears that bit
 * without touching any view.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class NumberPickerDialogBinding extends NumberPickerDialogBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four views are mapped by id into slots 1 to 4; slot 0 is the root LinearLayout, which is
        // found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.npMin, 2);
        sViewsWithIds.put(R.id.btnok, 3);
        sViewsWithIds.put(R.id.btnCancel, 4);
    }

    private long mDirtyFlags = -1;

    public NumberPickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NumberPickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in reverse slot order: 4 is btnCancel, 3 btnOk, 2 minPicker and 1
        // titleText. Reordering either side would swap views between fields or make the casts
        // fail.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (NumberPicker) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private final LinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the flags, which is what lets hasPendingBindings turn false after the first
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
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
}
