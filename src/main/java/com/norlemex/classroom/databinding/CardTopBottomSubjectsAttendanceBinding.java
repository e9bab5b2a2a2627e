/*
 * Declares the binding for card_top_bottom_subjects_attendance. It exposes the root CardView and
 * holds two bindable values, a Notice and a subject name, which a subclass renders. The two
 * setters are the subclass's entry points and can be called in either order. bind resolves an
 * existing view against this layout id.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.Notice;

public abstract class CardTopBottomSubjectsAttendanceBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    /**
     * Notice whose fields supply the attendance text; possibly null.
     */
    @Bindable
    protected Notice mAttendance;
    /**
     * Subject name shown on its own, independent of mAttendance.
     */
    @Bindable
    protected String mSubjectName;

    protected CardTopBottomSubjectsAttendanceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

    public abstract void setAttendance(@Nullable Notice attendance);

    public abstract void setSubjectName(@Nullable String subjectName);

    public static CardTopBottomSubjectsAttendanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CardTopBottomSubjectsAttendanceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for a view inflated from card_top_bottom_subjects_attendance.
        return (CardTopBottomSubjectsAttendanceBinding) bind(component, view, R.layout.card_top_bottom_subjects_attendance);
    }

}
