/*
 * Builds the question feedback binding from an inflated view tree. The id table tells mapBindings
 * where each view goes in a twelve-slot array, and the private constructor hands the slots, cast
 * to their widget types, to the base class in parameter order. The dirty-flag word only marks a
 * pending full rebind, because nothing is observed or bound, so executeBindings just clears it.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public class QuestionFeedbackBindingImpl extends QuestionFeedbackBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root scroll view and the ids fill slots 1 to 11; the constructor reads
        // each slot by these numbers.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvQuestion, 1);
        viewIds.put(R.id.llTopicWise, 2);
        viewIds.put(R.id.btnUnderstood, 3);
        viewIds.put(R.id.btnPartiallyUnderstood, 4);
        viewIds.put(R.id.btnNotUnderstood, 5);
        viewIds.put(R.id.llGeneral, 6);
        viewIds.put(R.id.btnStronglyAgree, 7);
        viewIds.put(R.id.btnAgree, 8);
        viewIds.put(R.id.btnDisAgree, 9);
        viewIds.put(R.id.btnStronglyDisAgree, 10);
        viewIds.put(R.id.btnNotApplicable, 11);
    }
    // views
    private final NestedScrollView rootScrollView;

    public QuestionFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 12 must be one more than the highest slot in the id table, or mapBindings has
        // no place for index 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    private QuestionFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example,
        // bindings[8], found through btnAgree, comes first and becomes agreeButton.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flags into 1L, so a first pass is pending once construction
        // ends.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1L is the only flag bit this binding uses.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the word under the lock is all the pass does, since no expression is bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
