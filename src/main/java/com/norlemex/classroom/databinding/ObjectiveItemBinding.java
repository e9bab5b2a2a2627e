/*
 * Binds one objective item row: a LinearLayout root with seven id-mapped views (three text views,
 * an edit text, add and minus images and a divider line). It has no includes, variables or
 * observed fields. The dirty-flag word only records that an initial or forced pass is pending:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class ObjectiveItemBinding extends ObjectiveItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sBindingSet;
    private static final SparseIntArray sViewsWithIds;
    static {
        sBindingSet = null;
        // Slots 1 to 7 follow the order of these puts; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtViewObjectiveNumber, 1);
        sViewsWithIds.put(R.id.txtViewDetails, 2);
        sViewsWithIds.put(R.id.txtViewObjectiveShow, 3);
        sViewsWithIds.put(R.id.editTextObjective, 4);
        sViewsWithIds.put(R.id.imageViewMinus, 5);
        sViewsWithIds.put(R.id.imageViewAdd, 6);
        sViewsWithIds.put(R.id.viewLine, 7);
    }
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    public ObjectiveItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sBindingSet, sViewsWithIds));
    }
    private ObjectiveItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, which is sorted by field name rather than
        // by slot. For example, editTextObjective comes from slot 4 and imageViewAdd from slot 6.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is kept here, not in the base class; its lookup tag is cleared once it has been
        // found.
        this.rootLayout.setTag(null);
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
        synchronized(this) {
                // A value of 1 marks the single full-pass bit.
                mDirtyFlags = 1L;
        }
        requestRebind();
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
            // Resetting to 0 makes hasPendingBindings report false after this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
