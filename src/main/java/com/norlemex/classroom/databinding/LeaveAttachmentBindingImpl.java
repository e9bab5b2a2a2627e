/*
 * Concrete binding for the leave attachment layout: it finds the root RelativeLayout and the three
 * child views by id, hands the children to the parent class and marks itself dirty. The layout has
 * no variables or observed fields, so setVariable returns true without storing anything,
 * onFieldChange returns false and executeBindings only clears the flag. dirtyFlags is read and
 * written only under the instance lock.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.RoundedImageView;

public class LeaveAttachmentBindingImpl extends LeaveAttachmentBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the children
        // take slots 1 to 3.
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.leaveAttachment, 1);
        viewIdsMap.put(R.id.leaveApprover, 2);
        viewIdsMap.put(R.id.leaveAttachmentName, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to the single bit
     * 0x1.
     */
    private long dirtyFlags = -1L;
    public LeaveAttachmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }
    private LeaveAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observables are tracked; the slots are
        // reordered to the parent constructor's parameter order (2, 1, 3).
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag so that setRootTag can record this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit this layout uses; hasPendingBindings reports true until
                // executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, although no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a later invalidateAll sets them again for
        // the next pass; no view is written afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
