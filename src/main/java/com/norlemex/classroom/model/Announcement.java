/*
 * Holds nine independent strings for one announcement, each with one getter and setter and no
 * shared state. It extends BaseObservable, but no setter here calls notifyPropertyChanged. A
 * data-bound layout therefore shows the values present when it binds, and later changes reach it
 * only if something else signals them. The public no-argument constructor lets callers build an
 * empty instance and fill it field by field.
 */
package com.norlemex.classroom.model;

import androidx.databinding.BaseObservable;

/**
 * Written from its callers: the fields they set and read.
 */
public class Announcement extends BaseObservable {
    private String author;
    private String body;
    private String footer;
    private String imageUrl;
    private String linkUrl;
    private String note;
    private String subtitle;
    private String tag;
    private String title;

    public Announcement() {
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
