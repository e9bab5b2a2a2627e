/*
 * Binds the section performance card, exposing only its section name text and pie chart to
 * callers. No data values are bound, so executeBindings just clears the dirty flags and writes
 * nothing to the views. The chart and the name are found by layout id and passed to the base
 * class, while this class holds the card root.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.R;

public class SectionPerformanceBinding extends SectionPerformanceBindingBase {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 holds the pie chart and slot 2 the name text; slot 0 is the card root, three
        // slots in all.
        viewsWithIds.put(R.id.subjectSectionsPerformancePieChart, 1);
        viewsWithIds.put(R.id.sectionName, 2);
    }

    private long mDirtyFlags;

    public SectionPerformanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SectionPerformanceBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (PieChart) bindings[1]);
        this.mDirtyFlags = -1L;
        this.cardLayout = (CardView) bindings[0];
        this.cardLayout.setTag(null);

        setRootTag(root);


        // This replaces the -1 set above with 0x1, the only flag this binding uses, so
        // hasPendingBindings stays true until the first executeBindings.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags =  0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private final CardView cardLayout;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are only taken and cleared under the lock; with no bound values there is
        // nothing to write.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
