/*
 * Carries one faculty member's email, stream, type, first and last name and mobile as plain
 * strings with a getter and setter each, and no logic or checks, so any field may be null until
 * set.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class Faculty implements java.io.Serializable {
    /**
     * Being Serializable, all six String fields go through default Java serialization, so renaming
     * or retyping a field changes that serialized form.
     */
    private String emailId;
    private String facultyStream;
    private String facultyType;
    private String firstName;
    private String lastName;
    private String mobile;

    public Faculty() {
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getFacultyStream() {
        return facultyStream;
    }

    public void setFacultyStream(String facultyStream) {
        this.facultyStream = facultyStream;
    }

    public String getFacultyType() {
        return facultyType;
    }

    public void setFacultyType(String facultyType) {
        this.facultyType = facultyType;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
