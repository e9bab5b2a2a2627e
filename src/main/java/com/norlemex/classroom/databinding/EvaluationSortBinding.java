/*
 * Binds a sort panel layout to typed view references. The public constructor has mapBindings walk
 * the inflated tree and place each view whose id appears in viewIdKeys into a 17-slot array. The
 * private constructor then casts those slots into the superclass's fields. No data variables are
 * bound, so the only state is mDirtyFlags, which invalidateAll sets and executeBindings clears
 * under the object's lock. Construction ends with setRootTag and invalidateAll, so the root leads
 * back to this binding and a first pass is scheduled.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class EvaluationSortBinding extends EvaluationSortBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * sixteen ids fill slots 1 to 16.
     */
    private static final SparseIntArray viewIdKeys = new SparseIntArray();
    static {
        viewIdKeys.put(R.id.sortTitle_evaluation_sort, 1);
        viewIdKeys.put(R.id.view_evaluation_sort, 2);
        viewIdKeys.put(R.id.ll_group1_evaluation_sort, 3);
        viewIdKeys.put(R.id.txtView_subjectName_evaluation_sort, 4);
        viewIdKeys.put(R.id.radioBtn_subjectName_first_evaluation_sort, 5);
        viewIdKeys.put(R.id.radioBtn_subjectName_last_evaluation_sort, 6);
        viewIdKeys.put(R.id.txtView_lpTitle_evaluation_sort, 7);
        viewIdKeys.put(R.id.radioBtn_lpTitle_first_evaluation_sort, 8);
        viewIdKeys.put(R.id.radioBtn_lpTitle_last_evaluation_sort, 9);
        viewIdKeys.put(R.id.ll_group2_evaluation_sort, 10);
        viewIdKeys.put(R.id.txtView_lpType_evaluation_sort, 11);
        viewIdKeys.put(R.id.radioBtn_lpType_first_evaluation_sort, 12);
        viewIdKeys.put(R.id.radioBtn_lpType_last_evaluation_sort, 13);
        viewIdKeys.put(R.id.txtView_evaluationStatus_evaluation_sort, 14);
        viewIdKeys.put(R.id.radioBtn_evaluationStatus_first_evaluation_sort, 15);
        viewIdKeys.put(R.id.radioBtn_evaluationStatus_last_evaluation_sort, 16);
    }
    private final RelativeLayout rootLayout;

    public EvaluationSortBinding(DataBindingComponent bindingComponent, View root) {
        // The 17 must stay one more than the highest slot in viewIdKeys, or slot 16 would fall
        // outside the array mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIdKeys));
    }
    private EvaluationSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // radio button passed is slot 15, the evaluationStatus first button, and the first text
        // view is slot 1. Each cast must match the layout's view type, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // With no views to update, this pass only swaps the flags to zero, so hasPendingBindings
        // reports false afterwards.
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
                // One bit is enough since there are no variables to track separately. Any nonzero
                // value keeps hasPendingBindings true until executeBindings runs.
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
