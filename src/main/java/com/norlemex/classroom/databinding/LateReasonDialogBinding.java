/*
 * Holds the minutes field and the OK and cancel texts of the late-attendance dialog for a concrete
 * subclass to supply, with no variables or bind helpers.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the late attendance dialog: the minutes-late field with OK and cancel.
 */
public abstract class LateReasonDialogBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtLateBy;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvCancel;

    /**
     * tvOk and tvCancel are both TextViews, so the subclass must pass them in this order or OK and
     * cancel swap.
     */
    protected LateReasonDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, EditText edtLateBy, TextView tvOk, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtLateBy = edtLateBy;
        this.tvOk = tvOk;
        this.tvCancel = tvCancel;
    }
}
