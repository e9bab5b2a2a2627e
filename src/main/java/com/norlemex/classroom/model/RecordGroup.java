/*
 * Pairs a title with a list of PersonRecord entries. setRecords stores the caller's list itself
 * and getRecords returns it, so edits through either reference show in both.
 */
package com.norlemex.classroom.model;

import java.util.ArrayList;

/**
 * Written from its callers: the fields they set and read.
 */
public class RecordGroup {
    private ArrayList<PersonRecord> records;
    private String title;

    public RecordGroup() {
    }

    public ArrayList<PersonRecord> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<PersonRecord> records) {
        this.records = records;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
