/*
 * Binds the pattern form. The constructor finds the layout's views into a 14-slot array, passes
 * them to AbstractPatternBinding and schedules a first pass. executeBindings reads the Marker in
 * mViewModel and makes the pattern-period field clickable only when the marker's value is exactly
 * "0". Dirty flags are copied and cleared under a lock. Bit 0x1 stands for the model and bit 0x2
 * for a full refresh, and either one triggers the clickability update.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class PatternBindingImpl extends AbstractPatternBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 13 are found by view id. Slot 0 (the root) and slot 1 (etPatternPeriod) are found
     * by tag instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.patternView, 2);
        sViewsWithIds.put(R.id.llPaternView, 3);
        sViewsWithIds.put(R.id.txtViewTitle, 4);
        sViewsWithIds.put(R.id.tilPatternName, 5);
        sViewsWithIds.put(R.id.etPatternName, 6);
        sViewsWithIds.put(R.id.tilPatternPeriod, 7);
        sViewsWithIds.put(R.id.spinnerPatternPeriod, 8);
        sViewsWithIds.put(R.id.tilBreakPeriod, 9);
        sViewsWithIds.put(R.id.edtBreakPeriodPerYear, 10);
        sViewsWithIds.put(R.id.spinnerBreakPeriodPerYear, 11);
        sViewsWithIds.put(R.id.txtViewSave, 12);
        sViewsWithIds.put(R.id.txtViewCancel, 13);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PatternBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A size of 14 matches the indices 0 to 13 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PatternBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tag on the two tag-found views, etPatternPeriod and the root.
        this.etPatternPeriod.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask in executeBindings, so a full refresh recomputes
                // clickability.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelValueEqualsZero = false;
        // Read once into a local so the whole pass works on the same model.
        com.norlemex.classroom.model.Marker viewModel = mViewModel;
        java.lang.String viewModelValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                }


                // read viewModel.value.equals("0")
                viewModelValueEqualsZero = ((viewModelValue) != null) ? viewModelValue.equals("0") : false;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Applied on any pass with bit 0x1 or 0x2 set. With no model the field ends up not
            // clickable.
            this.etPatternPeriod.setClickable(viewModelValueEqualsZero);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
