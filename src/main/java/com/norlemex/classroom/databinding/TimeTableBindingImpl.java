/*
 * Maps the timetable layout onto TimeTableBinding: the root relative layout at index 0 includes
 * four layouts at indexes 1 to 4, and nothing is found by id. All four included bindings are
 * observed local fields whose changes set one dirty bit each, 0x1 to 0x8, while 0x10 marks a full
 * refresh. invalidateAll, hasPendingBindings and executeBindings cascade to the children in index
 * order, and every read or write of the mask takes this object's lock.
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

public class TimeTableBindingImpl extends TimeTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 counts the root plus four includes, at indexes 1 to 4 in list order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"recycler_view_horizontal", "recycler_view", "view_no_internet", "view_empty"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.recycler_view_horizontal, R.layout.recycler_view,
                R.layout.view_no_internet, R.layout.view_empty});
        // No view is picked out by id; only the root and the includes are mapped.
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public TimeTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TimeTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed. Indexes and local ids differ: the horizontal recycler is
        // index 1 and local field 1, the recycler index 2 but local field 0, the no-internet view
        // index 3 and local field 3, and the empty view index 4 but local field 2.
        super(bindingComponent, root, 4
            , (RecyclerBaseBinding) bindings[1]
            , (RecyclerRefreshBaseBinding) bindings[2]
            , (EmptyMessageBinding) bindings[4]
            , (TryAgainBaseBinding) bindings[3]
            );
        // The root is kept only privately; its mapping tag is cleared and this binding is attached
        // to it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, just above the four per-child bits 0x1 to 0x8, and replaces the
                // all-ones initial mask on the first call.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated in index order, so a full refresh reaches every included
        // layout.
        horizontalRecyclerLayout.invalidateAll();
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
        // Any child with pending work makes this return true; the first one found in index order
        // ends the check.
        if (horizontalRecyclerLayout.hasPendingBindings()) {
            return true;
        }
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
        // Local id 0 is the recycler and 1 the horizontal recycler, the reverse of their index
        // order; any id above 3 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRecyclerView((RecyclerRefreshBaseBinding) object, fieldId);
            case 1 :
                return onChangeHorizontalRecyclerView((RecyclerBaseBinding) object, fieldId);
            case 2 :
                return onChangeEmptyView((EmptyMessageBinding) object, fieldId);
            case 3 :
                return onChangeNoInternetView((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecyclerView(RecyclerRefreshBaseBinding RecyclerView, int fieldId) {
        // For example, the recycler reporting field id 0 sets 0x1, and a later report from the
        // no-internet view adds 0x8, giving 0x9 until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHorizontalRecyclerView(RecyclerBaseBinding HorizontalRecyclerView, int fieldId) {
        // Same rule for the horizontal recycler, which owns bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(EmptyMessageBinding EmptyView, int fieldId) {
        // Same rule for the empty view, which owns bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternetView(TryAgainBaseBinding NoInternetView, int fieldId) {
        // Same rule for the no-internet view, which owns bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing while the lock is held keeps bits set by a concurrent report for the next
            // pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children run in index order, the same order as invalidateAll and hasPendingBindings.
        executeBindingsOn(horizontalRecyclerLayout);
        executeBindingsOn(recyclerViewLayout);
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(emptyViewLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recyclerView
        flag 1 (0x2L): horizontalRecyclerView
        flag 2 (0x4L): emptyView
        flag 3 (0x8L): noInternetView
        flag 4 (0x10L): null
    flag mapping end*/
}
