/*
 * Declares the subject performance card binding. It keeps the legends list, subject name text and
 * pie chart found in the layout as public fields for callers to fill, and adds no bound data of
 * its own.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public abstract class SubjectPerformanceBindingBase extends ViewDataBinding {

    public final RecyclerView legendsRecycler;
    public final TextView subjectName;
    public final PieChart performancePieChart;

    protected SubjectPerformanceBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                             RecyclerView legendsRecycler, TextView subjectName, PieChart performancePieChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.legendsRecycler = legendsRecycler;
        this.subjectName = subjectName;
        this.performancePieChart = performancePieChart;
    }

}
