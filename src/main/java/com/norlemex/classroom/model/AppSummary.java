/*
 * Carries a summary of one app (code, name, version, level, link, note, status and two strings
 * with fixed defaults) across Android component boundaries as a Parcelable. The no-arg constructor
 * fills the string defaults. The Parcel constructor calls it first, then overwrites every field
 * with values read in the order writeToParcel wrote them. CREATOR rebuilds instances through
 * createAppSummary. The field set matches AppInfo, but the wire order differs: flag comes before
 * link here.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppSummary implements Parcelable {
    private int code;
    private String name;
    private String version;
    private int level;
    private String link;
    private String note;
    /**
     * Set to "N" in the no-arg constructor and otherwise changed only from a parcel.
     */
    @SuppressWarnings("unused")
    private String flag;
    /**
     * Set to "APP" in the no-arg constructor; it is written first and read first in the parcel.
     */
    @SuppressWarnings("unused")
    private String source;
    private int status;

    public final int getStatus()
    {
        return this.status;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final String getNote() {
        return this.note;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setVersion(String version) {
        Intrinsics.checkParameterIsNotNull(version, "<set-?>");
        this.version = version;
    }

    public final void setLink(String link) {
        Intrinsics.checkParameterIsNotNull(link, "<set-?>");
        this.link = link;
    }

    public final void setNote(String note) {
        Intrinsics.checkParameterIsNotNull(note, "<set-?>");
        this.note = note;
    }

    /**
     * Strings get their defaults here rather than at declaration, while code, level and status
     * stay 0. Both constructors pass through here, so no string starts null.
     */
    public AppSummary() {
        this.name = "";
        this.version = "";
        this.link = "";
        this.flag = "N";
        this.note = "";
        this.source = "APP";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Layout: source, code, name, version, level, flag, link, status, note. The Parcel
        // constructor mirrors this order field by field. Swapping two writes of the same type
        // would swap the values on read without any error, for example flag and link.
        parcel.writeString(this.source);
        parcel.writeInt(this.code);
        parcel.writeString(this.name);
        parcel.writeString(this.version);
        parcel.writeInt(this.level);
        parcel.writeString(this.flag);
        parcel.writeString(this.link);
        parcel.writeInt(this.status);
        parcel.writeString(this.note);
    }

    /**
     * Raw Creator implementation; its overrides forward to the typed createAppSummary and
     * newAppSummaryArray.
     */
    public static final class AppSummaryCreator implements Parcelable.Creator {

        private AppSummaryCreator() {
        }

        public AppSummaryCreator(DefaultConstructorMarker marker) {
            this();
        }

        public AppSummary createAppSummary(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new AppSummary(parcel);
        }

        public AppSummary[] newAppSummaryArray(int size) {
            return new AppSummary[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.createAppSummary(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.newAppSummaryArray(size);
        }
    }

    /**
     * Static field Android reads by name; the null marker only selects the public constructor.
     */
    public static final AppSummary.AppSummaryCreator CREATOR = new AppSummary.AppSummaryCreator((DefaultConstructorMarker)null);

    //Parcelable
    public AppSummary(Parcel parcel) {
        // Applies the defaults first; every field below is then overwritten from the parcel.
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String source = parcel.readString();
        // Throws when the parcel held a null string at this position; every string read below does
        // the same.
        Intrinsics.checkExpressionValueIsNotNull(source, "parcel.readString()");
        this.source = source;
        this.code = parcel.readInt();
        String name = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(name, "parcel.readString()");
        this.name = name;
        String version = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(version, "parcel.readString()");
        this.version = version;
        this.level = parcel.readInt();
        String flag = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(flag, "parcel.readString()");
        this.flag = flag;
        String link = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(link, "parcel.readString()");
        this.link = link;
        this.status = parcel.readInt();
        String note = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(note, "parcel.readString()");
        this.note = note;
    }
}
