/*
 * Builds the overall-filter binding from an inflated RelativeLayout. mapBindings fills eight
 * slots: three included child bindings and four views found by id. The constructor passes them to
 * OverallFilterBinding in its parameter order. dirtyFlags is shared under this object's lock:
 * onFieldChange sets one bit per child (0x1, 0x2, 0x4), invalidateAll sets 0x8, and
 * executeBindings clears the mask and runs the three children.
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

public class OverallFilterBindingImpl extends OverallFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Eight slots; the root includes the recycler, no-internet and empty layouts into slots 1,
        // 2 and 3, paired by position.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, 
            new String[] {"recycler_view", "view_no_internet", "view_empty"},
            new int[]{1, 2, 3},
            new int[]{R.layout.recycler_view, R.layout.view_no_internet, R.layout.view_empty});
        // Slots 4 to 7 are found by resource id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.overallFilterBar, 4);
        viewsWithIds.put(R.id.imgDateRange, 5);
        viewsWithIds.put(R.id.tvOverall, 6);
        viewsWithIds.put(R.id.tvFilter, 7);
    }

    /**
     * Slot 0, used only to clear its tag.
     */
    @NonNull
    private final RelativeLayout relativeLayoutRoot;

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the mask to 0x8.
     */
    private long dirtyFlags = -1L;

    public OverallFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    /**
     * The local field count of 3 matches the three child ids in onFieldChange. Slot 5 (the image)
     * is passed first because the parent's order differs from slot order.
     */
    private OverallFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 3
            , (ImageView) bindings[5], (RelativeLayout) bindings[4], (RecyclerRefreshBaseBinding) bindings[1]
            , (TextView) bindings[6], (TextView) bindings[7], (EmptyMessageBinding) bindings[3]
            , (TryAgainBaseBinding) bindings[2]
            );
        this.relativeLayoutRoot = (RelativeLayout) bindings[0]; 
        // Clears the tag that mapBindings used to place the root.
        this.relativeLayoutRoot.setTag(null); 
        this.setRootTag(root);


        // Sets bit 0x8, invalidates all three children and schedules the first pass.
        this.invalidateAll();
    }

    /**
     * Own mask first, then the recycler, no-internet and empty children in that order; the first
     * with pending work ends the check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedRecyclerView.hasPendingBindings()) {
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
     * Bit 0x8 lies above the three child bits, so overwriting the mask loses nothing: every child
     * is invalidated next.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        includedRecyclerView.invalidateAll();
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
     * The id order here (0 empty, 1 recycler, 2 no-internet) differs from the slot order of the
     * includes, so each id is matched to its child by type, not by slot.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewEmptyChange((EmptyMessageBinding) object, fieldId);
            case 1 :
                return onRecyclerViewChange((RecyclerRefreshBaseBinding) object, fieldId);
            case 2 :
                return onViewNoInternetChange((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1 and returns true; any other field id leaves the mask unchanged and
     * returns false.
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
    /**
     * Same rule, bit 0x2, for the recycler child.
     */
    private boolean onRecyclerViewChange(RecyclerRefreshBaseBinding RecyclerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
        
    }
    /**
     * Same rule, bit 0x4, for the no-internet child.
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
     * Takes and zeroes the mask under the lock, then runs the three children in the same order
     * that hasPendingBindings checks them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedRecyclerView);
        executeBindingsOn(includedViewNoInternet);
        executeBindingsOn(includedViewEmpty);
    }


}
