/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by a registry here): only the
 * members the app calls, keeping the chart data and drawing it plainly.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries with its colours and value-label settings. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private boolean highlightEnabled = true;
    private boolean drawIcons = true;
    private float valueTextSize = 17f;
    private int valueTextColor = Color.BLACK;
    private IValueFormatter valueFormatter;
    private Typeface valueTypeface;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getValues() {
        return values;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * The given colours are copied here, while MPAndroidChart keeps the list itself.
     */
    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) this.colors.add(color);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public int getColor() {
        return colors.get(0);
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setDrawIcons(boolean enabled) {
        this.drawIcons = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    /**
     * The size is stored as given, while MPAndroidChart converts this dp size to pixels.
     */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTypeface(Typeface typeface) {
        this.valueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    /**
     * A null formatter is stored here and returned as null, whereas MPAndroidChart ignores null
     * and returns a default formatter when none is set.
     */
    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
