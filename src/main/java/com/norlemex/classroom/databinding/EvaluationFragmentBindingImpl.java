/*
 * Fills three text views of the evaluation screen from the parameter, marks value and remark
 * variables. A 64-bit dirty mask means each pass rewrites only the views whose inputs changed.
 * Each setter stores its value, sets its own bit, notifies property observers and requests a
 * rebind. executeBindings later swaps the mask out under the lock and tests it. Bit 0x8 is set by
 * invalidateAll and appears in every test, so a full invalidation rewrites all three views. Views
 * without expressions are only located by id and passed to the base constructor.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class EvaluationFragmentBindingImpl extends EvaluationFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views take slots 4 to 16 of the 17-slot array; slots 0 to 3 hold the root and
        // the three text views that receive values.
        sViewsWithIds.put(R.id.btnHideMarksBottomsheet, 4);
        sViewsWithIds.put(R.id.marksBtnArrow, 5);
        sViewsWithIds.put(R.id.tvMarksButton, 6);
        sViewsWithIds.put(R.id.mainContainer, 7);
        sViewsWithIds.put(R.id.tvParameter, 8);
        sViewsWithIds.put(R.id.tvMarksObtained, 9);
        sViewsWithIds.put(R.id.rvParameterslist, 10);
        sViewsWithIds.put(R.id.llTotalMarks, 11);
        sViewsWithIds.put(R.id.llRemarks, 12);
        sViewsWithIds.put(R.id.btnRemoveRemark, 13);
        sViewsWithIds.put(R.id.approvalActionsLayout, 14);
        sViewsWithIds.put(R.id.btnSaveEvaluation, 15);
        sViewsWithIds.put(R.id.btnGiveRemarks, 16);
    }

    public EvaluationFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EvaluationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable field slots because none of the variables are observable objects, so
        // onFieldChange never has a case to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on the root and the three value-receiving text views, the views the
        // constructor passes from slots 0 to 3.
        this.evaluation.setTag(null);
        this.tvMarksValue.setTag(null);
        this.tvRemark.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor runs this after the all-ones field initializer, so the mask
                // becomes 0x8 alone; every test in executeBindings includes 0x8, so the first pass
                // writes all three views.
                mDirtyFlags = 0x8L;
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
    public void setParameter(@androidx.annotation.Nullable java.lang.String Parameter) {
        this.mParameter = Parameter;
        synchronized(this) {
            // Bit 0x4 belongs to the parameter and reaches tvValue through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setMarksValue(@androidx.annotation.Nullable java.lang.String MarksValue) {
        this.mMarksValue = MarksValue;
        synchronized(this) {
            // Bit 0x1 belongs to the marks value and reaches tvMarksValue through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setRemark(@androidx.annotation.Nullable java.lang.String Remark) {
        this.mRemark = Remark;
        synchronized(this) {
            // Bit 0x2 belongs to the remark and reaches tvRemark through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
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
        // Swapping the mask to zero under the lock lets a setter called during this pass set a
        // fresh bit and schedule another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once into locals keeps the pass working on one set of values even if
        // a setter runs meanwhile.
        java.lang.String marksValue = mMarksValue;
        java.lang.String remark = mRemark;
        java.lang.String parameter = mParameter;
        java.lang.String remarkTextValueRemark = null;

        long bindingDirtyFlags = dirtyFlags;
        // Example: after setRemark("Late") alone the mask is 0x2, and 0x2 & 0xa is non-zero, so
        // only the remark text is rebuilt and written while the other two views stay untouched; a
        // null remark is appended as the text null.
        if ((bindingDirtyFlags & 0xaL) != 0) {

                // prefix the remark with its label
                remarkTextValueRemark = tvRemark.getResources().getString(R.string.remark)
                    + " : " + remark;
        }
        if ((bindingDirtyFlags & 0x9L) != 0) {

            // The adapter compares with the text already shown and skips the write when they
            // match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMarksValue, marksValue);
        }
        if ((bindingDirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, remarkTextValueRemark);
        }
        if ((bindingDirtyFlags & 0xcL) != 0) {

            // The parameter string is shown in tvValue, not in tvParameter, which is only located
            // by id.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, parameter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): marksValue
        flag 1 (0x2L): remark
        flag 2 (0x4L): parameter
        flag 3 (0x8L): null
    flag mapping end*/
}
