/*
 * Maps the committee-role card's views into CommitteeRoleBinding's fields. mapBindings fills a
 * seven-slot array: the root card at 0 and the six id-bearing views at 1 to 6. The private
 * constructor casts those slots in the base constructor's order. The dirty flag starts fully set,
 * invalidateAll narrows it to 0x2, and executeBindings clears it without changing any view, since
 * nothing is bound.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class CommitteeRoleBindingImpl extends CommitteeRoleBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.inputLayoutCommittee, 1);
        sViewsWithIds.put(R.id.etCommitteeName, 2);
        sViewsWithIds.put(R.id.inputLayoutRoleType, 3);
        sViewsWithIds.put(R.id.etRoleType, 4);
        sViewsWithIds.put(R.id.ivRemove, 5);
        sViewsWithIds.put(R.id.ivAddMore, 6);
    }

    // views
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CommitteeRoleBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 slots: the six listed ids at 1 to 6, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommitteeRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds etCommitteeName and slot 1 its layout, because the base parameters list the
        // edit texts before the layouts.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);;

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass; this binding never checks which bit is
                // set.
                mDirtyFlags = 0x2L;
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
        // Ignores the value and reports success for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapped out under the lock, so a concurrent invalidateAll is not lost between the read
        // and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
