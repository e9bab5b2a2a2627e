/*
 * Builds FeedbackFilterBinding from an inflated filter layout. mapBindings fills a 20-slot array,
 * with the root at 0 and the 19 id-listed views at 1 to 19. The private constructor casts each
 * slot in the base constructor's parameter order. Nothing in the layout is bound to data, so
 * invalidateAll only sets the dirty flag and executeBindings only clears it. hasPendingBindings
 * reports whether that clearing has happened yet.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class FeedbackFilterBindingImpl extends FeedbackFilterBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Several ids differ from the field names they end up in. For example, rlDateSelect fills
     * dateSelectLayout and spinnerSelectStartTime fills spinnerStartTime, so search by id when
     * tracing a view.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlClose, 1);
        sViewsWithIds.put(R.id.imgCloseBottomSheet, 2);
        sViewsWithIds.put(R.id.btn_reset_filters, 3);
        sViewsWithIds.put(R.id.subject_filter_list, 4);
        sViewsWithIds.put(R.id.faculty_filter_list, 5);
        sViewsWithIds.put(R.id.llDateContainer, 6);
        sViewsWithIds.put(R.id.llDate, 7);
        sViewsWithIds.put(R.id.rlDateSelect, 8);
        sViewsWithIds.put(R.id.txtMonthDate, 9);
        sViewsWithIds.put(R.id.txtMonthYear, 10);
        sViewsWithIds.put(R.id.llSessionNumberContainer, 11);
        sViewsWithIds.put(R.id.rlSessionNumber, 12);
        sViewsWithIds.put(R.id.spinnerSessionNo, 13);
        sViewsWithIds.put(R.id.imgSessionDropDown, 14);
        sViewsWithIds.put(R.id.llSessionTimeContainer, 15);
        sViewsWithIds.put(R.id.rlSessionTime, 16);
        sViewsWithIds.put(R.id.spinnerSelectStartTime, 17);
        sViewsWithIds.put(R.id.imgTimeDropDown, 18);
        sViewsWithIds.put(R.id.button_apply_filter, 19);
    }

    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;

    public FeedbackFilterBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 20 slots: indices 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FeedbackFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. The reset button is slot 3
        // and the apply button slot 19, on through to the month texts at slots 9 and 10.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[19]
            , (com.norlemex.classroom.view.FeedbackFilterExpandableListItem) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.Spinner) bindings[13]
            , (com.norlemex.classroom.view.FeedbackFilterExpandableListItem) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root needs its lookup tag cleared; the other views are found by id.
        this.mboundView0.setTag(null);;

        setRootTag(root);
        // Schedules the first pass, with the flag set to 0x1.
        invalidateAll();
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero from construction until the first executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and drops the value, since there are no variables to hold it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset as one step under the lock; with nothing bound, the pass has no further
        // work.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
