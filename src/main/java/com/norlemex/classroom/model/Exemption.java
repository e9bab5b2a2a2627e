/*
 * Holds an exemption as an id and a reason string; the alternate setters and getters below read
 * and write those same two fields, so a value set under one name is returned under every other.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class Exemption {
    private String id;
    private String reason;

    public Exemption() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getData() {
        return reason;
    }

    public void setExemptionId(String id) {
        this.id = id;
    }

    public void setExemptionReason(String reason) {
        this.reason = reason;
    }

    public String getName() {
        return reason;
    }
}
