/*
 * Holds public final references to the education card's views. The single constructor takes the
 * binding component, root, local field count and one view per field. It passes the first three to
 * ViewDataBinding and stores each view exactly once. EducationBinding supplies the views from its
 * mapped bindings array, and it also does all dirty tracking and hint setting, since this class
 * has no binding logic.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public abstract class EducationBindingBase extends ViewDataBinding {

    /**
     * Upload button, from slot 26 of EducationBinding's bindings array.
     */
    @NonNull
    public final Button btnUpload;
    /**
     * The root card of the layout, from slot 0; EducationBinding clears its binding tag.
     */
    @NonNull
    public final CardView cardView;
    /**
     * College or institute text field, slot 24, inside the layout in slot 23.
     */
    @NonNull
    public final EditText editTextCollegeInstitute;
    /**
     * Three add icons, taken from slots 15, 8 and 19 in this field order.
     */
    @NonNull
    public final ImageView imageViewAddDegree;
    @NonNull
    public final ImageView imageViewAddEucation;
    @NonNull
    public final ImageView imageViewAddStream;
    @NonNull
    public final ImageView ivAddMore;
    @NonNull
    public final ImageView ivRemove;
    /**
     * The two radio buttons come from slots 10 and 11 and sit in the group from slot 9.
     */
    @NonNull
    public final RadioButton radioButtonCompleted;
    @NonNull
    public final RadioButton radioButtonPursuing;
    @NonNull
    public final RadioGroup radioGroupcompletedPursuing;
    /**
     * Image list, slot 25, alongside the remove and add-more icons from slots 27 and 28.
     */
    @NonNull
    public final RecyclerView recycleViewImages;
    /**
     * The four RelativeLayouts come from slots 20, 12, 5 and 16 in field order.
     */
    @NonNull
    public final RelativeLayout rlCompletionYear;
    @NonNull
    public final RelativeLayout rlDegree;
    @NonNull
    public final RelativeLayout rlEducationLevel;
    @NonNull
    public final RelativeLayout rlStream;
    /**
     * Spinners for degree, education level, stream and completion year, from slots 14, 7, 18 and
     * 22.
     */
    @NonNull
    public final Spinner spinnerDegree;
    @NonNull
    public final Spinner spinnerEducationLevel;
    @NonNull
    public final Spinner spinnerStream;
    @NonNull
    public final Spinner spinnerYearOfCompletion;
    /**
     * Found by id in slot 23 and given no hint, unlike the next four layouts.
     */
    @NonNull
    public final TextInputLayout txtInputLayoutCollegeInstitute;
    /**
     * This and the next three layouts come from tagged slots 2, 1, 3 and 4; EducationBinding
     * writes their hints.
     */
    @NonNull
    public final TextInputLayout txtInputLayoutDegree;
    @NonNull
    public final TextInputLayout txtInputLayoutEducationLeveL;
    @NonNull
    public final TextInputLayout txtInputLayoutStream;
    @NonNull
    public final TextInputLayout txtInputLayoutYearOfCompletion;
    /**
     * Spinner caption TextViews, slots 13, 6, 17 and 21 in field order.
     */
    @NonNull
    public final TextView txtspinnerDegree;
    @NonNull
    public final TextView txtspinnerEducationLevel;
    @NonNull
    public final TextView txtspinnerStream;
    @NonNull
    public final TextView txtspinnerYearOfCompletion;
    /**
     * Parameters follow the alphabetical order of the field names, and callers match them by
     * position only, so adding or renaming a field changes the order every caller must follow.
     */
    protected EducationBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnUpload
        , CardView cardView
        , EditText editTextCollegeInstitute
        , ImageView imageViewAddDegree
        , ImageView imageViewAddEucation
        , ImageView imageViewAddStream
        , ImageView ivAddMore
        , ImageView ivRemove
        , RadioButton radioButtonCompleted
        , RadioButton radioButtonPursuing
        , RadioGroup radioGroupcompletedPursuing
        , RecyclerView recycleViewImages
        , RelativeLayout rlCompletionYear
        , RelativeLayout rlDegree
        , RelativeLayout rlEducationLevel
        , RelativeLayout rlStream
        , Spinner spinnerDegree
        , Spinner spinnerEducationLevel
        , Spinner spinnerStream
        , Spinner spinnerYearOfCompletion
        , TextInputLayout txtInputLayoutCollegeInstitute
        , TextInputLayout txtInputLayoutDegree
        , TextInputLayout txtInputLayoutEducationLeveL
        , TextInputLayout txtInputLayoutStream
        , TextInputLayout txtInputLayoutYearOfCompletion
        , TextView txtspinnerDegree
        , TextView txtspinnerEducationLevel
        , TextView txtspinnerStream
        , TextView txtspinnerYearOfCompletion
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields may be registered;
        // EducationBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.btnUpload = btnUpload;
        this.cardView = cardView;
        this.editTextCollegeInstitute = editTextCollegeInstitute;
        this.imageViewAddDegree = imageViewAddDegree;
        this.imageViewAddEucation = imageViewAddEucation;
        this.imageViewAddStream = imageViewAddStream;
        this.ivAddMore = ivAddMore;
        this.ivRemove = ivRemove;
        this.radioButtonCompleted = radioButtonCompleted;
        this.radioButtonPursuing = radioButtonPursuing;
        this.radioGroupcompletedPursuing = radioGroupcompletedPursuing;
        this.recycleViewImages = recycleViewImages;
        this.rlCompletionYear = rlCompletionYear;
        this.rlDegree = rlDegree;
        this.rlEducationLevel = rlEducationLevel;
        this.rlStream = rlStream;
        this.spinnerDegree = spinnerDegree;
        this.spinnerEducationLevel = spinnerEducationLevel;
        this.spinnerStream = spinnerStream;
        this.spinnerYearOfCompletion = spinnerYearOfCompletion;
        this.txtInputLayoutCollegeInstitute = txtInputLayoutCollegeInstitute;
        this.txtInputLayoutDegree = txtInputLayoutDegree;
        this.txtInputLayoutEducationLeveL = txtInputLayoutEducationLeveL;
        this.txtInputLayoutStream = txtInputLayoutStream;
        this.txtInputLayoutYearOfCompletion = txtInputLayoutYearOfCompletion;
        this.txtspinnerDegree = txtspinnerDegree;
        this.txtspinnerEducationLevel = txtspinnerEducationLevel;
        this.txtspinnerStream = txtspinnerStream;
        this.txtspinnerYearOfCompletion = txtspinnerYearOfCompletion;
    }
}
