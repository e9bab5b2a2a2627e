/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by a registry here): only the
 * members the app calls, keeping the chart data and drawing it plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/** Pie with a hole: one slice a value, in its data set's colours, and the centre text. */
public class PieChart extends PieRadarChartBase<PieData> {
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float size) {
        this.centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    /**
     * Only the slices, the hole and one line of centre text are drawn. The transparent circle,
     * slice spacing, entry labels, value labels and percent values are ignored here, while
     * MPAndroidChart draws them.
     */
    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        float total = data.getYValueSum();
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        RectF box = new RectF(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        paint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        if (set != null && total > 0f) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry entry = set.getEntryForIndex(i);
                float sweep = 360f * entry.getValue() / total;
                paint.setColor(set.getColor(i));
                canvas.drawArc(box, angle, sweep, true, paint);
                angle += sweep;
            }
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, size / 2f * holeRadius / 100f, paint);
        }
        if (centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), cx, cy + paint.getTextSize() / 3f, paint);
        }
    }
}
