/*
 * Binds a timetable layout with a CustomTabLayout and a ViewPager under a root layout, with no
 * includes and no observed fields. mapBindings fills a three-slot array: the root at 0, the tab
 * strip at 1 and the pager at 2. The private constructor passes slots 1 and 2 to the parent. A
 * single dirty bit is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, each time under synchronized(this).
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.CustomTabLayout;

public class TabTimeTableBinding extends AbstractTabViewPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * Every bit is set at the start, so a pass is reported pending before the first run.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabTimeTableLayout, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    public TabTimeTableBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private TabTimeTableBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observed local fields are passed to the parent, which matches onFieldChange declining
        // every call.
        super(bindingComponent, view, 0, (CustomTabLayout) bindings[1], (ViewPager) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
