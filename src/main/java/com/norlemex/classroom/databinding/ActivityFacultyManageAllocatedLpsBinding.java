/*
 * Connects the allocated learning plans layout to its binding. Four included layouts sit directly
 * under the root LinearLayout, and two plain text views are found by id. The constructor casts the
 * 7 slots from mapBindings into fields, registers each include as contained and runs a full
 * invalidate. The dirty flags only record which include changed or that all must refresh, and
 * every pass just hands work on to the includes.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

/**
 * Binds activity_faculty_manage_allocated_lps: the app bar, the learning plan title and topic, the
 * refreshable list of allocations and the empty and no-internet states.
 */
public class ActivityFacultyManageAllocatedLpsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 to 4 are the app bar, refreshable list, no-internet and
        // empty includes in that order, and 5 and 6 are the two text views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"app_bar_layout", "recycler_view", "view_no_internet", "view_empty"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.app_bar_layout, R.layout.recycler_view, R.layout.view_no_internet, R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lpTitleText, 5);
        sViewsWithIds.put(R.id.topicText, 6);
    }

    /**
     * Plain views that this binding never writes to.
     */
    @NonNull
    public final TextView lpTitleText;

    @NonNull
    public final TextView topicText;

    /**
     * These are the bindings of the included layouts, not their root views; the views inside are
     * reached through them.
     */
    @NonNull
    public final AppBarLayoutBinding appBarLayout;

    @NonNull
    public final RecyclerRefreshBaseBinding listLayout;

    @NonNull
    public final TryAgainBaseBinding noInternetLayout;

    @NonNull
    public final EmptyMessageBinding emptyLayout;

    /**
     * The root LinearLayout, kept so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityFacultyManageAllocatedLpsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityFacultyManageAllocatedLpsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, one per include, with dirty bits 0x1 to 0x8.
        super(bindingComponent, root, 4);
        this.lpTitleText = (TextView) bindings[5];
        this.topicText = (TextView) bindings[6];
        this.appBarLayout = (AppBarLayoutBinding) bindings[1];
        this.listLayout = (RecyclerRefreshBaseBinding) bindings[2];
        this.noInternetLayout = (TryAgainBaseBinding) bindings[3];
        this.emptyLayout = (EmptyMessageBinding) bindings[4];
        // Marks each include as contained in this binding, so a rebind it requests goes through
        // this one.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.listLayout);
        setContainedBinding(this.noInternetLayout);
        setContainedBinding(this.emptyLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-refresh bit, above the four include bits. No pass tests it, but it
            // keeps hasPendingBindings true until the first pass.
            mDirtyFlags = 0x10L;
        }
        appBarLayout.invalidateAll();
        listLayout.invalidateAll();
        noInternetLayout.invalidateAll();
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; otherwise, any include with pending work keeps this binding
        // pending.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id and value is accepted with no effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each include is a local field; a change to one only marks it for the next pass.
        switch (localFieldId) {
            case 0:
                // Only field id 0 sets the include's bit and returns true. Any other id, or a
                // local field above 3, returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock keeps a change that arrives mid-pass for the
            // next pass, even though the value read is never tested.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view takes an expression; a pass only clears the flags and runs the includes.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(listLayout);
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(emptyLayout);
    }
}
