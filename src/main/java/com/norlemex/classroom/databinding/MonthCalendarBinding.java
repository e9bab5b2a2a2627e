/*
 * Binds the month calendar layout from two view slots: the root RelativeLayout at 0 and the
 * calendar RecyclerView at 1. It has no variables or observed fields. Its rebind cycle is a single
 * dirty bit: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings returns true until then.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;

public class MonthCalendarBinding extends MonthCalendarBaseBinding {
    private final RelativeLayout rootLayout;
    /**
     * Uses bit 1 after invalidateAll. The constructor sets the value to -1 first, and that call
     * then replaces it.
     */
    private long mDirtyFlags;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The array passed to mapBindings has size 2 because the only id-tagged view takes slot 1
        // and the root takes slot 0.
        sparseIntArray.put(R.id.recycler_month_calendar, 1);
    }

    public MonthCalendarBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private MonthCalendarBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes 0 as localFieldCount since nothing is observed; onFieldChange accordingly returns
        // false for every id.
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets the bit under the lock before requestRebind, so hasPendingBindings reports true
            // until the scheduled executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
