package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers: the fields they set and read.
 */
public class FacultyPersonalDetails implements Parcelable {
    private String editEight;
    private String editEighteen;
    private String editEleven;
    private String editFourteen;
    private String editNine;
    private String editOne;
    private String editSeven;
    private String editSeventeen;
    private String editTen;
    private String editThirteen;
    private String editTwelve;
    private String editTwenty;
    private String editTwentyOne;
    private String editTwentyThree;
    private String editTwo;
    private String bloodGroup;
    private String department;
    private String designation;
    private String firstName;
    private String labelSeven;
    private String lastName;
    private String title;

    public FacultyPersonalDetails() {
    }

    /**
     * The profile screen hands these details to the edit screen and back as an extra.
     */
    protected FacultyPersonalDetails(Parcel in) {
        editEight = in.readString();
        editEighteen = in.readString();
        editEleven = in.readString();
        editFourteen = in.readString();
        editNine = in.readString();
        editOne = in.readString();
        editSeven = in.readString();
        editSeventeen = in.readString();
        editTen = in.readString();
        editThirteen = in.readString();
        editTwelve = in.readString();
        editTwenty = in.readString();
        editTwentyOne = in.readString();
        editTwentyThree = in.readString();
        editTwo = in.readString();
        bloodGroup = in.readString();
        department = in.readString();
        designation = in.readString();
        firstName = in.readString();
        labelSeven = in.readString();
        lastName = in.readString();
        title = in.readString();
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
        dest.writeString(editEight);
        dest.writeString(editEighteen);
        dest.writeString(editEleven);
        dest.writeString(editFourteen);
        dest.writeString(editNine);
        dest.writeString(editOne);
        dest.writeString(editSeven);
        dest.writeString(editSeventeen);
        dest.writeString(editTen);
        dest.writeString(editThirteen);
        dest.writeString(editTwelve);
        dest.writeString(editTwenty);
        dest.writeString(editTwentyOne);
        dest.writeString(editTwentyThree);
        dest.writeString(editTwo);
        dest.writeString(bloodGroup);
        dest.writeString(department);
        dest.writeString(designation);
        dest.writeString(firstName);
        dest.writeString(labelSeven);
        dest.writeString(lastName);
        dest.writeString(title);
    }

    public String getEditEight() {
        return editEight;
    }

    public void setEditEight(String editEight) {
        this.editEight = editEight;
    }

    public String getEditEighteen() {
        return editEighteen;
    }

    public void setEditEighteen(String editEighteen) {
        this.editEighteen = editEighteen;
    }

    public String getEditEleven() {
        return editEleven;
    }

    public void setEditEleven(String editEleven) {
        this.editEleven = editEleven;
    }

    public String getEditFourteen() {
        return editFourteen;
    }

    public void setEditFourteen(String editFourteen) {
        this.editFourteen = editFourteen;
    }

    public String getEditNine() {
        return editNine;
    }

    public void setEditNine(String editNine) {
        this.editNine = editNine;
    }

    public String getEditOne() {
        return editOne;
    }

    public void setEditOne(String editOne) {
        this.editOne = editOne;
    }

    public String getEditSeven() {
        return editSeven;
    }

    public void setEditSeven(String editSeven) {
        this.editSeven = editSeven;
    }

    public String getEditSeventeen() {
        return editSeventeen;
    }

    public void setEditSeventeen(String editSeventeen) {
        this.editSeventeen = editSeventeen;
    }

    public String getEditTen() {
        return editTen;
    }

    public void setEditTen(String editTen) {
        this.editTen = editTen;
    }

    public String getEditThirteen() {
        return editThirteen;
    }

    public void setEditThirteen(String editThirteen) {
        this.editThirteen = editThirteen;
    }

    public String getEditTwelve() {
        return editTwelve;
    }

    public void setEditTwelve(String editTwelve) {
        this.editTwelve = editTwelve;
    }

    public String getEditTwenty() {
        return editTwenty;
    }

    public void setEditTwenty(String editTwenty) {
        this.editTwenty = editTwenty;
    }

    public String getEditTwentyOne() {
        return editTwentyOne;
    }

    public void setEditTwentyOne(String editTwentyOne) {
        this.editTwentyOne = editTwentyOne;
    }

    public String getEditTwentyThree() {
        return editTwentyThree;
    }

    public void setEditTwentyThree(String editTwentyThree) {
        this.editTwentyThree = editTwentyThree;
    }

    public String getEditTwo() {
        return editTwo;
    }

    public void setEditTwo(String editTwo) {
        this.editTwo = editTwo;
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

    private String profileImage;

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
