/*
 * Binds a list screen whose CoordinatorLayout root holds a RelativeLayout with a card, a header,
 * an add icon, a line view and three included layouts: the refreshable list, the no-internet retry
 * view and the empty message. It has no variables. It tracks include changes and full invalidation
 * in four dirty bits, and forwards pending checks, invalidation and execution to the three
 * included bindings declared in CoordinatorListBaseBinding.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class SpecializationListBinding2 extends CoordinatorListBaseBinding {

    /**
     * Nine slots. The includes are attached to slot 1, the inner RelativeLayout, not to the root
     * at slot 0, and they fill slots 2 to 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            9);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[]{"recycler_view", "view_no_internet", "view_empty"},
                new int[]{2, 3, 4},
                new int[]{R.layout.recycler_view, R.layout.view_no_internet,
                        R.layout.view_empty});
        sViewsWithIds.put(R.id.mainContainer, 5);
        sViewsWithIds.put(R.id.llHeader, 6);
        sViewsWithIds.put(R.id.ivAddSpecialization, 7);
        sViewsWithIds.put(R.id.lineView, 8);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public SpecializationListBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private SpecializationListBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount is 3. The order differs from SectionFilterBinding: here local id 1 is
        // the list and 2 is the no-internet include, with dirty bits 0x2 and 0x4.
        super(bindingComponent, root, 3
                , (CoordinatorLayout) bindings[0]
                , (ImageView) bindings[7]
                , (View) bindings[8]
                , (LinearLayout) bindings[6]
                , (CardView) bindings[5]
                , (RecyclerRefreshBaseBinding) bindings[2]
                , (EmptyMessageBinding) bindings[4]
                , (TryAgainBaseBinding) bindings[3]
        );
        // Neither the root CoordinatorLayout (slot 0) nor the RelativeLayout (slot 1) is in the id
        // map, so both come from binding tags, and those tags are cleared.
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Own flags first, then the list, no-internet and empty includes; the first one that is
     * pending ends the check with true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recyclerViewLayout.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyStateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 records a full rebind, while 0x1, 0x2 and 0x4 stay reserved for the empty, list and
     * no-internet includes.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        recyclerViewLayout.invalidateAll();
        noInternetLayout.invalidateAll();
        emptyStateLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Field id 0 of the list include sets bit 0x2; other ids return false.
     */
    private boolean onChangeRecyclerViewLayout(RecyclerRefreshBaseBinding RVLayout,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEmptyStateLayout(EmptyMessageBinding emptyStateLayout,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field id 0 of the no-internet include sets bit 0x4.
     */
    private boolean onChangeNoInternetLayout(TryAgainBaseBinding noInternetLayout,
            int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Example: onFieldChange(1, list, 0) sets 0x2 and returns true, and local id 2 goes to the
     * no-internet handler.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyStateLayout((EmptyMessageBinding) object,
                        fieldId);
            case 1:
                return onChangeRecyclerViewLayout((RecyclerRefreshBaseBinding) object,
                        fieldId);
            case 2:
                return onChangeNoInternetLayout((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, in the order list, no internet, empty.
        executeBindingsOn(recyclerViewLayout);
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(emptyStateLayout);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
