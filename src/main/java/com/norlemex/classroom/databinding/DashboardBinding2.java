/*
 * Binds the dashboard drawer screen: a DrawerLayout root that holds an included app bar binding, a
 * NavigationView and an ExpandableListView, all taken from one array that mapBindings fills. The
 * class keeps one dirty-flag word, guarded by its own monitor. invalidateAll, hasPendingBindings
 * and executeBindings read or reset that word and pass the same call on to the included header
 * binding, so the child refreshes with the parent. A change reported by the child sets a bit and
 * returns true, which asks the library to schedule another binding pass.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.norlemex.classroom.R;

public class DashboardBinding2 extends DrawerNavigationBinding  {

    private static final ViewDataBinding.IncludedLayouts sBindingSet;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: slot 0 is the root, slot 1 the included header (its include sits inside slot
        // 0), and slots 2 and 3 the views found by id.
        sBindingSet = new ViewDataBinding.IncludedLayouts(4);
        sBindingSet.setIncludes(0, new String[] {"app_bar_dashboard"},
            new int[] {1}, new int[] {R.layout.app_bar_dashboard});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
        sViewsWithIds.put(R.id.navigationListView, 3);
    }

    // Bit 0: included header binding changed, bit 1: full invalidation
    private long mDirtyFlags = -1L;
    public DashboardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sBindingSet, sViewsWithIds));
    }
    private DashboardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: field 0 is the included header, the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (AppBarDashboardBinding) bindings[1]
            , (DrawerLayout) bindings[0]
            , (NavigationView) bindings[2]
            , (ExpandableListView) bindings[3]
            );
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings pass run even though nothing has
        // reported a change yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside this object's lock because the child guards its own flags.
        if (navigationHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        navigationHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationHeader((AppBarDashboardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationHeader(AppBarDashboardBinding NavigationHeader, int fieldId) {
        // Only field id 0 sets bit 0; any other id returns false and schedules nothing.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings now, in the same pass as the parent.
        executeBindingsOn(navigationHeader);
    }
}
