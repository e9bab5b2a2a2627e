/*
 * Declares the binding for card_view_attendance. It exposes the student name, roll number, status,
 * time and date text views, a rounded profile image, the item layout, its container and a divider,
 * and it holds a ScheduleItem. Setting that ScheduleItem is left to a subclass through
 * setAttendance. bind resolves an existing view against this layout id.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ScheduleItem;
import com.norlemex.classroom.utilities.RoundedImageView;

public abstract class CardViewAttendanceBinding extends ViewDataBinding {
    @NonNull
    public final TextView studentNameText;
    @NonNull
    public final TextView rollNumberText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final RoundedImageView profileImage;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView dateText;
    /**
     * Current ScheduleItem, possibly null; only a subclass reads it.
     */
    @Bindable
    protected ScheduleItem mAttendance;

    /**
     * Five parameters share the TextView type, so a swap in the argument order would still compile
     * but wire the wrong view to a public field.
     */
    protected CardViewAttendanceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView studentNameText, TextView rollNumberText, LinearLayout container, View divider, RelativeLayout itemLayout, RoundedImageView profileImage, TextView statusText, TextView timeText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.studentNameText = studentNameText;
        this.rollNumberText = rollNumberText;
        this.container = container;
        this.divider = divider;
        this.itemLayout = itemLayout;
        this.profileImage = profileImage;
        this.statusText = statusText;
        this.timeText = timeText;
        this.dateText = dateText;
    }

    /**
     * Subclass entry point for the data; accepts null.
     */
    public abstract void setAttendance(@Nullable ScheduleItem attendance);

    public static CardViewAttendanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardViewAttendanceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for a view inflated from card_view_attendance.
        return (CardViewAttendanceBinding) bind(component, view, R.layout.card_view_attendance);
    }

}
