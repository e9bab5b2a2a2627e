/*
 * Declares the public face of the student allocation card binding: seven typed view fields, the
 * bindable ScheduleItem, and static bind helpers that attach a binding to an already inflated
 * view. A concrete subclass fills the fields and implements setLpItem.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ScheduleItem;
import com.norlemex.classroom.utilities.RoundedImageView;

public abstract class CardStudentLpAllocationBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final RoundedImageView imgStudent;

    @NonNull
    public final ImageView ivSelectStudent;

    @NonNull
    public final RelativeLayout layoutStudent;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtValue;

    @NonNull
    public final View verticalBar;

    /**
     * Holds the last item passed to setLpItem; the subclass reads it during each binding pass.
     */
    @Bindable
    protected ScheduleItem mLpItem;

    /**
     * Stores the views exactly as passed. _localFieldCount tells the base class how many
     * observable objects the subclass may register.
     */
    protected CardStudentLpAllocationBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, CardView cardRoot, RoundedImageView imgStudent,
        ImageView ivSelectStudent, RelativeLayout layoutStudent, TextView txtName,
        TextView txtValue, View verticalBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.imgStudent = imgStudent;
        this.ivSelectStudent = ivSelectStudent;
        this.layoutStudent = layoutStudent;
        this.txtName = txtName;
        this.txtValue = txtValue;
        this.verticalBar = verticalBar;
    }

    public abstract void setLpItem(@Nullable ScheduleItem lpItem);

    /**
     * Delegates with whatever default component DataBindingUtil currently holds.
     */
    public static CardStudentLpAllocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id selects the binding class, so the cast holds only for a view inflated from
     * card_student_lp_allocation.
     */
    public static CardStudentLpAllocationBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        return (CardStudentLpAllocationBinding)bind(component, view, R.layout.card_student_lp_allocation);
    }
}
