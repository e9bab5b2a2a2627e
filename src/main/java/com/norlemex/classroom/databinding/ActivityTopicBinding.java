/*
 * Binds a layout whose root holds an AppBarLayout, four included layouts and a floating button,
 * and keeps the included bindings rebinding with it. The constructor maps views into an eight-slot
 * array, hands the included bindings to the base class, and then calls invalidateAll, which marks
 * this binding and every child dirty. A change callback from a child sets one bit in dirtyFlags.
 * executeBindings clears those bits and runs each child's pending bindings. hasPendingBindings
 * reports work if any bit is set here or in any child.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlemex.classroom.R;

public class ActivityTopicBinding extends TopicBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Bits of pending work: 1 empty, 2 bottom sheet, 4 no-internet, 8 app bar and 16 recycler, one
     * per included binding, plus 32 for a full refresh from invalidateAll. The constructor's
     * invalidateAll replaces the starting -1.
     */
    private long dirtyFlags = -1;

    private final CoordinatorLayout coordinatorLayout;

    private final AppBarLayout appBarLayout;

    static {
        // There are eight slots. Slot 0 is the root and slot 1 the AppBarLayout. Slot 2 is the
        // app_bar_layout binding included inside slot 1. Slots 3 to 6 are the four layouts
        // included directly under the root, and slot 7 is the view found by id fab.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1, new String[]{"app_bar_layout"}, new int[]{2}, new int[]{R.layout.app_bar_layout});
        includes.setIncludes(0, new String[]{"recycler_view", "view_no_internet", "view_empty", "content_add_view_topic_bottom_sheet"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.recycler_view, R.layout.view_no_internet, R.layout.view_empty, R.layout.content_add_view_topic_bottom_sheet});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fab, 7);
    }

    public ActivityTopicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes,
                viewsWithIds));
    }

    private ActivityTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order follows the slot layout in the static block. The 5 is the count of
        // observed local fields, matching the five cases in onFieldChange.
        super(bindingComponent, root, 5, (SessionPlanBindingBase) bindings[6], (AppBarLayoutBinding) bindings[2], (FloatingActionButton) bindings[7], (RecyclerRefreshBaseBinding) bindings[3], (EmptyMessageBinding) bindings[5], (TryAgainBaseBinding) bindings[4]);

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        setRootTag(root);
        // This must run after super() has assigned the included bindings, because invalidateAll
        // dereferences each of them without a null check.
        invalidateAll();
    }

    private boolean onAppBarChanged(AppBarLayoutBinding appBarContent, int id) {
        // Only field id 0, a change to the included binding as a whole, marks this binding dirty.
        // Any other id is ignored and reported as not handled.
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
            return true;
        }
    }

    private boolean onBottomSheetChanged(SessionPlanBindingBase bottomSheetContent, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
            return true;
        }
    }

    private boolean onRecyclerChanged(RecyclerRefreshBaseBinding recyclerContent, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
            return true;
        }
    }

    private boolean onEmptyChanged(EmptyMessageBinding emptyContent, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    private boolean onNoInternetChanged(TryAgainBaseBinding noInternetContent, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 map in turn to the empty, bottom sheet, no-internet, app bar and
        // recycler bindings. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onEmptyChanged((EmptyMessageBinding) object, fieldId);
            case 1:
                return onBottomSheetChanged((SessionPlanBindingBase) object, fieldId);
            case 2:
                return onNoInternetChanged((TryAgainBaseBinding) object, fieldId);
            case 3:
                return onAppBarChanged((AppBarLayoutBinding) object, fieldId);
            case 4:
                return onRecyclerChanged((RecyclerRefreshBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are reset under the lock, so a change that arrives while the child passes
        // below run sets fresh bits rather than being wiped.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the pass only drives each included
        // binding's pending updates.
        executeBindingsOn(this.appBarContent);
        executeBindingsOn(this.recyclerContent);
        executeBindingsOn(this.noInternetContent);
        executeBindingsOn(this.emptyContent);
        executeBindingsOn(this.bottomSheetContent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        // The full refresh cascades to each included binding before this binding schedules its own
        // rebind.
        appBarContent.invalidateAll();
        recyclerContent.invalidateAll();
        noInternetContent.invalidateAll();
        emptyContent.invalidateAll();
        bottomSheetContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, then each child in the same order executeBindings uses.
            // The method returns at the first one with pending work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (appBarContent.hasPendingBindings()) {
            return true;
        }
        if (recyclerContent.hasPendingBindings()) {
            return true;
        }
        if (noInternetContent.hasPendingBindings()) {
            return true;
        }
        if (emptyContent.hasPendingBindings()) {
            return true;
        }
        if (bottomSheetContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
