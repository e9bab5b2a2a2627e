/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by a registry here): only the
 * members the app calls, keeping the chart data and drawing it plainly.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;
    private float selectionShift = 18f;
    private float valueLineWidth = 1f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /**
     * The spacing is stored as given, without MPAndroidChart's dp conversion and clamp, and
     * PieChart here ignores it.
     */
    public void setSliceSpace(float space) {
        this.sliceSpace = space;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSelectionShift(float shift) {
        this.selectionShift = shift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setValueLineWidth(float width) {
        this.valueLineWidth = width;
    }

    public float getValueLineWidth() {
        return valueLineWidth;
    }
}
