/*
 * Has no accessors, so code outside the class can reach these fields only through reflection.
 */
package com.norlemex.classroom.model;

/**
 * One course of a campus as the course list service returns it. Gson fills the fields by their
 * JSON names.
 */
public class CourseDetails {
    private int id;
    private String course_Name;
    private String description;
    private String del_Status;
    private String app_Status;
    private String code;
}
