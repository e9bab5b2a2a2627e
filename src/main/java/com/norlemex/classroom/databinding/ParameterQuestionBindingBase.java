/*
 * Exposes the seven views of a parameter question row as public final fields, assigned once by the
 * subclass constructor. The weight field is typed as AppCompatEditText, while the question field
 * is a plain EditText.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ParameterQuestionBindingBase extends ViewDataBinding {
    /**
     * The order is fixed. Two ImageViews and two TextViews share types, so swapping them compiles
     * and silently misassigns views.
     */
    protected ParameterQuestionBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CheckBox chkCurrentInUse, EditText edtParameterQuestion, AppCompatEditText edtWeightPercentage, ImageView imgAddQuestion, ImageView imgRemoveQuestion, TextView tvPercentage, TextView tvQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chkCurrentInUse = chkCurrentInUse;
        this.edtParameterQuestion = edtParameterQuestion;
        this.edtWeightPercentage = edtWeightPercentage;
        this.imgAddQuestion = imgAddQuestion;
        this.imgRemoveQuestion = imgRemoveQuestion;
        this.tvPercentage = tvPercentage;
        this.tvQuestion = tvQuestion;
    }
    public final CheckBox chkCurrentInUse;
    public final EditText edtParameterQuestion;
    /**
     * Narrower type than the question field; the subclass must supply an AppCompatEditText here.
     */
    public final AppCompatEditText edtWeightPercentage;
    public final ImageView imgAddQuestion;
    public final ImageView imgRemoveQuestion;
    public final TextView tvPercentage;
    public final TextView tvQuestion;
}
