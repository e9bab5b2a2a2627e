/*
 * Binds one subject pie item layout, which has no included layouts and no observed fields. The id
 * table assigns slots 1 to 6, and mapBindings fills a seven-slot array with the root at slot 0.
 * The private constructor passes slots 1 to 6 to the parent and keeps the root locally. The dirty
 * state is one bit, set by invalidateAll and cleared by executeBindings.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.R;

public class PieSubjectItemBinding extends AbstractPieSubjectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root is kept only so that the constructor can clear its tag.
     */
    private final LinearLayout rootLayout;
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
        // No local fields are observed, so every change notification returns false.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerSection_In_Attendance, 1);
        // The view with id view lands in slot 2 and is handed to the parent as viewDivider.
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.pieChartDashboardSubject, 3);
        sViewsWithIds.put(R.id.layoutPieLabel, 4);
        sViewsWithIds.put(R.id.tvAttendancePercentage, 5);
        sViewsWithIds.put(R.id.tvAttendancePercentageSymbol, 6);
    }

    public PieSubjectItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private PieSubjectItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments are picked by slot, not in slot order. Slot 4 is the label layout, 3 the
        // chart, 1 the list, 5 and 6 the two texts, and 2 the divider.
        super(bindingComponent, view, 0, (LinearLayout) bindings[4], (PieChart) bindings[3], (RecyclerView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
