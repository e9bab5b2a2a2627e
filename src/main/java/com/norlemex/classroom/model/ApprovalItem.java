/*
 * Carries one approval row between screens as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same eleven fields in the same order, and Android rebuilds the object
 * through CREATOR, so a field added to one list must go at the same position in the other. Several
 * accessor pairs are second names for one field: firstName and name use facultyFirstName, imageUrl
 * uses facultyImageUrl, lastName uses facultyLastName, detail uses comment, and priority uses
 * priorityApproval.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers: the fields they set and read.
 * A value that one caller sets under one name and another reads under another is one field.
 */
public class ApprovalItem implements Parcelable {
    /**
     * A primitive, so it reads 0 until set, while every other field is null until set.
     */
    private int approvalId;
    private String comment;
    private String facultyFirstName;
    private String facultyImageUrl;
    private String facultyLastName;
    private String priorityApproval;
    private String status;
    private String approvedAfterTat;
    private String id;
    private String priorityFlag;
    private String userType;

    public ApprovalItem() {
    }

    public int getApprovalId() {
        return approvalId;
    }

    public void setApprovalId(int approvalId) {
        this.approvalId = approvalId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFacultyFirstName() {
        return facultyFirstName;
    }

    public void setFacultyFirstName(String facultyFirstName) {
        this.facultyFirstName = facultyFirstName;
    }

    public String getFacultyImageUrl() {
        return facultyImageUrl;
    }

    public void setFacultyImageUrl(String facultyImageUrl) {
        this.facultyImageUrl = facultyImageUrl;
    }

    public String getFacultyLastName() {
        return facultyLastName;
    }

    public void setFacultyLastName(String facultyLastName) {
        this.facultyLastName = facultyLastName;
    }

    /**
     * Shares facultyFirstName with getName; setFirstName, setName and setFacultyFirstName all
     * overwrite the same value.
     */
    public String getFirstName() {
        return facultyFirstName;
    }

    public void setFirstName(String firstName) {
        this.facultyFirstName = firstName;
    }

    public String getImageUrl() {
        return facultyImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.facultyImageUrl = imageUrl;
    }

    public String getLastName() {
        return facultyLastName;
    }

    public void setLastName(String lastName) {
        this.facultyLastName = lastName;
    }

    public String getPriorityApproval() {
        return priorityApproval;
    }

    public void setPriorityApproval(String priorityApproval) {
        this.priorityApproval = priorityApproval;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApprovedAfterTat() {
        return approvedAfterTat;
    }

    public void setApprovedAfterTat(String approvedAfterTat) {
        this.approvedAfterTat = approvedAfterTat;
    }

    /**
     * Another name for comment, so setDetail and setComment replace each other.
     */
    public String getDetail() {
        return comment;
    }

    public void setDetail(String detail) {
        this.comment = detail;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return facultyFirstName;
    }

    public void setName(String name) {
        this.facultyFirstName = name;
    }

    public String getPriority() {
        return priorityApproval;
    }

    public void setPriority(String priority) {
        this.priorityApproval = priority;
    }

    public String getPriorityFlag() {
        return priorityFlag;
    }

    public void setPriorityFlag(String priorityFlag) {
        this.priorityFlag = priorityFlag;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    protected ApprovalItem(Parcel in) {
        // writeValue stored the int boxed as an Integer, so the cast and unboxing here cannot meet
        // null.
        approvalId = (Integer) in.readValue(ApprovalItem.class.getClassLoader());
        // A null string written with writeValue comes back as null, so unset fields survive the
        // round trip.
        comment = (String) in.readValue(ApprovalItem.class.getClassLoader());
        facultyFirstName = (String) in.readValue(ApprovalItem.class.getClassLoader());
        facultyImageUrl = (String) in.readValue(ApprovalItem.class.getClassLoader());
        facultyLastName = (String) in.readValue(ApprovalItem.class.getClassLoader());
        priorityApproval = (String) in.readValue(ApprovalItem.class.getClassLoader());
        status = (String) in.readValue(ApprovalItem.class.getClassLoader());
        approvedAfterTat = (String) in.readValue(ApprovalItem.class.getClassLoader());
        id = (String) in.readValue(ApprovalItem.class.getClassLoader());
        priorityFlag = (String) in.readValue(ApprovalItem.class.getClassLoader());
        userType = (String) in.readValue(ApprovalItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor above; swapping two lines would put each value
        // into the other's field.
        dest.writeValue(approvalId);
        dest.writeValue(comment);
        dest.writeValue(facultyFirstName);
        dest.writeValue(facultyImageUrl);
        dest.writeValue(facultyLastName);
        dest.writeValue(priorityApproval);
        dest.writeValue(status);
        dest.writeValue(approvedAfterTat);
        dest.writeValue(id);
        dest.writeValue(priorityFlag);
        dest.writeValue(userType);
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields holds a file descriptor.
        return 0;
    }

    public static final Creator<ApprovalItem> CREATOR = new Creator<ApprovalItem>() {
        @Override
        public ApprovalItem createFromParcel(Parcel in) {
            return new ApprovalItem(in);
        }

        @Override
        public ApprovalItem[] newArray(int size) {
            // The array comes back sized but with every element null.
            return new ApprovalItem[size];
        }
    };
}
