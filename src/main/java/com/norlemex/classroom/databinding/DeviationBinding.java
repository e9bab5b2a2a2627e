/*
 * Abstract base for the deviation screen binding that holds, as public final fields, every view a
 * subclass looks up, including the included recycler binding. The subclass passes each view in
 * constructor order, so reordering parameters here means reordering the casts there.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DeviationBinding extends ViewDataBinding {

    public final RadioButton btnLastHours;
    public final RadioButton btnTillDate;
    public final LinearLayout layoutEvaluationDeviation;
    public final LinearLayout layoutSubmissionDeviation;
    public final ProgressBar progressDeviation;
    public final RadioGroup radioGroupDeviation;
    /**
     * This is the binding of the included horizontal recycler layout, not a view; its own fields
     * give access to that layout's views.
     */
    public final RecyclerBaseBinding deviationRecyclerInclude;
    public final TextView tvNoData;
    public final TextView txtViewEvaluation;
    public final TextView txtViewEvaluationDeviation;
    public final TextView txtViewSubmission;
    public final TextView txtViewSubmissionDeviation;
    /**
     * Each argument is stored once, and the fields are final, so views cannot be swapped after
     * construction.
     */
    protected DeviationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RadioButton btnLastHours, RadioButton btnTillDate, LinearLayout layoutEvaluationDeviation, LinearLayout layoutSubmissionDeviation, ProgressBar progressDeviation, RadioGroup radioGroupDeviation, RecyclerBaseBinding deviationRecyclerInclude, TextView tvNoData, TextView txtViewEvaluation, TextView txtViewEvaluationDeviation, TextView txtViewSubmission, TextView txtViewSubmissionDeviation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLastHours = btnLastHours;
        this.btnTillDate = btnTillDate;
        this.layoutEvaluationDeviation = layoutEvaluationDeviation;
        this.layoutSubmissionDeviation = layoutSubmissionDeviation;
        this.progressDeviation = progressDeviation;
        this.radioGroupDeviation = radioGroupDeviation;
        this.deviationRecyclerInclude = deviationRecyclerInclude;
        // Makes this binding the container of the included recycler binding, so rebind requests
        // from the include go through this binding rather than running on their own.
        setContainedBinding(this.deviationRecyclerInclude);
        this.tvNoData = tvNoData;
        this.txtViewEvaluation = txtViewEvaluation;
        this.txtViewEvaluationDeviation = txtViewEvaluationDeviation;
        this.txtViewSubmission = txtViewSubmission;
        this.txtViewSubmissionDeviation = txtViewSubmissionDeviation;
    }
}
