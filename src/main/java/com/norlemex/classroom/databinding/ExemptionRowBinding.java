/*
 * Shows the value returned by an Exemption's getData() in a row's text view. setItem stores the
 * item, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits under
 * the lock and writes the text when bit 0x1 or the full-rebind bit 0x2 is set.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.model.Exemption;

public class ExemptionRowBinding extends ExemptionRowBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // one bit per variable, the highest bit marks a full rebind
    private long mDirtyFlags = -1;

    public ExemptionRowBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root LinearLayout and slot 1 the value text; no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, ExemptionRowBinding.sIncludes, sViewsWithIds));
    }

    private ExemptionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so the item is never registered; changes inside an Exemption
        // reach the view only when setItem is called again.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(Exemption item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        // Variable id 43 is the only id that setVariable routes here.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            setItem((Exemption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private final LinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String exemptionData = null;
        Exemption item = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        item = this.item;

        // Example: after construction and one setItem call the flags are 0x2 | 0x1 = 0x3, so
        // getData() is read. With a null item the text is set to null.
        if ((dirtyFlags & 0x3) != 0) {
            if ((dirtyFlags & 0x3) != 0) {
                if (item != null) {
                    // read item.data
                    exemptionData = item.getData();
                }
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.valueText, exemptionData);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit alone; the 0x3 mask includes that bit,
            // so the text is rewritten.
            mDirtyFlags = 0x2;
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
}
