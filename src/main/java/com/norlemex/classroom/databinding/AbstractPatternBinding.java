/*
 * Holds typed references to the views of a pattern form so callers can reach them without
 * findViewById: name, period and break-period inputs with their spinners, two container layouts, a
 * title, and Save and Cancel text views. As a ViewDataBinding subclass it leaves the binding work,
 * meaning dirty flags and executeBindings, to a concrete subclass. That subclass locates the views
 * and passes them to the constructor. It also keeps a Marker view model field, which
 * PatternBindingImpl reads during its binding pass.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractPatternBinding extends ViewDataBinding {

    public final EditText edtBreakPeriodPerYear;

    public final EditText etPatternPeriod;

    public final EditText etPatternName;

    public final LinearLayout llPaternView;

    public final LinearLayout patternView;

    public final Spinner spinnerBreakPeriodPerYear;

    public final Spinner spinnerPatternPeriod;

    public final TextInputLayout tilBreakPeriod;

    public final TextInputLayout tilPatternName;

    public final TextInputLayout tilPatternPeriod;

    public final TextView txtViewCancel;

    public final TextView txtViewSave;

    public final TextView txtViewTitle;

    /**
     * PatternBindingImpl.executeBindings reads this field. Nothing in this class assigns it, so it
     * is null until a subclass sets it.
     */
    protected com.norlemex.classroom.model.Marker mViewModel;

    /**
     * Each view argument is stored in the field of the same name. The parameter order is the order
     * in which a subclass must pass the views it looked up, and localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    protected AbstractPatternBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
        EditText edtBreakPeriodPerYear, EditText etPatternPeriod, EditText etPatternName,
        LinearLayout llPaternView, LinearLayout patternView, Spinner spinnerBreakPeriodPerYear,
        Spinner spinnerPatternPeriod, TextInputLayout tilBreakPeriod, TextInputLayout tilPatternName,
        TextInputLayout tilPatternPeriod, TextView txtViewCancel, TextView txtViewSave, TextView txtViewTitle) {
        super(bindingComponent, root, localFieldCount);
        this.edtBreakPeriodPerYear = edtBreakPeriodPerYear;
        this.etPatternPeriod = etPatternPeriod;
        this.etPatternName = etPatternName;
        this.llPaternView = llPaternView;
        this.patternView = patternView;
        this.spinnerBreakPeriodPerYear = spinnerBreakPeriodPerYear;
        this.spinnerPatternPeriod = spinnerPatternPeriod;
        this.tilBreakPeriod = tilBreakPeriod;
        this.tilPatternName = tilPatternName;
        this.tilPatternPeriod = tilPatternPeriod;
        this.txtViewCancel = txtViewCancel;
        this.txtViewSave = txtViewSave;
        this.txtViewTitle = txtViewTitle;
    }
}
