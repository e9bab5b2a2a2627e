/*
 * Pairs an integer id, 0 until set, with a display name, null until set. Neither value is
 * validated.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class EducationLevel {
    private int id;
    private String name;

    public EducationLevel() {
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
}
