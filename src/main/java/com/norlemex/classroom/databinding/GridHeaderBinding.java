/*
 * Looks up a header row's root, divider and title by slot and stores them, with no data to bind.
 * The dirty-flag cycle is minimal: invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings only clears it.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class GridHeaderBinding extends GridHeaderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 are found by id; slot 0 is the root LinearLayout, which is found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerDivider, 1);
        sViewsWithIds.put(R.id.tvGridHeaderTitle, 2);
    }

    private long mDirtyFlags = -1;

    public GridHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, GridHeaderBinding.sIncludes, sViewsWithIds));
    }

    private GridHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes headerDivider and slot 2 becomes headerTitle, in the order the base
        // constructor declares.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id but stores nothing, because there are no variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private final LinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        // Nothing is read or written here; the flags are cleared only so that hasPendingBindings
        // turns false.
        long dirtyFlags = 0;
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
