/*
 * Binds a layout made of an app bar, a tab strip and a pager, with no variables of its own. The
 * constructor maps a four-slot array, the only tracked change is the included app bar binding, and
 * executeBindings clears the flags and rebinds that include.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class ViewLPsBindingImpl extends AbstractViewLPsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The app bar layout is included in root slot 0 and its binding stored in slot 1; tabs and
        // pager are found by id in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0, new String[] {"app_bar_layout"},
                new int[] {1}, new int[] {R.layout.app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabsViewLPs, 2);
        sViewsWithIds.put(R.id.pagerViewLPs, 3);
    }
    /**
     * Bits: 0x1 app bar change, 0x2 full invalidate; starting at all ones keeps the binding
     * pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout tabsHeaderLayout;

    public ViewLPsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewLPsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local slot, used by onFieldChange as id 0 for the app bar.
        super(bindingComponent, root, 1
            , (com.norlemex.classroom.databinding.AppBarLayoutBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        // The root view is stored privately because the parent declares no field for it.
        this.tabsHeaderLayout = (android.widget.LinearLayout) bindings[0];
        this.tabsHeaderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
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
        // Only slot 0 exists; a change with fieldId 0 on the app bar sets 0x1 and, by returning
        // true, asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((com.norlemex.classroom.databinding.AppBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(com.norlemex.classroom.databinding.AppBarLayoutBinding AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock makes hasPendingBindings false after this
        // pass unless the app bar binding still has work.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(appBar);
    }
}
