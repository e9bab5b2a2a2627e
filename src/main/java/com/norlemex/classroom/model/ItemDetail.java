/*
 * Holds one notification's strings, an enabled flag and an int level as a plain holder with no
 * logic. Five of the string fields start as empty strings rather than null, while code, imageUrl
 * and title start as null; a setter can still store null in any of them.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: one notification. The type, sender and learning-plan fields of a push
 * message stay empty, not null, as NotificationDao stores them in NOT NULL columns.
 */
public class ItemDetail {
    private String code;
    /**
     * color, description, footer, kind and status default to "" so a caller that never sets them
     * still reads a non-null value.
     */
    private String color = "";
    private String description = "";
    /**
     * enabled starts false and level starts 0 until set.
     */
    private boolean enabled;
    private String footer = "";
    /**
     * imageUrl, like code and title, has no default and reads as null until set.
     */
    private String imageUrl;
    private String kind = "";
    private int level;
    private String status = "";
    private String title;

    public ItemDetail() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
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

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
