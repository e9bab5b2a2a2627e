/*
 * Describes a course as a mutable record of four ints, one double and eleven strings that can
 * travel between Android components as a Parcelable. The no-argument constructor sets every string
 * to empty, the string setters refuse null, and the parcel constructor reads back exactly the
 * sequence that writeToParcel emits, so all string fields stay non-null on both sides of a
 * transfer. CourseCreator is the CREATOR the platform looks up to rebuild single courses and
 * arrays, and both of its callbacks simply delegate to parse and createArray.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Course3 implements Parcelable {
    /**
     * The platform reads this static field by name when unparceling; the null argument only
     * selects the public constructor and is otherwise ignored.
     */
    public static final CourseCreator CREATOR =
            new CourseCreator(null);
    private int courseId;
    private int credits;
    private int year;
    private int capacity;
    private double rating;
    private String title;
    private String term;
    private String room;
    private String teacher;
    private String schedule;
    private String description;
    private String location;
    private String grade;
    private String notes;
    private String url;
    private String code;

    /**
     * Numeric fields keep Java's zero defaults, so a fresh course has courseId 0, rating 0.0 and
     * an empty string in every text field.
     */
    public Course3() {
        this.title = "";
        this.term = "";
        this.room = "";
        this.teacher = "";
        this.schedule = "";
        this.description = "";
        this.location = "";
        this.grade = "";
        this.notes = "";
        this.url = "";
        this.code = "";
    }

    /**
     * Calls this() first for the empty defaults, then overwrites every field by position, because
     * a Parcel carries no field names: courseId, credits, title, year, term, capacity, room
     * through url, rating, code must match writeToParcel exactly, or later values land in the
     * wrong fields or are read as the wrong type.
     */
    public Course3(Parcel parcel) {
        this();
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        this.courseId = parcel.readInt();
        this.credits = parcel.readInt();
        String readString = parcel.readString();
        // Throws if the parcel holds a null where a string is expected, which keeps title and the
        // other string fields non-null.
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.title = readString;
        this.year = parcel.readInt();
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.term = readString;
        this.capacity = parcel.readInt();
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.room = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.teacher = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.schedule = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.description = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.location = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.grade = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.notes = readString;
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.url = readString;
        // rating is the only double and sits between url and code, so moving it on one side alone
        // shifts code onto the wrong bytes.
        this.rating = parcel.readDouble();
        readString = parcel.readString();
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        this.code = readString;
    }

    /**
     * Zero tells the platform that the parcel contains no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * No setter assigns courseId, so outside the parcel constructor it stays at the zero it gets
     * on construction.
     */
    public final int getCourseId() {
        return this.courseId;
    }

    public final void setTitle(String value) {
        // Rejects null by throwing before the assignment, so the string fields never hold null and
        // writeToParcel never writes one.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.title = value;
    }

    /**
     * Stored as given; no range check applies to credits, year or capacity.
     */
    public final void setCredits(int value) {
        this.credits = value;
    }

    public final int getCredits() {
        return this.credits;
    }

    public final void setTerm(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.term = value;
    }

    public final void setYear(int value) {
        this.year = value;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setRoom(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.room = value;
    }

    public final void setCapacity(int value) {
        this.capacity = value;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setTeacher(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.teacher = value;
    }

    public final String getTerm() {
        return this.term;
    }

    public final void setSchedule(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.schedule = value;
    }

    public final int getCapacity() {
        return this.capacity;
    }

    public final void setDescription(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.description = value;
    }

    public final String getRoom() {
        return this.room;
    }

    public final void setLocation(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.location = value;
    }

    public final String getTeacher() {
        return this.teacher;
    }

    public final void setGrade(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.grade = value;
    }

    public final String getSchedule() {
        return this.schedule;
    }

    public final void setNotes(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.notes = value;
    }

    /**
     * rating has no setter and is filled only from a parcel, so a course built in code reports
     * 0.0.
     */
    public final double getRating() {
        return this.rating;
    }

    public final void setUrl(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.url = value;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.code = value;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getGrade() {
        return this.grade;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Writes the four ints, eleven strings and one double in the fixed order that the Parcel
     * constructor expects; flags are not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.courseId);
        parcel.writeInt(this.credits);
        parcel.writeString(this.title);
        parcel.writeInt(this.year);
        parcel.writeString(this.term);
        parcel.writeInt(this.capacity);
        parcel.writeString(this.room);
        parcel.writeString(this.teacher);
        parcel.writeString(this.schedule);
        parcel.writeString(this.description);
        parcel.writeString(this.location);
        parcel.writeString(this.grade);
        parcel.writeString(this.notes);
        parcel.writeString(this.url);
        parcel.writeDouble(this.rating);
        parcel.writeString(this.code);
    }

    /**
     * Parcelable.Creator for Course3; its public constructor exists so CREATOR can be built with a
     * null marker.
     */
    public static final class CourseCreator implements Creator<Course3> {
        private CourseCreator() {
        }

        public CourseCreator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Fails on a null parcel; otherwise builds the course through the Parcel constructor.
         */
        public Course3 parse(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Course3(parcel);
        }

        /**
         * Returns an array of nulls of the requested size for the platform to fill.
         */
        public Course3[] createArray(int size) {
            return new Course3[size];
        }

        /**
         * Both platform callbacks only forward to parse and createArray, so any change to
         * unparceling belongs in those two methods.
         */
        @Override
        public Course3 createFromParcel(Parcel parcel) {
            return parse(parcel);
        }

        @Override
        public Course3[] newArray(int size) {
            return createArray(size);
        }
    }
}
