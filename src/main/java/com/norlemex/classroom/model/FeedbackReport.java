/*
 * Holds one report: header text, a set of int counters and years, a list of StudentScore entries,
 * a float rating, and summary text. It moves between components through Parcel. The no-argument
 * constructor sets all ten String fields to "", so a report built in code never starts with a null
 * string. The Parcel constructor first runs that constructor, then overwrites every field in the
 * order writeToParcel wrote them. Several fields, such as sectionCount, endYear and maxCount, have
 * only setters, so they come back out only through the parcel.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FeedbackReport implements Parcelable {
    /**
     * Android looks this factory up by the name CREATOR. ReportCreator's private constructor keeps
     * other classes from creating more instances.
     */
    public static final ReportCreator CREATOR = new ReportCreator();
    private int reportId;
    private int sectionCount;
    private String title;
    private int pageCount;
    private String subtitle;
    private int priority;
    private String category;
    private int statusCode;
    private String author;
    private String email;
    private int version;
    private String description;
    private int startYear;
    private int endYear;
    private int capacity;
    private int score;
    private int level;
    private String note;
    private String footer;
    private int count;
    private int maxCount;
    /**
     * writeToParcel sends this list with writeList, which writes each element through writeValue.
     * Every element must be of a type that writeValue supports, or writing throws.
     */
    private ArrayList<StudentScore> entries;
    private float rating;
    private String summary;
    private String conclusion;

    public final int getReportId() {
        return this.reportId;
    }

    public final void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public final void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final int getVersion() {
        return this.version;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final int getStartYear() {
        return this.startYear;
    }

    public final void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public final void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public final void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setFooter(String footer) {
        this.footer = footer;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * This returns the stored list itself, not a copy, so additions made by a caller change the
     * report.
     */
    public final ArrayList<StudentScore> getEntries() {
        return this.entries;
    }

    public final void setEntries(ArrayList<StudentScore> entries) {
        this.entries = entries;
    }

    public final float getRating() {
        return this.rating;
    }

    public final void setRating(float rating) {
        this.rating = rating;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final String getConclusion() {
        return this.conclusion;
    }

    public final void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public FeedbackReport() {
        // One shared "" is assigned to all ten String fields. The int and float fields keep their
        // default of 0.
        String empty = "";
        this.title = empty;
        this.subtitle = empty;
        this.category = empty;
        this.author = empty;
        this.email = empty;
        this.description = empty;
        this.note = empty;
        this.footer = empty;
        this.summary = empty;
        this.conclusion = empty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Ints, strings, the list and the float are interleaved here in a fixed sequence. The
        // Parcel constructor reads in exactly this order, so any insertion or reordering must be
        // made on both sides.
        parcel.writeInt(this.reportId);
        parcel.writeInt(this.sectionCount);
        parcel.writeString(this.title);
        parcel.writeInt(this.pageCount);
        parcel.writeString(this.subtitle);
        parcel.writeInt(this.priority);
        parcel.writeString(this.category);
        parcel.writeInt(this.statusCode);
        parcel.writeString(this.author);
        parcel.writeString(this.email);
        parcel.writeInt(this.version);
        parcel.writeString(this.description);
        parcel.writeInt(this.startYear);
        parcel.writeInt(this.endYear);
        parcel.writeInt(this.capacity);
        parcel.writeInt(this.score);
        parcel.writeInt(this.level);
        parcel.writeString(this.note);
        parcel.writeString(this.footer);
        parcel.writeInt(this.count);
        parcel.writeInt(this.maxCount);
        // A null list is written as a marker that readArrayList turns back into null. An empty
        // list comes back as an empty list.
        parcel.writeList(this.entries);
        parcel.writeFloat(this.rating);
        parcel.writeString(this.summary);
        parcel.writeString(this.conclusion);
    }

    public FeedbackReport(Parcel parcel) {
        // Chaining to this() sets the "" defaults first. readString can still put null into a
        // field if null was written.
        this();
        this.reportId = parcel.readInt();
        this.sectionCount = parcel.readInt();
        String value = parcel.readString();
        this.title = value;
        this.pageCount = parcel.readInt();
        value = parcel.readString();
        this.subtitle = value;
        this.priority = parcel.readInt();
        value = parcel.readString();
        this.category = value;
        this.statusCode = parcel.readInt();
        value = parcel.readString();
        this.author = value;
        value = parcel.readString();
        this.email = value;
        this.version = parcel.readInt();
        value = parcel.readString();
        this.description = value;
        this.startYear = parcel.readInt();
        this.endYear = parcel.readInt();
        this.capacity = parcel.readInt();
        this.score = parcel.readInt();
        this.level = parcel.readInt();
        value = parcel.readString();
        this.note = value;
        value = parcel.readString();
        this.footer = value;
        this.count = parcel.readInt();
        this.maxCount = parcel.readInt();
        this.entries = new ArrayList<>();
        // The StudentScore class loader lets Parcel create those entries when it reads them back.
        this.entries = parcel.readArrayList(StudentScore.class.getClassLoader());
        this.rating = parcel.readFloat();
        value = parcel.readString();
        this.summary = value;
        value = parcel.readString();
        this.conclusion = value;
    }

    /**
     * This implements the raw Creator type, and both methods narrow their return types to
     * FeedbackReport.
     */
    public static final class ReportCreator implements Creator {

        private ReportCreator() {
        }

        @Override
        public FeedbackReport createFromParcel(Parcel parcel) {
            // All reading is handed to the Parcel constructor, so the field order lives in one
            // place next to writeToParcel.
            return new FeedbackReport(parcel);
        }

        @Override
        public FeedbackReport[] newArray(int size) {
            return new FeedbackReport[size];
        }
    }
}
