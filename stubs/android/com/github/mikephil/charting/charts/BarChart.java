/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by a registry here): only the
 * members the app calls, keeping the chart data and drawing it plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;

/** Placed by layouts only; no caller gives it data, so it shows the empty-chart text. */
public class BarChart extends BarLineChartBase<ChartData<?>> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * drawData draws nothing in this stub, unlike MPAndroidChart, which draws the bars.
     */
    @Override
    protected void drawData(Canvas canvas) {
    }
}
