/*
 * Finds the five login views by id in the inflated tree, passes them to the parent, and keeps the
 * root layout privately. It binds no expressions or variables. executeBindings therefore only
 * clears the dirty flag, and hasPendingBindings is true only between construction or invalidateAll
 * and that pass.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class LoginBindingImpl extends LoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 5 come from these ids and slot 0 is the root, which gives the array size of 6
        // used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtEmail, 1);
        sViewsWithIds.put(R.id.imgShowPw, 2);
        sViewsWithIds.put(R.id.edtPswd, 3);
        sViewsWithIds.put(R.id.btnLogin, 4);
        sViewsWithIds.put(R.id.txtForgotPswd, 5);
    }

    private final RelativeLayout rlRoot;
    private long mDirtyFlags;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable local fields. The casts follow the parent's parameter order: slot
        // 4, the button, comes first, then slots 1, 3, 2 and 5.
        super(bindingComponent, root, 0

                , (AppCompatButton) bindings[4]
                , (EditText) bindings[1]
                , (EditText) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]

        );
        this.mDirtyFlags = -1L;
        this.rlRoot = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared, since the other five views were found by id.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no expressions, this bit only makes hasPendingBindings() report true until executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    /**
     * Returns true for every id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock, ending the pending state set by invalidateAll.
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
