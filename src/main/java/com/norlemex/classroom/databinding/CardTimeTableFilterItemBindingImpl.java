/*
 * Puts a filter name into the single TextView of a time-table filter item. setFilterName stores
 * the string, raises bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes the flags under the lock and rewrites the text when either bit is present.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardTimeTableFilterItemBindingImpl extends CardTimeTableFilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids or includes: the one TextView is found through its binding tag as slot 0, which
        // is also the root.
        sViewsWithIds = null;
    }

    public CardTimeTableFilterItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private CardTimeTableFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // Clears the binding tag once the view is stored.
        this.filterText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops a pending 0x1, but 0x2 alone still passes the 0x3
            // mask, so the current name is written anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setFilterName(@Nullable String FilterName) {
        this.mFilterName = FilterName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 136 is the id that setVariable routes to this setter.
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the name untouched.
        if (136 == variableId) {
            setFilterName((String) variable);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterName = mFilterName;

        // Mask 0x3 covers both bits; after setFilterName the flags hold 0x1, and 0x1 & 0x3 is 1,
        // so the text is rewritten, with a null name passed straight to the adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterText, filterName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
