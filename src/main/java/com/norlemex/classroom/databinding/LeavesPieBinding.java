/*
 * Binds the leaves layout. One mapBindings pass fills a 19-slot array, the private constructor
 * casts each slot, and the base class stores the views. A bit set then tracks pending work.
 * invalidateAll marks itself and its three included bindings dirty. onFieldChange sets a child's
 * bit on a whole-object change. executeBindings clears the bits and runs each child's bindings in
 * turn. Its own views receive no bound values, so every rebind is passed on to the children.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlemex.classroom.BR;
import com.norlemex.classroom.R;

public class LeavesPieBinding extends LeavesPieBaseBinding {

    /**
     * These two containers are not exposed by the base class; they are kept here so their mapping
     * tags can be cleared.
     */
    private final RelativeLayout rootRelativeLayout;
    private final LinearLayout rootLinearLayout;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    /**
     * The bits are 0x1 empty message, 0x2 horizontal list, 0x4 no connection and 0x8 full
     * invalidation. The field starts as all ones until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(19);
        // Slot 0, the root, holds the no-connection and empty-message includes in slots 2 and 3.
        // Slot 1, a nested linear layout, holds the horizontal list include in slot 4.
        includes.setIncludes(0, new String[] {"view_no_internet", "view_empty"}, new int[] {2, 3}, new int[] {R.layout.view_no_internet, R.layout.view_empty});
        includes.setIncludes(1, new String[] {"recycler_view_horizontal"}, new int[] {4}, new int[] {R.layout.recycler_view_horizontal});
        // Views found by id take slots 5 to 18. For example, the pie chart sits in slot 8 between
        // the back button (7) and the forward button (9), and the constructor casts slot 8 to
        // PieChart.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layoutLeaves, 5);
        viewIds.put(R.id.cardLeaves, 6);
        viewIds.put(R.id.iBtn_back, 7);
        viewIds.put(R.id.pieChartLeaves, 8);
        viewIds.put(R.id.iBtn_forward, 9);
        viewIds.put(R.id.layoutPieLabel, 10);
        viewIds.put(R.id.rlLeaveCenter, 11);
        viewIds.put(R.id.tvLeavePercentage, 12);
        viewIds.put(R.id.tvLeaveType, 13);
        viewIds.put(R.id.tvLeaveTitle, 14);
        viewIds.put(R.id.cb_toggle_pie_value, 15);
        viewIds.put(R.id.listLeaves, 16);
        viewIds.put(R.id.tvNoLeaves, 17);
        viewIds.put(R.id.applyLeavefab, 18);
    }

    public LeavesPieBinding(DataBindingComponent bindingComponent, View root) {
        // The count 19 must equal the size of the includes table. Otherwise the slot numbers used
        // above would fall outside the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIds));
    }

    private LeavesPieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order. The apply button comes
        // first from slot 18, and the included horizontal list from slot 4 is passed as
        // classParticipantLayout.
        super(bindingComponent, root, 3
        , (FloatingActionButton) bindings[18]
        , (CardView) bindings[6]
        , (CheckBox) bindings[15]
        , (ImageButton) bindings[7]
        , (ImageButton) bindings[9]
        , (NestedScrollView) bindings[5]
        , (LinearLayout) bindings[10]
        , (RecyclerBaseBinding) bindings[4]
        , (RecyclerView) bindings[16]
        , (PieChart) bindings[8]
        , (RelativeLayout) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[14]
        , (TextView) bindings[13]
        , (TextView) bindings[17]
        , (EmptyMessageBinding) bindings[3]
        , (TryAgainBaseBinding) bindings[2]
        );
        this.rootRelativeLayout = (RelativeLayout) bindings[0];
        this.rootRelativeLayout.setTag(null);
        // Slot 1 is cast to LinearLayout, matching its role as the parent slot of the horizontal
        // list include.
        this.rootLinearLayout = (LinearLayout) bindings[1];
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation, so the first frame runs every child's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 clears any earlier child bits, because a full invalidation covers
                // them.
                dirtyFlags = 0x8L;
        }
        viewNoInternet.invalidateAll();
        viewEmpty.invalidateAll();
        classParticipantLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only this binding's own bits. The children are asked afterwards, each
        // through its own hasPendingBindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (viewNoInternet.hasPendingBindings()) {
            return true;
        }

        if (viewEmpty.hasPendingBindings()) {
            return true;
        }

        if (classParticipantLayout.hasPendingBindings()) {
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
        // Ids 0, 1 and 2 correspond to the empty-message, horizontal list and no-connection
        // children. An unknown id returns false and leaves the bits unchanged.
        switch (localFieldId) {

            case 0 : {
                return onViewEmptyChanged((EmptyMessageBinding) object, fieldId);
            }
            case 1 : {
                return onRecyclerViewChanged((RecyclerBaseBinding) object, fieldId);
            }
            case 2 : {
                return onViewNoInternetChanged((TryAgainBaseBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onViewEmptyChanged(EmptyMessageBinding ViewEmpty, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x1 marks the empty-message child; returning true tells the caller
                        // that a rebind is needed.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRecyclerViewChanged(RecyclerBaseBinding RecyclerView, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewNoInternetChanged(TryAgainBaseBinding ViewNoInternet, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits under the lock means a change reported during the pass is
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Children are executed in the same order hasPendingBindings checks them.
        executeBindingsOn(viewNoInternet);
        executeBindingsOn(viewEmpty);
        executeBindingsOn(classParticipantLayout);
    }
}
