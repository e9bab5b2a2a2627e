/*
 * Plain holder for a lesson's display text, key, image, icon and link URLs, badge, sort key, and a
 * color given as a hex string. Setters store values exactly as given and getters return them
 * unchanged, with no checks.
 */
package com.norlemex.classroom.model;

public class Lesson {
    private String title;
    private String subtitle;
    private String key;
    private String imageUrl;
    private String iconUrl;
    private String linkUrl;
    private String badge;
    private String sortKey;
    /**
     * Held as text; nothing here parses or validates the hex value.
     */
    private String colorHex;

    /**
     * Leaves every field null until its setter is called.
     */
    public Lesson() {

    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) { this.title = title; }

    public String getSubtitle() { return this.subtitle; }

    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public String getIconUrl() { return this.iconUrl; }

    public void setIconUrl(String url) { this.iconUrl = url; }

    public String getLinkUrl() { return this.linkUrl; }

    public void setLinkUrl(String url) { this.linkUrl = url; }

    public String getSortKey() { return this.sortKey; }

    public void setSortKey(String sortKey) { this.sortKey = sortKey; }

    public String getColorHex() { return this.colorHex; }

    public void setColorHex(String colorHex) { this.colorHex = colorHex; }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBadge() {
        return this.badge;
    }

    public void setBadge(String badge) { this.badge = badge; }
}
