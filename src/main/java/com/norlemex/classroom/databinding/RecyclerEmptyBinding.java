/*
 * Binds a layout whose root holds three included layouts and nothing else: a refreshable list, a
 * no-internet message and an empty view. The include table places them at slots 1 to 3 under the
 * root at slot 0, and there is no id table, so mapBindings resolves only these four slots. Dirty
 * bits 1, 2 and 4 follow the three included bindings through onFieldChange, and 8 marks a full
 * invalidation. executeBindings, invalidateAll and hasPendingBindings each forward to all three
 * included bindings.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class RecyclerEmptyBinding extends AbstractRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Every bit is set at the start, so a pass is pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The pass forwards to each included binding so that it runs its own pending bindings;
        // this binding sets no views itself.
        executeBindingsOn(this.recyclerView);
        executeBindingsOn(this.viewEmpty);
        executeBindingsOn(this.viewNoInternet);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the bit after the per-include bits 1, 2 and 4.
            this.mDirtyFlags = 8;
        }
        this.recyclerView.invalidateAll();
        this.viewEmpty.invalidateAll();
        this.viewNoInternet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Its own flags are checked first, then each included binding, and the first pending one
        // returns true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.recyclerView.hasPendingBindings()) {
            return true;
        }
        if (this.viewEmpty.hasPendingBindings()) {
            return true;
        }
        if (this.viewNoInternet.hasPendingBindings()) {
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
        // Local ids 0, 1 and 2 map to the list, no-internet and empty bindings, and to dirty bits
        // 1, 2 and 4, in that order.
        switch (localFieldId) {
            case 0:
                return onChangeRecyclerView((RecyclerRefreshBaseBinding) object, fieldId);
            case 1:
                return onChangeViewNoInternet((EmptyMessageBinding) object, fieldId);
            case 2:
                return onChangeViewEmpty((TryAgainBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRecyclerView(RecyclerRefreshBaseBinding recyclerRefreshBaseBinding, int fieldId) {
        // Only fieldId 0 marks the list binding as changed; any other id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewNoInternet(EmptyMessageBinding emptyMessageBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewEmpty(TryAgainBaseBinding tryAgainBaseBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    static {
        // The size 4 covers the root and its three includes. No view is looked up by id, so
        // sViewsWithIds is null.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"recycler_view", "view_no_internet", "view_empty"}, new int[]{1, 2, 3}, new int[]{R.layout.recycler_view, R.layout.view_no_internet, R.layout.view_empty});
        sViewsWithIds = null;
    }

    public RecyclerEmptyBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerEmptyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 is the number of observed local fields, one for each included binding.
        super(bindingComponent, view, 3, (RecyclerRefreshBaseBinding) bindings[1], (EmptyMessageBinding) bindings[3], (TryAgainBaseBinding) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
