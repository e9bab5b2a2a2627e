/*
 * Plain mutable holder for one course, read by the course cards and by the add and update course
 * form. Two pairs of accessors share a field: getFullName and getCourseFullName return the same
 * value, as do getCategory and getCourseCategoryName. courseCode and code, and courseName and
 * name, are separate fields. editing and expanded are plain flags with no link to the other
 * fields.
 */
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
    /**
     * The numeric ids are primitives, so an unset id reads as 0 rather than null.
     */
    private int courseId;
    private int courseCategoryId;
    private int campusId;
    private String status;
    private String source;
    private boolean editing;
    private boolean expanded;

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

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * The master screens call the full name and the category name by these names; they are the
     * same values the course cards read as fullName and category.
     */
    public String getCourseFullName() {
        return fullName;
    }

    public void setCourseFullName(String courseFullName) {
        // Writes the same field getFullName reads, so getFullName sees the new value at once.
        this.fullName = courseFullName;
    }

    public String getCourseCategoryName() {
        return category;
    }

    public void setCourseCategoryName(String courseCategoryName) {
        // Overwrites category, the value getCategory returns.
        this.category = courseCategoryName;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseCategoryId() {
        return courseCategoryId;
    }

    public void setCourseCategoryId(int courseCategoryId) {
        this.courseCategoryId = courseCategoryId;
    }

    public int getCampusId() {
        return campusId;
    }

    public void setCampusId(int campusId) {
        this.campusId = campusId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        // expanded and editing are independent flags; setting one never changes the other.
        this.expanded = expanded;
    }
}
