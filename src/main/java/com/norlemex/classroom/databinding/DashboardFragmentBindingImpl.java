/*
 * Binds the dashboard layout, which has no variables. mapBindings walks the root view into a
 * two-slot array: the root RelativeLayout goes to index 0 and the view whose id is
 * dashboardFragmentContainer goes to index 1. The private constructor hands index 1 to the base
 * class as its FrameLayout field. executeBindings only clears the dirty bits, because no view
 * value is bound.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import com.norlemex.classroom.R;

public class DashboardFragmentBindingImpl extends DashboardFrameBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 must agree with bindings[1] in the private constructor; the root takes slot 0.
        sViewsWithIds.put(R.id.dashboardFragmentContainer, 1);
    }
    /**
     * All bits are set at the start, so hasPendingBindings is true until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout dashboardContainer;

    public DashboardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DashboardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                );
        this.dashboardContainer = (android.widget.RelativeLayout) bindings[0];
        this.dashboardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit only marks that a rebind is owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id even though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
