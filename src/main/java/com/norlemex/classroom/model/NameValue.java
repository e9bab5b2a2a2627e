/*
 * Holds a name/value string pair that can be written to and rebuilt from an Android Parcel, so it
 * can travel between components inside a Bundle or Intent.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers: the fields they set and read.
 */
public class NameValue implements Parcelable {
    private String name;
    private String value;

    public NameValue() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Reads name and then value, the same order writeToParcel writes them. Swapping either side
     * alone would exchange the two fields, and a null written by writeValue comes back as null.
     */
    protected NameValue(Parcel in) {
        name = (String) in.readValue(NameValue.class.getClassLoader());
        value = (String) in.readValue(NameValue.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(value);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances and to allocate typed
     * arrays of them.
     */
    public static final Creator<NameValue> CREATOR = new Creator<NameValue>() {
        @Override
        public NameValue createFromParcel(Parcel in) {
            return new NameValue(in);
        }

        @Override
        public NameValue[] newArray(int size) {
            return new NameValue[size];
        }
    };
}
