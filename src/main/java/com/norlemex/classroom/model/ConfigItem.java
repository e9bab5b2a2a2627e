/*
 * Holds one student's row data in eight fields set through the plain accessors. The alias getters
 * at the end have no storage of their own and return some of those same fields, so a setter call
 * shows through both names.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: one field for each value StudentGroupLpsDialog sets. The member row
 * reads them under its own names: name the student's name, title the roll number, description the
 * section, enabled whether the student submitted, key the picture and type the request count.
 */
public class ConfigItem {
    private boolean isSubmitter;
    private String rollNo;
    private String sectionName;
    /**
     * studentId and submittedBy have no alias getter, so the row's own names never reach them;
     * they are read only through their plain getters.
     */
    private String studentId;
    private String studentName;
    private String submittedBy;
    private String totalRequestCount;
    private String userPic;

    public ConfigItem() {
    }

    /**
     * The doubled "isIs" follows the setter's name; isEnabled returns this same flag.
     */
    public boolean isIsSubmitter() {
        return isSubmitter;
    }

    public void setIsSubmitter(boolean isSubmitter) {
        this.isSubmitter = isSubmitter;
    }

    public String getRollNo() {
        return rollNo;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getSubmittedBy() {
        return submittedBy;
    }

    public void setSubmittedBy(String submittedBy) {
        this.submittedBy = submittedBy;
    }

    /**
     * The request count is kept as a String and shown as given; nothing here parses it as a
     * number.
     */
    public String getTotalRequestCount() {
        return totalRequestCount;
    }

    public void setTotalRequestCount(String totalRequestCount) {
        this.totalRequestCount = totalRequestCount;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    /**
     * The alias getters have no setters, so change their values through the matching plain setter.
     * For example, setSectionName("B") makes getDescription() return "B".
     */
    public String getDescription() {
        return sectionName;
    }

    public boolean isEnabled() {
        return isSubmitter;
    }

    public String getKey() {
        return userPic;
    }

    public String getName() {
        return studentName;
    }

    public String getTitle() {
        return rollNo;
    }

    public String getType() {
        return totalRequestCount;
    }
}
