/*
 * Abstract binding for the card_student_leave_history layout. It holds the LeaveHistory variable
 * and references to the card, four icons, a header RelativeLayout and four text views. The
 * concrete subclass supplies the views from its bindings array and implements setLeaveHistory. The
 * static bind methods attach a binding to an inflated root and use the default
 * DataBindingComponent if none is passed.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.LeaveHistory;

public abstract class LeaveHistoryBinding2 extends ViewDataBinding {

    /**
     * The record currently shown. The concrete setLeaveHistory writes it, and it may be null.
     */
    protected LeaveHistory leaveHistory;
    public final CardView cardView;
    public final ImageView bulletIcon;
    public final ImageView editIcon;
    public final ImageView nextIcon;
    public final ImageView pokeIcon;
    public final RelativeLayout headerLayout;
    public final TextView daysText;
    public final TextView groupText;
    public final TextView classText;
    public final TextView subjectText;

    protected LeaveHistoryBinding2(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , CardView cardView
            , ImageView bulletIcon
            , ImageView editIcon
            , ImageView nextIcon
            , ImageView pokeIcon
            , RelativeLayout headerLayout
            , TextView daysText
            , TextView groupText
            , TextView classText
            , TextView subjectText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.cardView = cardView;
        this.bulletIcon = bulletIcon;
        this.editIcon = editIcon;
        this.nextIcon = nextIcon;
        this.pokeIcon = pokeIcon;
        this.headerLayout = headerLayout;
        this.daysText = daysText;
        this.groupText = groupText;
        this.classText = classText;
        this.subjectText = subjectText;
    }

    /**
     * Implementations store the record and schedule a rebind. setVariable routes to this method.
     */
    public abstract void setLeaveHistory(LeaveHistory leaveHistory);

    public static LeaveHistoryBinding2 bind(View root_, DataBindingComponent bindingComponent) {
        // The layout id selects the concrete binding class, and the result is cast to this type.
        return (LeaveHistoryBinding2) bind(bindingComponent, root_, R.layout.card_student_leave_history);
    }

    public static LeaveHistoryBinding2 bind(View root_) {
        return bind(root_, DataBindingUtil.getDefaultComponent());
    }

}
