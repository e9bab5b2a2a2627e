/*
 * Holds typed references to the date range dialog's views: a TabHost, a start and an end
 * DatePicker, and done and cancel buttons. The constructor stores them in final fields, and
 * callers read the chosen dates from the pickers.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TabHost;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the date range dialog: two tabs, each with a date picker, and the done and cancel
 * buttons.
 */
public abstract class DateRangeDialogBinding extends ViewDataBinding {
    @NonNull
    public final TabHost tabHost;

    /**
     * The start and end pickers are independent, so nothing here stops an end date that comes
     * before the start date.
     */
    @NonNull
    public final DatePicker startDatePicker;

    @NonNull
    public final DatePicker endDatePicker;

    @NonNull
    public final Button doneButton;

    @NonNull
    public final Button cancelButton;

    /**
     * Takes the views in field order; the two DatePickers share a type, so swapping them compiles
     * but reverses start and end.
     */
    protected DateRangeDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TabHost tabHost, DatePicker startDatePicker, DatePicker endDatePicker, Button doneButton, Button cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabHost = tabHost;
        this.startDatePicker = startDatePicker;
        this.endDatePicker = endDatePicker;
        this.doneButton = doneButton;
        this.cancelButton = cancelButton;
    }
}
