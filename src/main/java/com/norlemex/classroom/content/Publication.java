package com.norlemex.classroom.content;

/**
 * Written from its callers: one publication on the faculty profile.
 */
public class Publication {
    private String projectName;

    public String getProjectName() {
        return projectName;
    }
}
