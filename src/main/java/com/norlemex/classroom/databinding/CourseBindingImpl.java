/*
 * Binds a CourseDetails model onto the add-course card. The constructor locates the layout's views
 * into an array, hands them to CourseBinding and schedules a first pass. setViewModel, which
 * setVariable also reaches, marks dirty bit 0x1, while invalidateAll marks bit 0x2, which covers
 * the constant hint texts. executeBindings takes and clears the flags under a lock and copies
 * code, name, full name and category into the views when either bit is set. It rewrites the hints
 * only when bit 0x2 is set. No observable fields are tracked, so later changes inside the model
 * appear only after another setViewModel or invalidateAll.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.R;

public class CourseBindingImpl extends CourseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 8 to 19 are found by id, while
     * slots 0 to 7 (the root, the inputs and the category text) are found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardAddCourse, 8);
        sViewsWithIds.put(R.id.informationAddCourse, 9);
        sViewsWithIds.put(R.id.llCourseName, 10);
        // The view with id inputCourseFullName goes to slot 11, which the constructor passes on as
        // ilCourseFullName.
        sViewsWithIds.put(R.id.inputCourseFullName, 11);
        sViewsWithIds.put(R.id.tvHintCourseName, 12);
        sViewsWithIds.put(R.id.tvHintCourseFullName, 13);
        sViewsWithIds.put(R.id.courseCategory, 14);
        sViewsWithIds.put(R.id.etCategoryView, 15);
        sViewsWithIds.put(R.id.spinnerCourseCategory, 16);
        sViewsWithIds.put(R.id.imgCollapse, 17);
        sViewsWithIds.put(R.id.tvOk, 18);
        sViewsWithIds.put(R.id.tvCancel, 19);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Kept only in this class because executeBindings sets its hint. CourseBinding does not expose
     * it.
     */
    private final TextInputLayout ilCourseCategory;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array size of 20 covers slots 0 to 19, the highest index used in sViewsWithIds and
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type in its slot; a mismatch throws ClassCastException during
     * construction.
     */
    private CourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Spinner) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the views found by tag (slots 0 to 7, including tvCourseCategory
        // below), so those tags are free once the lookup is done.
        this.etCourseCode.setTag(null);
        this.etCourseName.setTag(null);
        this.etCourseFullName.setTag(null);
        this.ilCourseCode.setTag(null);
        this.ilCourseName.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ilCourseCategory = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.ilCourseCategory.setTag(null);
        this.tvCourseCategory.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        // invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the hint bit. executeBindings tests the model texts with mask 0x3, so
                // this bit repaints those texts as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, for example right after construction, or after
            // setViewModel and before the binding pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 61 is accepted; any other id returns false and the value is ignored. A
        // value of the wrong type throws ClassCastException at the cast.
        if (61 == variableId) {
            setViewModel((com.norlemex.classroom.entities.CourseDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void setViewModel(com.norlemex.classroom.entities.CourseDetails viewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that property 61 changed, then schedules
        // the binding pass.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a flag set while this pass runs is
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCategory = null;
        java.lang.String viewModelCode = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelFullName = null;
        com.norlemex.classroom.entities.CourseDetails viewModel = this.viewModel;

        // Either bit calls for the model texts. With flags 0x2 from invalidateAll, 0x2 & 0x3 =
        // 0x2, which is non-zero. With flags 0x1 from setViewModel, 0x1 & 0x3 = 0x1, also
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four strings stay null, and writing them clears the views.
                if (viewModel != null) {
                    // read viewModel.category
                    viewModelCategory = viewModel.getCategory();
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.fullName
                    viewModelFullName = viewModel.getFullName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the view already shows equal
            // text, so a field being edited keeps its cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCourseCode, viewModelCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCourseName, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCourseFullName, viewModelFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseCategory, viewModelCategory);
        }
        // Only the 0x2 bit repaints the hints: setViewModel alone gives 0x1 & 0x2 = 0, so this
        // block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each hint is a string resource plus an asterisk. Code and name get " *", and
            // category gets "*" with no space.
            this.ilCourseCode.setHint(ilCourseCode.getResources().getString(R.string.courseCode)+" *");
            this.ilCourseName.setHint(ilCourseName.getResources().getString(R.string.courseName)+" *");
            this.ilCourseCategory.setHint(ilCourseCategory.getResources().getString(R.string.courseCategory)+"*");
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
