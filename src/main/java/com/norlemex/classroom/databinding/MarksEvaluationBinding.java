/*
 * Binds an evaluation-parameter card to one EvaluationParam and shows its title. setParam()
 * registers the param for change callbacks as local field 0, stores it in mParam, sets dirty bit
 * 0x1 and schedules a rebind. A later change callback with field id 0 sets the same bit, and
 * invalidateAll() sets bit 0x2. executeBindings() takes and clears the flags under the lock. If
 * either bit is set, it copies param.getTitle() into tvTitle, or passes null when no param is set.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class MarksEvaluationBinding extends MarksEvaluationBindingBase  {

    /**
     * Null because no included layouts are bound through this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 2 and 3 are found by id; slot 1, tvTitle, and slot 0, the root card, are found by
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnRemoveParam, 2);
        sViewsWithIds.put(R.id.etEvaluationMarks, 3);
    }
    // views
    @NonNull
    private final CardView cardView;

    public MarksEvaluationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root card, the title, the remove button and the marks field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MarksEvaluationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount, for the one observed field: the param, handled as local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root card has no base-class field, so it is kept here.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Called after tvTitle is assigned, since executeBindings() writes to it.
        invalidateAll();
    }

    /**
     * Assigns bit 0x2, replacing the all-ones start value; executeBindings() treats it the same as
     * the param bit 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, from invalidateAll(), setParam() or a param change, until
     * executeBindings() clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setParam(@Nullable com.norlemex.classroom.model.EvaluationParam Param) {
        // updateRegistration(0, ...) replaces any earlier listener on local field 0, and a null
        // param removes it, so only the current param can mark the binding dirty.
        updateRegistration(0, Param);
        this.mParam = Param;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit from invalidateAll() instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // notify that the param property changed
        notifyPropertyChanged(157);
        // Schedules executeBindings() rather than binding now, so several setParam() calls before
        // the next pass lead to one title write.
        super.requestRebind();
    }
    /**
     * Id 157 is the id that routes to setParam; the cast throws ClassCastException if the value is
     * not an EvaluationParam. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (157 == variableId) {
            setParam((com.norlemex.classroom.model.EvaluationParam) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local field 0 is the param registered by setParam(); any other id is unknown here and
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParam((com.norlemex.classroom.model.EvaluationParam) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the title dirty and returns true; changes reported under any other
     * field id are ignored.
     */
    private boolean onChangeParam(com.norlemex.classroom.model.EvaluationParam Param, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when no param is set, so the title view is then given null text.
        java.lang.String paramTitle = null;
        com.norlemex.classroom.model.EvaluationParam param = mParam;

        // Mask 0x3 covers bit 0x2 from invalidateAll() and bit 0x1 from setParam or a param change, so either
        // one refreshes the title.
        if ((dirtyFlags & 0x3L) != 0) {


                if (param != null) {
                    // read param.getTitle()
                    paramTitle = param.getTitle();
                }


                    // TextViewBindingAdapter.setText skips the update when the shown text already
                    // has the same contents.
                    TextViewBindingAdapter.setText(this.tvTitle, paramTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
