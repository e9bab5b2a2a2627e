/*
 * Binds a parameter question row: a LinearLayout root with a checkbox, a question edit text, a
 * weight percentage edit text, two labels and add/remove images, all found by id. It has no
 * includes, variables or observed fields. The dirty-flag word only tracks a pending initial or
 * forced pass: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears
 * it.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class ParameterQuestionBinding extends ParameterQuestionBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sBindingSet;
    private static final SparseIntArray sViewsWithIds;
    static {
        sBindingSet = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow these puts in order; slot 0 is the root.
        sViewsWithIds.put(R.id.chkCurrentInUse, 1);
        sViewsWithIds.put(R.id.tvQuestion, 2);
        sViewsWithIds.put(R.id.edtParameterQuestion, 3);
        sViewsWithIds.put(R.id.tvPercentage, 4);
        sViewsWithIds.put(R.id.edtWeightPercentage, 5);
        sViewsWithIds.put(R.id.imgRemoveQuestion, 6);
        sViewsWithIds.put(R.id.imgAddQuestion, 7);
    }
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    public ParameterQuestionBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sBindingSet, sViewsWithIds));
    }
    private ParameterQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the slot order. For example, the
        // checkbox is slot 1, the question field slot 3 and the weight field slot 5. Slot 5 is
        // cast to AppCompatEditText, so a layout that places a plain EditText there fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (EditText) bindings[3]
            , (AppCompatEditText) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // The root is kept privately, and its lookup tag is cleared once it has been found.
        this.rootLayout = (LinearLayout) bindings[0];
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
                // Sets the only flag bit, meaning a full pass is pending.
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
        // Clearing lets hasPendingBindings report false once the pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
