/*
 * Holds one mentor profile, made of nineteen mutable strings plus a verified flag, so it can feed
 * data-bound views and be passed between Android components inside a Parcel. Only the setters for
 * lastName, email, department, title and designation raise a property-change notification; the
 * other setters change the field without telling bound views. writeToParcel and CREATOR handle the
 * twenty fields in one shared order, and that order differs from the declaration order, so a new
 * field has to go at the same position in both.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class MentorDetail extends BaseObservable implements Parcelable {
    private String firstName;
    private String lastName;
    private String designation;
    private String phone;
    private String email;
    private String department;
    private String college;
    private String city;
    private String state;
    /**
     * Defaults to false and travels through a parcel as a single byte.
     */
    private boolean verified;
    private String pincode;
    private String country;
    private String bio;
    private String photoUrl;
    private String linkedin;
    private String experience;
    private String qualification;
    private String availability;
    /**
     * Kept as text, so no numeric range or format is enforced here.
     */
    private String rating;
    private String title;

    public String getRating() {
        return rating;
    }

    /**
     * Sends no change notification, so a view bound to rating is not told when it changes.
     */
    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        // The field is assigned before the notification so that observers re-reading getLastName
        // on the callback already see the new value.
        this.lastName = lastName;
        // data-binding field id
        this.notifyPropertyChanged(60);

    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        // Same assign-then-notify order as setLastName, each setter passing its own fixed id.
        this.notifyPropertyChanged(88);
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
        this.notifyPropertyChanged(54);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        this.notifyPropertyChanged(9);
    }

    public String getDesignation() {
        return designation;
    }

    /**
     * Only five setters in this class notify, and designation is one of them.
     */
    public void setDesignation(String designation) {
        this.designation = designation;
        this.notifyPropertyChanged(145);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        // Unlike setEmail, this raises no notification, so a view bound to phone is not told of
        // the change.
        this.phone = phone;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getPincode() {
        return pincode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getBio() {
        return bio;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setLinkedin(String linkedin) {
        this.linkedin = linkedin;
    }

    public String getLinkedin() {
        return linkedin;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getExperience() {
        return experience;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getQualification() {
        return qualification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.designation);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.department);
        dest.writeString(this.college);
        dest.writeString(this.city);
        dest.writeString(this.state);
        // 1 for true and 0 for false; createFromParcel turns any non-zero byte back into true.
        dest.writeByte((byte) (this.verified ? 1 : 0));
        dest.writeString(this.pincode);
        dest.writeString(this.country);
        dest.writeString(this.bio);
        dest.writeString(this.photoUrl);
        dest.writeString(this.linkedin);
        dest.writeString(this.availability);
        dest.writeString(this.rating);
        dest.writeString(this.title);
        dest.writeString(this.experience);
        dest.writeString(this.qualification);
    }

    /**
     * Android finds this static field by name when it rebuilds an instance. The instance starts
     * empty, and the fields are then assigned directly without going through the setters, so no
     * change notifications fire during a restore.
     */
    public static final Parcelable.Creator<MentorDetail> CREATOR = new Parcelable.Creator<MentorDetail>() {
        @Override
        public MentorDetail createFromParcel(Parcel source) {
            MentorDetail mentorDetail = new MentorDetail();
            // Reads have to follow writeToParcel exactly, because every field is a string:
            // swapping two reads would put one field's value, such as the email, into another,
            // such as phone, with no error.
            mentorDetail.firstName = source.readString();
            mentorDetail.lastName = source.readString();
            mentorDetail.designation = source.readString();
            mentorDetail.phone = source.readString();
            mentorDetail.email = source.readString();
            mentorDetail.department = source.readString();
            mentorDetail.college = source.readString();
            mentorDetail.city = source.readString();
            mentorDetail.state = source.readString();
            mentorDetail.verified = source.readByte() != 0;
            mentorDetail.pincode = source.readString();
            mentorDetail.country = source.readString();
            mentorDetail.bio = source.readString();
            mentorDetail.photoUrl = source.readString();
            mentorDetail.linkedin = source.readString();

            mentorDetail.availability = source.readString();
            mentorDetail.rating = source.readString();
            mentorDetail.title = source.readString();
            mentorDetail.experience = source.readString();
            mentorDetail.qualification = source.readString();

            return mentorDetail;
        }

        @Override
        public MentorDetail[] newArray(int size) {
            // Gives the framework an array of nulls of the requested size to fill.
            return new MentorDetail[size];
        }
    };
}
