/*
 * Abstract base for a faculty list item binding that keeps the card's image, layout, text views
 * and divider as public final fields, each set once from views a subclass has looked up.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.utilities.RoundedImageView;

public abstract class FacultyItemBinding extends ViewDataBinding {

    public final ImageView imageViewFacultyDetails;
    public final LinearLayout mainLayout;
    public final RoundedImageView roundedImageFaculty;
    /**
     * A plain View used as a divider; the subclass fills it from the view with id view.
     */
    public final View facultyDivider;
    public final TextView txtViewEmailId;
    public final TextView txtViewFacultyBirthDay;
    public final TextView txtViewFacultyName;
    public final TextView txtViewFacultySubject;
    public final TextView txtViewFacultyType;
    public final TextView txtViewMobile;
    /**
     * facultyDivider comes last here although it is declared earlier, so a subclass must follow
     * this parameter order, not the field order, when passing views.
     */
    protected FacultyItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView imageViewFacultyDetails, LinearLayout mainLayout, RoundedImageView roundedImageFaculty, TextView txtViewEmailId, TextView txtViewFacultyBirthDay, TextView txtViewFacultyName, TextView txtViewFacultySubject, TextView txtViewFacultyType, TextView txtViewMobile, View facultyDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFacultyDetails = imageViewFacultyDetails;
        this.mainLayout = mainLayout;
        this.roundedImageFaculty = roundedImageFaculty;
        this.txtViewEmailId = txtViewEmailId;
        this.txtViewFacultyBirthDay = txtViewFacultyBirthDay;
        this.txtViewFacultyName = txtViewFacultyName;
        this.txtViewFacultySubject = txtViewFacultySubject;
        this.txtViewFacultyType = txtViewFacultyType;
        this.txtViewMobile = txtViewMobile;
        this.facultyDivider = facultyDivider;

    }
}
