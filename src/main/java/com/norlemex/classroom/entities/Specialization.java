/*
 * Holds one specialization record and carries it between screens as a Parcelable: writeToParcel
 * flattens the eight fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. The committee name and role type are exposed twice, through
 * getName/getDescription and through the getter/setter pairs, and both routes read the same two
 * fields.
 */
package com.norlemex.classroom.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers: one area of specialization on the faculty profile. The profile card
 * shows it as name and description; the add form edits the same two values as committee name and
 * role type, and its duplicate check reads them by the field names nameOfComittee and roleType.
 */
public class Specialization implements Parcelable {
    /**
     * Backs getName, getCommitteeName and setCommitteeName alike, so a value set through the form
     * is also what getName returns for the card.
     */
    private String nameOfComittee;
    private String roleType;
    private String userRefId;
    private String ipAddress;
    private String createdDate;
    private int userId;
    private int position;
    /**
     * Has a getter but no setter, so outside the Parcel constructor it stays 0 after the
     * no-argument constructor.
     */
    private int specializationId;

    public Specialization() {
    }

    /** The profile hands it to the edit form in an Intent, so every field travels. */
    protected Specialization(Parcel in) {
        // The reads must keep writeToParcel's order: five strings, then userId, position and
        // specializationId. Swapping two reads would put values in the wrong fields without any
        // error.
        nameOfComittee = in.readString();
        roleType = in.readString();
        userRefId = in.readString();
        ipAddress = in.readString();
        createdDate = in.readString();
        userId = in.readInt();
        position = in.readInt();
        specializationId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nameOfComittee);
        dest.writeString(roleType);
        dest.writeString(userRefId);
        dest.writeString(ipAddress);
        dest.writeString(createdDate);
        dest.writeInt(userId);
        dest.writeInt(position);
        dest.writeInt(specializationId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR, and Android uses it to rebuild the object
     * from an Intent extra through the protected constructor.
     */
    public static final Creator<Specialization> CREATOR = new Creator<Specialization>() {
        @Override
        public Specialization createFromParcel(Parcel in) {
            return new Specialization(in);
        }

        @Override
        public Specialization[] newArray(int size) {
            return new Specialization[size];
        }
    };

    public String getName() {
        return nameOfComittee;
    }

    public String getDescription() {
        return roleType;
    }

    public String getCommitteeName() {
        return nameOfComittee;
    }

    public void setCommitteeName(String committeeName) {
        this.nameOfComittee = committeeName;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getUserRefId() {
        return userRefId;
    }

    public void setUserRefId(String userRefId) {
        this.userRefId = userRefId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSpecializationId() {
        return specializationId;
    }
}
