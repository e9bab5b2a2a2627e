/*
 * Carries one record's descriptive fields, all of them strings. It implements Parcelable so
 * Android can pass it between components, and it also implements CountProvider. writeToParcel
 * writes the twenty-three fields as strings in a fixed order, and CREATOR reads them back into a
 * new instance in that same order. Adding or moving a field therefore means editing both lists
 * together.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlemex.classroom.listeners.CountProvider;

public class RecordItem implements Parcelable, CountProvider {
    public static final Parcelable.Creator<RecordItem> CREATOR = new Parcelable.Creator<RecordItem>() {
        @Override
        public RecordItem createFromParcel(Parcel in) {
            RecordItem item = new RecordItem();
            // The read order is id, title, kind, hash, url, then the media and descriptive fields,
            // matching writeToParcel line for line. It differs from the order in which the fields
            // are declared, which has no effect on the parcel.
            item.id = in.readString();
            item.title = in.readString();
            item.kind = in.readString();
            item.hash = in.readString();
            item.url = in.readString();
            item.streamUrl = in.readString();
            item.format = in.readString();
            item.size = in.readString();
            // Size and duration are strings here too, so no unit or number format is enforced.
            item.duration = in.readString();
            item.resolution = in.readString();
            item.language = in.readString();
            item.subtitle = in.readString();
            item.author = in.readString();
            item.publisher = in.readString();
            item.year = in.readString();
            item.thumbnail = in.readString();
            item.genre = in.readString();
            item.rating = in.readString();
            item.description = in.readString();
            item.credits = in.readString();
            item.coverUrl = in.readString();
            item.tags = in.readString();
            item.notes = in.readString();
            return item;
        }

        @Override
        public RecordItem[] newArray(int size) {
            return new RecordItem[size];
        }
    };

    private String id;
    private String url;
    private String streamUrl;
    private String format;
    /**
     * Size, year and rating are kept as text rather than numbers.
     */
    private String size;
    private String duration;
    private String resolution;
    private String title;
    private String subtitle;
    private String publisher;
    private String author;
    private String credits;
    private String thumbnail;
    private String coverUrl;
    private String year;
    private String genre;
    private String rating;
    private String description;
    private String tags;
    private String notes;
    private String language;
    private String kind;
    private String hash;

    /**
     * Leaves all fields null; CREATOR calls it and then fills each field from the parcel.
     */
    public RecordItem() {}

    @Override
    public int getCount() {
        return 0;
    }

    public void setHash(String hash) { this.hash = hash; }

    public String getId() { return this.id; }

    public void setId(String id) { this.id = id; }

    public String getUrl() { return this.url; }

    public void setUrl(String url) { this.url = url; }

    public String getStreamUrl() { return this.streamUrl; }

    public void setStreamUrl(String streamUrl) { this.streamUrl = streamUrl; }

    public String getFormat() { return this.format; }

    public void setFormat(String format) { this.format = format; }

    public void setSize(String size) { this.size = size; }

    public String getDuration() { return this.duration; }

    public void setDuration(String duration) { this.duration = duration; }

    public String getLanguage() { return this.language; }

    public String getAuthor() { return this.author; }

    public void setResolution(String resolution) { this.resolution = resolution; }

    public String getPublisher() { return this.publisher; }

    public void setLanguage(String language) { this.language = language; }

    public String getThumbnail() { return this.thumbnail; }

    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    public String getGenre() { return this.genre; }

    public void setAuthor(String author) { this.author = author; }

    public String getDescription() { return this.description; }

    public void setPublisher(String publisher) { this.publisher = publisher; }

    public String getCredits() { return this.credits; }

    public void setYear(String year) { this.year = year; }

    public String getCoverUrl() { return this.coverUrl; }

    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }

    public String getTags() { return this.tags; }

    public void setGenre(String genre) { this.genre = genre; }

    public void setRating(String rating) { this.rating = rating; }

    public void setDescription(String description) { this.description = description; }

    public void setCredits(String credits) { this.credits = credits; }

    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }
    
    public void setKind(String kind) { this.kind = kind; }

    public void setTags(String tags) { this.tags = tags; }

    public void setNotes(String notes) { this.notes = notes; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString call must keep its position relative to the matching readString in
        // CREATOR. A null field is written as a null string and comes back as null.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.kind);
        dest.writeString(this.hash);
        dest.writeString(this.url);
        dest.writeString(this.streamUrl);
        dest.writeString(this.format);
        dest.writeString(this.size);
        dest.writeString(this.duration);
        dest.writeString(this.resolution);
        dest.writeString(this.language);
        dest.writeString(this.subtitle);
        dest.writeString(this.author);
        dest.writeString(this.publisher);
        dest.writeString(this.year);
        dest.writeString(this.thumbnail);
        dest.writeString(this.genre);
        dest.writeString(this.rating);
        dest.writeString(this.description);
        dest.writeString(this.credits);
        dest.writeString(this.coverUrl);
        dest.writeString(this.tags);
        dest.writeString(this.notes);
    }
}
