/*
 * Holds three mutable strings, code, title and slot; the fields are package-private and start
 * null, so getters return null until set.
 */
package com.norlemex.classroom.model;

public class SubjectInfo {
    String code;
    String title;
    String slot;
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlot() {
        return slot;
    }

    public void setSlot(String slot) {
        this.slot = slot;
    }


}
