/*
 * Holds final references to the assessment card's widgets, set once in the constructor from views
 * that the subclass pulls out of the inflated layout. The public fields give typed access to the
 * progress bar, the today and tomorrow radio buttons with their group, and the text views for the
 * day heading and the five assessment counts. Unlike the other abstract bindings here, it declares
 * no view model slot and no static bind helpers.
 */
package com.norlemex.classroom.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AssessmentBindingBase extends ViewDataBinding {
    public final android.widget.LinearLayout assessmentLinear;
    public final android.widget.RadioButton btnRadioToday;
    public final android.widget.RadioButton btnRadioTomorrow;
    public final android.widget.ProgressBar progressAssessment;
    public final android.widget.RadioGroup radioGroup;
    public final android.widget.TextView tvAssignmentCount;
    public final android.widget.TextView tvDayAssessments;
    public final android.widget.TextView tvPreReadingCount;
    public final android.widget.TextView tvPresentationCount;
    public final android.widget.TextView tvVivaCount;
    public final android.widget.TextView tvCaseStudyCount;
    /**
     * localFieldCount tells the library how many observed fields to track; the subclass passes 0
     * because it observes nothing.
     */
    protected AssessmentBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.LinearLayout assessmentLinear
        , android.widget.RadioButton btnRadioToday
        , android.widget.RadioButton btnRadioTomorrow
        , android.widget.ProgressBar progressAssessment
        , android.widget.RadioGroup radioGroup
        , android.widget.TextView tvAssignmentCount
        , android.widget.TextView tvDayAssessments
        , android.widget.TextView tvPreReadingCount
        , android.widget.TextView tvPresentationCount
        , android.widget.TextView tvVivaCount
        , android.widget.TextView tvCaseStudyCount
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.assessmentLinear = assessmentLinear;
        this.btnRadioToday = btnRadioToday;
        this.btnRadioTomorrow = btnRadioTomorrow;
        this.progressAssessment = progressAssessment;
        this.radioGroup = radioGroup;
        this.tvAssignmentCount = tvAssignmentCount;
        this.tvDayAssessments = tvDayAssessments;
        this.tvPreReadingCount = tvPreReadingCount;
        this.tvPresentationCount = tvPresentationCount;
        this.tvVivaCount = tvVivaCount;
        this.tvCaseStudyCount = tvCaseStudyCount;
    }
}
