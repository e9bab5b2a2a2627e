/*
 * Declares the section performance card binding, with its public name text and pie chart. It also
 * offers static helpers that attach such a binding to a view that is already built.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.R;

public abstract class SectionPerformanceBindingBase extends ViewDataBinding {
    public final TextView sectionName;
    public final PieChart sectionPieChart;

    protected SectionPerformanceBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView sectionName, PieChart sectionPieChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionName = sectionName;
        this.sectionPieChart = sectionPieChart;
    }

    /**
     * This binds the given, already built view against the card layout's id and casts the result
     * to this type; it does not inflate anything.
     */
    public static SectionPerformanceBindingBase inflate(final View root, final DataBindingComponent bindingComponent) {
        return (SectionPerformanceBindingBase)bind(bindingComponent, root, R.layout.card_single_subject_sections_feedback_performance);
    }

    /**
     * Uses the app's default binding component, which is null unless one was set through
     * DataBindingUtil.
     */
    public static SectionPerformanceBindingBase bind(final View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

}
