/*
 * Holds references to the views of the learning plan sort sheet: eight radio buttons, the labels
 * above them, two grouping layouts and a divider. There are no bindable variables and no listeners
 * here, so which option is checked and what it does are handled by the code holding the binding. A
 * concrete subclass passes every view to the constructor, which stores each one in its final
 * field.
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
 * Views of the learning plan sort sheet: four groups of two sort options each (allocated on,
 * deadline, subject, plan) with their labels.
 */
public abstract class SortOptionsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutGroup1;

    @NonNull
    public final LinearLayout layoutGroup2;

    /**
     * The buttons come in opposite pairs per sort key, such as latest first and latest last, or AZ
     * and ZA; nothing here makes a pair exclusive, so any exclusivity comes from the layout or the
     * caller.
     */
    @NonNull
    public final RadioButton rbAllocatedLatestFirst;

    @NonNull
    public final RadioButton rbAllocatedLatestLast;

    @NonNull
    public final RadioButton rbDeadlineLatestFirst;

    @NonNull
    public final RadioButton rbDeadlineLatestLast;

    @NonNull
    public final RadioButton rbLpAZ;

    @NonNull
    public final RadioButton rbLpZA;

    @NonNull
    public final RadioButton rbSubjectAZ;

    @NonNull
    public final RadioButton rbSubjectZA;

    @NonNull
    public final TextView sortTitle;

    @NonNull
    public final TextView tvAllocatedOn;

    @NonNull
    public final TextView tvLp;

    @NonNull
    public final TextView tvSubDeadline;

    @NonNull
    public final TextView tvSubject;

    @NonNull
    public final View viewDiv;

    /**
     * The views must be passed in the declared order, since each parameter is assigned to the
     * field of the same name and several share a type, so a swap would still compile.
     */
    protected SortOptionsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layoutGroup1,
            LinearLayout layoutGroup2,
            RadioButton rbAllocatedLatestFirst,
            RadioButton rbAllocatedLatestLast,
            RadioButton rbDeadlineLatestFirst,
            RadioButton rbDeadlineLatestLast,
            RadioButton rbLpAZ,
            RadioButton rbLpZA,
            RadioButton rbSubjectAZ,
            RadioButton rbSubjectZA,
            TextView sortTitle,
            TextView tvAllocatedOn,
            TextView tvLp,
            TextView tvSubDeadline,
            TextView tvSubject,
            View viewDiv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutGroup1 = layoutGroup1;
        this.layoutGroup2 = layoutGroup2;
        this.rbAllocatedLatestFirst = rbAllocatedLatestFirst;
        this.rbAllocatedLatestLast = rbAllocatedLatestLast;
        this.rbDeadlineLatestFirst = rbDeadlineLatestFirst;
        this.rbDeadlineLatestLast = rbDeadlineLatestLast;
        this.rbLpAZ = rbLpAZ;
        this.rbLpZA = rbLpZA;
        this.rbSubjectAZ = rbSubjectAZ;
        this.rbSubjectZA = rbSubjectZA;
        this.sortTitle = sortTitle;
        this.tvAllocatedOn = tvAllocatedOn;
        this.tvLp = tvLp;
        this.tvSubDeadline = tvSubDeadline;
        this.tvSubject = tvSubject;
        this.viewDiv = viewDiv;
    }
}
