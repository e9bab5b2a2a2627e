/*
 * Carries the submitted and pending counts as text, each with a drawable, an int color and a float
 * weight, plus a total. The getFirst..., getSecond... and getLabel methods return these same
 * fields under the names the binding reads, so setting submitted changes getFirstValue at once. No
 * separate state sits behind the alias getters.
 */
package com.norlemex.classroom.model;

import android.graphics.drawable.Drawable;

/**
 * Written from its callers: the fields they set and read. SectionCardBinding shows one item as
 * label = total, first value = submitted, second value = pending (each value on its drawable).
 */
public class SubmissionStats {
    private String pending;
    private Drawable pendingDrawable;
    private String submitted;
    private Drawable submittedDrawable;
    /**
     * Both weights are floats that start at 0f. Nothing here ties them to the counts, so a caller
     * must set each one itself.
     */
    private float submittedWeight;
    private String total;
    /**
     * Both colors are ints starting at 0, and unlike the values and drawables they have no alias
     * getter.
     */
    private int pendingColor;
    private float pendingWeight;
    private int submittedColor;

    public SubmissionStats() {
    }

    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public Drawable getPendingDrawable() {
        return pendingDrawable;
    }

    public void setPendingDrawable(Drawable pendingDrawable) {
        this.pendingDrawable = pendingDrawable;
    }

    public String getSubmitted() {
        return submitted;
    }

    public void setSubmitted(String submitted) {
        this.submitted = submitted;
    }

    public Drawable getSubmittedDrawable() {
        return submittedDrawable;
    }

    public void setSubmittedDrawable(Drawable submittedDrawable) {
        this.submittedDrawable = submittedDrawable;
    }

    public float getSubmittedWeight() {
        return submittedWeight;
    }

    public void setSubmittedWeight(float submittedWeight) {
        this.submittedWeight = submittedWeight;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the stored drawable reference itself, so the binding and this object share one
     * Drawable instance.
     */
    public Drawable getFirstDrawable() {
        return submittedDrawable;
    }

    public String getFirstValue() {
        return submitted;
    }

    public String getLabel() {
        return total;
    }

    public int getPendingColor() {
        return pendingColor;
    }

    public void setPendingColor(int pendingColor) {
        this.pendingColor = pendingColor;
    }

    public float getPendingWeight() {
        return pendingWeight;
    }

    public void setPendingWeight(float pendingWeight) {
        this.pendingWeight = pendingWeight;
    }

    public Drawable getSecondDrawable() {
        return pendingDrawable;
    }

    /**
     * Null until setPending runs, just as getSecondDrawable is null until setPendingDrawable.
     */
    public String getSecondValue() {
        return pending;
    }

    public int getSubmittedColor() {
        return submittedColor;
    }

    public void setSubmittedColor(int submittedColor) {
        this.submittedColor = submittedColor;
    }
}
