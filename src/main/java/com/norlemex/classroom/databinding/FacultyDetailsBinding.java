/*
 * Binds the faculty details form layout: it maps the inflated views into a 69-slot array, hands 63
 * of them to the base class and keeps six extra TextInputLayouts of its own. The binding has no
 * variables and observes nothing, so its only work is a pass that fills the TextInputLayout hints
 * from string resources. Construction ends with invalidateAll, which sets the single dirty bit
 * 0x1. The next executeBindings copies and clears the flags and writes the hints, after which
 * hasPendingBindings reports false until invalidateAll is called again.
 */
package com.norlemex.classroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.RoundedImageView;

public class FacultyDetailsBinding extends FacultyDetailsBaseBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for the includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 12 to 68 are found by id. Slots 0 to 11
     * are absent from this map, so mapBindings fills them from the views' binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardFacultyPersonalDetails, 12);
        sViewsWithIds.put(R.id.student_image, 13);
        sViewsWithIds.put(R.id.rlTitle, 14);
        sViewsWithIds.put(R.id.etTitle, 15);
        sViewsWithIds.put(R.id.tvSelectFacultyTitle, 16);
        sViewsWithIds.put(R.id.spinnerFacultyTitle, 17);
        sViewsWithIds.put(R.id.viewFacultyTitleLine, 18);
        sViewsWithIds.put(R.id.edtFirstName, 19);
        sViewsWithIds.put(R.id.viewFirstNameLine, 20);
        sViewsWithIds.put(R.id.tilMiddleName, 21);
        sViewsWithIds.put(R.id.edtMiddleName, 22);
        sViewsWithIds.put(R.id.viewMiddleNameLine, 23);
        sViewsWithIds.put(R.id.edtLastName, 24);
        sViewsWithIds.put(R.id.viewLastNameLine, 25);
        sViewsWithIds.put(R.id.imgGender, 26);
        sViewsWithIds.put(R.id.rlGender, 27);
        sViewsWithIds.put(R.id.etGender, 28);
        sViewsWithIds.put(R.id.spinnerGender, 29);
        sViewsWithIds.put(R.id.tvSelectGender, 30);
        sViewsWithIds.put(R.id.viewGenderLine, 31);
        sViewsWithIds.put(R.id.imgAssociatedFaculty, 32);
        sViewsWithIds.put(R.id.rlFacultyType, 33);
        sViewsWithIds.put(R.id.etFacultyType, 34);
        sViewsWithIds.put(R.id.spinnerFacultyType, 35);
        sViewsWithIds.put(R.id.tvSelectFacultyType, 36);
        sViewsWithIds.put(R.id.viewFacultyTypeLine, 37);
        sViewsWithIds.put(R.id.imgDomainDept, 38);
        sViewsWithIds.put(R.id.edtDomainDepartment, 39);
        sViewsWithIds.put(R.id.viewDomainDepartmentLine, 40);
        sViewsWithIds.put(R.id.imgMobile, 41);
        sViewsWithIds.put(R.id.edtMobile, 42);
        sViewsWithIds.put(R.id.viewMobileLine, 43);
        sViewsWithIds.put(R.id.imgLandline, 44);
        sViewsWithIds.put(R.id.tilLandline, 45);
        sViewsWithIds.put(R.id.edtLandline, 46);
        sViewsWithIds.put(R.id.viewLandlineLine, 47);
        sViewsWithIds.put(R.id.imgEmail, 48);
        sViewsWithIds.put(R.id.edtEmail, 49);
        sViewsWithIds.put(R.id.viewEmailLine, 50);
        sViewsWithIds.put(R.id.imgDob, 51);
        sViewsWithIds.put(R.id.dateContainer, 52);
        // Slot 53 is registered under the id etday and is passed to the base as etDay, the
        // fifteenth view argument.
        sViewsWithIds.put(R.id.etday, 53);
        sViewsWithIds.put(R.id.spinnerDate, 54);
        sViewsWithIds.put(R.id.tvSelectDate, 55);
        sViewsWithIds.put(R.id.viewFacultyDateLine, 56);
        sViewsWithIds.put(R.id.monthContainer, 57);
        sViewsWithIds.put(R.id.etMonth, 58);
        sViewsWithIds.put(R.id.spinnerMonth, 59);
        sViewsWithIds.put(R.id.tvSelectMonth, 60);
        sViewsWithIds.put(R.id.viewMonthLine, 61);
        sViewsWithIds.put(R.id.yearContainer, 62);
        sViewsWithIds.put(R.id.etYear, 63);
        sViewsWithIds.put(R.id.spinnerYear, 64);
        sViewsWithIds.put(R.id.tvSelectYear, 65);
        sViewsWithIds.put(R.id.viewYearLine, 66);
        sViewsWithIds.put(R.id.tvOk, 67);
        sViewsWithIds.put(R.id.tvCancel, 68);
    }

    // views
    @NonNull
    private final TextInputLayout tilTitle;
    @NonNull
    private final TextInputLayout tilMonth;
    @NonNull
    private final TextInputLayout tilYear;
    @NonNull
    private final TextInputLayout tilGender;
    @NonNull
    private final TextInputLayout tilFacultyType;
    @NonNull
    private final TextInputLayout tilDate;

    /**
     * 69 is the slot count: indexes 0 to 68, where 68, the highest index used, belongs to
     * tvCancel.
     */
    public FacultyDetailsBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69,
                sIncludes, sViewsWithIds));
    }

    private FacultyDetailsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The third argument, 0, is the local field count: nothing here is observed, which is why
        // onFieldChange returns false. Each cast index must agree with the id map above; for
        // example, slot 39 is edtDomainDepartment and slot 49 is edtEmail.
        super(bindingComponent, root, 0
                , (CardView) bindings[12]
                , (RelativeLayout) bindings[52]
                , (EditText) bindings[39]
                , (EditText) bindings[49]
                , (EditText) bindings[19]
                , (EditText) bindings[46]
                , (EditText) bindings[24]
                , (EditText) bindings[22]
                , (EditText) bindings[42]
                , (EditText) bindings[34]
                , (EditText) bindings[28]
                , (EditText) bindings[58]
                , (EditText) bindings[15]
                , (EditText) bindings[63]
                , (EditText) bindings[53]
                , (ImageView) bindings[32]
                , (ImageView) bindings[51]
                , (ImageView) bindings[38]
                , (ImageView) bindings[48]
                , (ImageView) bindings[26]
                , (ImageView) bindings[44]
                , (ImageView) bindings[41]
                , (RelativeLayout) bindings[57]
                , (RelativeLayout) bindings[33]
                , (RelativeLayout) bindings[27]
                , (RelativeLayout) bindings[14]
                , (Spinner) bindings[54]
                , (Spinner) bindings[17]
                , (Spinner) bindings[35]
                , (Spinner) bindings[29]
                , (Spinner) bindings[59]
                , (Spinner) bindings[64]
                , (RoundedImageView) bindings[13]
                , (NestedScrollView) bindings[0]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[2]
                , (TextInputLayout) bindings[45]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[21]
                , (TextInputLayout) bindings[7]
                , (AppCompatTextView) bindings[68]
                , (AppCompatTextView) bindings[67]
                , (TextView) bindings[55]
                , (TextView) bindings[16]
                , (TextView) bindings[36]
                , (TextView) bindings[30]
                , (TextView) bindings[60]
                , (TextView) bindings[65]
                , (View) bindings[40]
                , (View) bindings[50]
                , (View) bindings[56]
                , (View) bindings[18]
                , (View) bindings[37]
                , (View) bindings[20]
                , (View) bindings[31]
                , (View) bindings[47]
                , (View) bindings[25]
                , (View) bindings[23]
                , (View) bindings[43]
                , (View) bindings[61]
                , (View) bindings[66]
                , (RelativeLayout) bindings[62]
        );
        // Views taken from binding tags have those tags cleared once mapped. tilLandline and
        // tilMiddleName are not cleared because they come from the id map at slots 45 and 21.
        this.tilTitle = (TextInputLayout) bindings[1];
        this.tilTitle.setTag(null);
        this.tilMonth = (TextInputLayout) bindings[10];
        this.tilMonth.setTag(null);
        this.tilYear = (TextInputLayout) bindings[11];
        this.tilYear.setTag(null);
        this.tilGender = (TextInputLayout) bindings[4];
        this.tilGender.setTag(null);
        this.tilFacultyType = (TextInputLayout) bindings[5];
        this.tilFacultyType.setTag(null);
        this.tilDate = (TextInputLayout) bindings[9];
        this.tilDate.setTag(null);
        // scrollView is slot 0, the root. The five base TextInputLayouts cleared here sit at
        // tag-mapped slots 6, 8, 2, 3 and 7.
        this.scrollView.setTag(null);
        this.tilDomainDepartment.setTag(null);
        this.tilFacultyEmail.setTag(null);
        this.tilFirstName.setTag(null);
        this.tilLastName.setTag(null);
        this.tilMobile.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll runs last, so the first
        // pass finds every field assigned. The mDirtyFlags initializer has already run by this
        // point, so invalidateAll narrows the all-ones start value to 0x1.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reads the flags under the same lock that executeBindings uses to clear them. For example,
     * the value is 0x1 after construction and 0 after the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags with exactly 0x1, the only bit executeBindings tests, then asks for a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so nothing is stored and every id is answered with true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * With a local field count of 0 no field is registered, so no change can mark this binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock. An invalidateAll that arrives after the
     * copy therefore sets the bit again and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // hints are set once, on the first binding pass; required fields get a trailing "*"
        if ((dirtyFlags & 0x1L) != 0) {
            this.tilTitle.setHint(this.tilTitle.getResources().getString(R.string.title1));
            this.tilMonth.setHint(this.tilMonth.getResources().getString(R.string.month));
            this.tilYear.setHint(this.tilYear.getResources().getString(R.string.year));
            // Example: if the gender string resolved to "Gender", the hint would become "Gender*".
            // Title, month, year, faculty type and date get no asterisk.
            this.tilGender.setHint(
                    this.tilGender.getResources().getString(R.string.gender) + "*");
            this.tilFacultyType.setHint(
                    this.tilFacultyType.getResources().getString(R.string.facultyType));
            this.tilDate.setHint(this.tilDate.getResources().getString(R.string.date));
            this.tilDomainDepartment.setHint(
                    this.tilDomainDepartment.getResources().getString(R.string.domain_department)
                            + "*");
            this.tilFacultyEmail.setHint(
                    this.tilFacultyEmail.getResources().getString(R.string.facultyEmail) + "*");
            this.tilFirstName.setHint(
                    this.tilFirstName.getResources().getString(R.string.firstName) + "*");
            this.tilLastName.setHint(
                    this.tilLastName.getResources().getString(R.string.lastName) + "*");
            this.tilMobile.setHint(
                    this.tilMobile.getResources().getString(R.string.mobileNo) + "*");
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
