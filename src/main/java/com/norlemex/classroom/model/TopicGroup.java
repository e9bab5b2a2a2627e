/*
 * A tree node with a name, description, code, an expanded flag and a list of children, which can
 * be passed whole through a Parcel. The children list is stored as a raw ArrayList and handed out
 * under ArrayList<TopicGroup> without any check on its elements. writeToParcel and CREATOR share
 * the order groupName, expanded, description, code, children, and nested TopicGroup children are
 * rebuilt recursively through this same CREATOR.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TopicGroup implements Parcelable {
    private String groupName;
    /**
     * Raw type, so any element type can be stored here despite the typed getter and setter.
     */
    private ArrayList children;
    private String description;
    private String code;
    /**
     * Starts false and survives parcelling as one byte.
     */
    private boolean expanded=false;

    public ArrayList<TopicGroup> getChildren() {
        return children;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setChildren(ArrayList<TopicGroup> children) {
        this.children = children;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupName);
        dest.writeByte((byte) (this.expanded ? 1 : 0));
        dest.writeString(this.description);
        dest.writeString(this.code);
        // writeList writes a count and then each element with its type, so child TopicGroups are
        // written through their own writeToParcel. A null list is written as a count of -1.
        dest.writeList(this.children);
    }

    public static final Parcelable.Creator<TopicGroup> CREATOR = new Parcelable.Creator<TopicGroup>() {
        @Override
        public TopicGroup createFromParcel(Parcel source) {
            TopicGroup topicGroup = new TopicGroup();
            topicGroup.groupName = source.readString();
            topicGroup.expanded = source.readByte() != 0;
            topicGroup.description = source.readString();
            topicGroup.code = source.readString();
            // Uses TopicGroup's class loader so nested TopicGroup elements can be found and
            // rebuilt through CREATOR; a count of -1 gives back null, so children can come back
            // null.
            topicGroup.children = source.readArrayList(TopicGroup.class.getClassLoader());
            return topicGroup;
        }

        @Override
        public TopicGroup[] newArray(int size) {
            return new TopicGroup[size];
        }
    };
}
