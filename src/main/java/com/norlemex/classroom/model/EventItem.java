/*
 * Holds one event as six string fields, and the five getters at the end give the card these values
 * under other names. Only date and imageUrl have both a plain getter and a setter. Description,
 * eventName, postedBy and timeRange can be read only through their alias getters.
 */
package com.norlemex.classroom.model;

/**
 * Written from its callers: one field for each value HomeFragment sets. The event card reads them
 * under its own names: title the event's name, time its time range, type who posted it, subtitle
 * its description and iconUrl its image.
 */
public class EventItem {
    private String date;
    private String description;
    private String eventName;
    private String imageUrl;
    private String postedBy;
    private String timeRange;

    public EventItem() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPostedBy(String postedBy) {
        this.postedBy = postedBy;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    /**
     * getIconUrl and getImageUrl return the same field, so setImageUrl changes both. In the same
     * way, the value passed to setTimeRange("10:00-11:00") is what getTime() later returns.
     */
    public String getIconUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return description;
    }

    public String getTime() {
        return timeRange;
    }

    public String getTitle() {
        return eventName;
    }

    public String getType() {
        return postedBy;
    }
}
