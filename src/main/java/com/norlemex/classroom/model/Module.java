/*
 * Pairs a title with a list of Attachment items; both are null until set. getItems hands back the
 * very list passed to setItems, not a copy, so changes made through either reference are seen by
 * every holder.
 */
package com.norlemex.classroom.model;

import java.util.ArrayList;

/**
 * Written from its callers: the fields they set and read.
 */
public class Module {
    private ArrayList<Attachment> items;
    private String title;

    public Module() {
    }

    public ArrayList<Attachment> getItems() {
        return items;
    }

    public void setItems(ArrayList<Attachment> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
