/*
 * Carries a code, a label and a description through a Parcel. Label and description start as empty
 * strings, but code starts null and has no accessor, so in this class it is set only when the item
 * is read back from a parcel.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackItem implements Parcelable {

    /**
     * The "" default means getLabel on a new item returns empty, not null. A parcel-read item can
     * still hold null if null was written.
     */
    String label = "";

    String description = "";
    String code;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code is written first, then label and description; createFromParcel reads them back
        // in this same order.
        dest.writeString(code);
        dest.writeString(label);
        dest.writeString(description);
    }

    public static final Creator<FeedbackItem> CREATOR = new Creator<FeedbackItem>() {
        @Override
        public FeedbackItem createFromParcel(Parcel in) {
            FeedbackItem item = new FeedbackItem();
            // Read and set saved values from parcel.
            item.code = in.readString();
            item.label = in.readString();
            item.description = in.readString();
            return item;
        }

        @Override
        public FeedbackItem[] newArray(int size) {
            return new FeedbackItem[size];
        }
    };
}
