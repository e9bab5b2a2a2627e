/*
 * Builds the marks-evaluation binding from an inflated CardView. mapBindings fills 12 slots: the
 * root and 11 views found by id. The constructor passes the 11 views to MarksEvaluationBinding2 in
 * its parameter order. There are no includes or observed fields, so dirtyFlags only records that a
 * pass is due, and executeBindings clears it.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.view.ExpandableLayout;

public class MarksEvaluationBindingImpl extends MarksEvaluationBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No included layouts; slots 1 to 11 all come from the id table.
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvDuration, 1);
        viewsWithIds.put(R.id.tvHour, 2);
        viewsWithIds.put(R.id.tvMin, 3);
        viewsWithIds.put(R.id.tvSubmissionType, 4);
        viewsWithIds.put(R.id.cb_individual, 5);
        viewsWithIds.put(R.id.cb_group, 6);
        viewsWithIds.put(R.id.tvEvaluation, 7);
        viewsWithIds.put(R.id.switch_evaluation_view, 8);
        viewsWithIds.put(R.id.marksExpandableLayout, 9);
        // The view with id view becomes slot 10, which the constructor passes on as divider.
        viewsWithIds.put(R.id.view, 10);
        viewsWithIds.put(R.id.etMarks, 11);
    }

    @NonNull
    private final CardView cardViewRoot;

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the mask to 0x1.
     */
    private long dirtyFlags = -1L;

    public MarksEvaluationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }

    /**
     * Local field count 0. The group check box (slot 6) is passed before the individual one (slot
     * 5) because the parent lists checkBoxGroup first.
     */
    private MarksEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0
            , (CheckBox) bindings[6], (CheckBox) bindings[5], (EditText) bindings[11]
            , (ExpandableLayout) bindings[9], (Switch) bindings[8], (TextView) bindings[1]
            , (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[3]
            , (TextView) bindings[4], (View) bindings[10]            );
        this.cardViewRoot = (CardView) bindings[0]; 
        // Clears the tag that mapBindings used to place the root card in slot 0.
        this.cardViewRoot.setTag(null); 
        this.setRootTag(root);


        // Sets bit 0x1 and schedules the first pass.
        this.invalidateAll();
    }

    /**
     * With no children, only dirtyFlags decides the answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No local fields, so every change returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the mask under the lock; there is nothing else to evaluate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
