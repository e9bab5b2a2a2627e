/*
 * Exposes the views of the sort sheet as final fields so sheet code can read and set the radio
 * buttons. Nothing is bound from data and there is no variable, so choosing and applying a sort is
 * left to whoever holds this binding. The two LinearLayouts group the buttons, and the text views
 * label them.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the student sort sheet: four groups of two sort options each (evaluation date, status,
 * student name, roll number) with their labels.
 */
public abstract class BottomSheetSortBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutGroup1;

    @NonNull
    public final LinearLayout layoutGroup2;

    /**
     * Options are named by ordinal, but the declaration and constructor order is first, second,
     * seventh, eighth, then third to sixth. The field order therefore does not follow the
     * numbering.
     */
    @NonNull
    public final RadioButton firstSortOption;

    @NonNull
    public final RadioButton secondSortOption;

    @NonNull
    public final RadioButton seventhSortOption;

    @NonNull
    public final RadioButton eighthSortOption;

    @NonNull
    public final RadioButton thirdSortOption;

    @NonNull
    public final RadioButton fourthSortOption;

    @NonNull
    public final RadioButton fifthSortOption;

    @NonNull
    public final RadioButton sixthSortOption;

    @NonNull
    public final TextView sortTitle;

    @NonNull
    public final TextView tvEvaluationDate;

    @NonNull
    public final TextView tvRollNo;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView nameSortLabel;

    @NonNull
    public final View viewDiv;

    /**
     * Eight RadioButtons and then five TextViews are passed by position. Callers must use exactly
     * this order, because the compiler does not catch a swap between arguments of the same type.
     */
    protected BottomSheetSortBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layoutGroup1,
            LinearLayout layoutGroup2,
            RadioButton firstSortOption,
            RadioButton secondSortOption,
            RadioButton seventhSortOption,
            RadioButton eighthSortOption,
            RadioButton thirdSortOption,
            RadioButton fourthSortOption,
            RadioButton fifthSortOption,
            RadioButton sixthSortOption,
            TextView sortTitle,
            TextView tvEvaluationDate,
            TextView tvRollNo,
            TextView tvStatus,
            TextView nameSortLabel,
            View viewDiv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutGroup1 = layoutGroup1;
        this.layoutGroup2 = layoutGroup2;
        this.firstSortOption = firstSortOption;
        this.secondSortOption = secondSortOption;
        this.seventhSortOption = seventhSortOption;
        this.eighthSortOption = eighthSortOption;
        this.thirdSortOption = thirdSortOption;
        this.fourthSortOption = fourthSortOption;
        this.fifthSortOption = fifthSortOption;
        this.sixthSortOption = sixthSortOption;
        this.sortTitle = sortTitle;
        this.tvEvaluationDate = tvEvaluationDate;
        this.tvRollNo = tvRollNo;
        this.tvStatus = tvStatus;
        this.nameSortLabel = nameSortLabel;
        this.viewDiv = viewDiv;
    }
}
