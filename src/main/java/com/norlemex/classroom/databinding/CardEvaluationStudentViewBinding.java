/*
 * Declares the view holder for an evaluation student card: a rounded avatar, a status icon, eight
 * text views, a details layout, a header layout and two dividers. It also holds the StudentData
 * slot that setGroup fills. The static factories bind an already-inflated view hierarchy against
 * the card_evaluation_student_view layout. They use the default component unless one is given.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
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
import com.norlemex.classroom.model.StudentData;
import com.norlemex.classroom.utilities.RoundedImageView;

public abstract class CardEvaluationStudentViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView markText;
    @NonNull
    public final RoundedImageView studentAvatar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView statusIcon;
    /**
     * The student record a subclass reads when it refreshes the views.
     */
    @Bindable
    protected StudentData mGroup;

    /**
     * Views are stored by argument position, not by parameter name. For example, irdcStatusText
     * becomes scoreText, observationNoDueInValue becomes nameText, container becomes topDivider
     * and dateTimeLayout becomes detailsLayout.
     */
    protected CardEvaluationStudentViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RoundedImageView irdcImage, ImageView irdcImageContainer, TextView startDate, TextView startTime,
                                               LinearLayout dateTimeLayout, RelativeLayout headerContainer, TextView irdcCodeText, TextView irdcTypeText, TextView irdcNoText, TextView irdcSubTypeText, TextView irdcStatusText, TextView observationNoDueInValue, View container, View groupDivider) {
        super(bindingComponent, root, localFieldCount);
        this.studentAvatar = irdcImage;
        this.statusIcon = irdcImageContainer;
        this.dateText = startDate;
        this.timeText = startTime;
        this.detailsLayout = dateTimeLayout;
        this.headerLayout = headerContainer;
        this.countText = irdcCodeText;
        this.subtitleText = irdcTypeText;
        this.remarkText = irdcNoText;
        this.markText = irdcSubTypeText;
        this.scoreText = irdcStatusText;
        this.nameText = observationNoDueInValue;
        this.topDivider = container;
        this.bottomDivider = groupDivider;
    }

    @NonNull
    public static CardEvaluationStudentViewBinding inflateWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CardEvaluationStudentViewBinding) bind(bindingComponent, view, R.layout.card_evaluation_student_view);
    }

    @NonNull
    public static CardEvaluationStudentViewBinding inflate(@NonNull View view) {
        // Relies on the default component; pass one to inflateWithComponent when custom adapters
        // are needed.
        return inflateWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Contract for subclasses: store the student record and schedule a refresh.
     */
    public abstract void setGroup(@Nullable StudentData Group);

}
