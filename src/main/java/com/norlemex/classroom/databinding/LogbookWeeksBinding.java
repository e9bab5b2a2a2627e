/*
 * Binds a logbook layout that has a collapsing app bar, two expandable sections holding horizontal
 * lists, a refreshable scroll area and a movable action button, and it coordinates five included
 * bindings. The children report changes through onFieldChange, which sets dirty bits 0x1 to 0x10;
 * invalidateAll sets 0x20 as the full-refresh bit. executeBindings clears the bits and runs each
 * child's pending bindings. hasPendingBindings checks this binding first and then every child.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.norlemex.classroom.R;
import com.norlemex.classroom.view.CurvedLineView;
import com.norlemex.classroom.view.ExpandableLayout;
import com.norlemex.classroom.view.MovableFloatingActionButton;
import com.norlemex.classroom.view.WrappableViewPager;

public class LogbookWeeksBinding extends CoordinatorBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(22);
    private static final SparseIntArray VIEW_IDS;

    static {
        // Includes are keyed by parent slot. The container at slot 2 holds the no-internet and
        // empty views at slots 8 and 9, and the app bar at slot 1 holds the header at slot 5. The
        // expandable layouts at slots 3 and 4 each hold one horizontal list, at slots 6 and 7,
        // from the same layout used twice.
        INCLUDES.setIncludes(2,
                new String[]{"view_no_internet", "view_empty"},
                new int[]{8, 9},
                new int[]{R.layout.view_no_internet, R.layout.view_empty});
        INCLUDES.setIncludes(1,
                new String[]{"view_logbook_collapsing_header"},
                new int[]{5},
                new int[]{R.layout.view_logbook_collapsing_header});
        INCLUDES.setIncludes(3,
                new String[]{"recycler_view_horizontal"},
                new int[]{6},
                new int[]{R.layout.recycler_view_horizontal});
        INCLUDES.setIncludes(4,
                new String[]{"recycler_view_horizontal"},
                new int[]{7},
                new int[]{R.layout.recycler_view_horizontal});
        VIEW_IDS = new SparseIntArray();
        // Slots 10 to 21 are plain views found by id and passed to the superclass constructor by
        // index.
        VIEW_IDS.put(R.id.htab_maincontent, 10);
        VIEW_IDS.put(R.id.tvLabelLogbook, 11);
        VIEW_IDS.put(R.id.txtViewWeek, 12);
        VIEW_IDS.put(R.id.curvedLineView, 13);
        VIEW_IDS.put(R.id.viewPagerWeeks, 14);
        VIEW_IDS.put(R.id.refreshTaskObjectives, 15);
        VIEW_IDS.put(R.id.scrollContainer, 16);
        VIEW_IDS.put(R.id.cardViewObjective, 17);
        VIEW_IDS.put(R.id.txtViewObjectiveHeader, 18);
        VIEW_IDS.put(R.id.cardViewTask, 19);
        VIEW_IDS.put(R.id.txtViewTaskHeader, 20);
        VIEW_IDS.put(R.id.fabViewRating, 21);
    }

    private final LinearLayout containerLayout;
    private final RelativeLayout rootLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public LogbookWeeksBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, INCLUDES, VIEW_IDS));
    }

    private LogbookWeeksBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The five observed local fields match the five onFieldChange cases. Slots 3 and 4 are
        // passed as the first and second expandable layouts, and slots 6 and 7 as the two list
        // bindings, in that order.
        super(bindingComponent, view, 5,
                (CardView) bindings[17],
                (CardView) bindings[19],
                (CurvedLineView) bindings[13],
                (ExpandableLayout) bindings[3],
                (ExpandableLayout) bindings[4],
                (MovableFloatingActionButton) bindings[21],
                (CoordinatorLayout) bindings[10],
                (AbstractProfileHeaderBinding) bindings[5],
                (AppBarLayout) bindings[1],
                (RecyclerBaseBinding) bindings[6],
                (RecyclerBaseBinding) bindings[7],
                (SwipeRefreshLayout) bindings[15],
                (NestedScrollView) bindings[16],
                (TextView) bindings[11],
                (TextView) bindings[18],
                (TextView) bindings[20],
                (TextView) bindings[12],
                (EmptyMessageBinding) bindings[9],
                (TryAgainBaseBinding) bindings[8],
                (WrappableViewPager) bindings[14]);
        // Slots 0 to 4 are not in the id map, so mapBindings found them by tag; their tags are
        // cleared here.
        this.expandableLayout1.setTag(null);
        this.expandableLayout2.setTag(null);
        this.appBarLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (LinearLayout) bindings[2];
        this.containerLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set here; the children are invalidated one by one right
            // after.
            mDirtyFlags = 0x20L;
        }
        // Invalidating the children makes their own views rebind, because this binding writes no
        // view values itself.
        summaryBinding.invalidateAll();
        recyclerViewBinding.invalidateAll();
        recyclerViewBinding2.invalidateAll();
        noInternetBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding reported as pending even when mDirtyFlags
        // is 0.
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewBinding.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewBinding2.hasPendingBindings()) {
            return true;
        }
        if (noInternetBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeHeaderView(AbstractProfileHeaderBinding headerView, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets a bit and returns true; other ids are ignored. The four
            // handlers below follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeEmptyView(EmptyMessageBinding emptyView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTasksList(RecyclerBaseBinding tasksList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeNoInternetView(TryAgainBaseBinding noInternetView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeObjectivesList(RecyclerBaseBinding objectivesList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch by local field: 0 is the header, 1 the empty view, 2 the tasks list, 3 the
        // no-internet view and 4 the objectives list; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderView((AbstractProfileHeaderBinding) object, fieldId);
            case 1:
                return onChangeEmptyView((EmptyMessageBinding) object, fieldId);
            case 2:
                return onChangeTasksList((RecyclerBaseBinding) object, fieldId);
            case 3:
                return onChangeNoInternetView((TryAgainBaseBinding) object, fieldId);
            case 4:
                return onChangeObjectivesList((RecyclerBaseBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag word is read and cleared under the lock, so a change reported during the pass
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children run in the order header, first list, second list, no-internet, empty;
        // executeBindingsOn skips a child that has nothing pending.
        executeBindingsOn(this.summaryBinding);
        executeBindingsOn(this.recyclerViewBinding);
        executeBindingsOn(this.recyclerViewBinding2);
        executeBindingsOn(this.noInternetBinding);
        executeBindingsOn(this.emptyBinding);
    }
}
