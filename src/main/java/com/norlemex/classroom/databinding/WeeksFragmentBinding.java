/*
 * Connects the weeks layout to WeeksLayoutBinding: mapBindings finds the root and one id'd
 * container, the container goes to the base class and the root is kept here. With nothing to
 * write, dirtyFlags only tracks whether a pass is pending between invalidateAll() and
 * executeBindings().
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

/**
 * Binding for a layout with no includes and no variables, so executeBindings() has nothing to write.
 */
public class WeeksFragmentBinding extends WeeksLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts WEEKS_INCLUDES = null;
    private static final SparseIntArray WEEKS_VIEWS_WITH_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;
    static {
        // The container gets slot 1; slot 0 is the root.
        WEEKS_VIEWS_WITH_IDS.put(R.id.linearLayoutWeeks, 1);
    }

    public WeeksFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots in total.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, WEEKS_INCLUDES, WEEKS_VIEWS_WITH_IDS));
    }

    private WeeksFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                );
        // Slot 0, the root, is held privately; slot 1 became weeksContainer in the superclass.
        this.weeksLayout = (LinearLayout) bindings[0];
        this.weeksLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final LinearLayout weeksLayout;
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so hasPendingBindings() returns false
        // after this runs.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending. executeBindings() reads no bits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
