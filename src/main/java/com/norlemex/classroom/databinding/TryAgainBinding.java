/*
 * Builds a TryAgainBaseBinding from the inflated no-internet view. mapBindings fills a three-slot
 * array, and the private constructor hands the slots to the base constructor as container, message
 * and button. Since the layout binds nothing, invalidateAll only marks a pass as pending, and
 * executeBindings clears that mark.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

/**
 * Binds view_no_internet. No variables and no observed fields, so binding passes only clear the
 * dirty flag.
 */
public class TryAgainBinding extends TryAgainBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Three slots: slot 0 is the container, the root, and slots 1 and 2 come from this map.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the view with id noInternetText, which lands in the messageText field; the
        // slot number, not the id name, decides the field.
        sViewsWithIds.put(R.id.noInternetText, 1);
        sViewsWithIds.put(R.id.retryButton, 2);
    }

    private long mDirtyFlags = -1L;

    public TryAgainBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TryAgainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (Button) bindings[2]
        );
        // Uses this.container because the root, slot 0, went straight to the base constructor; its
        // plain tag is cleared before setRootTag stores this binding on it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id and value is accepted with no effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag without reading it, since no view depends on which bits were set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
