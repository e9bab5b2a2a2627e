/*
 * Binds an educational-details form: a scroll view holding a card of labelled text inputs, three
 * row layouts that each include the same content_pursuing_completed_done layout, and a
 * save-and-cancel bar. mapBindings fills 33 slots from the tree, and the private constructor casts
 * them into the base fields and starts a full rebind. A change in one of the three includes sets
 * bit 1, 2 or 4, and executeBindings clears the bits and runs each include's bindings.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.R;

public class EducationalDetailsBindingImpl extends ProfileFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    private long mDirtyFlags = -1L;

    static {
        // Slots 1, 2 and 3 are LinearLayouts that each host one copy of the same include, placed
        // in slots 4, 5 and 6 respectively. Each setIncludes call is keyed by its host slot, so
        // the calls may appear in any order.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, new String[]{"content_pursuing_completed_done"}, new int[]{4}, new int[]{R.layout.content_pursuing_completed_done});
        sIncludes.setIncludes(3, new String[]{"content_pursuing_completed_done"}, new int[]{6}, new int[]{R.layout.content_pursuing_completed_done});
        sIncludes.setIncludes(2, new String[]{"content_pursuing_completed_done"}, new int[]{5}, new int[]{R.layout.content_pursuing_completed_done});
        // The 26 views found by ID fill slots 7 to 32. These slot numbers must agree with the
        // indexes cast in the private constructor, or a cast there fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardFacultyEducationalDetails, 7);
        sViewsWithIds.put(R.id.tilCity, 8);
        sViewsWithIds.put(R.id.edtCity, 9);
        sViewsWithIds.put(R.id.viewCityLine, 10);
        sViewsWithIds.put(R.id.tilPinCode, 11);
        sViewsWithIds.put(R.id.edtPinCode, 12);
        sViewsWithIds.put(R.id.viewPinCodeLine, 13);
        sViewsWithIds.put(R.id.tilRemark, 14);
        sViewsWithIds.put(R.id.edtRemark, 15);
        sViewsWithIds.put(R.id.viewRemarkLine, 16);
        sViewsWithIds.put(R.id.tilGraduation, 17);
        sViewsWithIds.put(R.id.edtState, 18);
        sViewsWithIds.put(R.id.viewGraduationLine, 19);
        sViewsWithIds.put(R.id.tilPostGraduations, 20);
        sViewsWithIds.put(R.id.edtPostGraduations, 21);
        sViewsWithIds.put(R.id.viewPostGraduationsLine, 22);
        sViewsWithIds.put(R.id.tilDoctorate, 23);
        sViewsWithIds.put(R.id.edtDoctorate, 24);
        sViewsWithIds.put(R.id.viewDoctorateLine, 25);
        sViewsWithIds.put(R.id.tilTotalWorkExperience, 26);
        sViewsWithIds.put(R.id.edtTotalWorkExperience, 27);
        sViewsWithIds.put(R.id.viewTotalWorkExperienceLine, 28);
        sViewsWithIds.put(R.id.tvHintCourseName, 29);
        sViewsWithIds.put(R.id.rlEducationalSaveCancel, 30);
        sViewsWithIds.put(R.id.tvOk, 31);
        sViewsWithIds.put(R.id.tvCancel, 32);
    }

    public EducationalDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the full slot count: the root, three host rows, three includes and 26 views found
        // by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * The base constructor receives the includes as slot 6, then 4, then 5, so host order and
     * parameter order differ. Reordering the includes must keep these casts matched.
     */
    private EducationalDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // localFieldCount 3 reserves dirty bits 1, 2 and 4 for the three observed includes. Bit 8
        // is then free for invalidateAll.
        super(bindingComponent, root, 3, (CardView) objects[7]
                , (EditText) objects[9]
                , (EditText) objects[24]
                , (EditText) objects[12]
                , (EditText) objects[21]
                , (EditText) objects[15]
                , (EditText) objects[18]
                , (EditText) objects[27]
                , (RadioChoiceBinding) objects[6]
                , (RadioChoiceBinding) objects[4]
                , (RadioChoiceBinding) objects[5]
                , (RelativeLayout) objects[30]
                , (ScrollView) objects[0]
                , (TextInputLayout) objects[8]
                , (TextInputLayout) objects[23]
                , (TextInputLayout) objects[17]
                , (TextInputLayout) objects[11]
                , (TextInputLayout) objects[20]
                , (TextInputLayout) objects[14]
                , (TextInputLayout) objects[26]
                , (AppCompatTextView) objects[32]
                , (TextView) objects[29]
                , (AppCompatTextView) objects[31]
                , (View) objects[10]
                , (View) objects[25]
                , (View) objects[19]
                , (View) objects[13]
                , (View) objects[22]
                , (View) objects[16]
                , (View) objects[28]);
        // The three host rows have no base-class field, so they are held here. Their mapping tags,
        // and the scroll view's, are cleared after lookup.
        this.mboundView1 = (LinearLayout) objects[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) objects[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) objects[3];
        this.mboundView3.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedFieldTwo.hasPendingBindings()) {
            return true;
        }
        if (this.includedFieldThree.hasPendingBindings()) {
            return true;
        }
        if (this.includedFieldOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.includedFieldTwo.invalidateAll();
        this.includedFieldThree.invalidateAll();
        this.includedFieldOne.invalidateAll();
        requestRebind();
    }

    /**
     * Handles local slot 0. Only fieldId 0, the all-properties id, sets bit 1 and returns true so
     * a rebind is scheduled; with flags at 0 they become 1.
     */
    private boolean onChangeIncludedOne(RadioChoiceBinding RadioChoiceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 counterpart of the handler above, using bit 2.
     */
    private boolean onChangeIncludedTwo(RadioChoiceBinding RadioChoiceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 counterpart, using bit 4. If bits 1 and 2 are already set, the flags become 7.
     */
    private boolean onChangeIncludedThree(RadioChoiceBinding RadioChoiceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedOne((RadioChoiceBinding) object, fieldId);
            case 1:
                return onChangeIncludedTwo((RadioChoiceBinding) object, fieldId);
            case 2:
                return onChangeIncludedThree((RadioChoiceBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.includedFieldTwo);
        executeBindingsOn(this.includedFieldThree);
        executeBindingsOn(this.includedFieldOne);
    }
}
