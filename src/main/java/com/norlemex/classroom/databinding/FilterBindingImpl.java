/*
 * Binds a filter panel whose views carry no expressions. The public constructor runs mapBindings
 * over 19 slots, and the private one casts each slot to the type the parent constructor expects.
 * The result is the top bar, the back and reset buttons, the type and submission checkboxes, three
 * expandable filter lists and the apply button. invalidateAll then schedules one pass of
 * executeBindings, which only clears the dirty flag. No variables are stored and no fields are
 * observed, so a new pass is scheduled only when invalidateAll is called.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.view.LPsFilterExpandableListItem;

public class FilterBindingImpl extends FilterBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array. Slot 0 is the root, so numbering starts at
        // 1 and the array needs 19 entries, 0 through 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top_bar, 1);
        sViewsWithIds.put(R.id.btn_back_to_lp, 2);
        sViewsWithIds.put(R.id.btn_reset_filters, 3);
        sViewsWithIds.put(R.id.tvLPType, 4);
        sViewsWithIds.put(R.id.llLpTypeFilter, 5);
        sViewsWithIds.put(R.id.cb_assignment, 6);
        sViewsWithIds.put(R.id.cb_case_study, 7);
        sViewsWithIds.put(R.id.cb_presentation, 8);
        sViewsWithIds.put(R.id.cb_viva, 9);
        sViewsWithIds.put(R.id.cb_pre_reading, 10);
        sViewsWithIds.put(R.id.tvLpFilterSubmission, 11);
        sViewsWithIds.put(R.id.llLpsubFilter, 12);
        sViewsWithIds.put(R.id.cb_individual, 13);
        sViewsWithIds.put(R.id.cb_group, 14);
        sViewsWithIds.put(R.id.subjects_filter_list, 15);
        sViewsWithIds.put(R.id.status_filter_list, 16);
        sViewsWithIds.put(R.id.allocated_by_filter_list, 17);
        sViewsWithIds.put(R.id.button_apply_filter, 18);
    }

    private long mDirtyFlags;

    public FilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 must be one more than the highest slot used, 18, or that view would not fit in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells ViewDataBinding there are no observable local fields. The casts follow the
        // parent's parameter order, not slot order: slot 17 comes first, the root in slot 0 is
        // twelfth, and slots 16 and 15 appear in that order.
        super(bindingComponent, root, 0

                , (LPsFilterExpandableListItem) bindings[17]
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (Button) bindings[18]
                , (CheckBox) bindings[6]
                , (CheckBox) bindings[7]
                , (CheckBox) bindings[14]
                , (CheckBox) bindings[13]
                , (CheckBox) bindings[10]
                , (CheckBox) bindings[8]
                , (CheckBox) bindings[9]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[12]
                , (LPsFilterExpandableListItem) bindings[16]
                , (LPsFilterExpandableListItem) bindings[15]
                , (TextView) bindings[4]
                , (TextView) bindings[11]

        );
        // Starts with every bit set, then invalidateAll below narrows this to the single bit 0x1.
        this.mDirtyFlags = -1L;
        // Only the root tag is cleared here, in line with executeBindings() binding nothing.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reads the flags under the same lock the writers use. It is true from construction until the
     * first executeBindings zeroes them, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x1 is the only bit this class sets. requestRebind schedules executeBindings for later
     * instead of running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No local fields are observed, so no change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock. With nothing to write, the only effect is that
     * hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
