/*
 * Binds one Attachment2 to a card by setting its check box from the item. The item is never
 * registered as an observable, so changes inside it show only after setSubmissionItem or
 * invalidateAll runs again. Both of these set a bit in mDirtyFlags and request a rebind.
 * executeBindings clears the bits under the lock before updating the box.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Attachment2;

public class CardStudentLpSubmissionImageBindingImpl extends CardStudentLpSubmissionImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivImage and tvFileName are found by id at slots 2 and 3; slots 0 and 1 come from binding
        // tags.
        sViewsWithIds.put(R.id.ivImagesSelected, 2);
        sViewsWithIds.put(R.id.tvAttachFileName, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public CardStudentLpSubmissionImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 0 means no observed objects, which is why onFieldChange has nothing to
     * handle.
     */
    private CardStudentLpSubmissionImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.cbSelect.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, since every test in executeBindings uses mask 0x3.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 38 is accepted, for setSubmissionItem; other ids return false.
        if (38 == variableId) {
            setSubmissionItem((Attachment2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubmissionItem(@Nullable Attachment2 SubmissionItem) {
        // Stores the reference without updateRegistration, so no listener is attached to the item.
        this.mSubmissionItem = SubmissionItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Always false, because nothing was registered with updateRegistration.
     */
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
        Attachment2 submissionItem = mSubmissionItem;
        boolean cbSelectChecked = false;

        // The inner test repeats the outer mask, so the getter runs whenever either bit is set. A
        // null item leaves the box unchecked; otherwise the box takes the value of isVisible.
        if ((dirtyFlags & 0x3L) != 0) {
                if ((dirtyFlags & 0x3L) != 0) {
                        // read submissionItem.selected
                        cbSelectChecked = (submissionItem != null) ? submissionItem.isVisible() : false;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbSelect, cbSelectChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): submissionItem
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
