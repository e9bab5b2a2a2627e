/*
 * Pairs an int colour with a code label for one legend row; the two-argument constructor takes
 * colour first, then code.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class Legend {
    private String code;
    /**
     * With the no-argument constructor, color starts at 0 and code at null.
     */
    private int color;

    public Legend() {
    }

    /** One legend row: the slice colour and its label. */
    public Legend(int color, String code) {
        this.color = color;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
