/*
 * Holds one college type record as plain mutable fields, each with a getter and a setter. Nothing
 * is validated or derived, so every value reads back exactly as it was last set, and the strings
 * stay null until a caller sets them.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class CollegeTypeModel {
    /**
     * campusId and id are ints, so an unset value reads as 0 rather than null, and a caller cannot
     * tell 0 apart from "not set".
     */
    private int campusId;
    private String createdBy;
    /**
     * The creation time is kept as a String in whatever form the caller supplies; nothing here
     * parses or formats it.
     */
    private String createdOn;
    private int id;
    private String name;
    private String source;
    private String status;
    private String uniqueId;

    public CollegeTypeModel() {
    }

    public int getCampusId() {
        return campusId;
    }

    public void setCampusId(int campusId) {
        this.campusId = campusId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
