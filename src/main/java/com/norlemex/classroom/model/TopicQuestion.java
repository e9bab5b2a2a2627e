/*
 * Parcelable holder for one feedback question and its answer, passed between Android components by
 * writing five values and reading them back in the same order.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One feedback question: its text (title), its kind (location, "general" or topic-wise), and the
 * student's answer (url, the chosen text) with the chosen button's index (priority).
 */
public class TopicQuestion implements Parcelable {

    /**
     * Android finds this field by the name CREATOR when unmarshalling, so it must stay public
     * static and keep this name.
     */
    public static final Creator<TopicQuestion> CREATOR = new Creator<TopicQuestion>() {
        @Override
        public TopicQuestion createFromParcel(Parcel in) {
            return new TopicQuestion(in);
        }

        @Override
        public TopicQuestion[] newArray(int size) {
            return new TopicQuestion[size];
        }
    };

    private String id;
    private String title;
    private String location;
    private String url;
    /**
     * Starts at -1, below every valid button index, so an instance from the no-arg constructor
     * reads as having no choice yet. The Parcel constructor overwrites it with the written value.
     */
    private int priority = -1;

    public TopicQuestion() {}

    /**
     * Reads id, title, location, url and then priority, the same order writeToParcel uses.
     * readString returns null wherever a null was written.
     */
    protected TopicQuestion(Parcel in) {
        id = in.readString();
        title = in.readString();
        location = in.readString();
        url = in.readString();
        priority = in.readInt();
    }

    public String getId() { return this.id; }

    public void setId(String id) { this.id = id; }

    public String getTitle() { return this.title; }

    public void setTitle(String title) { this.title = title; }

    public String getLocation() { return this.location; }

    public void setLocation(String location) { this.location = location; }

    public String getUrl() { return this.url; }

    public void setUrl(String url) { this.url = url; }

    public int getPriority() { return this.priority; }

    public void setPriority(int priority) { this.priority = priority; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(location);
        dest.writeString(url);
        dest.writeInt(priority);
    }
}
