/*
 * Holds a task's description string and nothing else; it stays null until setDescription is
 * called, with no checks on the value.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class InternshipTask {
    private String description;

    public InternshipTask() {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
