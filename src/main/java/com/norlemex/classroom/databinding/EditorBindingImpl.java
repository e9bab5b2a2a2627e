/*
 * Connects the editor layout to EditorBinding: index 0 is the relative layout root, index 1 the
 * included horizontal recycler binding, and indexes 2 and 3 the linear layout and the RichEditor.
 * One local field, the included binding, is observed; its change sets bit 0x1 of the dirty mask,
 * while invalidateAll sets 0x2. Every rebind pass clears the mask under the lock and then runs the
 * included binding's own pending work.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

import jp.wasabeef.richeditor.RichEditor;

public class EditorBindingImpl extends EditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 4 covers indexes 0 to 3; the include at index 1 is the recycler_view_horizontal
        // layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"recycler_view_horizontal"},
            new int[] {1},
            new int[] {R.layout.recycler_view_horizontal});
        // The two id-mapped views take indexes 2 and 3, after the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutEditor, 2);
        sViewsWithIds.put(R.id.editor, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public EditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: id 0 is the included binding reported to onFieldChange.
        super(bindingComponent, root, 1
            , (RichEditor) bindings[3]
            , (RecyclerBaseBinding) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too makes a full refresh reach the included layout.
        horizontalRecyclerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when this mask is 0.
        if (horizontalRecyclerLayout.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeHorizontalRecyclerView((RecyclerBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHorizontalRecyclerView(RecyclerBaseBinding HorizontalRecyclerView, int fieldId) {
        // Field id 0 stands for a change to all fields of the child; other ids leave the mask
        // alone and return false, so no rebind is scheduled.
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
            // Reading and clearing in one locked step means bits set while the pass runs trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(horizontalRecyclerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): horizontalRecyclerView
        flag 1 (0x2L): null
    flag mapping end*/
}
