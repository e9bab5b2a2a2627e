/*
 * Holds an id, a name and an extra string as plain settable fields.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class CourseCategory {
    private int id;
    private String name;
    private String extraData;

    public CourseCategory() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * getLeaveType and setLeaveType read and write the same name field as getName and setName, so
     * setting either name changes both.
     */
    public String getLeaveType() {
        return name;
    }

    public void setLeaveType(String name) {
        this.name = name;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }
}
