package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class ConfigItem {
    private boolean isSubmitter;
    private String rollNo;
    private String sectionName;
    private String studentId;
    private String studentName;
    private String submittedBy;
    private String totalRequestCount;
    private String userPic;
    private String description;
    private boolean enabled;
    private String key;
    private String name;
    private String title;
    private String type;

    public ConfigItem() {
    }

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
