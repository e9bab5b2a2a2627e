/*
 * Holds one string value, null until set, which callers store and read back unchanged.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class Marker {
    private String value;

    public Marker() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
