/*
 * Abstract binding for a leave-history card. Its final fields reference the card, a photo, an
 * arrow, a label, a layout and the three text views that show a LeaveHistory's faculty name,
 * faculty type and total leave. A subclass assigns the views through the protected constructor and
 * implements setLeaveHistory to store the model. The static bind methods attach a binding to a
 * view already inflated from card_faculty_leave_management_history.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.LeaveHistory;
import com.norlemex.classroom.utilities.RoundedImageView;

public abstract class LeaveHistoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView arrowRight;
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final TextView labelTotalLeave;
    @NonNull
    public final LinearLayout layoutLeaves;
    @NonNull
    public final RoundedImageView studentImage;
    @NonNull
    public final TextView facultyNameText;
    @NonNull
    public final TextView facultyTypeText;
    @NonNull
    public final TextView totalLeaveText;
    /**
     * Holds the last value given to setLeaveHistory; the subclass reads it on each rebind.
     */
    protected LeaveHistory model;

    protected LeaveHistoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView arrowRight
            , CardView rootCard
            , TextView labelTotalLeave
            , LinearLayout layoutLeaves
            , RoundedImageView studentImage
            , TextView facultyNameText
            , TextView facultyTypeText
            , TextView totalLeaveText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.arrowRight = arrowRight;
        this.rootCard = rootCard;
        this.labelTotalLeave = labelTotalLeave;
        this.layoutLeaves = layoutLeaves;
        this.studentImage = studentImage;
        this.facultyNameText = facultyNameText;
        this.facultyTypeText = facultyTypeText;
        this.totalLeaveText = totalLeaveText;
    }

    /**
     * Accepts null; the subclass then sets its three texts to null on the next rebind.
     */
    public abstract void setLeaveHistory(@Nullable LeaveHistory model);

    @NonNull
    public static LeaveHistoryBinding bind(@NonNull View root, @NonNull DataBindingComponent bindingComponent) {
        // Casts the result of the inherited layout-id bind to this type.
        return (LeaveHistoryBinding) bind(bindingComponent, root, R.layout.card_faculty_leave_management_history);
    }

    @NonNull
    public static LeaveHistoryBinding bindDefault(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

}
