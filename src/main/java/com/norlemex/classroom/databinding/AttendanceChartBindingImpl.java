/*
 * Finds the attendance chart views and fills one text, the course completion label, from two
 * string resources. With no variables and no observed fields, the only dirty bit, 0x1, is set by
 * invalidateAll, which the constructor calls. The next binding pass writes the label and clears
 * the bit.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.R;

public class AttendanceChartBindingImpl extends AttendanceChartBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // There are no included layouts. Slot 0 is the root and slot 1 the bound label, and
        // viewIdMap places the other seven views in slots 2 to 8.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.pie_Chart_Attendance, 2);
        viewIdMap.put(R.id.layoutPieLabel, 3);
        viewIdMap.put(R.id.tvPercentage, 4);
        viewIdMap.put(R.id.tvPercentageSymbol, 5);
        viewIdMap.put(R.id.tvOverall, 6);
        viewIdMap.put(R.id.tvOverallclassparticipant, 7);
        viewIdMap.put(R.id.recyclerSection_In_Pielayout, 8);
    }
    private long dirtyBits = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public AttendanceChartBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, matching indexes 0 to 8 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private AttendanceChartBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (PieChart) bindings[2]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root and the bound label had tags to clear; the id-mapped views were found by
        // their ids.
        this.rootLayout.setTag(null);
        this.courseCompletionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll until a binding pass has run.
        synchronized (this) {
            if (dirtyBits != 0) {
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
        synchronized (this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
        // The label is rebuilt only after a full invalidation. Its text is the course string, a
        // space, then the completion string, both read from the label's own resources.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.courseCompletionText,
                    courseCompletionText.getResources().getString(R.string.course) + " "
                            + courseCompletionText.getResources().getString(R.string.completion));
        }
    }
}
