/*
 * Renders a parameter row whose only bound value is the label, built from a string resource and
 * the row position. setPosition stores the Integer and sets bit 0x1, invalidateAll sets bit 0x2,
 * and each requests a rebind. executeBindings swaps the flags out under the lock and, if either
 * bit is set, rebuilds and writes the label. The other six views are only looked up by id, for
 * callers to use directly.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class ParameterItemBindingImpl extends ParameterItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llDeleteControl, 2);
        viewsWithIds.put(R.id.ivDeleteParam, 3);
        viewsWithIds.put(R.id.etParameterName, 4);
        viewsWithIds.put(R.id.llMandatory, 5);
        viewsWithIds.put(R.id.switchIsMandatory, 6);
        // Slots 2 to 7 come from these ids. Slot 0 is the root ConstraintLayout and slot 1 is the
        // tagged parameter label, giving eight slots in all.
        viewsWithIds.put(R.id.tvAddNewParameter, 7);
    }

    // 0x1L: position changed, 0x2L: everything invalidated
    private long dirtyFlags = -1L;

    public ParameterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ParameterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // The root ConstraintLayout is stored in a private field because the superclass
        // constructor takes no parameter for it; its tag is cleared like the label's.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.parameterLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (65 == variableId) {
            setPosition((java.lang.Integer) variable);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer position = this.position;
        java.lang.String stringValueOfPosition = null;
        long dirtyFlagsOrSupported = dirtyFlags & 0x3L;
        if (dirtyFlagsOrSupported != 0) {

                    // read String.valueOf(ViewDataBinding.safeUnbox(position))
                    stringValueOfPosition = java.lang.String.valueOf(ViewDataBinding.safeUnbox(position));

                    // read parameterLabel.getResources().getString(R.string.parameter) + " " + String.valueOf(position)
                    stringValueOfPosition = parameterLabel.getResources().getString(R.string.parameter) + " " + stringValueOfPosition;
        }
        if (dirtyFlagsOrSupported != 0) {
            // Runs only when a flag was set, so a pass with nothing dirty leaves the label
            // untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.parameterLabel, stringValueOfPosition);
        }
    }

    @Override
    public void setPosition(java.lang.Integer Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 65 is the one setVariable routes to setPosition, so property listeners and generic
        // callers agree on it.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
