/*
 * A plain holder of four independent strings with a no-argument constructor. Unlike Address, each
 * field has exactly one getter and setter pair, so name is stored apart from street.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class Address2 {
    private String city;
    private String name;
    private String street;
    private String zip;

    public Address2() {
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
