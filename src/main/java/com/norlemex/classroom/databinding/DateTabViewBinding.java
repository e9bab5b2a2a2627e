/*
 * Declares the binding for the date tab layout. It exposes the root row and its two labels, and it
 * keeps the DayItem that the implementation renders into them. Callers bind a view that is already
 * inflated and then supply the day through setDate.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.DayItem;

public abstract class DateTabViewBinding extends ViewDataBinding {

    protected DayItem mDate;
    public final TextView monthLabel;
    public final LinearLayout root;
    public final TextView titleLabel;

    protected DateTabViewBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, LinearLayout root, TextView titleLabel, TextView monthLabel) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.titleLabel = titleLabel;
        this.monthLabel = monthLabel;
    }

    public static DateTabViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Asks the framework to bind the view as the custom_date_tab_view layout, then casts the
        // result to this type.
        return (DateTabViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.custom_date_tab_view);
    }

    public static DateTabViewBinding bindWithDefault(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setDate(DayItem dayItem);
}
