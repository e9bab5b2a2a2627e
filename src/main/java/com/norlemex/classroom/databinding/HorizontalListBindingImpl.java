/*
 * Inflates a wrapper LinearLayout whose only bound content is the recycler_view_horizontal
 * include, placed in slot 1 and passed to the base class as horizontalList. There are no
 * variables. The binding forwards invalidation, pending checks and execution to the child, and
 * tracks the child's changes through one observed local field.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norlemex.classroom.R;

public class HorizontalListBindingImpl extends HorizontalListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root LinearLayout at 0 and the include at 1. sViewsWithIds is null
        // because no other views are looked up by id.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(
            0, new String[]{"recycler_view_horizontal"},
            new int[]{1},
            new int[]{R.layout.recycler_view_horizontal});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HorizontalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    private HorizontalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the child binding, which onFieldChange handles as
        // case 0.
        super(bindingComponent, root, 1
            , (com.norlemex.classroom.databinding.RecyclerBaseBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings writes no views of its own, so the 0x4 invalidate bit and the
                // child's 0x1 bit only mark that a pass is pending.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated first so that its own pass has work when executeBindingsOn
        // reaches it.
        horizontalList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (horizontalList.hasPendingBindings()) {
            return true;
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
            case 0 :
                return onChangeHorizontalList((com.norlemex.classroom.databinding.RecyclerBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHorizontalList(com.norlemex.classroom.databinding.RecyclerBaseBinding HorizontalList, int fieldId) {
        // Only fieldId 0, an all-properties change, sets bit 0x1 and reports a change; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(horizontalList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HorizontalList
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
