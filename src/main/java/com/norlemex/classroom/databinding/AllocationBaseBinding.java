/*
 * Declares the view fields of an allocation form layout as public final references, which a
 * concrete binding fills once from its mapped view array. The class keeps no dirty flags or
 * variables, so all rebind logic lives in subclasses such as AllocationDetailBinding. Callers read
 * these fields to reach the date, time, faculty-spinner and group-name views directly instead of
 * looking them up by id.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AllocationBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnAddFaculty;

    @NonNull
    public final EditText edtGroupName;

    @NonNull
    public final RelativeLayout layoutAddFaculty;

    @NonNull
    public final LinearLayout layoutEvalution;

    @NonNull
    public final LinearLayout layoutSubmission;

    @NonNull
    public final TextView lblEvalution;

    @NonNull
    public final TextView lblSubmission;

    @NonNull
    public final Spinner spAddFaculty;

    @NonNull
    public final TextView tvAllocationDate;

    @NonNull
    public final TextView tvAllocationTime;

    @NonNull
    public final TextView tvEvaluationDate;

    @NonNull
    public final TextView tvEvaluationTime;

    @NonNull
    public final TextView tvSubmissionDate;

    @NonNull
    public final TextView tvSubmissionTime;

    /**
     * Each view argument must already be cast to its declared type by the subclass. The fields are
     * final, so they are set once here and cannot be pointed at other views later.
     */
    protected AllocationBaseBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount,
                                    TextView btnAddFaculty, EditText edtGroupName, RelativeLayout layoutAddFaculty, LinearLayout layoutEvalution, LinearLayout layoutSubmission, TextView lblEvalution, TextView lblSubmission, Spinner spAddFaculty, TextView tvAllocationDate, TextView tvAllocationTime, TextView tvEvaluationDate, TextView tvEvaluationTime, TextView tvSubmissionDate, TextView tvSubmissionTime) {
        // localFieldCount is the number of observed fields handed to ViewDataBinding;
        // AllocationDetailBinding passes 0.
        super(dataBindingComponent, view, localFieldCount);
        // The assignments follow parameter order, not the order the views appear in the layout.
        // The subclass decides which bindings slot feeds each parameter, so reordering parameters
        // here would silently swap views.
        this.btnAddFaculty = btnAddFaculty;
        this.edtGroupName = edtGroupName;
        this.layoutAddFaculty = layoutAddFaculty;
        this.layoutEvalution = layoutEvalution;
        this.layoutSubmission = layoutSubmission;
        this.lblEvalution = lblEvalution;
        this.lblSubmission = lblSubmission;
        this.spAddFaculty = spAddFaculty;
        this.tvAllocationDate = tvAllocationDate;
        this.tvAllocationTime = tvAllocationTime;
        this.tvEvaluationDate = tvEvaluationDate;
        this.tvEvaluationTime = tvEvaluationTime;
        this.tvSubmissionDate = tvSubmissionDate;
        this.tvSubmissionTime = tvSubmissionTime;
    }
}
