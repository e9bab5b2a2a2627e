/*
 * Finds the performance layout's views once through mapBindings and passes them to
 * PerformanceBaseBinding. It has no variables or includes, so no view is ever written. dirtyFlags
 * only records whether a binding pass is still owed, and every method just sets, clears or tests
 * it under the lock.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.norlemex.classroom.R;

/**
 * Binding with no includes or variables. executeBindings() only snapshots and clears the flags.
 */
public class PerformanceBinding2 extends PerformanceBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    private long dirtyFlags = -1L;

    static {
        // Five id'd views get slots 1 to 5; slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.cardPerformance, 1);
        VIEWS_WITH_IDS.put(R.id.llLayout, 2);
        VIEWS_WITH_IDS.put(R.id.weeklyPerformanceLineChart, 3);
        VIEWS_WITH_IDS.put(R.id.recyclerParamLegends, 4);
        VIEWS_WITH_IDS.put(R.id.txtEmptyData, 5);
    }

    public PerformanceBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private PerformanceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order, not slot order: the list at slot 4 comes before the
        // chart at slot 3, and the root at slot 0 is passed up as performanceRoot.
        super(bindingComponent
                , root
                , 0
                , (CardView) bindings[1]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[5]
                , (LineChart) bindings[3]
                );
        // The tag is cleared through the inherited field, since this class keeps no root field of
        // its own.
        this.performanceRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Nothing reads the local copy; clearing the field is what ends the pending state.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending until the next executeBindings() pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
