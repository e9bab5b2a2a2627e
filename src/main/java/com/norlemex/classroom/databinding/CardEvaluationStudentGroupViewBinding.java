/*
 * Declares the view holder for an evaluation student-group card: fourteen views, among them a name
 * label, several text rows and their layouts, a divider and a progress indicator. It also holds
 * the StudentData slot that setGroup fills. The static factories bind an already-inflated view
 * hierarchy against the card_evaluation_student_group_view layout. They use the default component
 * unless one is given.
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
import com.norlemex.classroom.model.StudentData;

public abstract class CardEvaluationStudentGroupViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateBottomText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView detailsText;
    @NonNull
    public final TextView submittedText;
    @NonNull
    public final TextView evaluationDoneText;
    @NonNull
    public final TextView datesText;
    @NonNull
    public final TextView groupName;
    @NonNull
    public final RelativeLayout groupContainer;
    @NonNull
    public final LinearLayout sedatesLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout submittedOnLayout;
    @NonNull
    public final View progressIndicator;
    @NonNull
    public final LinearLayout evaluationDoneLayout;
    @NonNull
    public final LinearLayout datesLayout;
    /**
     * The group whose text a subclass copies into the views during binding.
     */
    @Bindable
    protected StudentData mGroup;

    /**
     * Fields receive views by argument position rather than by parameter name. The four
     * LinearLayout arguments go in turn to sedatesLayout, submittedOnLayout, evaluationDoneLayout
     * and datesLayout, and groupDivider goes to divider.
     */
    protected CardEvaluationStudentGroupViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout groupContainer, TextView groupName, View groupDivider, LinearLayout dateLayout, LinearLayout dateBottomTextLayout,
                                                    LinearLayout detailsLayout, LinearLayout submittedOnLayout, View progressIndicator, TextView dateBottomText, TextView detailsText,
                                                    TextView submittedText, TextView evaluationDoneText, TextView datesText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.groupContainer = groupContainer;
        this.groupName = groupName;
        this.divider = groupDivider;
        this.sedatesLayout = dateLayout;
        this.submittedOnLayout = dateBottomTextLayout;
        this.evaluationDoneLayout = detailsLayout;
        this.datesLayout = submittedOnLayout;
        this.progressIndicator = progressIndicator;
        this.dateBottomText = dateBottomText;
        this.detailsText = detailsText;
        this.submittedText = submittedText;
        this.evaluationDoneText = evaluationDoneText;
        this.datesText = datesText;
        this.statusText = statusText;
    }

    @NonNull
    public static CardEvaluationStudentGroupViewBinding inflateWithComponent(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (CardEvaluationStudentGroupViewBinding) bind(bindingComponent, view, R.layout.card_evaluation_student_group_view);
    }

    @NonNull
    public static CardEvaluationStudentGroupViewBinding inflate(@NonNull View view) {
        // Uses the default component, so any custom adapters must come through
        // inflateWithComponent.
        return inflateWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Contract for subclasses: store the group and schedule a refresh.
     */
    public abstract void setGroup(@Nullable StudentData Group);

}
