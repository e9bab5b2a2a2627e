/*
 * Ties a faculty evaluation filter layout to LpEvaluationBaseBinding. mapBindings places the top
 * bar, back, reset and apply buttons, type and submission checkboxes, subject and status filter
 * lists and their containers into an 18-slot array, with the root at slot 0. The private
 * constructor casts each slot into the superclass, keeps the root in its own field, clears the
 * root's tag, registers the binding on it and calls invalidateAll. No variables are held.
 * mDirtyFlags only records that a pass is pending, and executeBindings resets it.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class LpEvaluationFilterBinding extends LpEvaluationBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers 1 to 17 are fixed by this table and must agree with the bindings indices below.
     * Adding a view needs a new entry, a larger array size in the public constructor and a
     * matching superclass argument.
     */
    private static final SparseIntArray viewIdKeys = new SparseIntArray();
    static {
        viewIdKeys.put(R.id.layout_top_bar_faculty_lp_evaluation, 1);
        viewIdKeys.put(R.id.btn_back_faculty_lp_evaluation, 2);
        viewIdKeys.put(R.id.btn_reset_faculty_lp_evaluation, 3);
        viewIdKeys.put(R.id.tvLPTypeEvaluation, 4);
        viewIdKeys.put(R.id.ll_faculty_lp_evaluation, 5);
        viewIdKeys.put(R.id.checkBox_assignment_faculty_lp_evaluation, 6);
        viewIdKeys.put(R.id.checkBox_caseStudy_faculty_lp_evaluation, 7);
        viewIdKeys.put(R.id.checkBox_presentation_faculty_lp_evaluation, 8);
        viewIdKeys.put(R.id.checkBox_viva_faculty_lp_evaluation, 9);
        viewIdKeys.put(R.id.checkBox_preReading_faculty_lp_evaluation, 10);
        viewIdKeys.put(R.id.txtView_Submission_faculty_lp_evaluation, 11);
        viewIdKeys.put(R.id.ll_subFilter_faculty_lp_evaluation, 12);
        viewIdKeys.put(R.id.cb_individual_faculty_lp_evaluation, 13);
        viewIdKeys.put(R.id.cb_group_faculty_lp_evaluation, 14);
        viewIdKeys.put(R.id.subjects_filter_list_faculty_lp_evaluation, 15);
        viewIdKeys.put(R.id.status_filter_list_faculty_lp_evaluation, 16);
        viewIdKeys.put(R.id.button_apply_filter_faculty_lp_evaluation, 17);
    }
    private final RelativeLayout rootLayout;

    public LpEvaluationFilterBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the seventeen ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIdKeys));
    }
    private LpEvaluationFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the checkboxes in an order unlike slot order. Group (14) comes
        // before individual (13), and preReading (10) comes before presentation (8) and viva (9).
        // All are CheckBox, so swapping two lines compiles and silently binds the wrong boxes.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[17]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (com.norlemex.classroom.view.LPsFilterExpandableListItem) bindings[16]
            , (com.norlemex.classroom.view.LPsFilterExpandableListItem) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id returns true, and no value is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so nothing is observed and no change can arrive here.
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
                // The single bit keeps hasPendingBindings true until the scheduled executeBindings
                // clears it.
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
