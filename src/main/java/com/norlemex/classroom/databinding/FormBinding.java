/*
 * Holds direct references to the views of one data-bound form screen, plus two bound variables: a
 * FacultyPersonalDetails record and a title string. A concrete subclass supplies the view
 * instances through the single protected constructor. The constructor hands the root view and
 * local field count to ViewDataBinding, then stores every view in a public final field so callers
 * can reach each widget without lookups. The setters for the two variables are left abstract, and
 * getUser only reads back whatever a subclass's setUser wrote into the protected user field.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlemex.classroom.model.FacultyPersonalDetails;
import com.norlemex.classroom.view.ExpandableLayout;

/**
 * Abstract because the binding logic for user and title lives in a subclass; instances can only be
 * created through that subclass's call to the protected constructor.
 */
public abstract class FormBinding extends ViewDataBinding {

    /**
     * Every view field is public and final: it is assigned exactly once in the constructor and
     * cannot be swapped later, so any code holding this binding sees the same widget instances for
     * its whole life.
     */
    public final LinearLayout topContainer;
    public final LinearLayout bottomContainer;
    public final AppCompatCheckBox agreeCheckBox;
    public final ImageView iconOne, iconTwo, iconThree;
    /**
     * Twenty-three of the twenty-six text inputs are declared here; editTwentyFour to
     * editTwentySix are declared separately further down and arrive at different constructor
     * positions.
     */
    public final TextInputEditText editOne, editTwo, editThree, editFour,
            editFive, editSix, editSeven, editEight,
            editNine, editTen, editEleven, editTwelve,
            editThirteen, editFourteen,editFifteen, editSixteen, editSeventeen,
            editEighteen, editNineteen, editTwenty, editTwentyOne,
            editTwentyTwo, editTwentyThree;
    public final ExpandableLayout expandableOne, expandableTwo;
    public final LinearLayout rowOne, rowTwo;
    public final RelativeLayout sectionOne, sectionTwo, sectionThree,
            sectionFour, sectionFive, sectionSix,
            sectionSeven, sectionEight, sectionNine;
    public final Spinner spinnerOne, spinnerTwo, spinnerThree, spinnerFour,
            spinnerFive, spinnerSix, spinnerSeven, spinnerEight,
            spinnerNine, spinnerTen, spinnerEleven;
    /**
     * Twelve input layouts against twenty-six edit fields, so the two groups cannot pair
     * one-to-one by number.
     */
    public final TextInputLayout inputLayoutOne, inputLayoutTwo, inputLayoutThree, inputLayoutFour,
            inputLayoutFive, inputLayoutSix, inputLayoutSeven, inputLayoutEight,
            inputLayoutNine, inputLayoutTen, inputLayoutEleven, inputLayoutTwelve;
    public final TextView labelOne, labelTwo,labelThree,labelFour, labelFive, labelSix,labelSeven;
    /**
     * Declared apart from the other edit fields, and in the constructor each of these three is
     * interleaved among the labels rather than grouped with editOne to editTwentyThree.
     */
    public final TextInputEditText editTwentyFour, editTwentyFive, editTwentySix;
    /**
     * Stays null until a subclass's setUser stores a value, so getUser returns null before that.
     */
    protected FacultyPersonalDetails user;
    /**
     * Has no getter in this class; only subclasses or same-package code can read it.
     */
    protected String title;

    /**
     * Arguments bind strictly by position, and the positions do not follow field declaration
     * order. For example, after labelTwo come editTwentyFour, labelThree, editTwentyFive,
     * labelFour, editTwentySix, then labelFive to labelSeven. A caller that passes views in field
     * order would silently store a TextView-typed argument mismatch as a compile error only where
     * the types differ, so neighbouring arguments of the same type must be checked by hand.
     */
    protected FormBinding(DataBindingComponent dataBindingComponent, View root, int localFieldCount, LinearLayout topContainer,
                          LinearLayout bottomContainer, AppCompatCheckBox agreeCheckBox,
                          TextInputEditText editOne, TextInputEditText editTwo, TextInputEditText editThree,
                          TextInputEditText editFour, TextInputEditText editFive,TextInputEditText editSix,
                          TextInputEditText editSeven,TextInputEditText editEight,TextInputEditText editNine,
                          TextInputEditText editTen,TextInputEditText editEleven,TextInputEditText editTwelve,
                          TextInputEditText editThirteen, TextInputEditText editFourteen,
                          TextInputEditText editFifteen, TextInputEditText editSixteen, TextInputEditText editSeventeen,
                          TextInputEditText editEighteen, TextInputEditText editNineteen,
                          TextInputEditText editTwenty, TextInputEditText editTwentyOne, TextInputEditText editTwentyTwo,
                          TextInputEditText editTwentyThree,
                          ImageView iconOne, ImageView iconTwo,ImageView iconThree,
                          ExpandableLayout expandableOne, ExpandableLayout expandableTwo,
                          LinearLayout rowOne, LinearLayout rowTwo, RelativeLayout sectionOne,
                          RelativeLayout sectionTwo, RelativeLayout sectionThree,
                          RelativeLayout sectionFour, RelativeLayout sectionFive,
                          RelativeLayout sectionSix, RelativeLayout sectionSeven,
                          RelativeLayout sectionEight, RelativeLayout sectionNine,
                          Spinner spinnerOne, Spinner spinnerTwo, Spinner spinnerThree, Spinner spinnerFour,
                          Spinner spinnerFive, Spinner spinnerSix, Spinner spinnerSeven,Spinner spinnerEight,
                          Spinner spinnerNine,Spinner spinnerTen, Spinner spinnerEleven,
                          TextInputLayout inputLayoutOne, TextInputLayout inputLayoutTwo,
                          TextInputLayout inputLayoutThree,TextInputLayout inputLayoutFour, TextInputLayout inputLayoutFive,
                          TextInputLayout inputLayoutSix, TextInputLayout inputLayoutSeven,
                          TextInputLayout inputLayoutEight,TextInputLayout inputLayoutNine, TextInputLayout inputLayoutTen,
                          TextInputLayout inputLayoutEleven, TextInputLayout inputLayoutTwelve,
                          TextView labelOne, TextView labelTwo, TextInputEditText editTwentyFour,
                          TextView labelThree, TextInputEditText editTwentyFive, TextView labelFour,
                          TextInputEditText editTwentySix,
                          TextView labelFive, TextView labelSix, TextView labelSeven) {
        // Must run first as Java requires; localFieldCount is passed through unchanged to the
        // ViewDataBinding superclass along with the root.
        super(dataBindingComponent, root, localFieldCount);
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.agreeCheckBox = agreeCheckBox;
        this.editOne = editOne;
        this.editTwo = editTwo;
        this.editThree = editThree;
        this.editFour = editFour;
        this.editFive = editFive;
        this.editSix = editSix;
        this.editSeven = editSeven;
        this.editEight=editEight;
        this.editNine = editNine;
        this.editTen = editTen;
        this.editEleven = editEleven;
        this.editTwelve=editTwelve;
        this.editThirteen = editThirteen;
        this.editFourteen = editFourteen;
        this.editFifteen = editFifteen;
        this.editSixteen = editSixteen;
        this.editSeventeen = editSeventeen;
        this.editEighteen = editEighteen;
        this.editNineteen = editNineteen;
        this.editTwenty = editTwenty;
        this.editTwentyOne = editTwentyOne;
        this.editTwentyTwo = editTwentyTwo;
        this.editTwentyThree = editTwentyThree;
        // The three late edit fields are assigned here with the other edit fields, even though
        // their constructor arguments sit among the label parameters.
        this.editTwentyFour = editTwentyFour;
        this.editTwentyFive = editTwentyFive;
        this.editTwentySix = editTwentySix;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.expandableOne = expandableOne;
        this.expandableTwo = expandableTwo;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.sectionOne=sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.sectionEight = sectionEight;
        this.sectionNine = sectionNine;
        this.spinnerOne = spinnerOne;
        this.spinnerTwo = spinnerTwo;
        this.spinnerThree = spinnerThree;
        this.spinnerFour = spinnerFour;
        this.spinnerFive = spinnerFive;
        this.spinnerSix = spinnerSix;
        this.spinnerSeven=spinnerSeven;
        this.spinnerEight = spinnerEight;
        this.spinnerNine = spinnerNine;
        this.spinnerTen = spinnerTen;
        this.spinnerEleven = spinnerEleven;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.inputLayoutThree = inputLayoutThree;
        this.inputLayoutFour = inputLayoutFour;
        this.inputLayoutFive = inputLayoutFive;
        this.inputLayoutSix = inputLayoutSix;
        this.inputLayoutSeven = inputLayoutSeven;
        this.inputLayoutEight=inputLayoutEight;
        this.inputLayoutNine = inputLayoutNine;
        this.inputLayoutTen = inputLayoutTen;
        this.inputLayoutEleven = inputLayoutEleven;
        this.inputLayoutTwelve=inputLayoutTwelve;
        // No null checks anywhere in this constructor, so a view missing from the layout is stored
        // as null and only fails when a caller dereferences that field.
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
    }

    /**
     * Subclasses are expected to store the value in the protected user field; getUser depends on
     * that, since it never reads any other source.
     */
    public abstract void setUser(FacultyPersonalDetails user);

    public abstract void setTitle(String title);

    /**
     * Returns the field as is, without copying, so callers share the same object last passed to
     * setUser.
     */
    public FacultyPersonalDetails getUser() {
        return user;
    }
}
