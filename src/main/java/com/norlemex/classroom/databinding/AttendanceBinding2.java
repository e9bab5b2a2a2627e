/*
 * Builds the attendance screen binding from a 26-slot view array. Slot 0 is the top-row root, slot
 * 1 is the bottom row that holds the horizontal recycler include, slots 2 to 4 are the three
 * included bindings, and slots 5 to 25 are the id-tagged views. Three observed fields, one per
 * included binding, feed onFieldChange, which sets one dirty bit per child. invalidateAll,
 * executeBindings and hasPendingBindings each walk the same three children, so the children
 * refresh together with this binding.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.R;
import com.norlemex.classroom.view.VerticalTextView;

public class AttendanceBinding2 extends AttendanceBaseBinding {
    private final LinearLayout layoutTopRow;
    private final LinearLayout layoutBottomRow;
    private long mDirtyFlags;

    /**
     * IncludedLayouts(26) matches the size of the bindings array. Each setIncludes call names the
     * parent slot that holds the include and the slot its binding fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(26);
        sIncludes = includedLayouts;
        // The horizontal recycler is included inside slot 1 (layoutBottomRow), and its binding
        // goes to slot 4.
        includedLayouts.setIncludes(1, new String[]{"recycler_view_horizontal"}, new int[]{4}, new int[]{R.layout.recycler_view_horizontal});
        // The no-internet and empty views are included directly under the root (slot 0) and fill
        // slots 2 and 3 in that order.
        sIncludes.setIncludes(0, new String[]{"view_no_internet", "view_empty"}, new int[]{2, 3}, new int[]{R.layout.view_no_internet, R.layout.view_empty});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layoutAttendance, 5);
        sViewsWithIds.put(R.id.cardAttendance, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.iBtn_back, 8);
        sViewsWithIds.put(R.id.pieChartAttendance, 9);
        sViewsWithIds.put(R.id.iBtn_forward, 10);
        sViewsWithIds.put(R.id.layoutPieLabel, 11);
        sViewsWithIds.put(R.id.tvAttendancePercentage, 12);
        sViewsWithIds.put(R.id.yAxisLabel, 13);
        sViewsWithIds.put(R.id.attendance_line_chart, 14);
        sViewsWithIds.put(R.id.xAxisLabel, 15);
        sViewsWithIds.put(R.id.attendanceTitle, 16);
        sViewsWithIds.put(R.id.imgGraph, 17);
        sViewsWithIds.put(R.id.cardTopBottomAttendance, 18);
        sViewsWithIds.put(R.id.toggle_layout, 19);
        sViewsWithIds.put(R.id.toggleTopSubjects, 20);
        sViewsWithIds.put(R.id.toggleBottomSubjects, 21);
        sViewsWithIds.put(R.id.toggleBottomCriticalSubjects, 22);
        sViewsWithIds.put(R.id.cardTopBottomAttendance1, 23);
        sViewsWithIds.put(R.id.listAcademicSubject, 24);
        sViewsWithIds.put(R.id.tvNoTopBottom, 25);
    }

    public AttendanceBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    private AttendanceBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes 3 as localFieldCount, matching the three cases in onFieldChange. Each slot is
        // cast to its parameter type; for example, slot 14 becomes the LineChart because
        // attendance_line_chart was put at 14.
        super(dataBindingComponent, view, 3, (LineChart) bindings[14], (TextView) bindings[16], (CardView) bindings[6], (CardView) bindings[18], (CardView) bindings[23], (RelativeLayout) bindings[7], (ImageButton) bindings[8], (ImageButton) bindings[10], (AppCompatImageView) bindings[17], (NestedScrollView) bindings[5], (LinearLayout) bindings[11], (RecyclerBaseBinding) bindings[4], (RecyclerView) bindings[24], (PieChart) bindings[9], (TextView) bindings[22], (TextView) bindings[21], (LinearLayout) bindings[19], (TextView) bindings[20], (TextView) bindings[12], (TextView) bindings[25], (EmptyMessageBinding) bindings[3], (TryAgainBaseBinding) bindings[2], (TextView) bindings[15], (VerticalTextView) bindings[13]);
        this.mDirtyFlags = -1L;
        // Slots 0 and 1 have no ids in sViewsWithIds, so they are held privately here and their
        // tags are cleared after mapping.
        this.layoutTopRow = (LinearLayout) bindings[0];
        this.layoutTopRow.setTag(null);
        this.layoutBottomRow = (LinearLayout) bindings[1];
        this.layoutBottomRow.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * The bits are assigned as viewEmpty 1, recyclerViewHorizontal 2 and viewNoInternet 4, with 8
     * as the invalidate-all bit. Only fieldId 0 counts as a change; any other id returns false and
     * leaves the flags alone.
     */
    private boolean onChangeRecyclerViewHorizontal(RecyclerBaseBinding recyclerBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewEmpty(EmptyMessageBinding emptyMessageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewNoInternet(TryAgainBaseBinding tryAgainBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId numbering is 0 viewEmpty, 1 recyclerViewHorizontal and 2 viewNoInternet.
        // This order differs from both the slot order and the bit order.
        switch (localFieldId) {
            case 0:
                return onChangeViewEmpty((EmptyMessageBinding) object, fieldId);
            case 1:
                return onChangeRecyclerViewHorizontal((RecyclerBaseBinding) object, fieldId);
            case 2:
                return onChangeViewNoInternet((TryAgainBaseBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a bit set by another call after
            // this block stays set for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // executeBindingsOn runs each child's pending bindings now, in this pass, rather than on a
        // frame of the child's own.
        executeBindingsOn(this.viewNoInternet);
        executeBindingsOn(this.viewEmpty);
        executeBindingsOn(this.recyclerViewHorizontal);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 8 instead of OR-ing. Each child is then invalidated
            // before requestRebind, so one scheduled pass covers all of them.
            this.mDirtyFlags = 8L;
        }
        this.viewNoInternet.invalidateAll();
        this.viewEmpty.invalidateAll();
        this.recyclerViewHorizontal.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first, under the lock. The children are asked
            // only afterwards, in order, and the first child with pending work returns true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.viewNoInternet.hasPendingBindings()) {
            return true;
        }
        if (this.viewEmpty.hasPendingBindings()) {
            return true;
        }
        return this.recyclerViewHorizontal.hasPendingBindings();
    }
}
