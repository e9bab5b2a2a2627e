/*
 * Binds the internship objective row: a LinearLayout root with a text view and an expand/collapse
 * image. It has no included layouts, no variables and no observed fields, so the dirty-flag word
 * only records whether an initial or forced pass is still pending. invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class InternshipObjectiveBinding extends InternshipObjectiveBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sBindingSet;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed to mapBindings.
        sBindingSet = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtViewInternshipObjective, 1);
        sViewsWithIds.put(R.id.imageViewExpCollapse, 2);
    }
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    public InternshipObjectiveBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root, 1 the text view and 2 the image, as numbered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sBindingSet, sViewsWithIds));
    }
    private InternshipObjectiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never receives a change to handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag here; a value of 1 means a full pass is pending.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the word makes hasPendingBindings return false once the pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
