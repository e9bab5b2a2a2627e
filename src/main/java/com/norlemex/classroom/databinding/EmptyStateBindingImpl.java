/*
 * Maps the empty-state layout onto EmptyStateBinding, whose root relative layout holds three
 * includes and no other mapped views. Each included binding is both an entry in the mapped array
 * and an observed local field: local ids 0, 1 and 2 are the recycler, empty and no-internet
 * bindings and set dirty bits 0x1, 0x2 and 0x4, while 0x8 marks a full refresh. invalidateAll,
 * hasPendingBindings and executeBindings all cascade to the three children after handling this
 * binding's own mask under its lock.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class EmptyStateBindingImpl extends EmptyStateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indexes follow the include list: recycler_view at 1, view_no_internet at 2 and
        // view_empty at 3; the size of 4 counts the root at 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"recycler_view", "view_no_internet", "view_empty"},
            new int[] {1, 2, 3},
            new int[] {R.layout.recycler_view, R.layout.view_no_internet,
                R.layout.view_empty});
        // No view is picked out by id, so only the root and the includes are mapped.
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public EmptyStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed. Array indexes and local field ids are separate
        // numberings: the empty-message binding is at index 3 but is local field 1, and the
        // no-internet binding is at index 2 and is local field 2.
        super(bindingComponent, root, 3
            , (RecyclerRefreshBaseBinding) bindings[1]
            , (EmptyMessageBinding) bindings[3]
            , (TryAgainBaseBinding) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, one above the three per-child bits.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated too, so a full refresh reaches all included views.
        recyclerViewLayout.invalidateAll();
        noInternetLayout.invalidateAll();
        emptyViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in recycler, no-internet, empty order, and the first one with
        // pending work makes this method return true.
        if (recyclerViewLayout.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyViewLayout.hasPendingBindings()) {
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
        // Dispatch by local field id; an id outside 0 to 2 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerView((RecyclerRefreshBaseBinding) object, fieldId);
            case 1 :
                return onChangeEmptyView((EmptyMessageBinding) object, fieldId);
            case 2 :
                return onChangeNoInternetView((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerView(RecyclerRefreshBaseBinding RecyclerView, int fieldId) {
        // Only field id 0, the all-fields id, sets the child's bit; for example, a report from the
        // empty view with id 0 ORs 0x2 into the mask and leaves the other bits as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(EmptyMessageBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternetView(TryAgainBaseBinding NoInternetView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared before the children run, so any change they report
            // starts a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children run in the same order used by invalidateAll and hasPendingBindings.
        executeBindingsOn(recyclerViewLayout);
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(emptyViewLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recyclerView
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): noInternetView
        flag 3 (0x8L): null
    flag mapping end*/
}
