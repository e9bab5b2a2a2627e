/*
 * Wires the classroom card's views into the fields of its abstract parent and does nothing else.
 * There is no variable, no observed field and no expression, so a rebind only clears the dirty
 * bits, and any text on the card must be set through the public view fields.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class ClassroomCardViewBindingImpl extends ClassroomCardViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All four texts are found by id into slots 1 to 4; only the root card in slot 0 is
        // tagged.
        sViewsWithIds.put(R.id.textViewClassRoomName, 1);
        sViewsWithIds.put(R.id.textViewClassroomSize, 2);
        sViewsWithIds.put(R.id.textViewClassroomPc, 3);
        sViewsWithIds.put(R.id.textViewClassroomPrinter, 4);
    }

    /**
     * Only bit 0x1 is used, set by invalidateAll, so hasPendingBindings and the rebind cycle still
     * work.
     */
    private long mDirtyFlags = -1L;

    public ClassroomCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ClassroomCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports any id as set while storing nothing, since the layout has no variables.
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
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
