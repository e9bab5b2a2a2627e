/*
 * Shows one EvaluationParam as text: its obtained marks in the edit field, its level name and its
 * percentage. setMarks registers the object in observed slot 0, so an all-properties change
 * notification from it marks the card dirty through onFieldChange and onChangeMarks.
 * executeBindings then reads the current values and formats the two numbers with String.valueOf.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.model.EvaluationParam;

public class CardEvaluationMarksBindingImpl extends CardEvaluationMarksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root CardView, kept privately because the public base class exposes only the three
     * content views.
     */
    @NonNull
    private final CardView cardView;

    /**
     * Bit 0x1 stands for a change of the marks object or of all its properties, and 0x2 for
     * invalidateAll; -1 is replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1;

    public CardEvaluationMarksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root card at index 0 and the three bound views at indices 1
        // to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardEvaluationMarksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, the one that setMarks registers into as slot 0.
        super(bindingComponent, root, 1
                , (EditText) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // initialize components
        this.marksInput.setTag(null);
        cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameLabel.setTag(null);
        this.percentLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only the all-properties id marks the card dirty; a notification about a single property
     * returns false and leaves the views as they are.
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
    public void setMarks(@Nullable EvaluationParam marks) {
        // Moves the observation in slot 0 to the new entry, so the previous entry stops triggering
        // refreshes.
        updateRegistration(0, marks);
        this.mMarks = marks;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 116 is the only id that setVariable routes here.
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (116 == variableId) {
            setMarks((EvaluationParam) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id is declined.
        switch (localFieldId) {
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
        EvaluationParam marks = this.mMarks;
// variable declaration
        java.lang.String marksLevelName = null;
        String levelPercentageMarksString = null;
        String levelObtainedMarksMarksString = null;
        if ((dirtyFlags & 0x3L) != 0) {


            // Defaults used when no entry is set, so both numeric views then show 0.0.
            double levelObtainedMarks = 0;
            double levelPercentage = 0;

            if (marks != null) {
                // read marks.levelName
                marksLevelName = marks.getLevelName();
                // read marks.percentage
                levelPercentage = marks.getPercentage();
                // read marks.obtainedMarks
                levelObtainedMarks = marks.getObtainedMarks();
            }

            // String.valueOf on a double always writes a decimal point; for example 12 becomes
            // 12.0 and 0.5 stays 0.5.
            levelPercentageMarksString = String.valueOf(levelPercentage);

            levelObtainedMarksMarksString = String.valueOf(levelObtainedMarks);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A pass writes the formatted value into the editable field, which replaces any
            // differing text the user has typed there.
            TextViewBindingAdapter.setText(this.marksInput, levelObtainedMarksMarksString);
            TextViewBindingAdapter.setText(this.nameLabel, marksLevelName);
            TextViewBindingAdapter.setText(this.percentLabel, levelPercentageMarksString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, including the 0x2 left by the constructor.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 is enough because 0x2 alone passes the only mask used, 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
