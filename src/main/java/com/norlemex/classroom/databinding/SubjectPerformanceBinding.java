/*
 * Binds the subject performance card, exposing its subject name text, pie chart and legends list
 * to callers. It binds no data values, so executeBindings only clears the dirty flags. The views
 * found by layout id go to the base class, and the card root in slot 0 is held here.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.R;

public class SubjectPerformanceBinding extends SubjectPerformanceBindingBase {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot 1 is the name text, 2 the pie chart and 3 the legends list. The base constructor takes
     * them in the order list, name, chart, which is why the casts are reordered.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.subjectName, 1);
        viewsWithIds.put(R.id.subjectPerformancePieChart, 2);
        viewsWithIds.put(R.id.legendsRecycler, 3);
    }

    private long mDirtyFlags;

    public SubjectPerformanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private SubjectPerformanceBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (TextView) bindings[1],
                (PieChart) bindings[2]);
        this.mDirtyFlags = -1L;
        this.cardLayout = (CardView) bindings[0];
        this.cardLayout.setTag(null);

        setRootTag(root);


        // This sets flag 0x1 after the -1 above so that one pass is pending; that pass writes
        // nothing.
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
        // The flags are cleared under the lock so hasPendingBindings returns false afterwards;
        // nothing else is done.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
