/*
 * Binds a two-slot month calendar layout: the root at slot 0 and the calendar RecyclerView at slot
 * 1. It declares no variables or observed fields. Its only state is one dirty bit, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings reports.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;

public class MonthCalendarAltBinding extends MonthCalendarAltBaseBinding  {
    private final RelativeLayout rootLayout;
    /**
     * Both the field initializer and the constructor set the flags to -1, all bits on, until
     * invalidateAll narrows them to 1.
     */
    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // recycler_month_calendar goes to slot 1 because slot 0 is reserved for the root
        // RelativeLayout, which is why mapBindings is sized to 2.
        sparseIntArray.put(R.id.recycler_month_calendar, 1);
    }

    public MonthCalendarAltBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private MonthCalendarAltBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // localFieldCount is 0, matching onFieldChange, which returns false for every change.
        super(dataBindingComponent, view, 0, (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // invalidateAll is called last, after every field is set, so the first scheduled rebind
        // sees a complete binding.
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
