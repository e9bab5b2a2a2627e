/*
 * Holds one learning-plan allocation row, eighteen strings and a selected flag, and moves it
 * between screens as a Parcelable. Dates, times and counts are all kept as strings exactly as set,
 * with no parsing or arithmetic here. The Parcel constructor and writeToParcel list the strings in
 * one shared order and then the flag as a single byte; that order, not the field declaration
 * order, is what must stay in step between them.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers: the fields they set and read.
 */
public class LpAllocationModel implements Parcelable {
    private String allocationDate;
    private String allocationTime;
    private String deadlineDate;
    private String deadlineTime;
    private String evaluationDate;
    private String evaluationTime;
    private String groupName;
    /**
     * lateLpCount and lateSubjectCount are strings, so a caller wanting a number must parse them;
     * null means never set.
     */
    private String lateLpCount;
    private String lateSubjectCount;
    private String learningParameter;
    private String name;
    private String remark;
    private String subject;
    private String lpId;
    private String lpType;
    private String imageUrl;
    /**
     * selected starts false; it is declared before studentId and status but parceled after them.
     */
    private boolean selected;
    private String studentId;
    private String status;

    public LpAllocationModel() {
    }

    /** Passed to the late-submission sheet in a Bundle, so every field travels. */
    protected LpAllocationModel(Parcel in) {
        allocationDate = in.readString();
        allocationTime = in.readString();
        deadlineDate = in.readString();
        deadlineTime = in.readString();
        evaluationDate = in.readString();
        evaluationTime = in.readString();
        groupName = in.readString();
        lateLpCount = in.readString();
        lateSubjectCount = in.readString();
        learningParameter = in.readString();
        name = in.readString();
        remark = in.readString();
        subject = in.readString();
        lpId = in.readString();
        lpType = in.readString();
        imageUrl = in.readString();
        // studentId and status are read here, before the flag, because writeToParcel writes them
        // in that order; reading in declaration order instead would misalign the flag with the
        // strings.
        studentId = in.readString();
        status = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each string is written in the order the Parcel constructor reads it; add new fields at
        // the same position in both methods.
        dest.writeString(allocationDate);
        dest.writeString(allocationTime);
        dest.writeString(deadlineDate);
        dest.writeString(deadlineTime);
        dest.writeString(evaluationDate);
        dest.writeString(evaluationTime);
        dest.writeString(groupName);
        dest.writeString(lateLpCount);
        dest.writeString(lateSubjectCount);
        dest.writeString(learningParameter);
        dest.writeString(name);
        dest.writeString(remark);
        dest.writeString(subject);
        dest.writeString(lpId);
        dest.writeString(lpType);
        dest.writeString(imageUrl);
        dest.writeString(studentId);
        dest.writeString(status);
        // The boolean goes last as one byte, 1 for true and 0 for false, so a selected row writes
        // 1 and reads back true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<LpAllocationModel> CREATOR = new Creator<LpAllocationModel>() {
        @Override
        public LpAllocationModel createFromParcel(Parcel in) {
            // Rebuilds the row through the Parcel constructor, which reads the eighteen strings
            // and then the flag.
            return new LpAllocationModel(in);
        }

        @Override
        public LpAllocationModel[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new LpAllocationModel[size];
        }
    };

    /**
     * The accessors below only store and return their field, with no checks; each setter may store
     * null.
     */
    public String getAllocationDate() {
        return allocationDate;
    }

    public void setAllocationDate(String allocationDate) {
        this.allocationDate = allocationDate;
    }

    public String getAllocationTime() {
        return allocationTime;
    }

    public void setAllocationTime(String allocationTime) {
        this.allocationTime = allocationTime;
    }

    public String getDeadlineDate() {
        return deadlineDate;
    }

    public void setDeadlineDate(String deadlineDate) {
        this.deadlineDate = deadlineDate;
    }

    public String getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public String getEvaluationDate() {
        return evaluationDate;
    }

    public void setEvaluationDate(String evaluationDate) {
        this.evaluationDate = evaluationDate;
    }

    public String getEvaluationTime() {
        return evaluationTime;
    }

    public void setEvaluationTime(String evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLateLpCount() {
        return lateLpCount;
    }

    public void setLateLpCount(String lateLpCount) {
        this.lateLpCount = lateLpCount;
    }

    public String getLateSubjectCount() {
        return lateSubjectCount;
    }

    public void setLateSubjectCount(String lateSubjectCount) {
        this.lateSubjectCount = lateSubjectCount;
    }

    public String getLearningParameter() {
        return learningParameter;
    }

    public void setLearningParameter(String learningParameter) {
        this.learningParameter = learningParameter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getLpId() {
        return lpId;
    }

    public void setLpId(String lpId) {
        this.lpId = lpId;
    }

    public String getLpType() {
        return lpType;
    }

    public void setLpType(String lpType) {
        this.lpType = lpType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * isSelected returns the flag as last set, or as read back from the parcel.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * studentId is kept separately from lpId; setting one leaves the other unchanged.
     */
    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
