/*
 * Holds one app record (a numeric code, name, version, link, level, status, note and two strings
 * with fixed defaults) and lets Android pass it between components as a Parcelable. writeToParcel
 * writes nine values in a fixed order, and the Parcel constructor reads them back in exactly that
 * order, so the two must change together. CREATOR is the static entry point Android uses to
 * rebuild instances; it goes through createAppInfo into the Parcel constructor. String setters and
 * parcel reads reject null through the Kotlin Intrinsics checks, so every string field stays
 * non-null.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfo implements Parcelable {
    private int code;
    private String name = "";
    private String version = "";
    private String link = "";
    private int level;
    private int status;
    private String note = "";
    /**
     * Starts as "APP" and is replaced only when the object is rebuilt from a parcel, since no
     * setter exists; it is the first value in the layout.
     */
    @SuppressWarnings("unused")
    private String source = "APP";
    /**
     * Starts as "N" and, like source, changes only through the Parcel constructor; it sits between
     * link and status in this class's layout.
     */
    @SuppressWarnings("unused")
    private String flag = "N";

    public final int getLevel() {
        return this.level;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setName(String name) {
        // Kotlin null check: passing null throws instead of being stored, which keeps name
        // non-null; the other string setters work the same way.
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.name = name;
    }

    public final String getLink() {
        return this.link;
    }

    public final void setStatus(int status) {
        this.status = status;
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

    public AppInfo() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Write order: source, code, name, version, level, link, flag, status, note. The Parcel
        // constructor reads by position, so any reorder here must be mirrored there. AppSummary
        // puts flag before link, so the two layouts cannot read each other's parcels.
        parcel.writeString( this.source );
        parcel.writeInt(this.code);
        parcel.writeString(this.name);
        parcel.writeString(this.version);
        parcel.writeInt(this.level);
        parcel.writeString(this.link);
        parcel.writeString(this.flag);
        parcel.writeInt(this.status);
        parcel.writeString(this.note);
    }

    /**
     * Non-generic Creator that Android calls through createFromParcel and newArray; both forward
     * to the typed helpers below.
     */
    public static final class AppInfoCreator implements Parcelable.Creator {
        private AppInfoCreator() {
        }

        /**
         * Public path used to build CREATOR; the marker argument is ignored and may be null.
         */
        public AppInfoCreator(DefaultConstructorMarker marker) {
            this();
        }

        public AppInfo createAppInfo(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new AppInfo(parcel);
        }

        public AppInfo[] newAppInfoArray(int size) {
            return new AppInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.createAppInfo(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.newAppInfoArray(size);
        }
    }

    /**
     * Android looks up this static field by name when it rebuilds an AppInfo from a parcel.
     */
    public static final AppInfoCreator CREATOR = new AppInfoCreator(null);

    //Parcelable
    public AppInfo(Parcel parcel) {
        // Runs the field initializers first, so every field has its default before the parcel
        // values overwrite it.
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String source = parcel.readString();
        // Each string read must be non-null; a null entry at this position in the parcel makes
        // this check throw.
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
        String link = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(link, "parcel.readString()");
        this.link = link;
        String flag = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(flag, "parcel.readString()");
        this.flag = flag;
        this.status = parcel.readInt();
        String note = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(note, "parcel.readString()");
        this.note = note;
    }
}
