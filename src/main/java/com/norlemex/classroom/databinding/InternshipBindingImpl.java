/*
 * Builds the internship binding from an inflated RelativeLayout. mapBindings fills nine slots: the
 * root, two included child bindings and six views found by id. The constructor passes these to
 * InternshipBinding in its parameter order. dirtyFlags is shared under this object's lock: the two
 * child bits 0x1 and 0x2 are set by onFieldChange, bit 0x4 by invalidateAll, and executeBindings
 * clears the mask, then runs the no-internet child before the empty-state child.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.CustomTabLayout;
import com.norlemex.classroom.view.SingleSwipableViewPager;

public class InternshipBindingImpl extends InternshipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Nine slots; the root in slot 0 includes the no-internet layout into slot 1 and the empty
        // layout into slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, 
            new String[] {"view_no_internet", "view_empty"},
            new int[]{1, 2},
            new int[]{R.layout.view_no_internet, R.layout.view_empty});
        // Slots 3 to 8 are found by id, and the id names differ from the field names: rlLayout
        // becomes contentLayout and bottomSheepUp becomes bottomSheetUpImage.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rlLayout, 3);
        viewsWithIds.put(R.id.internshipTabLayout, 4);
        viewsWithIds.put(R.id.llOpenWeeklyBottomSheet, 5);
        viewsWithIds.put(R.id.bottomSheepUp, 6);
        viewsWithIds.put(R.id.refreshInternship, 7);
        viewsWithIds.put(R.id.viewPager, 8);
    }

    /**
     * Slot 0, kept here only so its tag can be cleared.
     */
    @NonNull
    private final RelativeLayout relativeLayoutRoot;

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long dirtyFlags = -1L;

    public InternshipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    /**
     * The local field count of 2 matches the two child ids in onFieldChange.
     */
    private InternshipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 2
            , (ImageView) bindings[6], (CustomTabLayout) bindings[4], (LinearLayout) bindings[5]
            , (SwipeRefreshLayout) bindings[7], (RelativeLayout) bindings[3], (EmptyMessageBinding) bindings[2]
            , (TryAgainBaseBinding) bindings[1], (SingleSwipableViewPager) bindings[8]
            );
        this.relativeLayoutRoot = (RelativeLayout) bindings[0]; 
        // Clears the tag that mapBindings used to place the root in slot 0.
        this.relativeLayoutRoot.setTag(null); 
        this.setRootTag(root);


        // Sets bit 0x4, invalidates both children and schedules the first pass.
        this.invalidateAll();
    }

    /**
     * Checks the own mask under the lock first, then the no-internet child, then the empty-state
     * child; the first hit returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
     * 0x4 lies above the two child bits, so it marks a full refresh without posing as a child
     * change.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        includedViewNoInternet.invalidateAll();
        includedViewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Id 0 is the empty-state child (bit 0x1) and id 1 the no-internet child (bit 0x2); any other
     * id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewEmptyChange((EmptyMessageBinding) object, fieldId);
            case 1 :
                return onViewNoInternetChange((TryAgainBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For example, fieldId 0 on a clear mask gives 0x1 and returns true, while any other fieldId
     * changes nothing and returns false.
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
     * Same rule as the empty-state handler, using bit 0x2.
     */
    private boolean onViewNoInternetChange(TryAgainBaseBinding ViewNoInternet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
        
    }

    /**
     * Takes and zeroes the mask under the lock, so changes made during the pass request a new one;
     * then each child runs its own pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedViewNoInternet);
        executeBindingsOn(includedViewEmpty);
    }


}
