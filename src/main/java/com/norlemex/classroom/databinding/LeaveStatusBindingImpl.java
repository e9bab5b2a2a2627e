/*
 * Binds the leave-status layout, which has no bound variables of its own. The constructor maps a
 * seven-slot view array, passes the typed slots to the parent, clears the root tag and calls
 * invalidateAll. Dirty bits in mDirtyFlags record changes reported by the three included bindings
 * or a full invalidate, and executeBindings clears them and asks each included binding to bind
 * itself.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class LeaveStatusBindingImpl extends AbstractLeaveStatusBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // All three includes sit directly in root slot 0; their bindings land in slots 1, 2 and 3
        // in the order of the name array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0, new String[] {"app_bar_layout", "view_no_internet", "view_empty"},
            new int[] {1, 2, 3}, new int[] {R.layout.app_bar_layout, R.layout.view_no_internet, R.layout.view_empty});
        // The tab strip, pager and button are located only by id, in slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLeaveStatus, 4);
        sViewsWithIds.put(R.id.pagerLeaveStatus, 5);
        sViewsWithIds.put(R.id.applyLeavefab, 6);
    }
    /**
     * Bits: 0x1 empty view, 0x2 no-internet view, 0x4 app bar, 0x8 full invalidate; the all-ones
     * start keeps the binding pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;

    public LeaveStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 matches the size given to IncludedLayouts, one past the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LeaveStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local slots: 0 empty view, 1 no-internet view, 2 app bar, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.norlemex.classroom.databinding.AppBarLayoutBinding) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.norlemex.classroom.utilities.CustomTabLayout) bindings[4]
            , (com.norlemex.classroom.databinding.EmptyMessageBinding) bindings[3]
            , (com.norlemex.classroom.databinding.TryAgainBaseBinding) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks this binding and its includes dirty so the first pass binds them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        appBar.invalidateAll();
        noInternetView.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock; the included bindings are asked only when
        // none are set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (noInternetView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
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
        // Only fieldId 0 sets a bit and returns true; any other change reported by an included
        // binding is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyView((com.norlemex.classroom.databinding.EmptyMessageBinding) object, fieldId);
            case 1 :
                return onChangeNoInternetView((com.norlemex.classroom.databinding.TryAgainBaseBinding) object, fieldId);
            case 2 :
                return onChangeAppBar((com.norlemex.classroom.databinding.AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyView(com.norlemex.classroom.databinding.EmptyMessageBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoInternetView(com.norlemex.classroom.databinding.TryAgainBaseBinding NoInternetView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBar(com.norlemex.classroom.databinding.AppBarLayoutBinding AppBar, int fieldId) {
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
            // Clearing the flags under the lock makes hasPendingBindings report false after this
            // pass unless an included binding still has work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each included binding is then asked to run its own bindings, in app bar, no-internet,
        // empty order.
        executeBindingsOn(appBar);
        executeBindingsOn(noInternetView);
        executeBindingsOn(emptyView);
    }
}
