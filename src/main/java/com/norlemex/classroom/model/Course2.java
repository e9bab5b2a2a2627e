/*
 * Holds a title, a summary and a list of Attachment items. setItems stores the list by reference,
 * so later changes a caller makes to that ArrayList show through getItems. The list is null until
 * setItems is called.
 */
package com.norlemex.classroom.model;

import java.util.ArrayList;

/**
 * Written from its callers: the fields they set and read.
 */
public class Course2 {
    private ArrayList<Attachment> items;
    private String summary;
    private String title;

    public Course2() {
    }

    public ArrayList<Attachment> getItems() {
        return items;
    }

    public void setItems(ArrayList<Attachment> items) {
        this.items = items;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
