/*
 * Bundles a session's per-question star counts with five float figures and moves them between
 * screens as a Parcelable. The Parcel constructor and writeToParcel are a pair: they read and
 * write the question list first, then score, rank, progress, total and count in that fixed order,
 * and any added field must go into both at the same position.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A session's rating summary: its questions with their star counts, and the score, rank,
 * progress, total and count that the rating pie shows. Written from its callers
 * (FacultyRatingFragment reads it from its arguments).
 */
public class FacultyClassRating implements Parcelable {

    public static final Creator<FacultyClassRating> CREATOR = new Creator<FacultyClassRating>() {
        @Override
        public FacultyClassRating createFromParcel(Parcel in) {
            return new FacultyClassRating(in);
        }

        @Override
        public FacultyClassRating[] newArray(int size) {
            return new FacultyClassRating[size];
        }
    };

    /**
     * Starts as an empty list, so a fresh instance has no questions rather than null; only
     * setQuestionList(null) makes it null.
     */
    private ArrayList<FacultyQuestionRating> questionList = new ArrayList<>();
    private float score;
    private float rank;
    private float progress;
    private float total;
    private float count;

    public FacultyClassRating() {
    }

    protected FacultyClassRating(Parcel in) {
        // createTypedArrayList rebuilds each question through FacultyQuestionRating.CREATOR; a
        // list written as null reads back as null, not as the empty default.
        questionList = in.createTypedArrayList(FacultyQuestionRating.CREATOR);
        score = in.readFloat();
        rank = in.readFloat();
        progress = in.readFloat();
        total = in.readFloat();
        count = in.readFloat();
    }

    public ArrayList<FacultyQuestionRating> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(ArrayList<FacultyQuestionRating> questionList) {
        this.questionList = questionList;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public float getRank() {
        return rank;
    }

    public void setRank(float rank) {
        this.rank = rank;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getCount() {
        return count;
    }

    public void setCount(float count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(questionList);
        dest.writeFloat(score);
        dest.writeFloat(rank);
        dest.writeFloat(progress);
        dest.writeFloat(total);
        dest.writeFloat(count);
    }
}
