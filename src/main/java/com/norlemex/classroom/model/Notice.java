/*
 * Carries a notice as loose string fields plus attachment lists and lets it cross Android
 * component boundaries as a Parcelable. The CREATOR's parse builds an empty Notice and fills it in
 * the same sequence that writeToParcel writes, reading the items list with the Attachment class
 * loader. Only author, status, summary, name, extra, headline, body, region, category, source and
 * items make that round trip; type, code, date, link and attachments come back null on the copy.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Notice implements Parcelable {

    /**
     * Anonymous Creator, so createArray and parse are reachable only through createFromParcel and
     * newArray.
     */
    public static final Parcelable.Creator<Notice> CREATOR = new Parcelable.Creator<Notice>() {
        public Notice[] createArray(int size) {
            return new Notice[size];
        }

        // Starts from the no-argument constructor, so items is first an empty list and is then
        // replaced by the list read from the parcel.
        public Notice parse(Parcel source) {
            Notice item = new Notice();
            item.author = source.readString();
            item.status = source.readString();
            item.summary = source.readString();
            item.name = source.readString();
            item.extra = source.readString();
            item.headline = source.readString();
            item.body = source.readString();
            item.region = source.readString();
            item.category = source.readString();
            item.source = source.readString();
            // The Attachment class loader lets Parcel resolve Attachment classes among the list's
            // elements; the raw list is assigned to the typed field unchecked.
            item.items = source.readArrayList(Attachment.class.getClassLoader());
            return item;
        }

        @Override
        public Notice createFromParcel(Parcel source) {
            return parse(source);
        }

        @Override
        public Notice[] newArray(int size) {
            return createArray(size);
        }
    };
    String type;
    String code;
    String name;
    String date;
    String link;
    String status;
    String author;
    String summary;
    String headline;
    String body;
    String region;
    /**
     * attachments and items are separate lists: only items is written to a parcel, while
     * getAttachments returns attachments.
     */
    ArrayList<Attachment> attachments;
    String category;
    String source;
    String extra;
    /**
     * Starts as an empty list, so a Notice built in code has a non-null items list until parse
     * replaces it.
     */
    ArrayList<Attachment> items = new ArrayList<>();

    public String getHeadline() {
        return this.headline;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }

    public String getBody() {
        return this.body;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return this.code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getType() {
        return this.type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLink() {
        return this.link;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDate() {
        return this.date;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<Attachment> getAttachments() {
        return this.attachments;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStatus() {
        return this.status;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getRegion() {
        return this.region;
    }

    public String getCategory() {
        return this.category;
    }

    public String getSource() {
        return this.source;
    }

    public int describeContents() {
        return 0;
    }

    // Written in the same order as CREATOR reads the values back.
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.author);
        dest.writeString(this.status);
        dest.writeString(this.summary);
        dest.writeString(this.name);
        dest.writeString(this.extra);
        dest.writeString(this.headline);
        dest.writeString(this.body);
        dest.writeString(this.region);
        dest.writeString(this.category);
        dest.writeString(this.source);
        // writeList stores each element through Parcel.writeValue, so the receiving side needs the
        // Attachment class loader that parse supplies.
        dest.writeList(this.items);
    }
}
