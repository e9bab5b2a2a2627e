package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers: the fields they set and read.
 */
public class LeaveHistory implements Parcelable {
    private int actionVisibility;
    private String date;
    private String days;
    private String fileName;
    private String id;
    private String leaveName;
    private String leaveTillDate;
    private int pendingVisibility;
    private boolean poke;
    private boolean poked;
    private String reason;
    private String rollNo;
    private String status;
    private String studentImageUrl;
    private String studentName;
    private String subject;
    private String time;
    private String applicationDate;
    private String approvalStatus;
    private String className;
    private int editVisibility;
    private String facultyName;
    private String facultyType;
    private String fromholiday;
    private String gCLName;
    private String ggroupName;
    private String group;
    private String groupName;
    private String imageUrl;
    private String leaveDate;
    private String leaveDays;
    private String leaveDaysName;
    private String leaveDuration;
    private String leaveDurationLabel;
    private String leaveId;
    private String leaveReason;
    private String leaveSubject;
    private String leaveTime;
    private String leaveUrl;
    private String message;
    private String name;
    private int pokeVisibility;
    private String section;
    private String subjects;
    private String toholiday;
    private String totalLeave;
    private String type;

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
        return poked;
    }

    public void setPoked(boolean poked) {
        this.poked = poked;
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

    public String getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(String applicationDate) {
        this.applicationDate = applicationDate;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getEditVisibility() {
        return editVisibility;
    }

    public void setEditVisibility(int editVisibility) {
        this.editVisibility = editVisibility;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getFacultyType() {
        return facultyType;
    }

    public void setFacultyType(String facultyType) {
        this.facultyType = facultyType;
    }

    public String getFromholiday() {
        return fromholiday;
    }

    public void setFromholiday(String fromholiday) {
        this.fromholiday = fromholiday;
    }

    public String getGCLName() {
        return gCLName;
    }

    public void setGCLName(String gCLName) {
        this.gCLName = gCLName;
    }

    public String getGgroupName() {
        return ggroupName;
    }

    public void setGgroupName(String ggroupName) {
        this.ggroupName = ggroupName;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public String getLeaveDays() {
        return leaveDays;
    }

    public void setLeaveDays(String leaveDays) {
        this.leaveDays = leaveDays;
    }

    public String getLeaveDaysName() {
        return leaveDaysName;
    }

    public void setLeaveDaysName(String leaveDaysName) {
        this.leaveDaysName = leaveDaysName;
    }

    public String getLeaveDuration() {
        return leaveDuration;
    }

    public void setLeaveDuration(String leaveDuration) {
        this.leaveDuration = leaveDuration;
    }

    public String getLeaveDurationLabel() {
        return leaveDurationLabel;
    }

    public void setLeaveDurationLabel(String leaveDurationLabel) {
        this.leaveDurationLabel = leaveDurationLabel;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public String getLeaveSubject() {
        return leaveSubject;
    }

    public void setLeaveSubject(String leaveSubject) {
        this.leaveSubject = leaveSubject;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getLeaveUrl() {
        return leaveUrl;
    }

    public void setLeaveUrl(String leaveUrl) {
        this.leaveUrl = leaveUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPokeVisibility() {
        return pokeVisibility;
    }

    public void setPokeVisibility(int pokeVisibility) {
        this.pokeVisibility = pokeVisibility;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }

    public String getToholiday() {
        return toholiday;
    }

    public void setToholiday(String toholiday) {
        this.toholiday = toholiday;
    }

    public String getTotalLeave() {
        return totalLeave;
    }

    public void setTotalLeave(String totalLeave) {
        this.totalLeave = totalLeave;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    protected LeaveHistory(Parcel in) {
        actionVisibility = (Integer) in.readValue(LeaveHistory.class.getClassLoader());
        date = (String) in.readValue(LeaveHistory.class.getClassLoader());
        days = (String) in.readValue(LeaveHistory.class.getClassLoader());
        fileName = (String) in.readValue(LeaveHistory.class.getClassLoader());
        id = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveName = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveTillDate = (String) in.readValue(LeaveHistory.class.getClassLoader());
        pendingVisibility = (Integer) in.readValue(LeaveHistory.class.getClassLoader());
        poke = (Boolean) in.readValue(LeaveHistory.class.getClassLoader());
        poked = (Boolean) in.readValue(LeaveHistory.class.getClassLoader());
        reason = (String) in.readValue(LeaveHistory.class.getClassLoader());
        rollNo = (String) in.readValue(LeaveHistory.class.getClassLoader());
        status = (String) in.readValue(LeaveHistory.class.getClassLoader());
        studentImageUrl = (String) in.readValue(LeaveHistory.class.getClassLoader());
        studentName = (String) in.readValue(LeaveHistory.class.getClassLoader());
        subject = (String) in.readValue(LeaveHistory.class.getClassLoader());
        time = (String) in.readValue(LeaveHistory.class.getClassLoader());
        applicationDate = (String) in.readValue(LeaveHistory.class.getClassLoader());
        approvalStatus = (String) in.readValue(LeaveHistory.class.getClassLoader());
        className = (String) in.readValue(LeaveHistory.class.getClassLoader());
        editVisibility = (Integer) in.readValue(LeaveHistory.class.getClassLoader());
        facultyName = (String) in.readValue(LeaveHistory.class.getClassLoader());
        facultyType = (String) in.readValue(LeaveHistory.class.getClassLoader());
        fromholiday = (String) in.readValue(LeaveHistory.class.getClassLoader());
        gCLName = (String) in.readValue(LeaveHistory.class.getClassLoader());
        ggroupName = (String) in.readValue(LeaveHistory.class.getClassLoader());
        group = (String) in.readValue(LeaveHistory.class.getClassLoader());
        groupName = (String) in.readValue(LeaveHistory.class.getClassLoader());
        imageUrl = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveDate = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveDays = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveDaysName = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveDuration = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveDurationLabel = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveId = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveReason = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveSubject = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveTime = (String) in.readValue(LeaveHistory.class.getClassLoader());
        leaveUrl = (String) in.readValue(LeaveHistory.class.getClassLoader());
        message = (String) in.readValue(LeaveHistory.class.getClassLoader());
        name = (String) in.readValue(LeaveHistory.class.getClassLoader());
        pokeVisibility = (Integer) in.readValue(LeaveHistory.class.getClassLoader());
        section = (String) in.readValue(LeaveHistory.class.getClassLoader());
        subjects = (String) in.readValue(LeaveHistory.class.getClassLoader());
        toholiday = (String) in.readValue(LeaveHistory.class.getClassLoader());
        totalLeave = (String) in.readValue(LeaveHistory.class.getClassLoader());
        type = (String) in.readValue(LeaveHistory.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(actionVisibility);
        dest.writeValue(date);
        dest.writeValue(days);
        dest.writeValue(fileName);
        dest.writeValue(id);
        dest.writeValue(leaveName);
        dest.writeValue(leaveTillDate);
        dest.writeValue(pendingVisibility);
        dest.writeValue(poke);
        dest.writeValue(poked);
        dest.writeValue(reason);
        dest.writeValue(rollNo);
        dest.writeValue(status);
        dest.writeValue(studentImageUrl);
        dest.writeValue(studentName);
        dest.writeValue(subject);
        dest.writeValue(time);
        dest.writeValue(applicationDate);
        dest.writeValue(approvalStatus);
        dest.writeValue(className);
        dest.writeValue(editVisibility);
        dest.writeValue(facultyName);
        dest.writeValue(facultyType);
        dest.writeValue(fromholiday);
        dest.writeValue(gCLName);
        dest.writeValue(ggroupName);
        dest.writeValue(group);
        dest.writeValue(groupName);
        dest.writeValue(imageUrl);
        dest.writeValue(leaveDate);
        dest.writeValue(leaveDays);
        dest.writeValue(leaveDaysName);
        dest.writeValue(leaveDuration);
        dest.writeValue(leaveDurationLabel);
        dest.writeValue(leaveId);
        dest.writeValue(leaveReason);
        dest.writeValue(leaveSubject);
        dest.writeValue(leaveTime);
        dest.writeValue(leaveUrl);
        dest.writeValue(message);
        dest.writeValue(name);
        dest.writeValue(pokeVisibility);
        dest.writeValue(section);
        dest.writeValue(subjects);
        dest.writeValue(toholiday);
        dest.writeValue(totalLeave);
        dest.writeValue(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeaveHistory> CREATOR = new Creator<LeaveHistory>() {
        @Override
        public LeaveHistory createFromParcel(Parcel in) {
            return new LeaveHistory(in);
        }

        @Override
        public LeaveHistory[] newArray(int size) {
            return new LeaveHistory[size];
        }
    };
}
