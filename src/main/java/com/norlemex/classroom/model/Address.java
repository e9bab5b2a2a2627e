/*
 * Holds four strings, each reachable under two accessor names: date uses state, name uses street,
 * subject uses city, and time uses zip. A setter under either name therefore replaces what both
 * getters return. For example, setTime("10:00") makes getZip() return "10:00", and a later
 * setZip("12345") makes getTime() return "12345".
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 * A value that one caller sets under one name and another reads under another is one field.
 */
public class Address {
    private String city;
    private String state;
    private String street;
    private String zip;

    public Address() {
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

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getDate() {
        return state;
    }

    public void setDate(String date) {
        this.state = date;
    }

    public String getName() {
        return street;
    }

    public void setName(String name) {
        this.street = name;
    }

    public String getSubject() {
        return city;
    }

    public void setSubject(String subject) {
        this.city = subject;
    }

    public String getTime() {
        return zip;
    }

    public void setTime(String time) {
        this.zip = time;
    }
}
