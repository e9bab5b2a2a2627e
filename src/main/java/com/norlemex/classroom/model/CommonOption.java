/*
 * Pairs a display name with an arbitrary record and that record's id, so one option type can back
 * several pickers. The id is stored separately from value, and nothing here keeps the two in step.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class CommonOption {
    private String name;
    private Object value;
    private int id;

    public CommonOption() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The record behind the option (EducationLevel, AppInfo degree, AppSummary stream); null for a
     * placeholder or a plain label.
     */
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * The id of the record behind the option, which the education rows store and look up.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
