/*
 * Keeps one user's columns in nine string fields, filled by the all-argument constructor, plus an
 * optional display-name override. Several getter names return the same field, so screens that ask
 * for an id, a title or a role all read one stored value. After construction, only title,
 * department and full name can be changed.
 */
package com.norlemex.classroom.model;

import androidx.databinding.BaseObservable;

/**
 * The signed-in user (USER table) and, from AdditionalFacultyDao, a co-faculty entry. Written from
 * its callers: UserDao stores and reads the columns under the names below, so each pair of names
 * reaches one field (auth_token holds the user's numeric id, the "Authtoken" of GetLogin).
 */
public class Member extends BaseObservable {
    private String authToken;
    private String userRefId;
    private String firstName;
    private String lastName;
    private String email;
    private String profilePic;
    private String userType;
    private String campusId;
    private String userName;
    /**
     * Neither constructor sets this field, so it stays null until setFullName is called, and
     * getFullName then builds the name from firstName and lastName.
     */
    private String fullName;

    public Member() {
    }

    /**
     * Takes the columns in table order and leaves fullName null.
     */
    public Member(String authToken, String userRefId, String firstName, String lastName, String email,
                  String profilePic, String userType, String campusId, String userName) {
        this.authToken = authToken;
        this.userRefId = userRefId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.profilePic = profilePic;
        this.userType = userType;
        this.campusId = campusId;
        this.userName = userName;
    }

    public String getAuthToken() {
        return authToken;
    }

    /** The user's id (auth_token column). */
    public String getId() {
        return authToken;
    }

    /**
     * getUserId, getMemberId, getStudentId, getEmpId and getToken are further names for the same
     * authToken value, so none of them can differ.
     */
    public String getUserId() {
        return authToken;
    }

    public String getMemberId() {
        return authToken;
    }

    public String getStudentId() {
        return authToken;
    }

    public String getEmpId() {
        return authToken;
    }

    public String getToken() {
        return authToken;
    }

    public String getUserRefId() {
        return userRefId;
    }

    /** The user_ref_id column. */
    public String getTitle() {
        return userRefId;
    }

    /**
     * Writes userRefId, so getUserRefId, getTitle and getClassId all return the new value.
     */
    public void setTitle(String userRefId) {
        this.userRefId = userRefId;
    }

    public String getClassId() {
        return userRefId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Any non-null override wins. Otherwise a null first name becomes nothing, and the last name
     * is added after one space only when it is non-null and non-empty. For example, "A" and null
     * give "A", "A" and "B" give "A B", null and "B" give " B", and null and null give an empty
     * result.
     */
    public String getFullName() {
        if (fullName != null) return fullName;
        return (firstName == null ? "" : firstName) + (lastName == null || lastName.isEmpty() ? "" : " " + lastName);
    }

    /**
     * Passing null switches getFullName back to the name built from firstName and lastName.
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /** The email column. */
    public String getPhone() {
        return email;
    }

    /** The userName column: the name signed in with. */
    public String getEmail() {
        return userName;
    }

    public String getUserName() {
        return userName;
    }

    /** The profile_pic column. */
    public String getDepartment() {
        return profilePic;
    }

    /**
     * Writes profilePic, so getProfilePic returns the new value as well.
     */
    public void setDepartment(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getProfilePic() {
        return profilePic;
    }

    /** The user_type column (FTL, STF, EXM, ADM). */
    public String getRole() {
        return userType;
    }

    public String getUserType() {
        return userType;
    }

    /** The campus_id column. */
    public String getAvatarUrl() {
        return campusId;
    }

    public String getCampusId() {
        return campusId;
    }
}
