/*
 * Wires the faculty rating base binding to an inflated view tree. mapBindings uses the id table to
 * fill a five-slot array, and the private constructor casts those slots to their widget types and
 * passes them to the base class. With no includes and no observed fields, the dirty-flag word only
 * records whether a full rebind is pending, and executeBindings just clears it.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class FacultyRatingBindingImpl2 extends FacultyRatingBinding  {

    /**
     * With no included layouts, mapBindings resolves only the root and the ids listed below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slot 0 is the root and the ids fill slots 1 to 4; the casts in the constructor must use
        // these same numbers.
        viewIds.put(R.id.pieChartFacultyRating, 1);
        viewIds.put(R.id.wrappableViewPagerFacultyRating, 2);
        viewIds.put(R.id.dotHorizontalScrollView, 3);
        viewIds.put(R.id.viewPagerCountDotsEvent, 4);
    }
    // views
    private final LinearLayout rootLayout;

    public FacultyRatingBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private FacultyRatingBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no field is observed, so onFieldChange never has a slot
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[3]
            , (com.github.mikephil.charting.charts.PieChart) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.norlemex.classroom.view.WrappableViewPager) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 1L, leaving a first pass pending once
        // construction ends.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 alone stands for a full rebind, since there are no per-field flags.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting the word is the whole pass, since no expression is bound.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
