/*
 * Exposes the views of a faculty rating layout, namely a pie chart, a wrappable view pager, a
 * horizontal scroll strip and a linear layout, as public final fields that the concrete subclass
 * sets once through the protected constructor. It has no included bindings to register.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.view.WrappableViewPager;

public abstract class FacultyRatingBinding extends ViewDataBinding {
    public final HorizontalScrollView dotScrollView;
    public final PieChart pieChart;
    public final LinearLayout linearLayout;
    public final WrappableViewPager viewPager;
    protected FacultyRatingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
, HorizontalScrollView dotScrollView, PieChart pieChart, LinearLayout linearLayout, WrappableViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotScrollView = dotScrollView;
        this.pieChart = pieChart;
        this.linearLayout = linearLayout;
        this.viewPager = viewPager;
    }
}
