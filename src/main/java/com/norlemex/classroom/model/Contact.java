/*
 * Holds contact details (fourteen nullable strings and an active flag) and implements Parcelable
 * in plain Java, without the Kotlin null checks the other models use. writeToParcel writes the
 * strings in declaration order and then the flag as one byte. The anonymous CREATOR builds an
 * empty Contact and assigns the private fields straight from the parcel in that same order. Null
 * strings are allowed on both sides, so a field left unset comes back as null.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No field has an initializer, so any getter may return null until its setter or the parcel
 * supplies a value.
 */
@SuppressWarnings({ "unused", "NullableProblems" })
public class Contact implements Parcelable {
    private String name ;
    private String email ;
    private String phone ;
    private String mobile ;
    private String address ;
    private String city ;
    private String zip ;
    private String country ;
    private String photo ;
    private String website ;
    private String company ;
    private String title;
    private String department ;
    private String note;
    // false until set; stored in the parcel as a single byte.
    private boolean active;

    public String getName ( ) {
        return name;
    }

    public void setName ( String name ) {
        this.name = name;
    }

    public void setActive ( boolean active ) {
        this.active = active;
    }

    public String getEmail ( ) {
        return email;
    }

    public void setEmail ( String email ) {
        this.email = email;
    }

    public String getPhone ( ) {
        return phone;
    }

    public void setPhone ( String phone ) {
        this.phone = phone;
    }

    public String getMobile ( ) {
        return mobile;
    }

    public void setMobile ( String mobile ) {
        this.mobile = mobile;
    }

    @Override
    public int describeContents ( ) {
        return 0;
    }

    public String getAddress ( ) {
        return address;
    }

    public void setAddress ( String address ) {
        this.address = address;
    }

    public String getZip ( ) {
        return zip;
    }

    public void setZip ( String zip ) {
        this.zip = zip;
    }

    public String getPhoto ( ) {
        return photo;
    }

    public void setPhoto ( String photo ) {
        this.photo = photo;
    }

    public String getWebsite ( ) {
        return website;
    }

    public void setWebsite ( String website ) {
        this.website = website;
    }

    public String getCompany ( ) {
        return company;
    }

    public void setCompany ( String company ) {
        this.company = company;
    }

    public String getTitle ( ) {
        return title;
    }

    public void setTitle ( String title ) {
        this.title = title;
    }

    public String getDepartment ( ) {
        return department;
    }

    public void setDepartment ( String department ) {
        this.department = department;
    }

    public String getNote ( ) {
        return note;
    }

    public void setNote ( String note ) {
        this.note = note;
    }

    public String getCity ( ) {
        return city;
    }

    public void setCity ( String city ) {
        this.city = city;
    }

    public String getCountry ( ) {
        return country;
    }

    public void setCountry ( String country ) {
        this.country = country;
    }

    public boolean isActive ( ) {
        return active;
    }

    // Leaves every field at its Java default: strings null, active false.
    public Contact() {
        super();
    }

    @Override
    public void writeToParcel ( Parcel parcel , int flags ) {
        // Order: name, email, phone, mobile, address, city, zip, country, photo, website, company,
        // title, department, note, then active. createFromParcel below reads in this exact order,
        // so any edit must touch both.
        parcel.writeString(this.name);
        parcel.writeString(this.email);
        parcel.writeString(this.phone);
        parcel.writeString(this.mobile);
        parcel.writeString(this.address);
        parcel.writeString(this.city);
        parcel.writeString(this.zip);
        parcel.writeString(this.country);
        parcel.writeString(this.photo);
        parcel.writeString(this.website);
        parcel.writeString(this.company);
        parcel.writeString(this.title);
        parcel.writeString(this.department);
        parcel.writeString(this.note);
        // active is stored as a byte: true writes 1 and false writes 0.
        parcel.writeByte( (byte) (this.active ? 1:0));
    }

    // Anonymous Creator; because it is nested in Contact, it assigns the private fields directly
    // instead of going through a Parcel constructor.
    public static final Parcelable.Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel( Parcel parcel) {
            Contact item = new Contact();
            // readString gives back null where null was written, so no field needs a fallback.
            item.name = parcel.readString();
            item.email = parcel.readString();
            item.phone = parcel.readString();
            item.mobile = parcel.readString();
            item.address = parcel.readString();
            item.city = parcel.readString();
            item.zip = parcel.readString();
            item.country = parcel.readString();
            item.photo = parcel.readString();
            item.website = parcel.readString();
            item.company = parcel.readString();
            item.title = parcel.readString();
            item.department = parcel.readString();
            item.note = parcel.readString();
            // Any non-zero byte reads as true, which matches the 1 or 0 written above.
            item.active = parcel.readByte() != 0;
            return item ;
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
