/*
 * Shows four MentorDetail values in a learning-plan card and rebinds when the model reports a
 * change. setLearningPlan registers the model as observed field 0, stores it, sets dirty bit 1 and
 * schedules a rebind. Later notifications from the model arrive through onFieldChange and
 * onLearningPlanChanged, which set the same bit. executeBindings then copies four getter values
 * into four text views. Three of those views and the card root are private to this class; the
 * fourth, lpTypeText, belongs to the parent.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.MentorDetail;

public class LearningPlanItemBinding extends LearningPlanItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView rootCard;
    @NonNull
    private final TextView txtSubmissionTypeText;
    @NonNull
    private final TextView txtSubjectText;
    @NonNull
    private final TextView txtLpTypeText;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        // Slots 5 to 11 come from ids. Slots 1 to 4 are the text views found by layout tag, which
        // is why exactly those four and the root have their tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLpTypeColor, 5);
        sViewsWithIds.put(R.id.lntlytLPDetail, 6);
        sViewsWithIds.put(R.id.txtSubjectNameOrCode, 7);
        sViewsWithIds.put(R.id.txtSubmissionType, 8);
        sViewsWithIds.put(R.id.imgSubmissionTypeIcon, 9);
        sViewsWithIds.put(R.id.txtSubmissionTypeValue, 10);
        sViewsWithIds.put(R.id.txtLpName, 11);
    }

    public LearningPlanItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, four tagged text views and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LearningPlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observer slot, which setLearningPlan uses for the model
        // at index 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (View) bindings[5]
        );
        this.mDirtyFlags = -1;

        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.txtSubmissionTypeText = (TextView) bindings[2];
        this.txtSubmissionTypeText.setTag(null);
        this.txtSubjectText = (TextView) bindings[3];
        this.txtSubjectText.setTag(null);
        this.txtLpTypeText = (TextView) bindings[4];
        this.txtLpTypeText.setTag(null);
        this.lpTypeText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // Field id 0 means every property of the observed model changed
    private boolean onLearningPlanChanged(MentorDetail modelLearningPlan, int fieldId) {
        // Only fieldId 0 raises bit 1 and returns true. Any other property id returns false, so
        // the library requests no rebind for it.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLearningPlan(@Nullable MentorDetail learningPlan) {
        // Registers the new model in observer slot 0 before storing it, so its notifications reach
        // onFieldChange. Passing null unregisters whatever object was observed before.
        updateRegistration(0, learningPlan);
        this.model = learningPlan;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Announces the change with id 32, the id that setVariable routes to this setter.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setLearningPlan((MentorDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object, so any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onLearningPlanChanged((MentorDetail) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MentorDetail model = this.model;
        java.lang.String modelLearningPlanTypeName = null;
        java.lang.String modelSubjectName = null;
        java.lang.String modelLearningPlanName = null;
        java.lang.String modelLpType = null;
        // The getter and target names differ: getLinkedin goes to txtSubmissionTypeText,
        // getFirstName to txtSubjectText, getCollege to txtLpTypeText and getCountry to
        // lpTypeText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelLearningPlanTypeName = model.getLinkedin();
                modelSubjectName = model.getCollege();
                modelLearningPlanName = model.getFirstName();
                modelLpType = model.getCountry();
            }
        }
        // Mask 3 covers bit 1 (a new or changed model) and bit 2 (invalidateAll). With a null
        // model, all four texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtSubmissionTypeText, modelLearningPlanTypeName);
            TextViewBindingAdapter.setText(this.txtSubjectText, modelLearningPlanName);
            TextViewBindingAdapter.setText(this.txtLpTypeText, modelSubjectName);
            TextViewBindingAdapter.setText(this.lpTypeText, modelLpType);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 differs from the model's bit 1 but falls inside mask 3, so the first pass
            // after construction writes all four texts.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
