package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the learning plan evaluation sort sheet: four groups of two sort options each (subject
 * name, plan title, plan type, evaluation status) with their labels.
 */
public abstract class EvaluationSortBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llGroup1EvaluationSort;

    @NonNull
    public final LinearLayout llGroup2EvaluationSort;

    @NonNull
    public final RadioButton rbSortOption7;

    @NonNull
    public final RadioButton rbSortOption8;

    @NonNull
    public final RadioButton rbSortOption3;

    @NonNull
    public final RadioButton rbSortOption4;

    @NonNull
    public final RadioButton rbSortOption5;

    @NonNull
    public final RadioButton rbSortOption6;

    @NonNull
    public final RadioButton rbSortOption1;

    @NonNull
    public final RadioButton rbSortOption2;

    @NonNull
    public final TextView sortTitleEvaluationSort;

    @NonNull
    public final TextView txtViewEvaluationStatusEvaluationSort;

    @NonNull
    public final TextView txtViewLpTitleEvaluationSort;

    @NonNull
    public final TextView txtViewLpTypeEvaluationSort;

    @NonNull
    public final TextView txtViewSubjectNameEvaluationSort;

    @NonNull
    public final View viewEvaluationSort;

    protected EvaluationSortBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llGroup1EvaluationSort,
            LinearLayout llGroup2EvaluationSort,
            RadioButton rbSortOption7,
            RadioButton rbSortOption8,
            RadioButton rbSortOption3,
            RadioButton rbSortOption4,
            RadioButton rbSortOption5,
            RadioButton rbSortOption6,
            RadioButton rbSortOption1,
            RadioButton rbSortOption2,
            TextView sortTitleEvaluationSort,
            TextView txtViewEvaluationStatusEvaluationSort,
            TextView txtViewLpTitleEvaluationSort,
            TextView txtViewLpTypeEvaluationSort,
            TextView txtViewSubjectNameEvaluationSort,
            View viewEvaluationSort) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llGroup1EvaluationSort = llGroup1EvaluationSort;
        this.llGroup2EvaluationSort = llGroup2EvaluationSort;
        this.rbSortOption7 = rbSortOption7;
        this.rbSortOption8 = rbSortOption8;
        this.rbSortOption3 = rbSortOption3;
        this.rbSortOption4 = rbSortOption4;
        this.rbSortOption5 = rbSortOption5;
        this.rbSortOption6 = rbSortOption6;
        this.rbSortOption1 = rbSortOption1;
        this.rbSortOption2 = rbSortOption2;
        this.sortTitleEvaluationSort = sortTitleEvaluationSort;
        this.txtViewEvaluationStatusEvaluationSort = txtViewEvaluationStatusEvaluationSort;
        this.txtViewLpTitleEvaluationSort = txtViewLpTitleEvaluationSort;
        this.txtViewLpTypeEvaluationSort = txtViewLpTypeEvaluationSort;
        this.txtViewSubjectNameEvaluationSort = txtViewSubjectNameEvaluationSort;
        this.viewEvaluationSort = viewEvaluationSort;
    }
}
