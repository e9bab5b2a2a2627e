package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class Legend {
    private String code;
    private int color;

    public Legend() {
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
