/*
 * Holds the views of a filter sheet: three buttons, two submission check boxes, five plan type
 * check boxes, the top bar and body layouts, two expandable filter items and two labels. No
 * variable is bound and the class has no logic of its own. Any code that reads the check boxes,
 * fills the filter items or listens to the buttons works directly on these public fields.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlemex.classroom.view.LPsFilterExpandableListItem;

/**
 * Views of the learning plan evaluation filter sheet: its top bar, the plan type and submission
 * check boxes, the status and subject lists, and the apply button.
 */
public abstract class LpEvaluationBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnClearAll;

    @NonNull
    public final Button btnApplyFilter;

    /**
     * The true and false submission choices are two independent boxes rather than one control, and
     * nothing in this class ties their checked states together.
     */
    @NonNull
    public final CheckBox cbSubmissionTrue;

    @NonNull
    public final CheckBox cbSubmissionFalse;

    /**
     * The five plan type boxes are declared and taken by the constructor in the order 1, 2, 4, 5,
     * 3, not by number. All are CheckBox, so a subclass that passes them in numeric order still
     * compiles, and cbLpType4 then holds the third box.
     */
    @NonNull
    public final CheckBox cbLpType1;

    @NonNull
    public final CheckBox cbLpType2;

    @NonNull
    public final CheckBox cbLpType4;

    @NonNull
    public final CheckBox cbLpType5;

    @NonNull
    public final CheckBox cbLpType3;

    @NonNull
    public final RelativeLayout layoutTopBarFacultyLpEvaluation;

    @NonNull
    public final LinearLayout llFacultyLpEvaluation;

    @NonNull
    public final LinearLayout llSubFilterFacultyLpEvaluation;

    /**
     * Both filter items share one type, so a swapped pair in the constructor call still compiles,
     * as it does with the three buttons and the check boxes.
     */
    @NonNull
    public final LPsFilterExpandableListItem statusFilterItem;

    @NonNull
    public final LPsFilterExpandableListItem subjectFilterItem;

    @NonNull
    public final TextView tvLPTypeEvaluation;

    @NonNull
    public final TextView txtViewSubmissionFacultyLpEvaluation;

    /**
     * Takes seventeen views. The base call runs first, and each parameter is then assigned to the
     * field of the same name.
     */
    protected LpEvaluationBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            Button btnClose,
            Button btnClearAll,
            Button btnApplyFilter,
            CheckBox cbSubmissionTrue,
            CheckBox cbSubmissionFalse,
            CheckBox cbLpType1,
            CheckBox cbLpType2,
            CheckBox cbLpType4,
            CheckBox cbLpType5,
            CheckBox cbLpType3,
            RelativeLayout layoutTopBarFacultyLpEvaluation,
            LinearLayout llFacultyLpEvaluation,
            LinearLayout llSubFilterFacultyLpEvaluation,
            LPsFilterExpandableListItem statusFilterItem,
            LPsFilterExpandableListItem subjectFilterItem,
            TextView tvLPTypeEvaluation,
            TextView txtViewSubmissionFacultyLpEvaluation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnClearAll = btnClearAll;
        this.btnApplyFilter = btnApplyFilter;
        this.cbSubmissionTrue = cbSubmissionTrue;
        this.cbSubmissionFalse = cbSubmissionFalse;
        this.cbLpType1 = cbLpType1;
        this.cbLpType2 = cbLpType2;
        this.cbLpType4 = cbLpType4;
        this.cbLpType5 = cbLpType5;
        this.cbLpType3 = cbLpType3;
        this.layoutTopBarFacultyLpEvaluation = layoutTopBarFacultyLpEvaluation;
        this.llFacultyLpEvaluation = llFacultyLpEvaluation;
        this.llSubFilterFacultyLpEvaluation = llSubFilterFacultyLpEvaluation;
        this.statusFilterItem = statusFilterItem;
        this.subjectFilterItem = subjectFilterItem;
        this.tvLPTypeEvaluation = tvLPTypeEvaluation;
        this.txtViewSubmissionFacultyLpEvaluation = txtViewSubmissionFacultyLpEvaluation;
    }
}
