/*
 * Holds typed references to the free-text reason dialog: a title, a TextInputLayout with its edit
 * text, and OK and cancel texts. The constructor stores them once in final fields, and callers set
 * the title and read the entered reason themselves.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the free-text reason dialog: a title, the reason field and OK and cancel.
 */
public abstract class ExemptionDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;

    /**
     * Wraps edtExemption; hints and errors go on this layout, while the text is read from
     * edtExemption.
     */
    @NonNull
    public final TextInputLayout exemptionInput;

    @NonNull
    public final TextInputEditText edtExemption;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvCancel;

    /**
     * Views are passed in field order; tvTitle, tvOk and tvCancel share a type, so swapping them
     * still compiles.
     */
    protected ExemptionDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextInputLayout exemptionInput, TextInputEditText edtExemption, TextView tvOk, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.exemptionInput = exemptionInput;
        this.edtExemption = edtExemption;
        this.tvOk = tvOk;
        this.tvCancel = tvCancel;
    }
}
