/*
 * Abstract base binding for the card_single_student_view layout with sixteen view references,
 * among them a RadioGroup with six RadioButtons, a photo, and name and roll texts. It also holds a
 * @Bindable ScheduleItem field named data. A subclass implements setStudent and the binding pass.
 * This class only stores the views and gives static bind methods for a view of the layout that is
 * already inflated.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public abstract class StudentViewBinding extends ViewDataBinding {
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final LinearLayout studentLayout;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout avatarLayout;
    @NonNull
    public final RadioButton option1;
    @NonNull
    public final RadioButton option2;
    @NonNull
    public final RadioButton option3;
    @NonNull
    public final RadioButton option4;
    @NonNull
    public final RadioButton option5;
    @NonNull
    public final RadioButton option6;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final RoundedImageView photo;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView rollText;
    @NonNull
    public final View bottomDivider;
    // variables
    @Bindable
    protected ScheduleItem data;

    /**
     * Stores each view as given, with no lookup or check, so a subclass must pass its slots in
     * this parameter order.
     */
    protected StudentViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RadioGroup optionGroup
        , LinearLayout studentLayout
        , RelativeLayout container
        , View divider
        , RelativeLayout avatarLayout
        , RadioButton option1
        , RadioButton option2
        , RadioButton option3
        , RadioButton option4
        , RadioButton option5
        , RadioButton option6
        , RelativeLayout footerLayout
        , RoundedImageView photo
        , TextView nameText
        , TextView rollText
        , View bottomDivider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.optionGroup = optionGroup;
        this.studentLayout = studentLayout;
        this.container = container;
        this.divider = divider;
        this.avatarLayout = avatarLayout;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.footerLayout = footerLayout;
        this.photo = photo;
        this.nameText = nameText;
        this.rollText = rollText;
        this.bottomDivider = bottomDivider;
    }
    /**
     * Subclass hook for the ScheduleItem; the annotation permits null.
     */
    public abstract void setStudent(@Nullable ScheduleItem student);

    @NonNull
    public static StudentViewBinding bind(@NonNull View view) {
        // Uses the default component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static StudentViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes the card_single_student_view layout id, then casts the binding it returns to this
        // type.
        return (StudentViewBinding)bind(bindingComponent, view, R.layout.card_single_student_view);
    }

}
