/*
 * Fills the add-sub-course form card from a ShareItem and sets the required-field hints on two
 * text input layouts. setViewModel stores the item in the base class's viewModel field, sets bit
 * 0x1 and requests a rebind. executeBindings then writes the code into etTitle, the label into a
 * plain TextView, and the name into both tvLabel and tvValue. The hints depend on no variable, so
 * they are written only when the full-refresh bit 0x2 is set, which invalidateAll does at
 * construction. The remaining views, such as the category spinner and the OK and cancel texts, are
 * looked up by id and passed to the base class unchanged.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class SubCourseAddBinding extends CardFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 7 to 19 of the 20-entry array; slots 0 to 6 are tagged views that either
     * carry bindings or are passed by position.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardSubAddCourse, 7);
        sViewsWithIds.put(R.id.informationEditSubCourse, 8);
        sViewsWithIds.put(R.id.imageViewEditSubCourse, 9);
        sViewsWithIds.put(R.id.informationSubAddCourse, 10);
        sViewsWithIds.put(R.id.LinearLayoutCourseName, 11);
        sViewsWithIds.put(R.id.subCourseCategory, 12);
        sViewsWithIds.put(R.id.spinnerSubCourseCategory, 13);
        sViewsWithIds.put(R.id.txtViewSubCourse, 14);
        sViewsWithIds.put(R.id.editTextSubCourseName, 15);
        sViewsWithIds.put(R.id.inputCourseFullName, 16);
        sViewsWithIds.put(R.id.imgeViewCollapse, 17);
        sViewsWithIds.put(R.id.tvOk, 18);
        sViewsWithIds.put(R.id.tvCancel, 19);
    }
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final com.google.android.material.textfield.TextInputLayout mboundView3;

    public SubCourseAddBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SubCourseAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the lookup tags on each view that the binding writes to.
        this.etTitle.setTag(null);
        this.ilSecond.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvLabel.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1;
    @Override
    public void setViewModel(com.norlemex.classroom.model.ShareItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= (1 << 0);
        }
        // 20 is the id that setVariable routes here.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((com.norlemex.classroom.model.ShareItem) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelCode = null;
        // Reads the field once, so all three strings come from the same ShareItem.
        com.norlemex.classroom.model.ShareItem viewModel = this.viewModel;

        // Example: after setViewModel alone the flags are 0x1. Since 0x1 & 0x3 is nonzero the
        // texts change, but 0x1 & 0x2 is 0, so the hints are left as they were.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.etTitle, viewModelCode);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelLabel);
            TextViewBindingAdapter.setText(this.tvLabel, viewModelName);
            TextViewBindingAdapter.setText(this.tvValue, viewModelName);
        }
        // Only the full-refresh bit reaches here, so the hints are set on the first pass after
        // construction or after an explicit invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            // Appends an asterisk to the localized text, so a resource string X becomes the hint
            // X*.
            this.ilSecond.setHint(this.ilSecond.getResources().getString(R.string.subCourseName)+"*");
            this.mboundView3.setHint(this.mboundView3.getResources().getString(R.string.courseName)+"*");
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
