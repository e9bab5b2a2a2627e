/*
 * Builds the attendance chart binding from an inflated root. mapBindings walks the view tree once
 * and puts each view whose id appears in sViewsWithIds into the slot given there, with the root
 * LinearLayout in slot 0. The private constructor casts those slots into the base class fields.
 * The layout has no variables or observed fields, so the dirty flag cycle only records and clears
 * one invalidate bit and writes nothing to the views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norlemex.classroom.R;

public class AttendanceChartBindingImpl2 extends AttendanceChartBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, and these numbers must match the
        // indices cast in the private constructor. For example, pie_Chart_Attendance goes to slot
        // 2 and becomes pieChartAttendance.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerSection_In_Pielayout, 1);
        sViewsWithIds.put(R.id.pie_Chart_Attendance, 2);
        sViewsWithIds.put(R.id.layoutPieLabel, 3);
        sViewsWithIds.put(R.id.tvPercentage, 4);
        sViewsWithIds.put(R.id.tvPercentageSymbol, 5);
        sViewsWithIds.put(R.id.tvOverall, 6);
        sViewsWithIds.put(R.id.tvOverallclassparticipant, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public AttendanceChartBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 is one root slot plus the seven id slots, 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }
    private AttendanceChartBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.github.mikephil.charting.charts.PieChart) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout, then setRootTag attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit used here, and executeBindings just clears it, so
                // invalidating changes no view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
