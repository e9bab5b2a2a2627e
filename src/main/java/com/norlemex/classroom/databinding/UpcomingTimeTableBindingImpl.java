/*
 * Finds the timetable views and exposes them without binding any value. Slot 0 is the root layout,
 * and the empty text, progress bar and pager are located by id into slots 1 to 3. The constructor
 * clears the root tag and calls invalidateAll. The binding pass only clears the dirty bit, so
 * visibility and content are left to code using the public fields.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norlemex.classroom.R;

public class UpcomingTimeTableBindingImpl extends UpcomingTimeTableBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_no_upcoming_time_table, 1);
        viewIdMap.put(R.id.progress_upcoming_time_table, 2);
        viewIdMap.put(R.id.viewpager, 3);
    }
    private long dirtyBits = -1L;

    public UpcomingTimeTableBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private UpcomingTimeTableBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Argument order follows the parent constructor: progress bar from slot 2, empty text from
        // slot 1, root from slot 0, pager from slot 3.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[2]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (ViewPager) bindings[3]
        );
        this.container.setTag(null);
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
        // Clearing the bit is all this pass does.
        synchronized (this) {
            dirtyFlags = dirtyBits;
            dirtyBits = 0;
        }
    }
}
