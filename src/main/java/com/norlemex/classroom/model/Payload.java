/*
 * Plain holder for four package-visible strings: key and note have only setters, while value and
 * extra can be both read and set.
 */
package com.norlemex.classroom.model;

public class Payload {
    String key;
    String value;
    String extra;
    String note;

    public String getValue() {
        return value;
    }
    public void setKey(String key) {
        this.key = key;
    }

    public String getExtra() {
        return extra;
    }
    public void setValue(String value) {
        this.value = value;
    }
    public void setExtra(String extra) {
        this.extra = extra;
    }
    public void setNote(String note) {
        this.note = note;
    }
}
