/*
 * Abstract base binding for the card_single_mentee_attendance layout. It holds public references
 * to fifteen views and the @Bindable MenteeAttendanceData field, and a subclass supplies setData
 * and the binding pass. The protected constructor only forwards the component, root and local
 * field count to ViewDataBinding, then stores each view as given. The static bind methods attach a
 * binding to a view of that layout that is already inflated.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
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
import com.norlemex.classroom.model.MenteeAttendanceData;
import com.norlemex.classroom.utilities.RoundedImageView;
import com.norlemex.classroom.view.ExpandableLayout;

public abstract class MenteeAttendanceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView expandIcon;
    @NonNull
    public final RoundedImageView studentPhoto;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final RelativeLayout progressLayout;
    @NonNull
    public final RelativeLayout menteesLayout;
    @NonNull
    public final ExpandableLayout menteesDetailLayout;
    @NonNull
    public final ProgressBar attendanceProgress;
    @NonNull
    public final TextView percentageText;
    @NonNull
    public final TextView sectionLabel;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView historyText;
    @NonNull
    public final TextView classText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final View dividerView;
    // variables
    @Bindable
    protected MenteeAttendanceData data;

    /**
     * The subclass has already cast the views; no lookup or null check happens here, so the
     * subclass must pass its slots in this parameter order.
     */
    protected MenteeAttendanceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView expandIcon
        , RoundedImageView studentPhoto
        , RelativeLayout infoLayout
        , RelativeLayout progressLayout
        , RelativeLayout menteesLayout
        , ExpandableLayout menteesDetailLayout
        , ProgressBar attendanceProgress
        , TextView percentageText
        , TextView sectionLabel
        , TextView nameText
        , TextView historyText
        , TextView classText
        , TextView statusText
        , TextView dateText
        , View dividerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.expandIcon = expandIcon;
        this.studentPhoto = studentPhoto;
        this.infoLayout = infoLayout;
        this.progressLayout = progressLayout;
        this.menteesLayout = menteesLayout;
        this.menteesDetailLayout = menteesDetailLayout;
        this.attendanceProgress = attendanceProgress;
        this.percentageText = percentageText;
        this.sectionLabel = sectionLabel;
        this.nameText = nameText;
        this.historyText = historyText;
        this.classText = classText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.dividerView = dividerView;
    }
    /**
     * MenteeAttendanceCardBinding implements this by storing the value, setting a dirty bit and
     * scheduling a pass; the annotation permits null.
     */
    public abstract void setData(@Nullable MenteeAttendanceData data);

    @NonNull
    public static MenteeAttendanceBinding bind(@NonNull View view) {
        // Uses the default component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MenteeAttendanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes this layout's id to the lookup, then casts the binding it returns to this type.
        return (MenteeAttendanceBinding)bind(bindingComponent, view, R.layout.card_single_mentee_attendance);
    }

}
