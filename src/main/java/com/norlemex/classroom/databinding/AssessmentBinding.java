/*
 * Wires the assessment card layout to its eleven view handles. These are a progress bar, a
 * container, a day label, a radio group with today and tomorrow buttons, and five count labels. No
 * variable or expression is bound, so the dirty mask only tracks whether a first pass is pending,
 * and executeBindings just clears it.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class AssessmentBinding extends AssessmentBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the 12-entry bindings array; slot 0 is the root CardView,
     * kept in mboundView0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_assessment, 1);
        sViewsWithIds.put(R.id.assessment_linear, 2);
        sViewsWithIds.put(R.id.tv_day_assessments, 3);
        sViewsWithIds.put(R.id.radio_Group, 4);
        sViewsWithIds.put(R.id.btn_radio_today, 5);
        sViewsWithIds.put(R.id.btn_radio_tomorrow, 6);
        sViewsWithIds.put(R.id.tvAssignmen_count, 7);
        sViewsWithIds.put(R.id.tvPresentation_count, 8);
        sViewsWithIds.put(R.id.tvPreReading_count, 9);
        sViewsWithIds.put(R.id.tvViva_count, 10);
        sViewsWithIds.put(R.id.tvcaseStudy_Count, 11);
    }
    private final androidx.cardview.widget.CardView mboundView0;

    public AssessmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type in the order of the base constructor's parameters, which
     * differs from the slot order.
     */
    private AssessmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only invalidateAll ever sets a bit here, the 0x1 first-pass bit.
     */
    private long mDirtyFlags = -1;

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
        // Clearing the mask is all a pass does; afterwards hasPendingBindings reports false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True from the end of construction until the first executeBindings clears the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
