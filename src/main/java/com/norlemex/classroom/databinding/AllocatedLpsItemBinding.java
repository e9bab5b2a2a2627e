/*
 * Binds a Payload to the allocated LP card. setViewModel stores the Payload, marks it dirty and
 * requests a rebind, and executeBindings later copies its value and extra strings into two plain
 * TextViews. Dirty state is a bit mask guarded by the instance lock: 0x1 means the view model
 * changed and 0x2 means everything must be refreshed. invalidateAll runs at the end of
 * construction and sets 0x2, so the first pass writes the texts even if no Payload was set.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class AllocatedLpsItemBinding extends AllocatedLpsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array; slots 0 to 2 are left for the root card
     * and the two bound TextViews.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.tvLpStatus, 4);
        sViewsWithIds.put(R.id.imgDelete, 5);
        sViewsWithIds.put(R.id.imgEdit, 6);
    }
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public AllocatedLpsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the 7 views of the inflated root into an array indexed as above, then hands it
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AllocatedLpsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Clears the tags that marked bound views once those views have been located.
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1;
    @Override
    public void setViewModel(com.norlemex.classroom.model.Payload ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= (1 << 0);
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 8 is the id of the view model variable, the same id setViewModel announces; any other id
        // is reported as not set.
        if (8 == variableId) {
            setViewModel((com.norlemex.classroom.model.Payload) variable);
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
        // Takes and clears the flags in one locked step, so a change made during this pass sets
        // new bits and needs a new rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelValue = null;
        java.lang.String viewModelExtra = null;
        com.norlemex.classroom.model.Payload viewModel = mViewModel;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // texts are refreshed; a null Payload leaves both strings null and blanks the views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                    // read viewModel.extra
                    viewModelExtra = viewModel.getExtra();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelValue);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelExtra);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
