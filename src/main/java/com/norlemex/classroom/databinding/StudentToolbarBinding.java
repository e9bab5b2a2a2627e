/*
 * Writes a student record's text into a collapsing toolbar whose root view is the
 * CollapsingToolbarLayout itself. setStudent stores the record, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. The record is not observed, so executeBindings runs
 * only after one of those calls. It then reads the record once and fills seven TextViews, four of
 * them as a string resource label, a space and a value.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norlemex.classroom.R;
import com.norlemex.classroom.model.RecordItem;

public class StudentToolbarBinding extends AbstractToolbarBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Image, button and layout views with ids but no expressions use slots 8 to 12. Slot 0 is
        // the root and slots 1 to 7 the bound TextViews, making 13 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgUserProfilePic, 8);
        sViewsWithIds.put(R.id.imgBtnPoke, 9);
        sViewsWithIds.put(R.id.titleFramelayout, 10);
        sViewsWithIds.put(R.id.titleContainer, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
    }

    public StudentToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StudentToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as collapsingToolbar, so the root doubles as that public field and no
        // separate root field is kept. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (CollapsingToolbarLayout) bindings[0]
            , (ImageButton) bindings[9]
            , (ImageView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[11]
            , (FrameLayout) bindings[10]
            , (Toolbar) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        // Clears the binding tags on the root and the seven bound TextViews after mapping, so
        // those tags are free again.
        this.tvBatchName.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.tvSemester.setTag(null);
        this.tvRollNo.setTag(null);
        this.tvStudentName.setTag(null);
        this.tvSection.setTag(null);
        this.tvDescription.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Assigns rather than ORs, leaving bit 0x2 so that the 0x3 mask still triggers a full pass.
     */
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

    /**
     * Stores the record before setting bit 0x1, so the pass started by requestRebind reads the new
     * value. Id 81 is reported to this binding's observers.
     */
    @Override
    public void setStudent(RecordItem Student) {
        this.mStudent = Student;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * Accepts only id 81 and casts the value to RecordItem. Other ids return false so the caller
     * learns that the variable is absent here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (81 == variableId) {
            setStudent((RecordItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The record is not observed, so no field change is accepted, and setStudent must be called
     * again to show edits to the record.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, then recomputes every text together, because
     * one variable drives them all.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String studentA = null;
        java.lang.String studentC = null;
        java.lang.String studentB = null;
        RecordItem student = mStudent;
        java.lang.String studentE = null;
        java.lang.String studentGetBatchNameBatchName = null;
        java.lang.String studentGetRollNoRollNo = null;
        java.lang.String studentGetSectionName = null;
        java.lang.String studentGetFacultyFaculty = null;
        java.lang.String studentGetDescriptionDescription = null;

        // With a null record the values stay null. The name, description and subtitle views get
        // null text, and the four labelled views show their label followed by the word null
        // through string concatenation.
        if ((dirtyFlags & 0x3L) != 0) {

                // The shown values come from these getters: getUrl for the name, getLanguage for
                // the batch, getDuration for the section, getAuthor for the semester and
                // getStreamUrl for the roll number.
                if (student != null) {
                    // read student.getName()
                    studentA = student.getUrl();
                    // read student.getBatchName()
                    studentGetBatchNameBatchName = student.getLanguage();
                    // read student.getSectionName()
                    studentGetSectionName = student.getDuration();
                    // read student.getTermName()
                    studentGetFacultyFaculty = student.getAuthor();
                    // read student.getDescription()
                    studentGetDescriptionDescription = student.getDescription();
                    // read student.getRollNo()
                    studentGetRollNoRollNo = student.getStreamUrl();
                }


                // read batch_name + " " + student.getBatchName()
                studentGetBatchNameBatchName = tvBatchName.getResources().getString(R.string.batch_name) + " " + studentGetBatchNameBatchName;
                // read section_name + " " + student.getSectionName()
                studentE = tvSection.getResources().getString(R.string.section_name) + " " + studentGetSectionName;
                // read semester_name + " " + student.getTermName()
                studentC = tvSemester.getResources().getString(R.string.semester_name) + " " + studentGetFacultyFaculty;
                // read roll_no + " " + student.getRollNo()
                studentB = tvRollNo.getResources().getString(R.string.roll_no) + " " + studentGetRollNoRollNo;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each labelled text is the resource string, a space, then the value. If the roll_no
            // string held Roll and getStreamUrl returned 12, tvRollNo would read Roll 12.
            TextViewBindingAdapter.setText(this.tvBatchName, studentGetBatchNameBatchName);
            TextViewBindingAdapter.setText(this.tvSemester, studentC);
            TextViewBindingAdapter.setText(this.tvRollNo, studentB);
            // The student name is written as the raw value with no label prefix.
            TextViewBindingAdapter.setText(this.tvStudentName, studentA);
            TextViewBindingAdapter.setText(this.tvSection, studentE);
            // tvDescription and tvSubtitle both show the description, so the toolbar carries it in
            // two places.
            TextViewBindingAdapter.setText(this.tvDescription, studentGetDescriptionDescription);
            TextViewBindingAdapter.setText(this.tvSubtitle, studentGetDescriptionDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
