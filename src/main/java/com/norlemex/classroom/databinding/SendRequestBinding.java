/*
 * Binds the send request layout. mapBindings collects eight id-mapped views into slots 1 to 8,
 * with the root at slot 0, and the private constructor casts them into SendRequestBaseBinding, the
 * root going into its rootLayout field. With no variables, the only state is mDirtyFlags, which
 * invalidateAll sets to one bit and executeBindings clears.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class SendRequestBinding extends SendRequestBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdKeys = new SparseIntArray();
    static {
        viewIdKeys.put(R.id.etRequestReason, 1);
        viewIdKeys.put(R.id.tvFileName, 2);
        viewIdKeys.put(R.id.layoutOpsBtn, 3);
        viewIdKeys.put(R.id.btnCancelRequest, 4);
        viewIdKeys.put(R.id.btnSendRequest, 5);
        viewIdKeys.put(R.id.progress, 6);
        viewIdKeys.put(R.id.progress_text, 7);
        viewIdKeys.put(R.id.progressBar, 8);
    }

    public SendRequestBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the eight ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdKeys));
    }
    private SendRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (progress) is the RelativeLayout passed as progressLayout. Slot 8 (progressBar)
        // is the ProgressBar, and slot 7 feeds progressText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // The superclass constructor has already set rootLayout from slot 0, so its tag can be
        // cleared here before setRootTag stores this binding on the root.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all this pass does, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }

    // all bits set until invalidateAll() runs
    private long mDirtyFlags = -1L;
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
                return true;
            }
        }
        return false;
    }
}
