/*
 * Holds typed references to the views of the card_faculty_add_feedback_question layout: the
 * question input, the competency spinner and its container, a drop-down image, a colour strip and
 * the add and remove buttons. Callers can reach these views without looking them up again. A
 * concrete subclass supplies every view through the protected constructor. The static bind methods
 * attach this type to a view that was already inflated from that layout.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;

public abstract class AddFeedbackQuestionBinding extends ViewDataBinding {


    @NonNull
    public final ImageView addQuestionButton;
    @NonNull
    public final EditText facultyQuestionInput;
    @NonNull
    public final Spinner competencySpinner;
    @NonNull
    public final ImageView dropDownImage;
    @NonNull
    public final LinearLayout addDeleteQuestionLayout;
    @NonNull
    public final ImageView removeQuestionButton;
    @NonNull
    public final RelativeLayout spinnerContainer;
    @NonNull
    public final View lpTypeColorView;

    /**
     * Every field is final and set once here. A subclass passes the views in this exact order,
     * taken from its bindings array by slot. Several parameters share a type, so a swapped
     * argument would still compile and would bind the wrong view.
     */
    protected AddFeedbackQuestionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView addQuestionButton
            , EditText facultyQuestionInput
            , Spinner competencySpinner
            , ImageView dropDownImage
            , LinearLayout addDeleteQuestionLayout
            , ImageView removeQuestionButton
            , RelativeLayout spinnerContainer
            , View lpTypeColorView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addQuestionButton = addQuestionButton;
        this.facultyQuestionInput = facultyQuestionInput;
        this.competencySpinner = competencySpinner;
        this.dropDownImage = dropDownImage;
        this.addDeleteQuestionLayout = addDeleteQuestionLayout;
        this.removeQuestionButton = removeQuestionButton;
        this.spinnerContainer = spinnerContainer;
        this.lpTypeColorView = lpTypeColorView;
    }


    @NonNull
    public static AddFeedbackQuestionBinding bind(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        return (AddFeedbackQuestionBinding) bind(bindingComponent, root, R.layout.card_faculty_add_feedback_question);
    }

    @NonNull
    public static AddFeedbackQuestionBinding bindDefault(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

}
