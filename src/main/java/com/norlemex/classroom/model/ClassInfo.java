/*
 * Describes one class entry with seventeen values and moves it through Android Parcels. The text
 * values include title, subject, url, path, label, owner and detail, and the integers include
 * grade, ordinal, count, size, rank and score. writeToParcel and the Parcel constructor share one
 * positional layout; the constructor first runs the field initializers, then overwrites every
 * field in that order. subject and summary fall back to an empty string when the parcel holds
 * null, while every other string read throws. Group embeds a ClassInfo and unparcels it with this
 * class's loader.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClassInfo implements Parcelable {
    /**
     * Defaults to "APP"; no accessor exists, so only a parcel can change it. It is the first value
     * in the layout.
     */
    @SuppressWarnings("unused")
    private String source = "APP";
    private String title = "";
    private String subject = "";
    private String summary = "";
    private int grade;
    private String url = "";
    /**
     * Defaults to "N"; like source, it has no accessor and changes only through the Parcel
     * constructor.
     */
    private String flag = "N";
    private int ordinal;
    private int count;
    private String tag = "";
    private String path = "";
    private String label = "";
    private String owner = "";
    /**
     * Has a getter but no setter, so a new instance reports 0 until it is rebuilt from a parcel.
     */
    private int size;
    private int rank;
    private int score;
    private String detail = "";

    public final String getTitle ( ) {
        return this.title;
    }

    public final void setTitle ( String title ) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    public final void setGrade(int grade) {
        this.grade = grade;
    }

    public final String getSubject() {
        return subject;
    }

    public final void setSubject(String subject) {
        Intrinsics.checkParameterIsNotNull(subject, "<set-?>");
        this.subject = subject;
    }

    public final void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public final void setSummary(String summary) {
        Intrinsics.checkParameterIsNotNull(summary, "<set-?>");
        this.summary = summary;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final String getUrl() {
        return url;
    }

    public final void setUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "<set-?>");
        this.url = url;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final String getTag() {
        return tag;
    }

    public final void setTag(String tag) {
        Intrinsics.checkParameterIsNotNull(tag, "<set-?>");
        this.tag = tag;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final int getGrade() {
        return grade;
    }

    public final int getOrdinal() {
        return ordinal;
    }

    public final void setPath(String path) {
        Intrinsics.checkParameterIsNotNull(path, "<set-?>");
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

    public final void setLabel(String label) {
        Intrinsics.checkParameterIsNotNull(label, "<set-?>");
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public final void setOwner(String owner) {
        Intrinsics.checkParameterIsNotNull(owner, "<set-?>");
        this.owner = owner;
    }

    public final int getSize() {
        return size;
    }

    public final void setDetail(String detail) {
        Intrinsics.checkParameterIsNotNull(detail, "<set-?>");
        this.detail = detail;
    }

    public final int getRank() {
        return rank;
    }

    public final String getDetail() {
        return detail;
    }

    public final int getScore() {
        return score;
    }

    public ClassInfo() {
    }


    //Parcelable
    public ClassInfo(Parcel parcel) {
        // Applies the declared defaults before the reads below replace every one of them.
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String value = parcel.readString();
        // Strict read: a null string at this position makes the Kotlin check throw.
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.source = value;
        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.title = value;
        // subject, and summary just after it, accept null: a null at these positions becomes ""
        // instead of throwing.
        value = parcel.readString();
        if (value == null) {
            value = "";
        }

        this.subject = value;
        value = parcel.readString();
        if (value == null) {
            value = "";
        }

        this.summary = value;
        // grade sits between summary and url; ints and strings are interleaved, so the exact
        // sequence matters.
        this.grade = parcel.readInt();
        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.url = value;
        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.flag = value;
        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.tag = value;
        // ordinal and count are read back to back after tag, matching the writes.
        this.ordinal = parcel.readInt();
        this.count = parcel.readInt();
        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.path = value;
        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.label = value;
        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.owner = value;
        // size and rank come next, then detail, and score is the last value in the parcel.
        this.size = parcel.readInt();
        this.rank = parcel.readInt();
        value = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(value, "parcel.readString()");
        this.detail = value;
        this.score = parcel.readInt();
    }

    @Override
    public int describeContents ( ) {
        return 0;
    }

    @Override
    public void writeToParcel ( Parcel parcel , int flags ) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Layout: source, title, subject, summary, grade, url, flag, tag, ordinal, count, path,
        // label, owner, size, rank, detail, score. A new field must be written and read at the
        // same position in both this method and the Parcel constructor.
        parcel.writeString( this.source );
        parcel.writeString( this.title );
        parcel.writeString( this.subject );
        parcel.writeString( this.summary );
        parcel.writeInt( this.grade );
        parcel.writeString( this.url );
        parcel.writeString( this.flag );
        parcel.writeString( this.tag );
        parcel.writeInt( this.ordinal );
        parcel.writeInt( this.count );
        parcel.writeString( this.path );
        parcel.writeString( this.label );
        parcel.writeString( this.owner );
        parcel.writeInt( this.size );
        parcel.writeInt( this.rank );
        parcel.writeString( this.detail );
        parcel.writeInt( this.score );
    }

    /**
     * Non-generic Creator; Android calls createFromParcel and newArray, which forward to the typed
     * helpers.
     */
    public static final class ClassInfoCreator implements Parcelable.Creator {
        private ClassInfoCreator() {
        }

        public ClassInfoCreator(DefaultConstructorMarker marker) {
            this();
        }

        public ClassInfo createClassInfo(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new ClassInfo(parcel);
        }

        public ClassInfo[] newClassInfoArray(int size) {
            return new ClassInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return this.createClassInfo(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return this.newClassInfoArray(size);
        }
    }

    /**
     * Found by name when a ClassInfo is unparceled, including by Group's readParcelable call.
     */
    public static final ClassInfoCreator CREATOR = new ClassInfoCreator(null);

}
