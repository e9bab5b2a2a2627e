/*
 * Holds one feedback record's text fields, three yes/no flags and two whole-number counters, and
 * carries them between Android components as a Parcel. The setters only store values; none raises
 * a data-binding change notification, even though the class extends BaseObservable. writeToParcel
 * and CREATOR.createFromParcel form a pair that must write and read the same fields in the same
 * order. If one side changes without the other, every later field reads the wrong bytes.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class FeedbackDetail extends BaseObservable implements Parcelable {

    private String title;
    /**
     * These fields are package-private, so CREATOR and other classes in this package can set them
     * directly, bypassing the setters.
     */
    String subject, startDate, endDate, createdBy, remarks, status, description;
    boolean active, published;

    private String category, department, location, owner;

    boolean anonymous;

    private String comments;

    private int totalResponses;

    /**
     * This is an int, so only a whole-number average can be held; a caller must round or truncate
     * before calling setAverageRating.
     */
    private int averageRating;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getSubject() {
        return subject;
    }

    public void setTotalResponses(int totalResponses) {
        this.totalResponses = totalResponses;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAverageRating(int averageRating) {
        this.averageRating = averageRating;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isActive() {
        return active;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isPublished() {
        return published;
    }

    public String getDescription() {
        return description;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getCategory() {
        return category;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDepartment() {
        return department;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getLocation() {
        return location;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOwner() {
        return owner;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getStatus() {
        return status;
    }

    public String getComments() {
        return comments;
    }

    public int getTotalResponses() {
        return totalResponses;
    }

    public int getAverageRating() {
        return averageRating;
    }

    @Override
    public int describeContents() {
        // This returns 0 because no field holds a file descriptor, which is the only case this
        // flag marks.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: title first and averageRating last.
        // createFromParcel reads in exactly this sequence.
        dest.writeString(title);
        dest.writeString(subject);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(createdBy);
        dest.writeString(remarks);
        dest.writeString(status);
        // Each boolean goes out as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (published ? 1 : 0));
        dest.writeString(description);
        dest.writeString(category);
        dest.writeString(department);
        dest.writeString(location);
        dest.writeString(owner);
        dest.writeByte((byte) (anonymous ? 1 : 0));
        dest.writeString(comments);
        // The two counters are written last, as 4-byte ints, after the final string.
        dest.writeInt(totalResponses);
        dest.writeInt(averageRating);
    }

    /**
     * Android finds this factory by reflection under the exact name CREATOR, so the field must
     * stay public, static and named this way.
     */
    public static final Creator<FeedbackDetail> CREATOR = new Creator<FeedbackDetail>() {
        @Override
        public FeedbackDetail createFromParcel(Parcel in) {
            // The no-argument constructor leaves every field null, false or 0, and each field is
            // then filled in the order writeToParcel used. Booleans are rebuilt from the byte
            // written for them.
            FeedbackDetail detail = new FeedbackDetail();
            // Read and set saved values from parcel.
            detail.title = in.readString();
            detail.subject = in.readString();
            detail.startDate = in.readString();
            detail.endDate = in.readString();
            detail.createdBy = in.readString();
            detail.remarks = in.readString();
            detail.status = in.readString();
            detail.active = (in.readByte() != 0);
            detail.published = (in.readByte() != 0);
            detail.description = in.readString();
            detail.category = in.readString();
            detail.department = in.readString();
            detail.location = in.readString();
            detail.owner = in.readString();
            detail.anonymous = (in.readByte() != 0);
            detail.comments = in.readString();
            detail.totalResponses = in.readInt();
            detail.averageRating = in.readInt();
            return detail;
        }

        @Override
        public FeedbackDetail[] newArray(int size) {
            // This returns an array of nulls of the given length, which Parcel uses when it reads
            // typed arrays of this class.
            return new FeedbackDetail[size];
        }
    };
}
