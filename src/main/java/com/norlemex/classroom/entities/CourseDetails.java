package com.norlemex.classroom.entities;

/**
 * Written from its callers: a course as the course cards and the add/update course form read it.
 */
public class CourseDetails {
    private String courseCode;
    private String courseName;
    private String category;
    private String code;
    private String name;
    private String fullName;

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName;
    }
}
