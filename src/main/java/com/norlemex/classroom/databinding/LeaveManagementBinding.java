/*
 * Binds the leave-management screen: a LinearLayout root holding a tab strip, a ViewPager and two
 * included layouts, the no-internet retry view and the empty message. It has no variables of its
 * own; its job is to keep the two included bindings in step with it. A change reported by an
 * include sets that include's dirty bit, and invalidateAll resets this binding and both includes.
 * executeBindings clears the flags and then runs each include's pending bindings.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.CustomTabLayout;

public class LeaveManagementBinding extends TabViewPagerBinding {

    /**
     * Six binding slots. The includes are attached inside slot 0, the root LinearLayout, and fill
     * slot 1 (view_no_internet) and slot 2 (view_empty); slots 3 to 5 are found by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            6);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"view_no_internet", "view_empty"},
                new int[]{1, 2},
                new int[]{R.layout.view_no_internet, R.layout.view_empty});
        sViewsWithIds.put(R.id.leaveManagement_layout, 3);
        sViewsWithIds.put(R.id.tabLeaveManager, 4);
        sViewsWithIds.put(R.id.viewPagerLeave, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LeaveManagementBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private LeaveManagementBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount 2 gives the two includes local field ids 0 (empty message) and 1 (no
        // internet), which are the ids onFieldChange switches on.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[3]
                , (CustomTabLayout) bindings[4]
                , (EmptyMessageBinding) bindings[2]
                , (TryAgainBaseBinding) bindings[1]
                , (ViewPager) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Checks its own flags first, then each include. Any one with pending work makes the whole
     * binding report pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
     * Bit 0x4 marks a full rebind. Both includes are invalidated as well, so one call refreshes
     * all three bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        noInternetLayout.invalidateAll();
        emptyStateLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0 of the include is acted on: it ORs in bit 0x1 and returns true. Any other id
     * returns false and leaves the flags unchanged.
     */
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
     * Field id 0 of the no-internet include ORs in bit 0x2; other ids return false.
     */
    private boolean onChangeNoInternetLayout(TryAgainBaseBinding noInternetLayout,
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Example: onFieldChange(1, include, 0) sets bit 0x2 and returns true. An unknown local field
     * id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyStateLayout((EmptyMessageBinding) object, fieldId);
            case 1:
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
        // The includes run after this binding's flags are cleared, no-internet first and then
        // empty.
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(emptyStateLayout);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
