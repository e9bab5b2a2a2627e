/*
 * Holds the views of the marks-evaluation card: duration with hour and minute texts, a
 * submission-type text with individual and group check boxes, an evaluation text and switch, an
 * expandable layout, a marks EditText and a divider. The constructor only assigns the references;
 * there are no child bindings.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.ExpandableLayout;

public abstract class MarksEvaluationBinding2 extends ViewDataBinding {

    /**
     * Views arrive by position, and many share a type (two CheckBoxes, five TextViews), so a
     * swapped pair still compiles; the subclass must keep this order.
     */
    protected MarksEvaluationBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CheckBox checkBoxGroup
        , CheckBox checkBoxIndividual
        , EditText marksEditText
        , ExpandableLayout marksExpandableLayout
        , Switch evaluationSwitch
        , TextView durationText
        , TextView evaluationText
        , TextView hourText
        , TextView minuteText
        , TextView submissionTypeText
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBoxGroup = checkBoxGroup;
        this.checkBoxIndividual = checkBoxIndividual;
        this.marksEditText = marksEditText;
        this.marksExpandableLayout = marksExpandableLayout;
        this.evaluationSwitch = evaluationSwitch;
        this.durationText = durationText;
        this.evaluationText = evaluationText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.submissionTypeText = submissionTypeText;
        this.divider = divider;
    }

    @NonNull
    public final CheckBox checkBoxGroup;

    @NonNull
    public final CheckBox checkBoxIndividual;

    /**
     * Input field for the marks value; nothing here reads or checks its text.
     */
    @NonNull
    public final EditText marksEditText;

    @NonNull
    public final ExpandableLayout marksExpandableLayout;

    @NonNull
    public final Switch evaluationSwitch;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView evaluationText;

    @NonNull
    public final TextView hourText;

    @NonNull
    public final TextView minuteText;

    @NonNull
    public final TextView submissionTypeText;

    /**
     * Typed as plain View; the subclass fills it from the slot mapped to R.id.view.
     */
    @NonNull
    public final View divider;



}
