/*
 * Maps the filter bar layout onto FilterBarBinding. The root relative layout at index 0 includes
 * the no-internet, empty and recycler layouts at indexes 1 to 3, and four views found by id fill
 * indexes 4 to 7, among them a nested relative layout stored as rootLayout. Each included binding
 * is observed as a local field, with recycler, empty and no-internet as ids 0, 1 and 2 and dirty
 * bits 0x1, 0x2 and 0x4, while 0x8 marks a full refresh. The refresh, the pending check and the
 * rebind pass all visit the children in include order.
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
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class FilterBarBindingImpl extends FilterBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 8 covers indexes 0 to 7: the three includes here and the four id-mapped views
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_no_internet", "view_empty", "recycler_view"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_no_internet, R.layout.view_empty,
                R.layout.recycler_view});
        // These ids fill indexes 4 to 7; the relative layout at index 4 is passed as rootLayout
        // and is separate from the outer root at index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overallCPFilterBar, 4);
        sViewsWithIds.put(R.id.imgDateRange, 5);
        sViewsWithIds.put(R.id.tvOverall, 6);
        sViewsWithIds.put(R.id.tvFilter, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FilterBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FilterBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed. Local field ids do not follow array indexes: the
        // recycler binding is at index 3 but is local field 0, and the no-internet binding is at
        // index 1 but is local field 2.
        super(bindingComponent, root, 3
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (RecyclerRefreshBaseBinding) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (EmptyMessageBinding) bindings[2]
            , (TryAgainBaseBinding) bindings[1]
            );
        // Index 0 is the outer root, kept only privately; its mapping tag is cleared and this
        // binding is attached to it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the refresh bit, one above the three per-child bits.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated so a full refresh reaches every included layout.
        noInternetLayout.invalidateAll();
        emptyViewLayout.invalidateAll();
        recyclerViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, checked in include order; the first one found returns
        // true.
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyViewLayout.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewLayout.hasPendingBindings()) {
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
        // An id outside 0 to 2 is declined with false and requests no rebind.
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
        // For example, the recycler child reporting field id 0 ORs in 0x1, so a mask of 0x4
        // becomes 0x5; any other field id leaves the mask unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(EmptyMessageBinding EmptyView, int fieldId) {
        // Same rule for the empty-message child, which owns bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternetView(TryAgainBaseBinding NoInternetView, int fieldId) {
        // Same rule for the no-internet child, which owns bit 0x4.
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
            // Clearing inside the same lock as the read means bits set by a concurrent report are
            // kept for the next pass, not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children run in include order, matching invalidateAll and hasPendingBindings.
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(emptyViewLayout);
        executeBindingsOn(recyclerViewLayout);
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
