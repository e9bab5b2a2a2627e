/*
 * Declares the binding for a session-wise attendance card: eight view fields, including status,
 * date and time texts, an expand icon and an expandable session-detail layout, plus the bindable
 * PersonRecord. A concrete subclass fills the fields and implements setAttendanceItem. The static
 * bind methods attach the binding to a view inflated from card_student_session_wise_attendance.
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

public abstract class CardStudentSessionWiseAttendanceBinding extends ViewDataBinding {

    @NonNull
    public final TextView txtStatus;

    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final TextView txtExemptionReason;

    @NonNull
    public final ImageView imgExpand;

    @NonNull
    public final ExpandableLayout layoutSessionDetail;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtTime;

    /**
     * The last record set through setAttendanceItem, read by the subclass in each binding pass.
     */
    @Bindable
    protected PersonRecord mAttendanceItem;

    /**
     * Fields are assigned in parameter order, so the subclass must cast its mapped views in the
     * same order.
     */
    protected CardStudentSessionWiseAttendanceBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, TextView txtStatus, CardView cardRoot,
        TextView txtExemptionReason, ImageView imgExpand, ExpandableLayout layoutSessionDetail,
        LinearLayout llMain, TextView txtDate, TextView txtTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtStatus = txtStatus;
        this.cardRoot = cardRoot;
        this.txtExemptionReason = txtExemptionReason;
        this.imgExpand = imgExpand;
        this.layoutSessionDetail = layoutSessionDetail;
        this.llMain = llMain;
        this.txtDate = txtDate;
        this.txtTime = txtTime;
    }

    public abstract void setAttendanceItem(@Nullable PersonRecord attendanceItem);

    /**
     * Delegates with whatever default component DataBindingUtil currently holds.
     */
    public static CardStudentSessionWiseAttendanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id selects the binding class, so the cast holds only for views inflated from that
     * layout.
     */
    public static CardStudentSessionWiseAttendanceBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        return (CardStudentSessionWiseAttendanceBinding)bind(component, view, R.layout.card_student_session_wise_attendance);
    }
}
