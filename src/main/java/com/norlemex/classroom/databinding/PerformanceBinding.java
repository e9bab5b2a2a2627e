/*
 * Binds the performance card layout, which has no included layouts and no observed fields.
 * mapBindings fills a nine-slot array from the id table, with slots 1 to 8 for the views and the
 * root at 0. The private constructor passes those slots to the parent, including the root as
 * rootLayout. The dirty state is a single bit: invalidateAll sets it to 1, executeBindings clears
 * it, and hasPendingBindings reports whether it is still set.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.norlemex.classroom.R;

public class PerformanceBinding extends AbstractPerformanceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set at the start, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no view here receives a bound value.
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
        // Zero observed local fields are passed to the parent, so every field-change call is
        // declined.
        return false;
    }

    static {
        // No layouts are included, so mapBindings resolves only the ids listed below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardPerformance, 1);
        sViewsWithIds.put(R.id.llLayout, 2);
        sViewsWithIds.put(R.id.overallPerformancePieChart, 3);
        sViewsWithIds.put(R.id.overallPerformanceRadarChart, 4);
        sViewsWithIds.put(R.id.recyclerParamLegends, 5);
        sViewsWithIds.put(R.id.relativePieOrRadar, 6);
        sViewsWithIds.put(R.id.btnPieOrRadar, 7);
        sViewsWithIds.put(R.id.txtEmptyData, 8);
    }

    public PerformanceBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private PerformanceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[7], (CardView) bindings[1], (LinearLayout) bindings[2], (PieChart) bindings[3], (RadarChart) bindings[4], (RecyclerView) bindings[5], (RelativeLayout) bindings[6], (RelativeLayout) bindings[0], (TextView) bindings[8]);
        // rootLayout is the parent's field, filled from slot 0 in the super call, so its tag can
        // be cleared right afterwards.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
