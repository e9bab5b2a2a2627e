package com.norlemex.classroom.entities;

/**
 * Written from its callers: one area of specialization on the faculty profile, its name and
 * description.
 */
public class Specialization {
    private String name;
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
