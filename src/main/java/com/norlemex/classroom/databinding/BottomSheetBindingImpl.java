/*
 * Fills BottomSheetBinding from the bottom sheet layout, which has no includes and no observed
 * fields. The static id table places each named view at an index from 1 to 10, with the root
 * linear layout at index 0, and the constructor casts each index to its field. Dirty tracking
 * reduces to one bit, 0x1, which invalidateAll sets and executeBindings clears; the rebind pass
 * updates no view.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.view.ExpandableLayout;

public class BottomSheetBindingImpl extends BottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the view walk only needs the id table.
        sIncludes = null;
        // Index 1 is the scroll view; indexes 2 to 4, 5 to 7 and 8 to 10 hold the button,
        // expandable section and list of the batch, pattern and section groups in turn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollBottomSheet, 1);
        sViewsWithIds.put(R.id.btnBatch, 2);
        sViewsWithIds.put(R.id.expandBatch, 3);
        sViewsWithIds.put(R.id.listBatch, 4);
        sViewsWithIds.put(R.id.btnPattern, 5);
        sViewsWithIds.put(R.id.expandPattern, 6);
        sViewsWithIds.put(R.id.listPattern, 7);
        sViewsWithIds.put(R.id.btnSection, 8);
        sViewsWithIds.put(R.id.expandSection, 9);
        sViewsWithIds.put(R.id.listSection, 10);
    }

    public BottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 entries, indexes 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so no child binding or observable reports changes to this
        // binding.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[5]
            , (Button) bindings[8]
            , (ExpandableLayout) bindings[3]
            , (ExpandableLayout) bindings[6]
            , (ExpandableLayout) bindings[9]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[10]
            , (ScrollView) bindings[1]
            );
        // Index 0 is the root, stored as contentLayout; its mapping tag is cleared before the
        // binding is attached to it.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a single flag, a full refresh and the pending state are the same bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the mask under the lock makes hasPendingBindings report false after the pass;
        // there is nothing else to update.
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
