/*
 * Gives card code typed access to one learning plan evaluation card and to the MentorDetail it is
 * bound to. A concrete subclass passes all thirty-two views to the protected constructor and
 * implements setEvaluationLpItem, keeping the item in the @Bindable mEvaluationLpItem field that
 * the getter returns. The five lp*Container layouts and evaluationPendingContainer are separate
 * containers, and expandableLayout holds the expanding part. bindDefault attaches a binding to a
 * view already inflated from card_student_lp_evaluation instead of inflating a new one.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norlemex.classroom.model.MentorDetail;
import com.norlemex.classroom.view.ExpandableLayout;

/**
 * Views of one learning plan evaluation card: the plan header, its status containers and the
 * mentor details bound from the item.
 */
public abstract class CardEvaluationLpBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout card;

    @NonNull
    public final LinearLayout cardContainer;

    @NonNull
    public final CardView cardEvalution;

    @NonNull
    public final TextView classroomNo;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final LinearLayout evaluationLpHeader;

    @NonNull
    public final LinearLayout evaluationPendingContainer;

    @NonNull
    public final ImageView expandArrow;

    @NonNull
    public final ImageView groupTypeIcon;

    /**
     * One container per learning plan state. This class sets no visibility on them, so showing the
     * right one is up to the code that uses the binding.
     */
    @NonNull
    public final LinearLayout lpAllocatedContainer;

    @NonNull
    public final LinearLayout lpCompletedContainer;

    @NonNull
    public final LinearLayout lpLateSubmissionContainer;

    @NonNull
    public final LinearLayout lpPendingContainer;

    @NonNull
    public final LinearLayout lpSubmittedContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView txtBatch;

    @NonNull
    public final TextView lastNameText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView completedBadge;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView lpTypeLabel;

    @NonNull
    public final TextView firstNameText;

    @NonNull
    public final TextView departmentText;

    @NonNull
    public final TextView bioText;

    @NonNull
    public final TextView txtSemister;

    @NonNull
    public final TextView designationText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView availabilityText;

    @NonNull
    public final TextView txtSubmissionType;

    @NonNull
    public final TextView groupTypeText;

    @NonNull
    public final TextView collegeText;

    @NonNull
    public final View lpTypeIndicator;

    @Bindable
    protected MentorDetail mEvaluationLpItem;

    /**
     * Arguments map to fields purely by position. The seventeen TextViews from titleText to
     * collegeText share one type, so moving one in the caller still compiles but puts, for
     * example, emailText onto the view meant for lastNameText.
     */
    protected CardEvaluationLpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout card,
            LinearLayout cardContainer,
            CardView cardEvalution,
            TextView classroomNo,
            ExpandableLayout expandableLayout,
            LinearLayout evaluationLpHeader,
            LinearLayout evaluationPendingContainer,
            ImageView expandArrow,
            ImageView groupTypeIcon,
            LinearLayout lpAllocatedContainer,
            LinearLayout lpCompletedContainer,
            LinearLayout lpLateSubmissionContainer,
            LinearLayout lpPendingContainer,
            LinearLayout lpSubmittedContainer,
            TextView titleText,
            TextView txtBatch,
            TextView lastNameText,
            TextView emailText,
            TextView completedBadge,
            TextView locationText,
            TextView lpTypeLabel,
            TextView firstNameText,
            TextView departmentText,
            TextView bioText,
            TextView txtSemister,
            TextView designationText,
            TextView phoneText,
            TextView availabilityText,
            TextView txtSubmissionType,
            TextView groupTypeText,
            TextView collegeText,
            View lpTypeIndicator) {
        // The local field count sizes the base class's table of watched observables before any
        // view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.cardContainer = cardContainer;
        this.cardEvalution = cardEvalution;
        this.classroomNo = classroomNo;
        this.expandableLayout = expandableLayout;
        this.evaluationLpHeader = evaluationLpHeader;
        this.evaluationPendingContainer = evaluationPendingContainer;
        this.expandArrow = expandArrow;
        this.groupTypeIcon = groupTypeIcon;
        this.lpAllocatedContainer = lpAllocatedContainer;
        this.lpCompletedContainer = lpCompletedContainer;
        this.lpLateSubmissionContainer = lpLateSubmissionContainer;
        this.lpPendingContainer = lpPendingContainer;
        this.lpSubmittedContainer = lpSubmittedContainer;
        this.titleText = titleText;
        this.txtBatch = txtBatch;
        this.lastNameText = lastNameText;
        this.emailText = emailText;
        this.completedBadge = completedBadge;
        this.locationText = locationText;
        this.lpTypeLabel = lpTypeLabel;
        this.firstNameText = firstNameText;
        this.departmentText = departmentText;
        this.bioText = bioText;
        this.txtSemister = txtSemister;
        this.designationText = designationText;
        this.phoneText = phoneText;
        this.availabilityText = availabilityText;
        this.txtSubmissionType = txtSubmissionType;
        this.groupTypeText = groupTypeText;
        this.collegeText = collegeText;
        this.lpTypeIndicator = lpTypeIndicator;
    }

    /**
     * Returns the stored item or null; it never reads the views.
     */
    @Nullable
    public MentorDetail getEvaluationLpItem() {
        return mEvaluationLpItem;
    }

    /**
     * Accepts null, matching the getter.
     */
    public abstract void setEvaluationLpItem(@Nullable MentorDetail evaluationLpItem);

    @NonNull
    public static CardEvaluationLpBinding bindDefault(@NonNull View view) {
        return bindDefault(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardEvaluationLpBinding bindDefault(@NonNull View view, @Nullable DataBindingComponent component) {
        return (CardEvaluationLpBinding) bind(component, view, R.layout.card_student_lp_evaluation);
    }
}
