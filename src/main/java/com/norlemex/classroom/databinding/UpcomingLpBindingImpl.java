/*
 * Copies the base binding's upcomingLpText and pendingLpText into two text views. mapBindings
 * fills five slots: the root at 0, the two text views at 1 and 2, and the id'd layouts at 3 and 4.
 * Bit 0x2 selects the upcoming text, 0x1 the pending text and 0x4 a full rebind. In this class
 * only invalidateAll writes a bit, so both texts refresh together on each full rebind.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class UpcomingLpBindingImpl extends UpcomingLpBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutUpcomingLPs, 3);
        sViewsWithIds.put(R.id.layoutPendingLps, 4);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvUpcomingLps;
    private final android.widget.TextView tvPendingLps;

    public UpcomingLpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UpcomingLpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes first because the base constructor takes layoutPendingLps before
        // layoutUpcomingLps.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUpcomingLps = (android.widget.TextView) bindings[1];
        this.tvUpcomingLps.setTag(null);
        this.tvPendingLps = (android.widget.TextView) bindings[2];
        this.tvPendingLps.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4, which both masks in executeBindings include.
                mDirtyFlags = 0x4L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both texts are read after the flags are cleared; a null text is passed to setText as is.
        java.lang.String pendingLpText = this.pendingLpText;
        java.lang.String upcomingLpText = this.upcomingLpText;

        // Mask 0x6 is bit 0x2 or the full-rebind bit 0x4. For example, with flags 0x4 both this
        // check and the 0x5 check below pass.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvUpcomingLps, upcomingLpText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvPendingLps, pendingLpText);
        }
    }
}
