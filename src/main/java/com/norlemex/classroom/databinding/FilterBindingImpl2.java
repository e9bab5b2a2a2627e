/*
 * Locates the filter panel's views by id and hands them to FilterBinding2. No values are bound, so
 * the binding cycle only tracks a single refresh flag. Construction maps the root layout plus nine
 * views with ids into a ten-slot array, clears the root's tag and calls invalidateAll, which sets
 * the flag and requests a rebind. executeBindings then clears the flag without touching any view.
 * After that, hasPendingBindings reports false until the next invalidation.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class FilterBindingImpl2 extends FilterBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number here must match a cast in the private constructor; slot 0 is the root
        // layout, which needs no id entry.
        sViewsWithIds.put(R.id.layout_top_bar, 1);
        sViewsWithIds.put(R.id.btn_back_to_lp, 2);
        sViewsWithIds.put(R.id.btn_reset_filters, 3);
        sViewsWithIds.put(R.id.sections_filter_list, 4);
        sViewsWithIds.put(R.id.status_filter_list, 5);
        sViewsWithIds.put(R.id.allocated_dates_filter_list, 6);
        sViewsWithIds.put(R.id.submission_dates_filter_list, 7);
        sViewsWithIds.put(R.id.evaluation_dates_filter_list, 8);
        sViewsWithIds.put(R.id.button_apply_filter, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    public FilterBindingImpl2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FilterBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the allocated
        // dates list from slot 6 comes first, then the back, reset and apply buttons from slots 2,
        // 3 and 9.
        super(bindingComponent, root, 0
            , (com.norlemex.classroom.view.LPsFilterExpandableListItem) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[9]
            , (com.norlemex.classroom.view.LPsFilterExpandableListItem) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.norlemex.classroom.view.LPsFilterExpandableListItem) bindings[4]
            , (com.norlemex.classroom.view.LPsFilterExpandableListItem) bindings[5]
            , (com.norlemex.classroom.view.LPsFilterExpandableListItem) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial mask with 0x1, the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets an invalidateAll running meanwhile set the flag again for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
