/*
 * Gives the late submission sheet typed access to its header texts, date and time fields,
 * add-faculty spinner and submit button, plus two included layouts for the empty and no-internet
 * states. A concrete subclass finds the views and the included bindings and passes them to the
 * protected constructor. The constructor stores each once and registers both included bindings as
 * contained ones. No bindable variables or bind helpers are declared, so callers set every value
 * on the views.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the late submission date sheet: the plan header, the previous and new submission and
 * evaluation dates, the faculty to add, and the empty and no-internet states.
 */
public abstract class LateSubmissionBinding extends ViewDataBinding {
    /**
     * Declared as a TextView despite its button-like name, so only TextView methods are available
     * on it.
     */
    @NonNull
    public final TextView btnAddFaculty;

    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final EditText edtGroupName;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final RelativeLayout layoutAddFaculty;

    @NonNull
    public final LinearLayout layoutEvaluationPreviousDateTime;

    @NonNull
    public final LinearLayout layoutEvalution;

    @NonNull
    public final LinearLayout layoutSubmission;

    @NonNull
    public final LinearLayout layoutSubmissionPreviousDateTime;

    @NonNull
    public final TextView lblEvalution;

    @NonNull
    public final TextView lblSubmission;

    @NonNull
    public final TextView lpType;

    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final Spinner spAddFaculty;

    @NonNull
    public final TextView subjectName;

    @NonNull
    public final Button submitData;

    @NonNull
    public final RelativeLayout titleContainer;

    @NonNull
    public final TextView topicName;

    /**
     * Every date has its own time TextView, and nothing here keeps a date and its time in step;
     * the caller sets both.
     */
    @NonNull
    public final TextView tvAllocationDate;

    @NonNull
    public final TextView tvAllocationTime;

    @NonNull
    public final TextView tvEvaluationDate;

    @NonNull
    public final TextView tvEvaluationTime;

    @NonNull
    public final TextView tvPreviousEvaluationDate;

    @NonNull
    public final TextView tvPreviousEvaluationTime;

    @NonNull
    public final TextView tvPreviousSubmissionDate;

    @NonNull
    public final TextView tvPreviousSubmissionTime;

    @NonNull
    public final TextView tvSubmissionDate;

    @NonNull
    public final TextView tvSubmissionTime;

    /**
     * Binding of the included empty-message layout, not a plain View; its own views are reached
     * through it.
     */
    @NonNull
    public final EmptyMessageBinding emptyView;

    /**
     * Binding of the included try-again layout, handled the same way as emptyView.
     */
    @NonNull
    public final TryAgainBaseBinding noInternetView;

    /**
     * Thirty arguments come in a fixed order, sixteen of them TextViews counting btnAddFaculty, so
     * a misordered call compiles but wires the wrong views. The two included bindings come last.
     */
    protected LateSubmissionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView btnAddFaculty,
            LinearLayout mainContainer,
            EditText edtGroupName,
            ImageView imgClose,
            RelativeLayout layoutAddFaculty,
            LinearLayout layoutEvaluationPreviousDateTime,
            LinearLayout layoutEvalution,
            LinearLayout layoutSubmission,
            LinearLayout layoutSubmissionPreviousDateTime,
            TextView lblEvalution,
            TextView lblSubmission,
            TextView lpType,
            RelativeLayout contentContainer,
            Spinner spAddFaculty,
            TextView subjectName,
            Button submitData,
            RelativeLayout titleContainer,
            TextView topicName,
            TextView tvAllocationDate,
            TextView tvAllocationTime,
            TextView tvEvaluationDate,
            TextView tvEvaluationTime,
            TextView tvPreviousEvaluationDate,
            TextView tvPreviousEvaluationTime,
            TextView tvPreviousSubmissionDate,
            TextView tvPreviousSubmissionTime,
            TextView tvSubmissionDate,
            TextView tvSubmissionTime,
            EmptyMessageBinding emptyView,
            TryAgainBaseBinding noInternetView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddFaculty = btnAddFaculty;
        this.mainContainer = mainContainer;
        this.edtGroupName = edtGroupName;
        this.imgClose = imgClose;
        this.layoutAddFaculty = layoutAddFaculty;
        this.layoutEvaluationPreviousDateTime = layoutEvaluationPreviousDateTime;
        this.layoutEvalution = layoutEvalution;
        this.layoutSubmission = layoutSubmission;
        this.layoutSubmissionPreviousDateTime = layoutSubmissionPreviousDateTime;
        this.lblEvalution = lblEvalution;
        this.lblSubmission = lblSubmission;
        this.lpType = lpType;
        this.contentContainer = contentContainer;
        this.spAddFaculty = spAddFaculty;
        this.subjectName = subjectName;
        this.submitData = submitData;
        this.titleContainer = titleContainer;
        this.topicName = topicName;
        this.tvAllocationDate = tvAllocationDate;
        this.tvAllocationTime = tvAllocationTime;
        this.tvEvaluationDate = tvEvaluationDate;
        this.tvEvaluationTime = tvEvaluationTime;
        this.tvPreviousEvaluationDate = tvPreviousEvaluationDate;
        this.tvPreviousEvaluationTime = tvPreviousEvaluationTime;
        this.tvPreviousSubmissionDate = tvPreviousSubmissionDate;
        this.tvPreviousSubmissionTime = tvPreviousSubmissionTime;
        this.tvSubmissionDate = tvSubmissionDate;
        this.tvSubmissionTime = tvSubmissionTime;
        this.emptyView = emptyView;
        // Registers the included binding with this one, so its rebind requests go through this
        // binding's pass instead of being scheduled on their own.
        setContainedBinding(this.emptyView);
        this.noInternetView = noInternetView;
        // Stored first and then registered, so the field and the registered binding are always the
        // same object.
        setContainedBinding(this.noInternetView);
    }
}
