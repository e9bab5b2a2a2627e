/*
 * Builds a binding made only of included states. mapBindings fills four slots: the LinearLayout
 * root and three child bindings for a horizontal recycler, no-internet and empty layouts. No view
 * is looked up by id. dirtyFlags is shared under this object's lock: onFieldChange sets a child
 * bit (0x1, 0x2 or 0x4), invalidateAll sets 0x8, and executeBindings clears the mask and runs each
 * child.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class RecyclerAndStatesBindingImpl extends RecyclerAndStatesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Four slots; the root includes the recycler, no-internet and empty layouts into slots 1,
        // 2 and 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"recycler_view_horizontal", "view_no_internet", "view_empty"},
            new int[]{1, 2, 3},
            new int[]{R.layout.recycler_view_horizontal, R.layout.view_no_internet, R.layout.view_empty});
        // Null because no view is found by resource id; only the root and the includes fill slots.
        viewsWithIds = null;
    }

    /**
     * Slot 0; its tag is cleared and nothing else uses it.
     */
    @NonNull
    private final LinearLayout linearLayoutRoot;

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the mask to 0x8.
     */
    private long dirtyFlags = -1L;

    public RecyclerAndStatesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    /**
     * The local field count of 3 matches the three child ids; slot 3 (empty) is passed before slot
     * 2 (no-internet) to follow the parent's order.
     */
    private RecyclerAndStatesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 3
            , (RecyclerBaseBinding) bindings[1], (EmptyMessageBinding) bindings[3]
            , (TryAgainBaseBinding) bindings[2]
            );
        this.linearLayoutRoot = (LinearLayout) bindings[0]; 
        // Clears the tag that mapBindings used to place the root.
        this.linearLayoutRoot.setTag(null); 
        this.setRootTag(root);


        // Sets bit 0x8, invalidates the children and schedules the first pass.
        this.invalidateAll();
    }

    /**
     * Own mask, then recycler, no-internet and empty children; returns true at the first one that
     * is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedRecyclerViewHorizontal.hasPendingBindings()) {
            return true;
        }
        if (includedViewNoInternet.hasPendingBindings()) {
            return true;
        }
        if (includedViewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x8 replaces any child bits, and each child is invalidated right after, so no pending child
     * is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        includedRecyclerViewHorizontal.invalidateAll();
        includedViewNoInternet.invalidateAll();
        includedViewEmpty.invalidateAll();
        requestRebind();
    }

    /**
     * Reports every variable id as handled and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Ids map 0 to the empty child (0x1), 1 to the recycler (0x2) and 2 to no-internet (0x4);
     * other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewEmptyChange((EmptyMessageBinding) object, fieldId);
            case 1 :
                return onRecyclerViewHorizontalChange((RecyclerBaseBinding) object, fieldId);
            case 2 :
                return onViewNoInternetChange((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit: a clear mask becomes 0x1 and the call returns true.
     */
    private boolean onViewEmptyChange(EmptyMessageBinding ViewEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
        
    }
    private boolean onRecyclerViewHorizontalChange(RecyclerBaseBinding RecyclerViewHorizontal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
        
    }
    /**
     * Same rule with bit 0x4; after the other two handlers have also fired, the mask reads 0x7.
     */
    private boolean onViewNoInternetChange(TryAgainBaseBinding ViewNoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
        
    }

    /**
     * Takes and zeroes the mask under the lock, then runs the children in the same order as
     * hasPendingBindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedRecyclerViewHorizontal);
        executeBindingsOn(includedViewNoInternet);
        executeBindingsOn(includedViewEmpty);
    }


}
