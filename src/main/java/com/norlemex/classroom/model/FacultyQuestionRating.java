/*
 * Holds one question's text and five separate int tallies, one per star level, and passes them
 * between screens as a Parcelable. The Parcel constructor and writeToParcel handle the question
 * first and then the counts from four stars down to no stars, and both must keep that same order.
 * Nothing here totals or checks the counts, so a caller wanting the number of responses adds the
 * five itself.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One feedback question of a session rating and how many students gave it four, three, two, one
 * or no stars. Written from its callers (FacultyRatingFragment2 reads it from its arguments).
 */
public class FacultyQuestionRating implements Parcelable {

    public static final Creator<FacultyQuestionRating> CREATOR = new Creator<FacultyQuestionRating>() {
        @Override
        public FacultyQuestionRating createFromParcel(Parcel in) {
            return new FacultyQuestionRating(in);
        }

        @Override
        public FacultyQuestionRating[] newArray(int size) {
            return new FacultyQuestionRating[size];
        }
    };

    private String question;
    /**
     * Counts default to 0 until set, and no setter rejects negative values.
     */
    private int fourStarCount;
    private int threeStarCount;
    private int twoStarCount;
    private int oneStarCount;
    private int noStarCount;

    public FacultyQuestionRating() {
    }

    protected FacultyQuestionRating(Parcel in) {
        question = in.readString();
        fourStarCount = in.readInt();
        threeStarCount = in.readInt();
        twoStarCount = in.readInt();
        oneStarCount = in.readInt();
        noStarCount = in.readInt();
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getFourStarCount() {
        return fourStarCount;
    }

    public void setFourStarCount(int fourStarCount) {
        this.fourStarCount = fourStarCount;
    }

    public int getThreeStarCount() {
        return threeStarCount;
    }

    public void setThreeStarCount(int threeStarCount) {
        this.threeStarCount = threeStarCount;
    }

    public int getTwoStarCount() {
        return twoStarCount;
    }

    public void setTwoStarCount(int twoStarCount) {
        this.twoStarCount = twoStarCount;
    }

    public int getOneStarCount() {
        return oneStarCount;
    }

    public void setOneStarCount(int oneStarCount) {
        this.oneStarCount = oneStarCount;
    }

    public int getNoStarCount() {
        return noStarCount;
    }

    public void setNoStarCount(int noStarCount) {
        this.noStarCount = noStarCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For a question with fourStarCount 5, noStarCount 2 and the rest unset, this writes the
        // text and then the ints 5, 0, 0, 0, 2; the constructor reads them back into the same five
        // fields.
        dest.writeString(question);
        dest.writeInt(fourStarCount);
        dest.writeInt(threeStarCount);
        dest.writeInt(twoStarCount);
        dest.writeInt(oneStarCount);
        dest.writeInt(noStarCount);
    }
}
