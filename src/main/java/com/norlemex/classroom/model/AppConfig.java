/*
 * Two independent strings, name and timezone, each with a getter and setter; timezone is kept as
 * plain text and never parsed here.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class AppConfig {
    private String name;
    private String timezone;

    public AppConfig() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
