/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by a registry here): only the
 * members the app calls, keeping the chart data and drawing it plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Lines through each data set's entries, scaled to the visible x range and the y range. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        // The y range here always takes in zero and ignores the axis minimum and maximum settings,
        // which MPAndroidChart applies; no axes, grid or value labels are drawn.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxY <= minY) maxY = minY + 1f;
        maxX = Math.min(maxX, minX + visibleXRangeMaximum);
        float spanX = maxX > minX ? maxX - minX : 1f;
        float pad = 16f;
        float w = getWidth() - 2 * pad;
        float h = getHeight() - 2 * pad;
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(set.getLineWidth());
            float px = 0f, py = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() > maxX) break;
                float x = pad + w * (e.getX() - minX) / spanX;
                float y = pad + h - h * (e.getY() - minY) / (maxY - minY);
                paint.setStyle(Paint.Style.STROKE);
                if (i > 0) canvas.drawLine(px, py, x, y, paint);
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                }
                px = x;
                py = y;
            }
        }
    }
}
