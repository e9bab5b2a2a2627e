/*
 * Holds a faculty profile's twenty-one string fields and carries it between screens as a
 * Parcelable. Most fields can be reached under two names: the getEditX/setEditX pairs are aliases
 * of named fields such as emailId or mailingPinCode, so whichever name writes a value, every alias
 * reads it back. The Parcel constructor and writeToParcel must list the fields in the same order,
 * ending with profileImage, which is declared last in the class but still travels as the
 * twenty-first string.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers: the fields they set and read. The form binds the fields by its views'
 * names (getEditOne is the first name), the profile and the server by these.
 */
public class FacultyPersonalDetails implements Parcelable {
    /**
     * Each field below is a String that stays null until a setter or the Parcel constructor fills
     * it; nothing here trims, validates or defaults them.
     */
    private String emailId;
    private String mailingPinCode;
    private String alternateEmail;
    private String permanentPinCode;
    private String phone;
    private String mobile;
    private String mailingAddress;
    private String emergencyContact;
    private String dateOfJoining;
    private String permanentAddress;
    private String permanentAddressLine2;
    private String mailingAddressLine2;
    private String employeeCode;
    private String bloodGroup;
    private String department;
    private String designation;
    private String firstName;
    /**
     * labelSeven has only its own getter and setter with no EditX alias, as do bloodGroup,
     * department, designation and title.
     */
    private String labelSeven;
    private String lastName;
    private String title;

    public FacultyPersonalDetails() {
    }

    /**
     * The profile screen hands these details to the edit screen and back as an extra.
     */
    protected FacultyPersonalDetails(Parcel in) {
        emailId = in.readString();
        mailingPinCode = in.readString();
        alternateEmail = in.readString();
        permanentPinCode = in.readString();
        phone = in.readString();
        mobile = in.readString();
        mailingAddress = in.readString();
        emergencyContact = in.readString();
        dateOfJoining = in.readString();
        permanentAddress = in.readString();
        permanentAddressLine2 = in.readString();
        mailingAddressLine2 = in.readString();
        employeeCode = in.readString();
        bloodGroup = in.readString();
        department = in.readString();
        designation = in.readString();
        firstName = in.readString();
        labelSeven = in.readString();
        lastName = in.readString();
        title = in.readString();
        // Each readString takes the next string in write order, so this read stays the
        // twenty-first, matching the last writeString below; if the two orders differ, values land
        // in the wrong fields with no error.
        profileImage = in.readString();
    }

    public static final Creator<FacultyPersonalDetails> CREATOR = new Creator<FacultyPersonalDetails>() {
        @Override
        public FacultyPersonalDetails createFromParcel(Parcel in) {
            return new FacultyPersonalDetails(in);
        }

        @Override
        public FacultyPersonalDetails[] newArray(int size) {
            return new FacultyPersonalDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the read order of the Parcel constructor above; adding a field means
        // appending it to both at the same index.
        dest.writeString(emailId);
        dest.writeString(mailingPinCode);
        dest.writeString(alternateEmail);
        dest.writeString(permanentPinCode);
        dest.writeString(phone);
        dest.writeString(mobile);
        dest.writeString(mailingAddress);
        dest.writeString(emergencyContact);
        dest.writeString(dateOfJoining);
        dest.writeString(permanentAddress);
        dest.writeString(permanentAddressLine2);
        dest.writeString(mailingAddressLine2);
        dest.writeString(employeeCode);
        dest.writeString(bloodGroup);
        dest.writeString(department);
        dest.writeString(designation);
        dest.writeString(firstName);
        dest.writeString(labelSeven);
        dest.writeString(lastName);
        dest.writeString(title);
        dest.writeString(profileImage);
    }

    /**
     * The EditX pairs hold no state of their own: EditEight is emailId, EditEighteen
     * mailingPinCode, EditEleven alternateEmail, EditFourteen permanentPinCode and EditNine phone.
     */
    public String getEditEight() {
        return emailId;
    }

    public void setEditEight(String editEight) {
        this.emailId = editEight;
    }

    public String getEditEighteen() {
        return mailingPinCode;
    }

    public void setEditEighteen(String editEighteen) {
        this.mailingPinCode = editEighteen;
    }

    public String getEditEleven() {
        return alternateEmail;
    }

    public void setEditEleven(String editEleven) {
        this.alternateEmail = editEleven;
    }

    public String getEditFourteen() {
        return permanentPinCode;
    }

    public void setEditFourteen(String editFourteen) {
        this.permanentPinCode = editFourteen;
    }

    public String getEditNine() {
        return phone;
    }

    public void setEditNine(String editNine) {
        this.phone = editNine;
    }

    /**
     * EditOne and the FirstName accessors share firstName: setEditOne("A") makes getFirstName()
     * return "A", and setFirstName overwrites what getEditOne returns.
     */
    public String getEditOne() {
        return firstName;
    }

    public void setEditOne(String editOne) {
        this.firstName = editOne;
    }

    /**
     * EditSeven is mobile, EditSeventeen mailingAddress, EditTen emergencyContact, EditThirteen
     * dateOfJoining and EditTwelve permanentAddress; dateOfJoining is kept as whatever string was
     * set, with no date parsing.
     */
    public String getEditSeven() {
        return mobile;
    }

    public void setEditSeven(String editSeven) {
        this.mobile = editSeven;
    }

    public String getEditSeventeen() {
        return mailingAddress;
    }

    public void setEditSeventeen(String editSeventeen) {
        this.mailingAddress = editSeventeen;
    }

    public String getEditTen() {
        return emergencyContact;
    }

    public void setEditTen(String editTen) {
        this.emergencyContact = editTen;
    }

    public String getEditThirteen() {
        return dateOfJoining;
    }

    public void setEditThirteen(String editThirteen) {
        this.dateOfJoining = editThirteen;
    }

    public String getEditTwelve() {
        return permanentAddress;
    }

    public void setEditTwelve(String editTwelve) {
        this.permanentAddress = editTwelve;
    }

    /**
     * EditTwenty holds the second permanent-address line and EditTwentyOne the second
     * mailing-address line; both are separate fields from permanentAddress and mailingAddress.
     */
    public String getEditTwenty() {
        return permanentAddressLine2;
    }

    public void setEditTwenty(String editTwenty) {
        this.permanentAddressLine2 = editTwenty;
    }

    public String getEditTwentyOne() {
        return mailingAddressLine2;
    }

    public void setEditTwentyOne(String editTwentyOne) {
        this.mailingAddressLine2 = editTwentyOne;
    }

    /**
     * EditTwentyThree is employeeCode, the only alias for it.
     */
    public String getEditTwentyThree() {
        return employeeCode;
    }

    public void setEditTwentyThree(String editTwentyThree) {
        this.employeeCode = editTwentyThree;
    }

    /**
     * EditTwo shares lastName with getLastName and setLastName below, the same way EditOne shares
     * firstName.
     */
    public String getEditTwo() {
        return lastName;
    }

    public void setEditTwo(String editTwo) {
        this.lastName = editTwo;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLabelSeven() {
        return labelSeven;
    }

    public void setLabelSeven(String labelSeven) {
        this.labelSeven = labelSeven;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Declared after the accessors but otherwise like the other fields: null until set and
     * parceled as the last string.
     */
    private String profileImage;

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
