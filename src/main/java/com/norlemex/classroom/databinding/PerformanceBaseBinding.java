/*
 * Abstract base binding exposing a chart card's views as public final fields: a card, a legend
 * layout and list, a root layout, an empty-data text view and a LineChart. It stores what the
 * subclass passes and does nothing else.
 */
package com.norlemex.classroom.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;

public abstract class PerformanceBaseBinding extends ViewDataBinding {

    public final CardView performanceCard;
    public final LinearLayout legendLayout;
    public final RecyclerView legendRecycler;
    public final RelativeLayout performanceRoot;
    public final TextView emptyDataText;
    public final LineChart performanceChart;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; the views are stored by parameter
     * position, so a subclass must pass them in exactly this order.
     */
    protected PerformanceBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CardView performanceCard, LinearLayout legendLayout, RecyclerView legendRecycler, RelativeLayout performanceRoot, TextView emptyDataText, LineChart performanceChart) {
        super(bindingComponent, root, localFieldCount);
        this.performanceCard = performanceCard;
        this.legendLayout = legendLayout;
        this.legendRecycler = legendRecycler;
        this.performanceRoot = performanceRoot;
        this.emptyDataText = emptyDataText;
        this.performanceChart = performanceChart;
    }

}
