/*
 * Holds one publication entry as plain mutable fields with getters and setters, and makes it a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in exactly the
 * same order and types, because a Parcel is read back by position, not by name. The attachment
 * list is not written, so an entry rebuilt from a Parcel starts with the empty list from its field
 * initializer. Fields never set keep Java defaults: null strings, zero numbers and false flags.
 */
package com.norlemex.classroom.content;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers: one publication on the faculty profile.
 */
public class Publication implements Parcelable {
    /**
     * Dates, year and duration are held as strings; this class neither parses nor checks any of
     * them.
     */
    private String projectName;
    private String publicationId;
    private String publicationRefId;
    private String publicationType;
    private String fileName;
    private String description;
    private String publisherName;
    private String isbn;
    private String issn;
    private String year;
    private String fundingAgency;
    private String duration;
    private String startDate;
    private String endDate;
    private String courseName;
    private String conductingAgency;
    private String organizingAuthority;
    private String proceedingPublished;
    private int position;
    /**
     * Both flags travel through the Parcel as one byte each, 1 for true and 0 for false.
     */
    private boolean ugcApproved;
    private boolean viewMore;
    // Set by FacultyAddPublicationsActivity's form for a new entry, and its running attachment size.
    private int id;
    /**
     * userId and the audit strings below are parcelled like the rest, so a round trip between
     * screens keeps them.
     */
    private int userId;
    /**
     * impactFactor and totalFileSize are written and read as floats, so the round trip returns the
     * same values.
     */
    private float impactFactor;
    private String createdBy;
    private String createdDate;
    private String source;
    private String deleteFlag;
    private String ipAddress;
    private String updatedBy;
    private float totalFileSize;

    public String getProjectName() {
        return projectName;
    }

    /** The files attached to the publication (FileUtils.CompressSectionTask zips them). */
    private java.util.ArrayList<com.norlemex.classroom.model.AttachmentFile> attachments = new java.util.ArrayList<>();

    /**
     * Returns the live list, not a copy: adding to it changes this publication's attachments.
     */
    public java.util.ArrayList<com.norlemex.classroom.model.AttachmentFile> getAttachments() {
        return attachments;
    }

    public String getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(String publicationId) {
        this.publicationId = publicationId;
    }

    public String getPublicationRefId() {
        return publicationRefId;
    }

    public void setPublicationRefId(String publicationRefId) {
        this.publicationRefId = publicationRefId;
    }

    public String getPublicationType() {
        return publicationType;
    }

    public void setPublicationType(String publicationType) {
        this.publicationType = publicationType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getIssn() {
        return issn;
    }

    public void setIssn(String issn) {
        this.issn = issn;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getFundingAgency() {
        return fundingAgency;
    }

    public void setFundingAgency(String fundingAgency) {
        this.fundingAgency = fundingAgency;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getConductingAgency() {
        return conductingAgency;
    }

    public void setConductingAgency(String conductingAgency) {
        this.conductingAgency = conductingAgency;
    }

    public String getOrganizingAuthority() {
        return organizingAuthority;
    }

    public void setOrganizingAuthority(String organizingAuthority) {
        this.organizingAuthority = organizingAuthority;
    }

    public String getProceedingPublished() {
        return proceedingPublished;
    }

    public void setProceedingPublished(String proceedingPublished) {
        this.proceedingPublished = proceedingPublished;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isUgcApproved() {
        return ugcApproved;
    }

    public void setUgcApproved(boolean ugcApproved) {
        this.ugcApproved = ugcApproved;
    }

    /** Whether the card's description is shown in full ("view less") or cut ("view more"). */
    public boolean isViewMore() {
        // Plain view state kept on the model; it is parcelled with the other fields, so it
        // survives being handed to another screen.
        return viewMore;
    }

    public void setViewMore(boolean viewMore) {
        this.viewMore = viewMore;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Replaces the list reference outright. Passing null makes getAttachments return null, since
     * only the field initializer supplies an empty default.
     */
    public void setAttachments(java.util.ArrayList<com.norlemex.classroom.model.AttachmentFile> attachments) {
        this.attachments = attachments;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public float getImpactFactor() {
        return impactFactor;
    }

    public void setImpactFactor(float impactFactor) {
        this.impactFactor = impactFactor;
    }

    /**
     * The total is only stored here; nothing in this class adds up attachment sizes.
     */
    public float getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(float totalFileSize) {
        this.totalFileSize = totalFileSize;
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

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * Leaves every field at its default, with an empty attachment list.
     */
    public Publication() {
    }

    /** Parcelled so the list screen can hand an entry and the saved list to the form; files stay behind. */
    protected Publication(Parcel in) {
        // Reads 24 strings, then 3 ints, 2 floats and 2 bytes, the exact sequence writeToParcel
        // writes. The strings run in a different order from the field declarations, so compare
        // against writeToParcel, not against the field list.
        projectName = in.readString();
        publicationId = in.readString();
        publicationRefId = in.readString();
        publicationType = in.readString();
        fileName = in.readString();
        description = in.readString();
        publisherName = in.readString();
        isbn = in.readString();
        issn = in.readString();
        year = in.readString();
        fundingAgency = in.readString();
        duration = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        courseName = in.readString();
        conductingAgency = in.readString();
        organizingAuthority = in.readString();
        proceedingPublished = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        source = in.readString();
        deleteFlag = in.readString();
        ipAddress = in.readString();
        updatedBy = in.readString();
        position = in.readInt();
        id = in.readInt();
        userId = in.readInt();
        impactFactor = in.readFloat();
        totalFileSize = in.readFloat();
        // Any nonzero byte reads as true.
        ugcApproved = in.readByte() != 0;
        viewMore = in.readByte() != 0;
    }

    /**
     * Writes in the order the Parcel constructor reads. A field added on one side but not the
     * other shifts every later value, and attachments is left out on both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(projectName);
        dest.writeString(publicationId);
        dest.writeString(publicationRefId);
        dest.writeString(publicationType);
        dest.writeString(fileName);
        dest.writeString(description);
        dest.writeString(publisherName);
        dest.writeString(isbn);
        dest.writeString(issn);
        dest.writeString(year);
        dest.writeString(fundingAgency);
        dest.writeString(duration);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(courseName);
        dest.writeString(conductingAgency);
        dest.writeString(organizingAuthority);
        dest.writeString(proceedingPublished);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(source);
        dest.writeString(deleteFlag);
        dest.writeString(ipAddress);
        dest.writeString(updatedBy);
        dest.writeInt(position);
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeFloat(impactFactor);
        dest.writeFloat(totalFileSize);
        dest.writeByte((byte) (ugcApproved ? 1 : 0));
        dest.writeByte((byte) (viewMore ? 1 : 0));
    }

    /**
     * 0 declares that the Parcel holds no file descriptors; only strings and primitives are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this creator to rebuild entries.
     */
    public static final Creator<Publication> CREATOR = new Creator<Publication>() {
        @Override
        public Publication createFromParcel(Parcel in) {
            // Each call makes a new entry, reading from the Parcel's current position.
            return new Publication(in);
        }

        @Override
        public Publication[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new Publication[size];
        }
    };
}
