package com.norlemex.classroom.model;

import android.graphics.drawable.Drawable;

/**
 * Written from its callers: the fields they set and read.
 */
public class SubmissionStats {
    private String pending;
    private Drawable pendingDrawable;
    private String submitted;
    private Drawable submittedDrawable;
    private float submittedWeight;
    private String total;
    private Drawable firstDrawable;
    private String firstValue;
    private String label;
    private int pendingColor;
    private float pendingWeight;
    private Drawable secondDrawable;
    private String secondValue;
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

    public Drawable getFirstDrawable() {
        return firstDrawable;
    }

    public void setFirstDrawable(Drawable firstDrawable) {
        this.firstDrawable = firstDrawable;
    }

    public String getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(String firstValue) {
        this.firstValue = firstValue;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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
        return secondDrawable;
    }

    public void setSecondDrawable(Drawable secondDrawable) {
        this.secondDrawable = secondDrawable;
    }

    public String getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(String secondValue) {
        this.secondValue = secondValue;
    }

    public int getSubmittedColor() {
        return submittedColor;
    }

    public void setSubmittedColor(int submittedColor) {
        this.submittedColor = submittedColor;
    }
}
