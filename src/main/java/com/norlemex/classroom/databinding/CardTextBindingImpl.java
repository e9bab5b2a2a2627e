/*
 * Shows the level name of one observed EvaluationParam in a single title view. setViewModel
 * registers the object in slot 0 and requests a rebind. An all-properties notification from the
 * object comes back through onFieldChange and onChangeMarks and sets the same dirty bit, and
 * executeBindings then copies getLevelName into tvTitle.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.model.EvaluationParam;

public class CardTextBindingImpl extends CreateEvaluationLpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root card at index 0, kept privately because the base class exposes only tvTitle.
     */
    @NonNull
    private final CardView cardView;

    /**
     * Bit 0x1 stands for a new object or an all-properties change, and 0x2 for invalidateAll; -1
     * is replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1;

    public CardTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root card and the one tagged title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CardTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the observed slot that setViewModel registers into.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        // initialize components
        cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Property-specific notifications return false and leave the title unchanged; only the
     * all-properties id marks it dirty.
     */
    private boolean onChangeMarks(EvaluationParam marks, int fieldId) {
        if (fieldId == com.norlemex.classroom.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.norlemex.classroom.model.EvaluationParam ViewModel) {
        // Moves the observation in slot 0 to the new object, so the previous object stops
        // triggering refreshes.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 36 is the id that setVariable routes here.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 36 is accepted; any other id reports false and changes nothing.
        if (36 == variableId) {
            setViewModel((com.norlemex.classroom.model.EvaluationParam) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed slot; any other id is declined.
            case 0:
                return onChangeMarks((EvaluationParam) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norlemex.classroom.model.EvaluationParam marks = this.mViewModel;
// variable declaration
        java.lang.String marksLevelName = null;
        // Both the change bit and the invalidate bit pass 0x3; with no object the title receives
        // null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (marks != null) {
                // read marks.levelName
                marksLevelName = marks.getLevelName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, marksLevelName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing is enough because 0x2 alone passes the only mask, 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
