/*
 * Mutable holder of a batch's code, name and batchIncharge value, all text; each stays null until
 * its setter runs, and nothing is validated when it is set.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class Batch {
    private String code;
    private String name;
    private String batchIncharge;

    public Batch() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBatchIncharge() {
        return batchIncharge;
    }

    public void setBatchIncharge(String batchIncharge) {
        this.batchIncharge = batchIncharge;
    }
}
