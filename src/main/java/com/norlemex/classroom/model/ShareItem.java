/*
 * Holds an entry with an enabled flag, level, order, total and three strings, and moves it between
 * Android components as a Parcelable. The no-argument constructor sets order to -1 and the strings
 * to empty, the string setters reject null, and the parcel constructor reads values back in the
 * sequence that writeToParcel writes them. ShareItemCreator is the CREATOR that rebuilds single
 * items and arrays.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareItem implements Parcelable {
    public static final ShareItemCreator CREATOR =
            new ShareItemCreator(null);
    private boolean enabled;
    private int level;
    private int order;
    private int total;
    private String label;
    private String name;
    private String code;

    /**
     * order starts at -1, while level and total start at zero and enabled starts false.
     */
    public ShareItem() {
        name = "";
        code = "";
        order = -1;
        label = "";
    }

    /**
     * Reads enabled, order, name, label, code and total by position, matching writeToParcel; level
     * is not in the parcel, so a rebuilt copy always has level 0.
     */
    public ShareItem(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel stores.
        enabled = parcel.readByte() != (byte) 0;
        order = parcel.readInt();
        String readString = parcel.readString();
        // Throws if a null string comes back, which keeps name, label and code non-null.
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        name = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.label = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        code = readString;
        this.total = parcel.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The flag travels as a single byte, 1 for true and 0 for false.
        parcel.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.order);
        parcel.writeString(this.name);
        parcel.writeString(this.label);
        parcel.writeString(this.code);
        parcel.writeInt(this.total);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getOrder() {
        return this.order;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final void setLabel(String label) {
        Intrinsics.checkParameterIsNotNull(label, "<set-?>");
        this.label = label;
    }

    public final void setCode(String code) {
        Intrinsics.checkParameterIsNotNull(code, "<set-?>");
        this.code = code;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final int getLevel() {
        return this.level;
    }

    /**
     * level is kept only in memory; writeToParcel skips it.
     */
    public final void setLevel(int level) {
        this.level = level;
    }

    /**
     * Creator type for ShareItem; the marker-taking constructor ignores its argument and exists so
     * the static field can build it with null.
     */
    public static final class ShareItemCreator implements Creator<ShareItem> {
        private ShareItemCreator() {
        }

        public ShareItemCreator(DefaultConstructorMarker marker) {
            this();
        }

        public ShareItem parse(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new ShareItem(parcel);
        }

        public ShareItem[] createArray(int size) {
            return new ShareItem[size];
        }

        @Override
        public ShareItem createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        @Override
        public ShareItem[] newArray(int size) {
            return createArray(size);
        }
    }
}
