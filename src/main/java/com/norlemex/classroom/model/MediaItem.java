/*
 * Holds one media entry's size, its list position, its descriptive text fields and four state
 * flags. Values are set through setters and read through getters, with no checks or conversion
 * between them. Numbers start at 0 and flags at false, so a new item reads as visible, unlocked,
 * unpinned and unselected until something changes it.
 */
package com.norlemex.classroom.model;

public class MediaItem {

    /**
     * Width and height stay 0 until they are set, so a reader cannot tell an unknown size from a
     * zero size here.
     */
    private int width = 0;
    private int height = 0;
    /**
     * Position defaults to 0, the same value as the first slot, until setPosition is called.
     */
    private int position = 0;

    private String title;
    private String author;
    private String url;
    private String thumbnail;
    /**
     * Date and duration are plain text; nothing in this class parses or orders them.
     */
    private String date;
    private String description;
    private String duration;
    private String category;
    private String tag;
    private String note;
    /**
     * fileName is stored separately from url, and neither value is derived from the other here.
     */
    private String fileName;
    private boolean hidden = false;
    private boolean locked = false;
    private boolean pinned = false;
    private boolean selected = false;

    public MediaItem() {}

    public String getFileName() { return this.fileName; }

    public void setWidth(int width) { this.width = width; }

    public void setFileName(String fileName) { this.fileName = fileName; }

    public void setSelected(boolean isSelected) { this.selected = isSelected; }

    public void setHeight(int height) { this.height = height; }

    public void setTitle(String title) { this.title = title; }

    public void setHidden(boolean isHidden) { this.hidden = isHidden; }

    public boolean isSelected() { return this.selected; }

    public String getTitle() { return this.title; }

    public void setPosition(int position) { this.position = position; }

    public void setAuthor(String author) { this.author = author; }

    public void setLocked(boolean isLocked) { this.locked = isLocked; }

    public String getAuthor() { return this.author; }

    public void setUrl(String url) { this.url = url; }

    public void setPinned(boolean isPinned) { this.pinned = isPinned; }

    public String getUrl() { return this.url; }

    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }

    public String getThumbnail() { return this.thumbnail; }

    public void setDate(String date) { this.date = date; }

    public String getDate() { return this.date; }

    public void setDescription(String description) { this.description = description; }

    public String getDescription() { return this.description; }

    public void setDuration(String duration) { this.duration = duration; }

    public String getDuration() { return this.duration; }

    public void setCategory(String category) { this.category = category; }

    public void setTag(String tag) { this.tag = tag; }

    public boolean isPinned() { return this.pinned; }

    public void setNote(String note) { this.note = note; }

    public boolean isLocked() { return this.locked; }

    public boolean isHidden() { return this.hidden; }

    public String getCategory() { return this.category; }

    public String getTag() { return this.tag; }

    public String getNote() { return this.note; }

    public int getWidth() { return this.width; }

    public int getHeight() { return this.height; }

    public int getPosition() { return this.position; }

}
