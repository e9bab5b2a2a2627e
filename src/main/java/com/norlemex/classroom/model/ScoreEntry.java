/*
 * Immutable record of one score line: a position, a label, a total, an overall score kept as text,
 * and a grade, which can travel inside a Parcel. The main constructor throws on null text. The
 * Parcel constructor reads the five values in the order writeToParcel writes them, which is
 * position, label, total, overallScore, grade. CREATOR rebuilds entries both for the framework and
 * for WeeklyReview's readTypedList.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScoreEntry implements Parcelable {

    /**
     * Has no members; creating it does nothing beyond the allocation.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Implemented raw, so createFromParcel returns Parcelable; the null check reports the argument
     * under the name "source".
     */
    public static final Parcelable.Creator<ScoreEntry> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Parcelable createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            return new ScoreEntry(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Parcelable[] newArray(int size) {
            return new ScoreEntry[size];
        }
    };
    private final String label;
    private final int total;
    private final int position;
    private final String overallScore;
    private final int grade;

    public final int getPosition() {
        return this.position;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getTotal() {
        return this.total;
    }

    public final String getOverallScore() {
        return this.overallScore;
    }

    public final int getGrade() {
        return this.grade;
    }

    /**
     * paramName is stored as label; the int arguments are taken as given, with no range checks.
     */
    public ScoreEntry(int position, String paramName, int total, String paramOverallScore, int grade) {
        Intrinsics.checkNotNullParameter(paramName, "paramName");
        Intrinsics.checkNotNullParameter(paramOverallScore, "paramOverallScore");
        this.position = position;
        this.label = paramName;
        this.total = total;
        this.overallScore = paramOverallScore;
        this.grade = grade;
    }

    /**
     * Throws if either string read comes back null, so label and overallScore are never null.
     */
    public ScoreEntry(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.position = parcel.readInt();
        String label = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(label, "parcel.readString()");
        this.label = label;
        this.total = parcel.readInt();
        String overallScore = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(overallScore, "parcel.readString()");
        this.overallScore = overallScore;
        this.grade = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The write order here must match the read order in the Parcel constructor, since ints and
        // strings alternate.
        parcel.writeInt(this.position);
        parcel.writeString(this.label);
        parcel.writeInt(this.total);
        parcel.writeString(this.overallScore);
        parcel.writeInt(this.grade);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
