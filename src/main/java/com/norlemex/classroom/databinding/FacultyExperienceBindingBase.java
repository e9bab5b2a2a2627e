/*
 * Holds public final references to the faculty experience card's views and offers static helpers
 * that get the binding for an inflated card. The constructor stores the views
 * FacultyExperienceBinding maps out of its bindings array. bind(View) resolves the default
 * component and forwards to bindWithComponent(). That method asks the data binding library for the
 * binding of layout card_add_edit_faculty_experience and casts the result to this type.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.R;

public abstract class FacultyExperienceBindingBase extends ViewDataBinding {

    /**
     * Root card of the layout, slot 0 in the subclass's array.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final EditText etFromDate;
    /**
     * Name field, an AutoCompleteTextView from slot 7, inside tilName from slot 6.
     */
    @NonNull
    public final AutoCompleteTextView etName;
    @NonNull
    public final EditText etResponsibilitites;
    @NonNull
    public final EditText etToDate;
    @NonNull
    public final ImageView imgAddCollegeType;
    @NonNull
    public final ImageView imgAddDesignation;
    @NonNull
    public final ImageView ivAddMore;
    @NonNull
    public final ImageView ivRemove;
    @NonNull
    public final RelativeLayout rlType;
    @NonNull
    public final Spinner spinnerCollegeType;
    @NonNull
    public final Spinner spinnerDesignation;
    /**
     * Layout from tagged slot 3; the subclass writes its hint, as it does for tilToDate from slot
     * 4.
     */
    @NonNull
    public final TextInputLayout tilFromDate;
    @NonNull
    public final TextInputLayout tilName;
    @NonNull
    public final TextInputLayout tilToDate;
    @NonNull
    public final TextView tvCollegeType;
    @NonNull
    public final TextView tvDesignation;
    /**
     * Parameters are in alphabetical order of field name and matched by position, so each caller
     * must follow this exact order.
     */
    protected FacultyExperienceBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CardView cardView
        , EditText etFromDate
        , AutoCompleteTextView etName
        , EditText etResponsibilitites
        , EditText etToDate
        , ImageView imgAddCollegeType
        , ImageView imgAddDesignation
        , ImageView ivAddMore
        , ImageView ivRemove
        , RelativeLayout rlType
        , Spinner spinnerCollegeType
        , Spinner spinnerDesignation
        , TextInputLayout tilFromDate
        , TextInputLayout tilName
        , TextInputLayout tilToDate
        , TextView tvCollegeType
        , TextView tvDesignation
    ) {
        // localFieldCount is the number of observable fields ViewDataBinding may track; the
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.etFromDate = etFromDate;
        this.etName = etName;
        this.etResponsibilitites = etResponsibilitites;
        this.etToDate = etToDate;
        this.imgAddCollegeType = imgAddCollegeType;
        this.imgAddDesignation = imgAddDesignation;
        this.ivAddMore = ivAddMore;
        this.ivRemove = ivRemove;
        this.rlType = rlType;
        this.spinnerCollegeType = spinnerCollegeType;
        this.spinnerDesignation = spinnerDesignation;
        this.tilFromDate = tilFromDate;
        this.tilName = tilName;
        this.tilToDate = tilToDate;
        this.tvCollegeType = tvCollegeType;
        this.tvDesignation = tvDesignation;
    }

    @NonNull
    public static FacultyExperienceBindingBase bindWithComponent(@NonNull View root, @Nullable DataBindingComponent component) {
        // The three-argument bind is the static method inherited from ViewDataBinding, picked by
        // its argument count rather than the one-argument bind below; it hands the view and layout
        // id to the data binding library.
        return (FacultyExperienceBindingBase)bind(component, root, R.layout.card_add_edit_faculty_experience);
    }

    /**
     * Same as bindWithComponent, using the component returned by androidx.databinding.DataBindingUtil.getDefaultComponent().
     */
    public static FacultyExperienceBindingBase bind(@NonNull View root) {
        // DataBindingUtil.getDefaultComponent() returns null unless a default was set, which
        // bindWithComponent accepts.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }
}
