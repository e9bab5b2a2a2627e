/*
 * Mutable holder of an attachment's size, title and url, all kept as text; the no-argument
 * constructor leaves each one null until its setter runs.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: the fields they set and read.
 */
public class Attachment {
    private String size;
    private String title;
    private String url;

    public Attachment() {
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
