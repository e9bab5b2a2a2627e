/*
 * Holds final references to every view of a faculty personal-details form, so screen code can read
 * and set them without looking them up. The form has a scroll view, a card and a RoundedImageView,
 * text fields for names, department, phones and email, and spinner-backed rows for title, gender,
 * faculty type and a date split into day, month and year, followed by OK and Cancel text views. A
 * concrete subclass finds the views in the inflated layout and passes them to the protected
 * constructor. The constructor only assigns them, and no binding logic lives in this class.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.utilities.RoundedImageView;

public abstract class FacultyDetailsBaseBinding extends ViewDataBinding {


    @NonNull
    public final CardView cardFacultyPersonalDetails;

    @NonNull
    public final RelativeLayout dateContainer;

    /**
     * The constructor fills the thirteen EditText fields, from edtDomainDepartment down to etDay,
     * by position. Because they share one type, the argument order, not the compiler, decides
     * which widget each field holds.
     */
    @NonNull
    public final EditText edtDomainDepartment;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtFirstName;

    @NonNull
    public final EditText edtLandline;

    @NonNull
    public final EditText edtLastName;

    @NonNull
    public final EditText edtMiddleName;

    @NonNull
    public final EditText edtMobile;

    @NonNull
    public final EditText etFacultyType;

    @NonNull
    public final EditText etGender;

    @NonNull
    public final EditText etMonth;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final EditText etYear;

    @NonNull
    public final EditText etDay;

    /**
     * Seven ImageView fields, assigned in this declared order from the constructor's ImageView
     * block.
     */
    @NonNull
    public final ImageView imgAssociatedFaculty;

    @NonNull
    public final ImageView imgDob;

    @NonNull
    public final ImageView imgDomainDept;

    @NonNull
    public final ImageView imgEmail;

    @NonNull
    public final ImageView imgGender;

    @NonNull
    public final ImageView imgLandline;

    @NonNull
    public final ImageView imgMobile;

    /**
     * monthContainer and the three rl RelativeLayouts arrive as one block of four. dateContainer
     * and yearContainer have the same type but are passed separately, second and last.
     */
    @NonNull
    public final RelativeLayout monthContainer;

    @NonNull
    public final RelativeLayout rlFacultyType;

    @NonNull
    public final RelativeLayout rlGender;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Six Spinner fields. As with the other repeated types, swapping two of them in the argument
     * list would compile and bind the wrong spinner without any error.
     */
    @NonNull
    public final Spinner spinnerDate;

    @NonNull
    public final Spinner spinnerFacultyTitle;

    @NonNull
    public final Spinner spinnerFacultyType;

    @NonNull
    public final Spinner spinnerGender;

    @NonNull
    public final Spinner spinnerMonth;

    @NonNull
    public final Spinner spinnerYear;

    /**
     * Typed as the app's RoundedImageView, so the subclass must cast the mapped view to that type,
     * or construction throws a ClassCastException.
     */
    @NonNull
    public final RoundedImageView studentImage;

    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Seven TextInputLayouts are public here. FacultyDetailsBinding keeps six more (title, month,
     * year, gender, faculty type, date) as private fields of its own.
     */
    @NonNull
    public final TextInputLayout tilDomainDepartment;
    @NonNull
    public final TextInputLayout tilFacultyEmail;
    @NonNull
    public final TextInputLayout tilFirstName;
    @NonNull
    public final TextInputLayout tilLandline;
    @NonNull
    public final TextInputLayout tilLastName;
    @NonNull
    public final TextInputLayout tilMiddleName;
    @NonNull
    public final TextInputLayout tilMobile;
    /**
     * OK and Cancel are AppCompatTextView, a subclass of TextView. The constructor takes Cancel
     * before OK.
     */
    @NonNull
    public final AppCompatTextView tvCancel;
    @NonNull
    public final AppCompatTextView tvOk;
    /**
     * Six TextViews with the tvSelect prefix, matching the six spinners by name.
     */
    @NonNull
    public final TextView tvSelectDate;
    @NonNull
    public final TextView tvSelectFacultyTitle;
    @NonNull
    public final TextView tvSelectFacultyType;
    @NonNull
    public final TextView tvSelectGender;
    @NonNull
    public final TextView tvSelectMonth;
    @NonNull
    public final TextView tvSelectYear;
    /**
     * Thirteen fields with the Line suffix, typed only as View. Any widget cast there fits, so the
     * order of arguments is the only thing that keeps them on the right views.
     */
    @NonNull
    public final View viewDomainDepartmentLine;
    @NonNull
    public final View viewEmailLine;
    @NonNull
    public final View viewFacultyDateLine;
    @NonNull
    public final View viewFacultyTitleLine;
    @NonNull
    public final View viewFacultyTypeLine;
    @NonNull
    public final View viewFirstNameLine;
    @NonNull
    public final View viewGenderLine;
    @NonNull
    public final View viewLandlineLine;
    @NonNull
    public final View viewLastNameLine;
    @NonNull
    public final View viewMiddleNameLine;
    @NonNull
    public final View viewMobileLine;
    @NonNull
    public final View viewMonthLine;
    @NonNull
    public final View viewYearLine;

    @NonNull
    public final RelativeLayout yearContainer;

    /**
     * Takes sixty-three views after the binding component, root view and local field count,
     * grouped mostly by type and otherwise in field order. Adding or removing a field means
     * changing this signature and the matching cast list in the subclass together.
     */
    protected FacultyDetailsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CardView cardFacultyPersonalDetails
            , RelativeLayout dateContainer, EditText edtDomainDepartment, EditText edtEmail
            , EditText edtFirstName, EditText edtLandline, EditText edtLastName
            , EditText edtMiddleName, EditText edtMobile, EditText etFacultyType, EditText etGender
            , EditText etMonth, EditText etTitle, EditText etYear, EditText etDay
            , ImageView imgAssociatedFaculty, ImageView imgDob
            , ImageView imgDomainDept, ImageView imgEmail, ImageView imgGender
            , ImageView imgLandline, ImageView imgMobile, RelativeLayout monthContainer
            , RelativeLayout rlFacultyType, RelativeLayout rlGender, RelativeLayout rlTitle
            , Spinner spinnerDate, Spinner spinnerFacultyTitle
            , Spinner spinnerFacultyType, Spinner spinnerGender, Spinner spinnerMonth
            , Spinner spinnerYear, RoundedImageView studentImage
            , NestedScrollView scrollView, TextInputLayout tilDomainDepartment
            , TextInputLayout tilFacultyEmail, TextInputLayout tilFirstName
            , TextInputLayout tilLandline, TextInputLayout tilLastName, TextInputLayout tilMiddleName
            , TextInputLayout tilMobile
            , AppCompatTextView tvCancel, AppCompatTextView tvOk
            , TextView tvSelectDate, TextView tvSelectFacultyTitle
            , TextView tvSelectFacultyType, TextView tvSelectGender, TextView tvSelectMonth
            , TextView tvSelectYear, View viewDomainDepartmentLine
            , View viewEmailLine, View viewFacultyDateLine, View viewFacultyTitleLine
            , View viewFacultyTypeLine, View viewFirstNameLine, View viewGenderLine
            , View viewLandlineLine, View viewLastNameLine, View viewMiddleNameLine
            , View viewMobileLine, View viewMonthLine, View viewYearLine,
            RelativeLayout yearContainer) {
        // localFieldCount tells ViewDataBinding how many observable slots to track, and
        // FacultyDetailsBinding passes 0. No view here is an included binding, so unlike the list
        // bases nothing is registered with setContainedBinding.
        super(bindingComponent, root, localFieldCount);
        this.cardFacultyPersonalDetails = cardFacultyPersonalDetails;
        this.dateContainer = dateContainer;
        this.edtDomainDepartment = edtDomainDepartment;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLandline = edtLandline;
        this.edtLastName = edtLastName;
        this.edtMiddleName = edtMiddleName;
        this.edtMobile = edtMobile;
        this.etFacultyType = etFacultyType;
        this.etGender = etGender;
        this.etMonth = etMonth;
        this.etTitle = etTitle;
        this.etYear = etYear;
        this.etDay = etDay;
        this.imgAssociatedFaculty = imgAssociatedFaculty;
        this.imgDob = imgDob;
        this.imgDomainDept = imgDomainDept;
        this.imgEmail = imgEmail;
        this.imgGender = imgGender;
        this.imgLandline = imgLandline;
        this.imgMobile = imgMobile;
        this.monthContainer = monthContainer;
        this.rlFacultyType = rlFacultyType;
        this.rlGender = rlGender;
        this.rlTitle = rlTitle;
        this.spinnerDate = spinnerDate;
        this.spinnerFacultyTitle = spinnerFacultyTitle;
        this.spinnerFacultyType = spinnerFacultyType;
        this.spinnerGender = spinnerGender;
        this.spinnerMonth = spinnerMonth;
        this.spinnerYear = spinnerYear;
        this.studentImage = studentImage;
        this.scrollView = scrollView;
        this.tilDomainDepartment = tilDomainDepartment;
        this.tilFacultyEmail = tilFacultyEmail;
        this.tilFirstName = tilFirstName;
        this.tilLandline = tilLandline;
        this.tilLastName = tilLastName;
        this.tilMiddleName = tilMiddleName;
        this.tilMobile = tilMobile;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvSelectDate = tvSelectDate;
        this.tvSelectFacultyTitle = tvSelectFacultyTitle;
        this.tvSelectFacultyType = tvSelectFacultyType;
        this.tvSelectGender = tvSelectGender;
        this.tvSelectMonth = tvSelectMonth;
        this.tvSelectYear = tvSelectYear;
        this.viewDomainDepartmentLine = viewDomainDepartmentLine;
        this.viewEmailLine = viewEmailLine;
        this.viewFacultyDateLine = viewFacultyDateLine;
        this.viewFacultyTitleLine = viewFacultyTitleLine;
        this.viewFacultyTypeLine = viewFacultyTypeLine;
        this.viewFirstNameLine = viewFirstNameLine;
        this.viewGenderLine = viewGenderLine;
        this.viewLandlineLine = viewLandlineLine;
        this.viewLastNameLine = viewLastNameLine;
        this.viewMiddleNameLine = viewMiddleNameLine;
        this.viewMobileLine = viewMobileLine;
        this.viewMonthLine = viewMonthLine;
        this.viewYearLine = viewYearLine;
        this.yearContainer = yearContainer;
    }
}
