package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class CommonOption {
    private String name;

    public CommonOption() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
