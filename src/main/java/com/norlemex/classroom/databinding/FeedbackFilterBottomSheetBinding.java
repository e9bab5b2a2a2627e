/*
 * Connects the feedback filter bottom sheet layout to FeedbackFilterBaseBinding. mapBindings fills
 * a 22-slot array from the ids in viewIdKeys, with the root in slot 0. The private constructor
 * casts those slots and hands them to the base class. The root is kept in a private field and its
 * tag is cleared; setRootTag then stores the binding on it, and invalidateAll queues a first pass.
 * With no variables, executeBindings only clears mDirtyFlags, which hasPendingBindings reads under
 * the same lock.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class FeedbackFilterBottomSheetBinding extends FeedbackFilterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Twenty-one ids map to slots 1 to 21. Each slot number must match the index read in the
     * private constructor; for example, btn_reset_filters is slot 3 and becomes
     * resetFiltersButton.
     */
    private static final SparseIntArray viewIdKeys = new SparseIntArray();
    static {
        viewIdKeys.put(R.id.rlClose, 1);
        viewIdKeys.put(R.id.imgCloseBottomSheet, 2);
        viewIdKeys.put(R.id.btn_reset_filters, 3);
        viewIdKeys.put(R.id.batch_filter_list, 4);
        viewIdKeys.put(R.id.semester_filter_list, 5);
        viewIdKeys.put(R.id.subject_filter_list, 6);
        viewIdKeys.put(R.id.section_filter_list, 7);
        viewIdKeys.put(R.id.llDateContainer, 8);
        viewIdKeys.put(R.id.llDate, 9);
        viewIdKeys.put(R.id.rlDateSelect, 10);
        viewIdKeys.put(R.id.txtMonthDate, 11);
        viewIdKeys.put(R.id.txtMonthYear, 12);
        viewIdKeys.put(R.id.llSessionNumberContainer, 13);
        viewIdKeys.put(R.id.rlSessionNumber, 14);
        viewIdKeys.put(R.id.spinnerSessionNo, 15);
        viewIdKeys.put(R.id.imgSessionDropDown, 16);
        viewIdKeys.put(R.id.llSessionTimeContainer, 17);
        viewIdKeys.put(R.id.rlSessionTime, 18);
        viewIdKeys.put(R.id.spinnerSelectTime, 19);
        viewIdKeys.put(R.id.imgTimeDropDown, 20);
        viewIdKeys.put(R.id.button_apply_filter, 21);
    }
    private final RelativeLayout rootLayout;

    public FeedbackFilterBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the twenty-one mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewIdKeys));
    }
    private FeedbackFilterBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and base-field order differ. Slot 2 feeds closeButton, slot 1 feeds
        // closeLayout, and slot 21 feeds applyFilterButton. Reordering these lines would put views
        // into the wrong fields, or throw ClassCastException where the types differ.
        super(bindingComponent, root, 0
            , (com.norlemex.classroom.view.FeedbackFilterExpandableListItem) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.norlemex.classroom.view.FeedbackFilterExpandableListItem) bindings[7]
            , (com.norlemex.classroom.view.FeedbackFilterExpandableListItem) bindings[5]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[15]
            , (com.norlemex.classroom.view.FeedbackFilterExpandableListItem) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, and the value is not stored anywhere.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable is registered and
        // there is never a field change to react to.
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
                // Replaces the initial all-ones value with a single bit. hasPendingBindings stays
                // true until executeBindings zeroes it.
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
