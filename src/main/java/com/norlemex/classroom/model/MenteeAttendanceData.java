/*
 * Carries one mentee's attendance figures and profile details as plain mutable fields that callers
 * fill and read. Nothing is computed, parsed or checked here, so counts, percentages and dates
 * stay exactly as the text they were given.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class MenteeAttendanceData {
    /**
     * Counts such as this one are held as strings, and nothing here parses or range-checks them.
     * Callers that do arithmetic must convert the text themselves and handle null or non-numeric
     * values.
     */
    private String attendanceCount;
    private String attendanceSummary;
    private String attended;
    private String batchName;
    private String completedSessions;
    private String contactNumber;
    private String courseName;
    /**
     * Unlike the string fields, this int starts at 0 rather than null, so an unset count reads as
     * zero and cannot be told apart from a real zero.
     */
    private int exemptedCount;
    /**
     * Starts false. Only setExpanded changes it, so a fresh instance always reads as collapsed.
     */
    private boolean expanded;
    /**
     * Stored as given, with no rounding and no percent sign added or removed.
     */
    private String percentage;
    private String photoUrl;
    private String rollNo;
    private String sectionName;
    private String semesterId;
    private String semesterName;
    private String studentName;
    private String total;
    /**
     * Starts false, like expanded, until setTutorialVisible is called.
     */
    private boolean tutorialVisible;
    private String userId;
    private String absentLectures;
    private String attendancePercentage;
    private String batch;
    private String course;
    private String date;
    /**
     * An int like exemptedCount, so it also reads 0 until set.
     */
    private int exemptedLectures;
    private String leaveLectures;
    private String name;
    private String odString;
    private String phoneNumber;
    private String presentLectures;
    private String section;
    private String status;
    private String time;
    private String totalLectures;
    private String totalPresent;

    /**
     * Leaves every string field null, both ints 0 and both booleans false. No constructor takes
     * values, so everything is filled through the setters.
     */
    public MenteeAttendanceData() {
    }

    public String getAttendanceCount() {
        return attendanceCount;
    }

    public void setAttendanceCount(String attendanceCount) {
        this.attendanceCount = attendanceCount;
    }

    public String getAttendanceSummary() {
        return attendanceSummary;
    }

    public void setAttendanceSummary(String attendanceSummary) {
        this.attendanceSummary = attendanceSummary;
    }

    public String getAttended() {
        return attended;
    }

    public void setAttended(String attended) {
        this.attended = attended;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getCompletedSessions() {
        return completedSessions;
    }

    public void setCompletedSessions(String completedSessions) {
        this.completedSessions = completedSessions;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getExemptedCount() {
        return exemptedCount;
    }

    public void setExemptedCount(int exemptedCount) {
        this.exemptedCount = exemptedCount;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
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

    public String getSemesterId() {
        return semesterId;
    }

    public void setSemesterId(String semesterId) {
        this.semesterId = semesterId;
    }

    public String getSemesterName() {
        return semesterName;
    }

    public void setSemesterName(String semesterName) {
        this.semesterName = semesterName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public boolean isTutorialVisible() {
        return tutorialVisible;
    }

    public void setTutorialVisible(boolean tutorialVisible) {
        this.tutorialVisible = tutorialVisible;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAbsentLectures() {
        return attended;
    }

    public void setAbsentLectures(String absentLectures) {
        this.absentLectures = absentLectures;
    }

    public String getAttendancePercentage() {
        return percentage;
    }

    public void setAttendancePercentage(String attendancePercentage) {
        this.attendancePercentage = attendancePercentage;
    }

    public String getBatch() {
        return batchName;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getCourse() {
        return courseName;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getDate() {
        return attendanceSummary;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getExemptedLectures() {
        return exemptedCount;
    }

    public void setExemptedLectures(int exemptedLectures) {
        this.exemptedLectures = exemptedLectures;
    }

    public String getLeaveLectures() {
        return attendanceCount;
    }

    public void setLeaveLectures(String leaveLectures) {
        this.leaveLectures = leaveLectures;
    }

    public String getName() {
        return attendanceSummary;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOdString() {
        return courseName;
    }

    public void setOdString(String odString) {
        this.odString = odString;
    }

    public String getPhoneNumber() {
        return contactNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPresentLectures() {
        return completedSessions;
    }

    public void setPresentLectures(String presentLectures) {
        this.presentLectures = presentLectures;
    }

    public String getSection() {
        return contactNumber;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getStatus() {
        return rollNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return semesterName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotalLectures() {
        return total;
    }

    public void setTotalLectures(String totalLectures) {
        this.totalLectures = totalLectures;
    }

    public String getTotalPresent() {
        return studentName;
    }

    public void setTotalPresent(String totalPresent) {
        this.totalPresent = totalPresent;
    }
}
