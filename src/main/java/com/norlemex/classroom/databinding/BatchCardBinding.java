/*
 * Binds a Batch to the batch card. setViewModel stores it, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings copies the batch code and name into tvBatchCode and tvBatchName.
 * Only those two text views and the root card carry bindings. The other fourteen views, among them
 * the header row, the collapse and expand lines, the action texts and the expandable detail
 * section, are located by id and passed to the base class untouched. Bit 0x2 marks a full refresh
 * and is set when construction ends.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class BatchCardBinding extends BatchCardBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 3 to 16 of the 17-entry bindings array; slots 0 to 2 are the card and the
     * two bound text views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeader, 3);
        sViewsWithIds.put(R.id.viewLineBatchCollapse, 4);
        sViewsWithIds.put(R.id.viewLineBatchExpand, 5);
        sViewsWithIds.put(R.id.tvExpand, 6);
        sViewsWithIds.put(R.id.tvEditBatch, 7);
        sViewsWithIds.put(R.id.layoutMasterBatchDetail, 8);
        sViewsWithIds.put(R.id.rlExpandLine, 9);
        sViewsWithIds.put(R.id.tvBatchIncharge, 10);
        sViewsWithIds.put(R.id.tvCountSubject, 11);
        sViewsWithIds.put(R.id.lineDivider, 12);
        sViewsWithIds.put(R.id.tvViewSemester, 13);
        sViewsWithIds.put(R.id.tvAddSubjects, 14);
        sViewsWithIds.put(R.id.tvAddEditPeoPo, 15);
        sViewsWithIds.put(R.id.tvCollapse, 16);
    }

    public BatchCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BatchCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.norlemex.classroom.view.ExpandableLayout) bindings[8]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Clears the lookup tags on the three bound views now that they have been located.
        this.cardView.setTag(null);
        this.tvBatchCode.setTag(null);
        this.tvBatchName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1;
    @Override
    public void setViewModel(com.norlemex.classroom.model.Batch ViewModel) {
        // Writes to the base class's viewModel field, which executeBindings reads back.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= (1 << 0);
        }
        // 83 is the same variable id that setVariable matches.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves the view model untouched and returns false.
        if (83 == variableId) {
            setViewModel((com.norlemex.classroom.model.Batch) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCode = null;
        java.lang.String viewModelName = null;
        // Reads the field once, so both texts come from the same Batch.
        com.norlemex.classroom.model.Batch viewModel = this.viewModel;

        // Example: a fresh binding has 0x2, and 0x2 & 0x3 is nonzero, so the texts are written, as
        // null when no Batch is set yet.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCode()
                    viewModelCode = viewModel.getCode();
                    // read viewModel.getName()
                    viewModelName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvBatchCode, viewModelCode);
            TextViewBindingAdapter.setText(this.tvBatchName, viewModelName);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it, because 0x2 already satisfies the
                // 0x3 test that the view model bit would.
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

}
