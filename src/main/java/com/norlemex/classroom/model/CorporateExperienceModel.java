/*
 * Holds one corporate experience entry of a faculty member and can travel between screens as a
 * Parcel. Four int fields and eleven String fields are written in one fixed order and read back in
 * the same order by the Parcel constructor, which CREATOR calls, so the two lists must stay in
 * step. The empty-string defaults on four strings apply only to instances made with the no-arg
 * constructor.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers: the fields they set and read.
 */
public class CorporateExperienceModel implements Parcelable {
    private int id;
    private int facultyID;
    /**
     * Company name, description and the two dates start as "" rather than null, so a new record
     * can be shown or concatenated before a form fills them. Designation, experience and the audit
     * strings start as null.
     */
    private String companyName = "";
    private String description = "";
    private String designation;
    private String endDate = "";
    /**
     * Experience is a String, not a number, and nothing here derives it from startDate and
     * endDate.
     */
    private String experience;
    private String startDate = "";
    // Set by FacultyCorporateExperienceActivity's form: the chosen designation and the record's owner.
    private int designationId;
    private int userId;
    private String createdBy;
    private String createdDate;
    private String source;
    private String status;
    private String uniqueId;

    public CorporateExperienceModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFacultyID() {
        return facultyID;
    }

    public void setFacultyID(int facultyID) {
        this.facultyID = facultyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getDesignationId() {
        return designationId;
    }

    public void setDesignationId(int designationId) {
        this.designationId = designationId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /** Parcelled so the list screen can hand a record and the saved list to the edit form. */
    protected CorporateExperienceModel(Parcel in) {
        // Reads must mirror writeToParcel exactly: first the ints, in the order id, facultyID,
        // designationId, userId, then the strings. Swapping two reads of the same type would
        // silently move values between fields, and mixing an int read with a string read would
        // misalign every later field.
        id = in.readInt();
        facultyID = in.readInt();
        designationId = in.readInt();
        userId = in.readInt();
        // A string written as null comes back as null here and replaces the "" default, so a
        // record that has made the round trip can have a null company name or null dates.
        companyName = in.readString();
        description = in.readString();
        designation = in.readString();
        endDate = in.readString();
        experience = in.readString();
        startDate = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        source = in.readString();
        status = in.readString();
        uniqueId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be written here and read at the same position in the
        // Parcel constructor, or it is lost when the record passes between screens.
        dest.writeInt(id);
        dest.writeInt(facultyID);
        dest.writeInt(designationId);
        dest.writeInt(userId);
        dest.writeString(companyName);
        dest.writeString(description);
        dest.writeString(designation);
        dest.writeString(endDate);
        dest.writeString(experience);
        dest.writeString(startDate);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(source);
        dest.writeString(status);
        dest.writeString(uniqueId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is 0.
        return 0;
    }

    /**
     * The Parcelable framework looks up this public static CREATOR to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<CorporateExperienceModel> CREATOR = new Creator<CorporateExperienceModel>() {
        @Override
        public CorporateExperienceModel createFromParcel(Parcel in) {
            return new CorporateExperienceModel(in);
        }

        @Override
        public CorporateExperienceModel[] newArray(int size) {
            return new CorporateExperienceModel[size];
        }
    };
}
