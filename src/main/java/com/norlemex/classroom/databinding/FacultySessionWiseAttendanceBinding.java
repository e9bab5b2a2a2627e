/*
 * Provides the abstract binding for the card_single_faculty_session_wise_attendance layout. It
 * holds eight view references that a subclass constructor supplies, plus a bindable PersonRecord.
 * Its static bind methods attach a binding of this type to a view that is already inflated. A
 * subclass implements setFacultyAttendance to store the record and refresh the views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.PersonRecord;
import com.norlemex.classroom.view.ExpandableLayout;

/**
 * ViewDataBinding for card_single_faculty_session_wise_attendance.xml layout file
 */

@SuppressWarnings("ALL")
public abstract class FacultySessionWiseAttendanceBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView statusText;

    /**
     * Holds the record last passed to setFacultyAttendance; it may be null, and a subclass reads
     * it when binding.
     */
    @Bindable
    protected PersonRecord attendance;


    // constructor
    protected FacultySessionWiseAttendanceBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final int localFieldCount, @NonNull final CardView cardView, @NonNull final ImageView expandIcon,
                                                  @NonNull final TextView titleText, @NonNull final LinearLayout contentLayout, @NonNull final LinearLayout historyLayout,
                                                  @NonNull final ExpandableLayout expandableLayout, @NonNull final TextView dateText, @NonNull final TextView statusText) {
        // localFieldCount goes to ViewDataBinding for observable-field tracking, and the views are
        // stored as given. The @NonNull annotations are a contract for callers rather than a check
        // performed here.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.expandIcon = expandIcon;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.historyLayout = historyLayout;
        this.expandableLayout = expandableLayout;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    // abstract method
    public abstract void setFacultyAttendance(@Nullable final PersonRecord attendance);

    @NonNull
    public static FacultySessionWiseAttendanceBinding bind(@NonNull final View root, @Nullable final DataBindingComponent bindingComponent) {
        // The cast relies on ViewDataBinding.bind returning the binding created for this layout
        // id, which must be a FacultySessionWiseAttendanceBinding.
        return (FacultySessionWiseAttendanceBinding) bind(bindingComponent, root, R.layout.card_single_faculty_session_wise_attendance);
    }

    @NonNull
    public static FacultySessionWiseAttendanceBinding bind(@NonNull final View root) {
        // Delegates with the default component currently set in DataBindingUtil, which may be
        // null.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
