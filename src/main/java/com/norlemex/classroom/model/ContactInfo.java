/*
 * Holds a set of contact details as five independent mutable strings that are read and written
 * through plain getters and setters.
 */
package com.norlemex.classroom.model;

public class ContactInfo {
    /**
     * Every field starts null and each setter stores whatever it gets, null included; nothing here
     * checks the format of the phone, email or zip code.
     */
    private String phone;
    private String email;
    private String address;
    private String city;
    private String zipCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
