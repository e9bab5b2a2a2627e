/*
 * Provides the abstract binding for the card_single_faculty_date_wise_attendance layout. It
 * exposes eight views that a subclass constructor supplies, along with a bindable PersonRecord.
 * Its static bind methods attach a binding of this type to a view that is already inflated.
 * setFacultyAttendance is left to the subclass, which stores the record and schedules the view
 * updates.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.PersonRecord;

/**
 * ViewDataBinding for card_single_faculty_date_wise_attendance.xml layout file
 */

@SuppressWarnings("ALL")
public abstract class FacultyDateWiseAttendanceBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout resultLayout;

    @NonNull
    public final TextView absentText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView presentText;

    @NonNull
    public final TextView excusedText;

    @NonNull
    public final TextView lateText;

    /**
     * Holds the last record passed to setFacultyAttendance; the subclass reads it during each
     * binding pass, and null is allowed.
     */
    @Bindable
    protected PersonRecord attendance;


    // constructor
    protected FacultyDateWiseAttendanceBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final ProgressBar progressBar,
                                               @NonNull final TextView titleText, @NonNull final RelativeLayout resultLayout,
                                               @NonNull final TextView absentText, @NonNull final TextView totalText, @NonNull final TextView presentText,
                                               @NonNull final TextView excusedText, @NonNull final TextView lateText) {
        // localFieldCount tells ViewDataBinding how many observable fields to track; the views are
        // then stored exactly as the subclass passes them.
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.resultLayout = resultLayout;
        this.absentText = absentText;
        this.totalText = totalText;
        this.presentText = presentText;
        this.excusedText = excusedText;
        this.lateText = lateText;
    }

    // abstract method
    public abstract void setFacultyAttendance(@Nullable final PersonRecord attendance);

    @NonNull
    public static FacultyDateWiseAttendanceBinding bind(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // The cast assumes ViewDataBinding.bind returns the binding created for this layout id,
        // which must be a FacultyDateWiseAttendanceBinding.
        return (FacultyDateWiseAttendanceBinding) bind(bindingComponent, root, R.layout.card_single_faculty_date_wise_attendance);
    }

    @NonNull
    public static FacultyDateWiseAttendanceBinding bind(@NonNull final View root) {
        // Delegates with the default component currently set in DataBindingUtil, which may be
        // null.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
