/*
 * Holds one schedule entry's text fields, five state flags, a count and a duration. It extends
 * BaseObservable so data-binding views can observe it, and implements Parcelable so Android can
 * pass it between components. Some setters call notifyPropertyChanged with a binding field id so
 * bound views refresh, while the other setters change state silently. writeToParcel and CREATOR
 * share one fixed order of strings, flag bytes and a single int, and both must keep it.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

public class ScheduleItem extends BaseObservable implements Parcelable {

    public static final Parcelable.Creator<ScheduleItem> CREATOR = new Parcelable.Creator<ScheduleItem>() {
        @Override
        public ScheduleItem createFromParcel(Parcel source) {
            ScheduleItem item = new ScheduleItem();
            item.id = source.readString();
            item.title = source.readString();
            item.subtitle = source.readString();
            item.imageUrl = source.readString();
            item.iconUrl = source.readString();
            // A flag comes back true for any nonzero byte, and writeToParcel writes only 1 or 0.
            item.locked = (source.readByte() != 0);
            item.archived = (source.readByte() != 0);
            item.starred = (source.readByte() != 0);
            item.kind = source.readString();
            item.label = source.readString();
            item.expanded = (source.readByte() != 0);
            item.name = source.readString();
            item.durationText = source.readString();
            item.done = (source.readByte() != 0);
            item.count = source.readInt();
            item.duration = source.readString();
            item.status = source.readString();
            item.cover = source.readString();
            item.extra = source.readString();
            return item;
        }

        @Override
        public ScheduleItem[] newArray(int size) {
            return new ScheduleItem[size];
        }
    };

    private String id;
    private String kind;
    private String title;
    private String subtitle;
    private String imageUrl;
    private String iconUrl;
    private String label;
    private String name;
    private String durationText;
    private String status;
    private String cover;
    private String extra;

    private boolean locked;
    private boolean archived;
    private boolean starred;
    /**
     * New items start expanded, while the other flags start false.
     */
    private boolean expanded = true;
    private boolean done;

    /**
     * Starts as an empty string rather than null, so getDurationText can call isEmpty on a newly
     * created item.
     */
    private String duration = "";
    private int count;

    public ScheduleItem() {}

    public String getStatus() { return this.status; }

    public void setStatus(String status) { this.status = status; }

    /**
     * Setters that call notifyPropertyChanged pass a binding field id so observers of that
     * property refresh. Setters without that call, such as setStarred, setExpanded, setDone and
     * setTitle, change the value without notifying anyone.
     */
    public void setLocked(boolean isLocked) { this.locked = isLocked; notifyPropertyChanged(70); }

    public String getId() { return this.id; }

    public void setCount(int count) { this.count = count; }

    public void setId(String id) { this.id = id; }

    public void setArchived(boolean isArchived) { this.archived = isArchived; notifyPropertyChanged(119); }

    public String getSubtitle() { return this.subtitle; }

    public void setSubtitle(String subtitle) { this.subtitle = subtitle; notifyPropertyChanged(129); }

    public void setStarred(boolean starred) { this.starred = starred; }

    public String getImageUrl() { return this.imageUrl; }

    public void setImageUrl(String url) { this.imageUrl = url; notifyPropertyChanged(138); }

    public void setExpanded(boolean isExpanded) { this.expanded = isExpanded; }

    public String getIconUrl() { return this.iconUrl; }

    public void setIconUrl(String url) { this.iconUrl = url; notifyPropertyChanged(75); }

    public void setDone(boolean done) { this.done = done; }

    public void setKind(String kind) { this.kind = kind; }

    public boolean isLocked() { return this.locked; }

    public void setLabel(String label) { this.label = label; }

    public boolean isArchived() { return this.archived; }

    /**
     * Passing null here makes getDurationText throw, because it calls isEmpty on this value.
     */
    public void setDuration(String duration) { this.duration = duration; }

    public boolean isStarred() { return this.starred; }

    public String getKind() { return this.kind; }

    public void setName(String name) { this.name = name; }

    public String getLabel() { return this.label; }

    public void setTitle(String title) { this.title = title; }

    public void setCover(String cover) { this.cover = cover; }

    public boolean isExpanded() { return this.expanded; }

    public void setExtra(String extra) { this.extra = extra; }

    public boolean isDone() { return this.done; }

    /**
     * Returns "00:00" when duration is empty and otherwise returns duration as it is: "" gives
     * "00:00" and "03:15" gives "03:15".
     */
    public String getDurationText() { return this.duration.isEmpty() ? "00:00" : this.duration; }

    public String getName() { return this.name; }

    public int getCount() { return this.count; }

    public String getCover() { return this.cover; }

    public String getExtra() { return this.extra; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.imageUrl);
        dest.writeString(this.iconUrl);
        dest.writeByte((byte) (this.locked ? 1 : 0));
        dest.writeByte((byte) (this.archived ? 1 : 0));
        dest.writeByte((byte) (this.starred ? 1 : 0));
        dest.writeString(this.kind);
        dest.writeString(this.label);
        dest.writeByte((byte) (this.expanded ? 1 : 0));
        dest.writeString(this.name);
        dest.writeString(this.durationText);
        dest.writeByte((byte) (this.done ? 1 : 0));
        // count is the only int in the stream; reading it with anything other than readInt would
        // shift every later field.
        dest.writeInt(this.count);
        dest.writeString(this.duration);
        dest.writeString(this.status);
        dest.writeString(this.cover);
        dest.writeString(this.extra);
    }
}
