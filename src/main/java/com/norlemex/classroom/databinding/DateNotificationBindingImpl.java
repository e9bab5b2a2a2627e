/*
 * Shows one date string in a single TextView. setDate stores the value and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both schedule a rebind. executeBindings later reads and clears
 * the flags under the object lock and writes the text when either bit was set. Every access to
 * dirtyFlags goes through synchronized(this), so a setter on another thread cannot lose a bit.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DateNotificationBindingImpl extends DateNotificationBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    // 0x1L: date changed, 0x2L: everything invalidated
    private long dirtyFlags = -1L;

    public DateNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The view array has one slot: index 0 is the root TextView itself, since no extra views
        // are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private DateNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.dateText = (android.widget.TextView) bindings[0];
        this.dateText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the text even if setDate is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    public void setDate(java.lang.String Date) {
        this.date = Date;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setDate((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Because the flags are cleared inside the lock, a setDate that arrives during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String date = this.date;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, date);
        }
    }

    private final android.widget.TextView dateText;
}
