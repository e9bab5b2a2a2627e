/*
 * Holds typed references to the views of one learning parameter card and the CourseItem plan bound
 * to them. A subclass's constructor receives every view already looked up, and this class only
 * stores them. The plan goes in through the abstract setLearningPlan and comes back out through
 * getLearningPlan. The static bind methods turn an already inflated view into its binding and pick
 * the component and layout id, so callers pass only the view.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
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
import com.norlemex.classroom.model.CourseItem;
import com.norlemex.classroom.view.ExpandableLayout;

/**
 * Views of one learning parameter card: the plan header and the statuses bound from the plan.
 */
public abstract class LearningParameterCardBinding extends ViewDataBinding {
    @NonNull
    public final Button costView;

    @NonNull
    public final RelativeLayout cardLp;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView expandArrow;

    @NonNull
    public final ImageView submissionTypeIcon;

    @NonNull
    public final LinearLayout layoutLPType;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final LinearLayout unlockedLayout;

    @NonNull
    public final TextView statusLearningCentreText;

    @NonNull
    public final TextView uploadLearnerLabel;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView statusLearningCentreDate;

    @NonNull
    public final TextView imageLabel;

    @NonNull
    public final TextView uploadLearnerText;

    @NonNull
    public final TextView moduleStatusText;

    @NonNull
    public final TextView learningProgressView;

    @NonNull
    public final TextView scoreLabel;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final TextView statusLearningCentreLabel;

    @NonNull
    public final TextView uploadLearnerDate;

    @NonNull
    public final TextView primaryInfoView;

    @NonNull
    public final TextView secondaryInfoView;

    @NonNull
    public final TextView learningStatusView;

    @NonNull
    public final TextView tvTopic;

    /**
     * Typed as TextView, not Button, and imageView below is a TextView too; code that needs Button
     * or ImageView methods from these fields must go by the declared types.
     */
    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView imageView;

    @NonNull
    public final View typeColorView;

    @Bindable
    protected CourseItem learningPlan;

    /**
     * Takes all twenty-nine views in one fixed order, nineteen of them TextView. A subclass that
     * passes two TextViews in swapped order still compiles, and the fields then name the wrong
     * views.
     */
    protected LearningParameterCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button costView,
            RelativeLayout cardLp,
            CardView cardView,
            ImageView expandArrow,
            ImageView submissionTypeIcon,
            LinearLayout layoutLPType,
            ExpandableLayout expandableLayout,
            RelativeLayout headerLayout,
            LinearLayout unlockedLayout,
            TextView statusLearningCentreText,
            TextView uploadLearnerLabel,
            TextView statusView,
            TextView typeText,
            TextView statusLearningCentreDate,
            TextView imageLabel,
            TextView uploadLearnerText,
            TextView moduleStatusText,
            TextView learningProgressView,
            TextView scoreLabel,
            TextView statusLabel,
            TextView statusLearningCentreLabel,
            TextView uploadLearnerDate,
            TextView primaryInfoView,
            TextView secondaryInfoView,
            TextView learningStatusView,
            TextView tvTopic,
            TextView actionButton,
            TextView imageView,
            View typeColorView) {
        // The base class receives the component, the root and the count of observed local fields
        // before any view is stored; the views are only assigned here, never looked up.
        super(_bindingComponent, _root, _localFieldCount);
        this.costView = costView;
        this.cardLp = cardLp;
        this.cardView = cardView;
        this.expandArrow = expandArrow;
        this.submissionTypeIcon = submissionTypeIcon;
        this.layoutLPType = layoutLPType;
        this.expandableLayout = expandableLayout;
        this.headerLayout = headerLayout;
        this.unlockedLayout = unlockedLayout;
        this.statusLearningCentreText = statusLearningCentreText;
        this.uploadLearnerLabel = uploadLearnerLabel;
        this.statusView = statusView;
        this.typeText = typeText;
        this.statusLearningCentreDate = statusLearningCentreDate;
        this.imageLabel = imageLabel;
        this.uploadLearnerText = uploadLearnerText;
        this.moduleStatusText = moduleStatusText;
        this.learningProgressView = learningProgressView;
        this.scoreLabel = scoreLabel;
        this.statusLabel = statusLabel;
        this.statusLearningCentreLabel = statusLearningCentreLabel;
        this.uploadLearnerDate = uploadLearnerDate;
        this.primaryInfoView = primaryInfoView;
        this.secondaryInfoView = secondaryInfoView;
        this.learningStatusView = learningStatusView;
        this.tvTopic = tvTopic;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.typeColorView = typeColorView;
    }

    @Nullable
    public CourseItem getLearningPlan() {
        // Returns the field as it stands, with no copy or check, so it may be null because
        // setLearningPlan accepts null.
        return learningPlan;
    }

    /**
     * The subclass decides how a new plan reaches the views. Callers outside the package go
     * through this method because learningPlan is protected.
     */
    public abstract void setLearningPlan(@Nullable CourseItem learningPlan);

    @NonNull
    public static LearningParameterCardBinding bind(@NonNull View view) {
        // Binds with whatever default component DataBindingUtil currently holds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LearningParameterCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Data binding picks the binding for the view by this layout id. The cast holds only for a
        // view inflated from card_single_learning_parameter, so any other view must not be passed
        // here.
        return (LearningParameterCardBinding) bind(component, view, R.layout.card_single_learning_parameter);
    }
}
