/*
 * Looks up the twelve pie chart views by id once, passes them to the base class in slot order and
 * keeps a one-bit dirty flag. The CardView root is held privately. Construction ends by marking
 * the binding dirty and requesting a rebind, and every later pass only takes and clears the flag.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.R;

/**
 * Binds view_pie_chart. No variables, so binding passes only clear the flags.
 */
public class PieChartBinding extends PieChartBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to the slot its view takes in the array from mapBindings. The numbers run 1
        // to 12 in the order the base constructor wants, and slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.chartLoading, 2);
        sViewsWithIds.put(R.id.noDataText, 3);
        sViewsWithIds.put(R.id.chartLayout, 4);
        sViewsWithIds.put(R.id.pieChart, 5);
        sViewsWithIds.put(R.id.centerText, 6);
        sViewsWithIds.put(R.id.subtitleText, 7);
        sViewsWithIds.put(R.id.captionText, 8);
        sViewsWithIds.put(R.id.presentLegend, 9);
        sViewsWithIds.put(R.id.absentLegend, 10);
        sViewsWithIds.put(R.id.lateLegend, 11);
        sViewsWithIds.put(R.id.exemptedLegend, 12);
    }

    /**
     * The root card, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final CardView mboundView0;
    /**
     * All bits are set at the start, so a pass is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public PieChartBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus twelve ids. Adding a view means a new id entry, a larger
        // count here and a new cast below, all kept in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PieChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n goes to the nth view parameter. If the layout puts a different class of view at
        // that id, the cast fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ProgressBar) bindings[2]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (PieChart) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first pass is queued only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the single bit rather than ORing it; any earlier value, including -1,
            // becomes 1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass runs, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // No observable field is tracked, as the count of 0 given to the base class says.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view takes an expression; a pass only clears the flags.
    }
}
