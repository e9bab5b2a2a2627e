/*
 * Builds the chart dashboard binding for a feedback performance layout. mapBindings gathers the
 * header, close and shift buttons, legend list, subject pager, section list and bar chart into a
 * 12-slot array. The private constructor casts them into the ChartDashboardBinding superclass,
 * with the root in slot 0 as the first view argument. After that, invalidateAll flags the binding
 * and schedules a rebind. executeBindings has no views to write and only resets mDirtyFlags.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class FeedbackPerformanceBinding extends ChartDashboardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eleven ids fill slots 1 to 11. The casts below depend on them: sectionWiseFeedbackBarChart
     * is slot 11 and must be a BarChart, and subjectWiseFeedbackPager is slot 8 and must be a
     * WrappableViewPager.
     */
    private static final SparseIntArray viewIdKeys = new SparseIntArray();
    static {
        viewIdKeys.put(R.id.layout_header, 1);
        viewIdKeys.put(R.id.iBtnHeaderClose, 2);
        viewIdKeys.put(R.id.tv_header, 3);
        viewIdKeys.put(R.id.feedbackPerformanceLegendsRecycler, 4);
        viewIdKeys.put(R.id.subject_header, 5);
        viewIdKeys.put(R.id.iBtnShiftLeft, 6);
        viewIdKeys.put(R.id.iBtnShiftRight, 7);
        viewIdKeys.put(R.id.subjectWiseFeedbackPager, 8);
        viewIdKeys.put(R.id.sections_header, 9);
        viewIdKeys.put(R.id.sectionWiseFeedbackPieList, 10);
        viewIdKeys.put(R.id.sectionWiseFeedbackBarChart, 11);
    }

    public FeedbackPerformanceBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the eleven ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdKeys));
    }
    private FeedbackPerformanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No separate root field is kept here. Slot 0 goes to the superclass as its first argument
        // and is used again below through chartContainerLayout.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.github.mikephil.charting.charts.BarChart) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.norlemex.classroom.view.WrappableViewPager) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // chartContainerLayout is slot 0, the root. Its tag is cleared before setRootTag stores this
        // binding on the root.
        this.chartContainerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    // all bits set until invalidateAll() runs
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, this one bit only records that a pass is pending;
                // executeBindings zeroes it.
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
}
