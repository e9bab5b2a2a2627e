/*
 * One row of a leave or group list, holding twenty fields that many alias accessors share. Each
 * alias pair reads and writes an existing field instead of a new one, so screens using different
 * names see the same value: writing through one name changes what all its aliases return.
 * Parceling goes through writeValue and readValue, which tag each value with its type, and the
 * Parcel constructor must read the twenty fields in exactly the order writeToParcel writes them.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers: the fields they set and read.
 * A value that one caller sets under one name and another reads under another is one field.
 */
public class LeaveHistory implements Parcelable {
    /**
     * actionVisibility is also read and written as PokeVisibility, and pendingVisibility as
     * EditVisibility; both are plain ints that start at 0.
     */
    private int actionVisibility;
    /**
     * date is shared by ApplicationDate, Fromholiday, Group and LeaveDate: setFromholiday("x")
     * makes getGroup(), getLeaveDate() and getApplicationDate() all return "x".
     */
    private String date;
    /**
     * days is shared by GgroupName, LeaveDays and LeaveDuration.
     */
    private String days;
    /**
     * fileName is also GCLName, and id is also LeaveId.
     */
    private String fileName;
    private String id;
    /**
     * leaveName is shared by ClassName, GroupName, LeaveDaysName and Type, so setting a class name
     * replaces the leave name and the type.
     */
    private String leaveName;
    /**
     * leaveTillDate is also read and written as TotalLeave.
     */
    private String leaveTillDate;
    private int pendingVisibility;
    /**
     * poke is one boolean behind both isPoke/setPoke and isPoked/setPoked; it starts false.
     */
    private boolean poke;
    /**
     * reason is also LeaveReason and Message.
     */
    private String reason;
    /**
     * rollNo is also FacultyType, and studentName is also FacultyName.
     */
    private String rollNo;
    private String status;
    private String studentImageUrl;
    private String studentName;
    /**
     * subject is shared by LeaveSubject, Subjects and Toholiday, and time by LeaveTime, Name and
     * Section.
     */
    private String subject;
    private String time;
    /**
     * approvalStatus, imageUrl, leaveDurationLabel, leaveUrl, status and studentImageUrl each have
     * only their own accessors.
     */
    private String approvalStatus;
    private String imageUrl;
    private String leaveDurationLabel;
    private String leaveUrl;

    public LeaveHistory() {
    }

    public int getActionVisibility() {
        return actionVisibility;
    }

    public void setActionVisibility(int actionVisibility) {
        this.actionVisibility = actionVisibility;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLeaveName() {
        return leaveName;
    }

    public void setLeaveName(String leaveName) {
        this.leaveName = leaveName;
    }

    public String getLeaveTillDate() {
        return leaveTillDate;
    }

    public void setLeaveTillDate(String leaveTillDate) {
        this.leaveTillDate = leaveTillDate;
    }

    public int getPendingVisibility() {
        return pendingVisibility;
    }

    public void setPendingVisibility(int pendingVisibility) {
        this.pendingVisibility = pendingVisibility;
    }

    public boolean isPoke() {
        return poke;
    }

    public void setPoke(boolean poke) {
        this.poke = poke;
    }

    public boolean isPoked() {
        return poke;
    }

    public void setPoked(boolean poked) {
        this.poke = poked;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRollNo() {
        return rollNo;
    }

    public void setRollNo(String rollNo) {
        this.rollNo = rollNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStudentImageUrl() {
        return studentImageUrl;
    }

    public void setStudentImageUrl(String studentImageUrl) {
        this.studentImageUrl = studentImageUrl;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * From here on the accessors are aliases of the fields above; none adds state.
     */
    public String getApplicationDate() {
        return date;
    }

    public void setApplicationDate(String applicationDate) {
        this.date = applicationDate;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getClassName() {
        return leaveName;
    }

    public void setClassName(String className) {
        this.leaveName = className;
    }

    /**
     * getEditVisibility returns pendingVisibility, so setting the edit visibility also changes
     * what getPendingVisibility returns.
     */
    public int getEditVisibility() {
        return pendingVisibility;
    }

    public void setEditVisibility(int editVisibility) {
        this.pendingVisibility = editVisibility;
    }

    public String getFacultyName() {
        return studentName;
    }

    public void setFacultyName(String facultyName) {
        this.studentName = facultyName;
    }

    public String getFacultyType() {
        return rollNo;
    }

    public void setFacultyType(String facultyType) {
        this.rollNo = facultyType;
    }

    /**
     * Fromholiday and Toholiday write different fields, date and subject, so setting both keeps
     * both, but setToholiday replaces whatever subject was set.
     */
    public String getFromholiday() {
        return date;
    }

    public void setFromholiday(String fromholiday) {
        this.date = fromholiday;
    }

    public String getGCLName() {
        return fileName;
    }

    public void setGCLName(String gCLName) {
        this.fileName = gCLName;
    }

    public String getGgroupName() {
        return days;
    }

    public void setGgroupName(String ggroupName) {
        this.days = ggroupName;
    }

    public String getGroup() {
        return date;
    }

    public void setGroup(String group) {
        this.date = group;
    }

    public String getGroupName() {
        return leaveName;
    }

    public void setGroupName(String groupName) {
        this.leaveName = groupName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLeaveDate() {
        return date;
    }

    public void setLeaveDate(String leaveDate) {
        this.date = leaveDate;
    }

    public String getLeaveDays() {
        return days;
    }

    public void setLeaveDays(String leaveDays) {
        this.days = leaveDays;
    }

    public String getLeaveDaysName() {
        return leaveName;
    }

    public void setLeaveDaysName(String leaveDaysName) {
        this.leaveName = leaveDaysName;
    }

    /**
     * getLeaveDuration returns days, the same string as getLeaveDays and getGgroupName; it is not
     * derived from date or subject.
     */
    public String getLeaveDuration() {
        return days;
    }

    public void setLeaveDuration(String leaveDuration) {
        this.days = leaveDuration;
    }

    public String getLeaveDurationLabel() {
        return leaveDurationLabel;
    }

    public void setLeaveDurationLabel(String leaveDurationLabel) {
        this.leaveDurationLabel = leaveDurationLabel;
    }

    /**
     * LeaveId and the plain id accessors share one field, so either setter replaces the other's
     * value.
     */
    public String getLeaveId() {
        return id;
    }

    public void setLeaveId(String leaveId) {
        this.id = leaveId;
    }

    public String getLeaveReason() {
        return reason;
    }

    public void setLeaveReason(String leaveReason) {
        this.reason = leaveReason;
    }

    public String getLeaveSubject() {
        return subject;
    }

    public void setLeaveSubject(String leaveSubject) {
        this.subject = leaveSubject;
    }

    public String getLeaveTime() {
        return time;
    }

    public void setLeaveTime(String leaveTime) {
        this.time = leaveTime;
    }

    public String getLeaveUrl() {
        return leaveUrl;
    }

    public void setLeaveUrl(String leaveUrl) {
        this.leaveUrl = leaveUrl;
    }

    public String getMessage() {
        return reason;
    }

    public void setMessage(String message) {
        this.reason = message;
    }

    /**
     * getName returns time, not studentName; a value set with setName is what getLeaveTime and
     * getSection return.
     */
    public String getName() {
        return time;
    }

    public void setName(String name) {
        this.time = name;
    }

    /**
     * getPokeVisibility returns actionVisibility; setActionVisibility and setPokeVisibility
     * overwrite each other.
     */
    public int getPokeVisibility() {
        return actionVisibility;
    }

    public void setPokeVisibility(int pokeVisibility) {
        this.actionVisibility = pokeVisibility;
    }

    public String getSection() {
        return time;
    }

    public void setSection(String section) {
        this.time = section;
    }

    public String getSubjects() {
        return subject;
    }

    public void setSubjects(String subjects) {
        this.subject = subjects;
    }

    public String getToholiday() {
        return subject;
    }

    public void setToholiday(String toholiday) {
        this.subject = toholiday;
    }

    /**
     * getTotalLeave returns leaveTillDate as set; no count is computed from date or days.
     */
    public String getTotalLeave() {
        return leaveTillDate;
    }

    public void setTotalLeave(String totalLeave) {
        this.leaveTillDate = totalLeave;
    }

    public String getType() {
        return leaveName;
    }

    public void setType(String type) {
        this.leaveName = type;
    }

    protected LeaveHistory(Parcel in) {
        // The ints and the boolean are boxed by writeValue, so the values read back here are never
        // null and the casts unbox them directly; the strings come back null where null was
        // written.
        actionVisibility = (Integer) in.readValue(LeaveHistory.class.getClassLoader());
        // Every later read takes the next tagged value, so this list must stay in the same order
        // as writeToParcel; swapping two strings would not fail but would put each in the other's
        // field.
        date = (String) in.readValue(LeaveHistory.class.getClassLoader());
        days = (String) in.readValue(LeaveHistory.class.getClassLoader());
        fileName = (String) in.readValue(LeaveHistory.class.getClassLoader());
        id = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveName = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveTillDate = (String) in.readValue(LeaveHistory.class.getClassLoader());
        pendingVisibility = (Integer) in.readValue(LeaveHistory.class.getClassLoader());
        poke = (Boolean) in.readValue(LeaveHistory.class.getClassLoader());
        reason = (String) in.readValue(LeaveHistory.class.getClassLoader());
        rollNo = (String) in.readValue(LeaveHistory.class.getClassLoader());
        status = (String) in.readValue(LeaveHistory.class.getClassLoader());
        studentImageUrl = (String) in.readValue(LeaveHistory.class.getClassLoader());
        studentName = (String) in.readValue(LeaveHistory.class.getClassLoader());
        subject = (String) in.readValue(LeaveHistory.class.getClassLoader());
        time = (String) in.readValue(LeaveHistory.class.getClassLoader());
        approvalStatus = (String) in.readValue(LeaveHistory.class.getClassLoader());
        imageUrl = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveDurationLabel = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveUrl = (String) in.readValue(LeaveHistory.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twenty values in a fixed order, ending with leaveUrl; a new field must be appended here
        // and read at the same position in the Parcel constructor.
        dest.writeValue(actionVisibility);
        dest.writeValue(date);
        dest.writeValue(days);
        dest.writeValue(fileName);
        dest.writeValue(id);
        dest.writeValue(leaveName);
        dest.writeValue(leaveTillDate);
        dest.writeValue(pendingVisibility);
        dest.writeValue(poke);
        dest.writeValue(reason);
        dest.writeValue(rollNo);
        dest.writeValue(status);
        dest.writeValue(studentImageUrl);
        dest.writeValue(studentName);
        dest.writeValue(subject);
        dest.writeValue(time);
        dest.writeValue(approvalStatus);
        dest.writeValue(imageUrl);
        dest.writeValue(leaveDurationLabel);
        dest.writeValue(leaveUrl);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<LeaveHistory> CREATOR = new Creator<LeaveHistory>() {
        @Override
        public LeaveHistory createFromParcel(Parcel in) {
            // Builds the instance through the Parcel constructor, which reads all twenty values.
            return new LeaveHistory(in);
        }

        @Override
        public LeaveHistory[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new LeaveHistory[size];
        }
    };
}
