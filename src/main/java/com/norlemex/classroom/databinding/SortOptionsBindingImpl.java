/*
 * Finds the sort sheet's views by id and hands them to BottomSheetSortBinding. The views are a
 * title and divider, then two groups, each holding labelled radio-button pairs for evaluation
 * date, status, student name and roll number. No values are bound, so the binding cycle only
 * tracks a single refresh flag. invalidateAll sets that flag, and executeBindings clears it
 * without writing to any view. Construction maps the relative layout root and sixteen views into a
 * seventeen-slot array.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class SortOptionsBindingImpl extends BottomSheetSortBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run in layout order: title 1, divider 2, the first group and its children 3 to 9,
        // the second group and its children 10 to 16.
        sViewsWithIds.put(R.id.sortTitle, 1);
        sViewsWithIds.put(R.id.viewDiv, 2);
        sViewsWithIds.put(R.id.layout_group1, 3);
        sViewsWithIds.put(R.id.tv_evaluation_date, 4);
        sViewsWithIds.put(R.id.rb_evaluation_latest_first, 5);
        sViewsWithIds.put(R.id.rb_evaluation_latest_last, 6);
        sViewsWithIds.put(R.id.tv_status, 7);
        sViewsWithIds.put(R.id.rb_status_a_z, 8);
        sViewsWithIds.put(R.id.rb_status_z_a, 9);
        sViewsWithIds.put(R.id.layout_group2, 10);
        sViewsWithIds.put(R.id.tv_student_name, 11);
        sViewsWithIds.put(R.id.rb_student_name_a_z, 12);
        sViewsWithIds.put(R.id.rb_student_name_z_a, 13);
        sViewsWithIds.put(R.id.tv_roll_no, 14);
        sViewsWithIds.put(R.id.rb_roll_no_a_z, 15);
        sViewsWithIds.put(R.id.rb_roll_no_z_a, 16);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;

    public SortOptionsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SortOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: both groups, the four radio pairs
        // (evaluation, roll number, status, student name), the five text views, then the divider,
        // so slot numbers are not ascending.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[2]
            );
        // Slot 0 is the root layout, which has no id entry and is kept only in this class.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial mask with 0x1, the only flag this binding uses.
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


    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets a concurrent invalidateAll set the flag again for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
