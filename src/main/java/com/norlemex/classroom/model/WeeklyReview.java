/*
 * Immutable summary of one week. It holds ids and dates, an external and an internal mentor's
 * name, picture, review and review time, a performance text, remarks, a rank and a list of
 * ScoreEntry values, and it can be passed in a Parcel. The main constructor throws on any null
 * String or a null list, and the Parcel constructor throws on any null string it reads and builds
 * a fresh list. writeToParcel and the Parcel constructor share one order of eighteen values, which
 * ends with the score list as a typed list through ScoreEntry.CREATOR. The list itself stays
 * mutable, so final fields do not freeze the scores.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class WeeklyReview implements Parcelable {
    /**
     * Has no members; creating it does nothing beyond the allocation.
     */
    public static final Companion companion = new Companion(null);
    /**
     * The framework reads this field by name; each call forwards to the Parcel constructor after a
     * null check that reports the argument as "source".
     */
    public static final Parcelable.Creator<WeeklyReview> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Parcelable createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "source");
            return new WeeklyReview(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Parcelable[] newArray(int size) {
            return new WeeklyReview[size];
        }
    };
    private final String externalMentorName;
    private final String externalMentorPic;
    private final String externalMentorReview;
    private final String externalMentorReviewDateTime;
    private final String internalMentorName;
    private final String internalMentorPic;
    private final String internalMentorReview;
    private final String internalMentorReviewDateTime;
    private final String percentRemarks;
    private final int rank;
    private final int reviewId;
    /**
     * Holds whatever list the constructor received, or the one built during a read; the reference
     * is final, but the list's contents are not.
     */
    private final ArrayList<ScoreEntry> scores;
    private final String weekEndDate;
    /**
     * Travels between weekEndDate and externalMentorPic in the parcel stream.
     */
    private final int weekIndex;
    private final int weekCount;
    private final String weekStartDate;
    private final String weeklyPerformance;
    private final int year;

    public final int getReviewId() {
        return this.reviewId;
    }

    public final int getYear() {
        return this.year;
    }

    public final String getWeekStartDate() {
        return this.weekStartDate;
    }

    public final String getWeekEndDate() {
        return this.weekEndDate;
    }

    public final String getExternalMentorPic() {
        return this.externalMentorPic;
    }

    public final String getExternalMentorName() {
        return this.externalMentorName;
    }

    public final String getExternalMentorReview() {
        return this.externalMentorReview;
    }

    public final int getWeekCount() {
        return this.weekCount;
    }

    public final String getInternalMentorName() {
        return this.internalMentorName;
    }

    public final String getInternalMentorPic() {
        return this.internalMentorPic;
    }

    public final String getInternalMentorReview() {
        return this.internalMentorReview;
    }

    public final String getWeeklyPerformance() {
        return this.weeklyPerformance;
    }

    public final String getPercentRemarks() {
        return this.percentRemarks;
    }

    public final int getRank() {
        return this.rank;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this review and
     * in whatever writeToParcel writes later.
     */
    public final ArrayList<ScoreEntry> getScores() {
        return this.scores;
    }

    /**
     * Every String and the list are checked before any field is set, so a null argument throws and
     * no object is returned; the int arguments are accepted as given. weeklyPerfomance is stored
     * in weeklyPerformance, and listParameters becomes scores by reference, so the caller's later
     * changes to that list show up here.
     */
    public WeeklyReview(int reviewId, int year, String weekStartDate, String weekEndDate, int weekIndex, String externalMentorPic, String externalMentorName, String externalMentorReview, String externalMentorReviewDateTime, int weekCount, String internalMentorName, String internalMentorPic, String internalMentorReview, String internalMentorReviewDateTime, String weeklyPerfomance, String percentRemarks, int rank, ArrayList<ScoreEntry> listParameters) {
        Intrinsics.checkNotNullParameter(weekStartDate, "weekStartDate");
        Intrinsics.checkNotNullParameter(weekEndDate, "weekEndDate");
        Intrinsics.checkNotNullParameter(externalMentorPic, "externalMentorPic");
        Intrinsics.checkNotNullParameter(externalMentorName, "externalMentorName");
        Intrinsics.checkNotNullParameter(externalMentorReview, "externalMentorReview");
        Intrinsics.checkNotNullParameter(externalMentorReviewDateTime, "externalMentorReviewDateTime");
        Intrinsics.checkNotNullParameter(internalMentorName, "internalMentorName");
        Intrinsics.checkNotNullParameter(internalMentorPic, "internalMentorPic");
        Intrinsics.checkNotNullParameter(internalMentorReview, "internalMentorReview");
        Intrinsics.checkNotNullParameter(internalMentorReviewDateTime, "internalMentorReviewDateTime");
        Intrinsics.checkNotNullParameter(weeklyPerfomance, "weeklyPerfomance");
        Intrinsics.checkNotNullParameter(percentRemarks, "percentRemarks");
        Intrinsics.checkNotNullParameter(listParameters, "listParameters");
        this.reviewId = reviewId;
        this.year = year;
        this.weekStartDate = weekStartDate;
        this.weekEndDate = weekEndDate;
        this.weekIndex = weekIndex;
        this.externalMentorPic = externalMentorPic;
        this.externalMentorName = externalMentorName;
        this.externalMentorReview = externalMentorReview;
        this.externalMentorReviewDateTime = externalMentorReviewDateTime;
        this.weekCount = weekCount;
        this.internalMentorName = internalMentorName;
        this.internalMentorPic = internalMentorPic;
        this.internalMentorReview = internalMentorReview;
        this.internalMentorReviewDateTime = internalMentorReviewDateTime;
        this.weeklyPerformance = weeklyPerfomance;
        this.percentRemarks = percentRemarks;
        this.rank = rank;
        this.scores = listParameters;
    }

    /**
     * Reads the eighteen values in writeToParcel's order and throws if any string comes back null.
     */
    public WeeklyReview(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.reviewId = parcel.readInt();
        this.year = parcel.readInt();
        String weekStartDate = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(weekStartDate, "parcel.readString()");
        this.weekStartDate = weekStartDate;
        String weekEndDate = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(weekEndDate, "parcel.readString()");
        this.weekEndDate = weekEndDate;
        // weekIndex is an int read between two string groups; moving it would shift every later
        // read onto the wrong value and type.
        this.weekIndex = parcel.readInt();
        String externalMentorPic = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(externalMentorPic, "parcel.readString()");
        this.externalMentorPic = externalMentorPic;
        String externalMentorName = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(externalMentorName, "parcel.readString()");
        this.externalMentorName = externalMentorName;
        String externalMentorReview = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(externalMentorReview, "parcel.readString()");
        this.externalMentorReview = externalMentorReview;
        String externalMentorReviewDateTime = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(externalMentorReviewDateTime, "parcel.readString()");
        this.externalMentorReviewDateTime = externalMentorReviewDateTime;
        // weekCount separates the external-mentor strings from the internal-mentor strings, the
        // same as in writeToParcel.
        this.weekCount = parcel.readInt();
        String internalMentorName = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(internalMentorName, "parcel.readString()");
        this.internalMentorName = internalMentorName;
        String internalMentorPic = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(internalMentorPic, "parcel.readString()");
        this.internalMentorPic = internalMentorPic;
        String internalMentorReview = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(internalMentorReview, "parcel.readString()");
        this.internalMentorReview = internalMentorReview;
        String internalMentorReviewDateTime = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(internalMentorReviewDateTime, "parcel.readString()");
        this.internalMentorReviewDateTime = internalMentorReviewDateTime;
        String weeklyPerformance = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(weeklyPerformance, "parcel.readString()");
        this.weeklyPerformance = weeklyPerformance;
        String percentRemarks = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(percentRemarks, "parcel.readString()");
        this.percentRemarks = percentRemarks;
        // rank is the last int before the list, matching its write position.
        this.rank = parcel.readInt();
        // readTypedList reads the element count and fills this list, rebuilding each entry through
        // ScoreEntry.CREATOR; a written count of zero gives an empty list. The restored review
        // therefore owns a fresh list, and the cast below succeeds because the object was created
        // as an ArrayList.
        List scores = new ArrayList();
        parcel.readTypedList(scores, ScoreEntry.CREATOR);
        this.scores = (ArrayList) scores;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws right away on a null parcel, before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.reviewId);
        parcel.writeInt(this.year);
        parcel.writeString(this.weekStartDate);
        parcel.writeString(this.weekEndDate);
        parcel.writeInt(this.weekIndex);
        parcel.writeString(this.externalMentorPic);
        parcel.writeString(this.externalMentorName);
        parcel.writeString(this.externalMentorReview);
        parcel.writeString(this.externalMentorReviewDateTime);
        parcel.writeInt(this.weekCount);
        parcel.writeString(this.internalMentorName);
        parcel.writeString(this.internalMentorPic);
        parcel.writeString(this.internalMentorReview);
        parcel.writeString(this.internalMentorReviewDateTime);
        parcel.writeString(this.weeklyPerformance);
        parcel.writeString(this.percentRemarks);
        parcel.writeInt(this.rank);
        // writeTypedList writes the count and then each ScoreEntry's own writeToParcel output,
        // which is the layout readTypedList with ScoreEntry.CREATOR expects on the reading side;
        // it has to stay the final value because the read takes the list last.
        parcel.writeTypedList(this.scores);
    }

    /**
     * Has no members; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
