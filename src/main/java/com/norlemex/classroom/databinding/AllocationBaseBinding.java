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

/**
 * Holds the allocation form views. Constructor arguments are assigned in declaration order, so a
 * subclass must pass each view in the matching position. Swapping two of the many TextView
 * arguments still compiles but binds the wrong view.
 */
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

    protected AllocationBaseBinding(DataBindingComponent dataBindingComponent, View view, int localFieldCount,
                                    TextView textView, EditText editText, RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView2, TextView textView3, Spinner spinner, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        // localFieldCount is the number of observed fields handed to ViewDataBinding;
        // AllocationDetailBinding passes 0.
        super(dataBindingComponent, view, localFieldCount);
        this.btnAddFaculty = textView;
        this.edtGroupName = editText;
        this.layoutAddFaculty = relativeLayout;
        this.layoutEvalution = linearLayout;
        this.layoutSubmission = linearLayout2;
        this.lblEvalution = textView2;
        this.lblSubmission = textView3;
        this.spAddFaculty = spinner;
        this.tvAllocationDate = textView4;
        this.tvAllocationTime = textView5;
        this.tvEvaluationDate = textView6;
        this.tvEvaluationTime = textView7;
        this.tvSubmissionDate = textView8;
        this.tvSubmissionTime = textView9;
    }
}
