/*
 * Shows a CourseDetails in the expandable course card and keeps the included add/update course
 * card in step with it. The course code goes to the header title and one plain TextView, and the
 * course name to the action button and tvCourseName. Dirty bits are 0x1 for a change in the
 * included card, 0x2 for a new view model and 0x4 for a full refresh. executeBindings rewrites the
 * texts only for 0x2 or 0x4, but it runs the included card's bindings on every pass. invalidateAll
 * also invalidates the included card, and hasPendingBindings checks the card after the local mask.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norlemex.classroom.R;

public class CourseExpandableItemBinding extends CourseExpandableBinding {
    /**
     * Ten binding slots; the include sits inside slot 1, the ExpandableLayout, and its binding
     * fills slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            10);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1,
            new String[] {"card_add_update_course"},
            new int[] {6},
            new int[] {R.layout.card_add_update_course});
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 come from ids; slots 0 to 5 are tagged bound views and slot 6 is the
        // include.
        sViewsWithIds.put(R.id.rlCourseListHeader, 7);
        sViewsWithIds.put(R.id.llEditCourseHeader, 8);
        sViewsWithIds.put(R.id.imgEditCourse, 9);
    }
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView5;

    public CourseExpandableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CourseExpandableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included card binding, which onFieldChange receives as
        // local field 0.
        super(bindingComponent, root, 1
            , (com.norlemex.classroom.databinding.CourseBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.norlemex.classroom.view.ExpandableLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.tvHeaderTitle.setTag(null);
        this.btnAction.setTag(null);
        this.expandableLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCourseName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1;
    private boolean onChangeCardAddUpdateCourse(com.norlemex.classroom.databinding.CourseBinding CardAddUpdateCourse, int fieldId) {
        // fieldId 0 reports that the included binding changed as a whole; it sets bit 0x1 only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(com.norlemex.classroom.entities.CourseDetails ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Uses bit 0x2 (1 << 1) because bit 0 belongs to the included card.
            mDirtyFlags |= (1 << 1);
        }
        // 160 matches the id handled in setVariable.
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (160 == variableId) {
            setViewModel((com.norlemex.classroom.entities.CourseDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardAddUpdateCourse((com.norlemex.classroom.databinding.CourseBinding) object, fieldId);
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
        java.lang.String viewModelCourseCode = null;
        java.lang.String viewModelCourseName = null;
        com.norlemex.classroom.entities.CourseDetails viewModel = mViewModel;

        // Mask 0x6 covers the view model and full-refresh bits. Example: a change only in the
        // included card gives 0x1, and 0x1 & 0x6 is 0, so the texts keep their values while the
        // included card is still rebound below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getCourseCode()
                    viewModelCourseCode = viewModel.getCourseCode();
                    // read viewModel.getCourseName()
                    viewModelCourseName = viewModel.getCourseName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvHeaderTitle, viewModelCourseCode);
            TextViewBindingAdapter.setText(this.btnAction, viewModelCourseName);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelCourseCode);
            TextViewBindingAdapter.setText(this.tvCourseName, viewModelCourseName);
        }
        // Runs on every pass regardless of this binding's mask, letting the included card apply
        // its own pending changes.
        executeBindingsOn(this.cardAddUpdateCourse);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit and also invalidates the included card, so both
                // refresh on the next pass.
                mDirtyFlags = 0x4L;
        }
        cardAddUpdateCourse.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardAddUpdateCourse.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
