/*
 * Carries one record of student, subject, section, topic, mentor, reviewer, rating, status,
 * timestamps and location between Android components as a Parcel, with Kotlin runtime null checks.
 * The no-argument constructor gives every String field an empty string, each String setter throws
 * on null, and the Parcel constructor throws on a null string it reads, so none of these paths
 * leaves a String field null. writeToParcel and the Parcel constructor share one fixed order of
 * twenty-six values, and ReportCreator exposes the Parcel constructor to the framework through
 * CREATOR.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PerformanceReport implements Parcelable {

    /**
     * The framework reads this static field by name to rebuild instances; passing null only
     * selects ReportCreator's public constructor, which forwards to the private one.
     */
    public static final ReportCreator CREATOR = new ReportCreator(null);
    private String comments;
    private int count;
    private String createdAt;
    private String department;

    private String section;

    /**
     * weekNumber is the first value written to a parcel and the first one read back.
     */
    public final int getWeekNumber() {
        return this.weekNumber;
    }

    public final void setWeekNumber(int weekNumber) {
        this.weekNumber = weekNumber;
    }

    private String remarks;
    /**
     * Defaults to false and travels through a parcel as one byte.
     */
    private boolean active;
    private int rating;
    private String reviewerName;

    private String mentorRole;
    private int term;
    private String updatedAt;

    private String topic;
    private int weekNumber;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws right away on a null parcel, before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.weekNumber);
        parcel.writeInt(this.year);
        parcel.writeString(this.studentName);
        parcel.writeInt(this.term);
        parcel.writeInt(this.batch);
        parcel.writeString(this.subject);
        parcel.writeString(this.section);
        parcel.writeString(this.topic);
        parcel.writeString(this.mentorName);
        parcel.writeString(this.mentorEmail);
        parcel.writeString(this.mentorPhone);
        parcel.writeString(this.mentorRole);
        parcel.writeString(this.reviewerName);
        parcel.writeString(this.reviewerEmail);
        parcel.writeString(this.reviewerPhone);
        parcel.writeInt(this.rating);
        parcel.writeString(this.comments);
        parcel.writeString(this.remarks);
        parcel.writeString(this.status);
        parcel.writeString(this.createdAt);
        parcel.writeString(this.updatedAt);
        parcel.writeInt(this.count);
        parcel.writeString(this.location);
        parcel.writeString(this.department);
        parcel.writeString(this.school);
        // 1 for true and 0 for false; the Parcel constructor restores any non-zero byte as true.
        parcel.writeByte(this.active ? (byte) 1 : 0);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getDepartment() {
        return this.department;
    }

    public final String getLocation() {
        return this.location;
    }

    public final void setDepartment(String department) {
        // Like every String setter in this class, this throws when given null; "<set-?>" is only
        // the parameter name reported in that error, so department stays non-null.
        Intrinsics.checkNotNullParameter(department, "<set-?>");
        this.department = department;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getRating() {
        return this.rating;
    }

    public final String getMentorEmail() {
        return this.mentorEmail;
    }

    public final String getMentorPhone() {
        return this.mentorPhone;
    }

    public final String getMentorRole() {
        return this.mentorRole;
    }

    public final void setReviewerEmail(String reviewerEmail) {
        Intrinsics.checkNotNullParameter(reviewerEmail, "<set-?>");
        this.reviewerEmail = reviewerEmail;
    }

    public final void setRemarks(String remarks) {
        Intrinsics.checkNotNullParameter(remarks, "<set-?>");
        this.remarks = remarks;
    }

    public final void setMentorEmail(String mentorEmail) {
        Intrinsics.checkNotNullParameter(mentorEmail, "<set-?>");
        this.mentorEmail = mentorEmail;
    }

    public final void setStudentName(String studentName) {
        Intrinsics.checkNotNullParameter(studentName, "<set-?>");
        this.studentName = studentName;
    }

    public final void setSubject(String subject) {
        Intrinsics.checkNotNullParameter(subject, "<set-?>");
        this.subject = subject;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getTopic() {
        return this.topic;
    }

    public final void setMentorPhone(String mentorPhone) {
        Intrinsics.checkNotNullParameter(mentorPhone, "<set-?>");
        this.mentorPhone = mentorPhone;
    }

    public final void setMentorRole(String mentorRole) {
        Intrinsics.checkNotNullParameter(mentorRole, "<set-?>");
        this.mentorRole = mentorRole;
    }

    public final void setMentorName(String mentorName) {
        Intrinsics.checkNotNullParameter(mentorName, "<set-?>");
        this.mentorName = mentorName;
    }

    public final void setTopic(String topic) {
        Intrinsics.checkNotNullParameter(topic, "<set-?>");
        this.topic = topic;
    }

    public final void setSection(String section) {
        Intrinsics.checkNotNullParameter(section, "<set-?>");
        this.section = section;
    }

    /**
     * Int setters accept any value, including negatives and zero, with no range check.
     */
    public final void setRating(int rating) {
        this.rating = rating;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setLocation(String location) {
        Intrinsics.checkNotNullParameter(location, "<set-?>");
        this.location = location;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setYear(int year) {
        this.year = year;
    }

    public final void setTerm(int term) {
        this.term = term;
    }

    public final int getBatch() {
        return this.batch;
    }

    public final void setBatch(int batch) {
        this.batch = batch;
    }

    private String location;

    private String mentorEmail;

    private String mentorName;
    private String mentorPhone;
    private String reviewerEmail;
    private String reviewerPhone;
    private String school;
    private String status;
    private String studentName;
    private String subject;
    private int batch;
    private int year;

    /**
     * Gives each of the nineteen String fields an empty string so their getters never return null,
     * while the ints stay 0 and active stays false. The Parcel constructor runs this first, so
     * these defaults stand until each read replaces them.
     */
    public PerformanceReport() {
        this.studentName = "";
        this.subject = "";
        this.section = "";
        this.topic = "";
        this.mentorName = "";
        this.mentorEmail = "";
        this.mentorPhone = "";
        this.mentorRole = "";
        this.reviewerName = "";
        this.reviewerEmail = "";
        this.reviewerPhone = "";
        this.comments = "";
        this.remarks = "";
        this.status = "";
        this.createdAt = "";
        this.updatedAt = "";
        this.location = "";
        this.department = "";
        this.school = "";
    }

    public final String getReviewerEmail() {
        return this.reviewerEmail;
    }

    /**
     * Rebuilds a report by reading the values in exactly the order writeToParcel writes them.
     */
    public PerformanceReport(Parcel parcel) {
        // Sets the empty-string defaults first; every field is then overwritten by the reads
        // below.
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.weekNumber = parcel.readInt();
        this.year = parcel.readInt();
        String studentName = parcel.readString();
        // Throws if the parcel holds null at this position, so studentName never ends up null; the
        // same check follows each readString below.
        Intrinsics.checkNotNullExpressionValue(studentName, "parcel.readString()");
        this.studentName = studentName;
        this.term = parcel.readInt();
        this.batch = parcel.readInt();
        String subject = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(subject, "parcel.readString()");
        this.subject = subject;
        String section = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(section, "parcel.readString()");
        this.section = section;
        String topic = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(topic, "parcel.readString()");
        this.topic = topic;
        String mentorName = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(mentorName, "parcel.readString()");
        this.mentorName = mentorName;
        String mentorEmail = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(mentorEmail, "parcel.readString()");
        this.mentorEmail = mentorEmail;
        String mentorPhone = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(mentorPhone, "parcel.readString()");
        this.mentorPhone = mentorPhone;
        String mentorRole = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(mentorRole, "parcel.readString()");
        this.mentorRole = mentorRole;
        String reviewerName = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(reviewerName, "parcel.readString()");
        this.reviewerName = reviewerName;
        String reviewerEmail = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(reviewerEmail, "parcel.readString()");
        this.reviewerEmail = reviewerEmail;
        String reviewerPhone = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(reviewerPhone, "parcel.readString()");
        this.reviewerPhone = reviewerPhone;
        // rating sits between reviewerPhone and comments in the stream, matching its write
        // position; shifting it would misread every value after it.
        this.rating = parcel.readInt();
        String comments = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(comments, "parcel.readString()");
        this.comments = comments;
        String remarks = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(remarks, "parcel.readString()");
        this.remarks = remarks;
        String status = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(status, "parcel.readString()");
        this.status = status;
        String createdAt = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(createdAt, "parcel.readString()");
        this.createdAt = createdAt;
        String updatedAt = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(updatedAt, "parcel.readString()");
        this.updatedAt = updatedAt;
        // count comes after updatedAt and before location, which is the same place writeToParcel
        // puts it.
        this.count = parcel.readInt();
        String location = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(location, "parcel.readString()");
        this.location = location;
        String department = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(department, "parcel.readString()");
        this.department = department;
        String school = parcel.readString();
        Intrinsics.checkNotNullExpressionValue(school, "parcel.readString()");
        this.school = school;
        // Any non-zero byte restores as true.
        this.active = parcel.readByte() != 0;
    }

    public final boolean isActive() {
        return this.active;
    }


    public final void setComments(String comments) {
        Intrinsics.checkNotNullParameter(comments, "<set-?>");
        this.comments = comments;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setReviewerName(String reviewerName) {
        Intrinsics.checkNotNullParameter(reviewerName, "<set-?>");
        this.reviewerName = reviewerName;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getMentorName() {
        return this.mentorName;
    }

    public final void setUpdatedAt(String updatedAt) {
        Intrinsics.checkNotNullParameter(updatedAt, "<set-?>");
        this.updatedAt = updatedAt;
    }

    public final void setCreatedAt(String createdAt) {
        Intrinsics.checkNotNullParameter(createdAt, "<set-?>");
        this.createdAt = createdAt;
    }

    public final String getComments() {
        return this.comments;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getRemarks() {
        return this.remarks;
    }

    public final String getStudentName() {
        return this.studentName;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getReviewerName() {
        return this.reviewerName;
    }

    public final String getReviewerPhone() {
        return this.reviewerPhone;
    }

    public final void setReviewerPhone(String reviewerPhone) {
        Intrinsics.checkNotNullParameter(reviewerPhone, "<set-?>");
        this.reviewerPhone = reviewerPhone;
    }

    public final String getSchool() {
        return this.school;
    }

    public final void setSchool(String school) {
        Intrinsics.checkNotNullParameter(school, "<set-?>");
        this.school = school;
    }

    /**
     * Adapts the raw Parcelable.Creator interface to typed methods: createFromParcel forwards to
     * createReport and newArray forwards to newReportArray, so the framework and direct callers
     * get the same result.
     */
    public static final class ReportCreator implements Parcelable.Creator {
        private ReportCreator() {
        }

        /**
         * The marker argument is ignored; this constructor only lets the outer class reach the
         * private one, and CREATOR passes null.
         */
        public ReportCreator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws on a null parcel, then leaves all reading to the Parcel constructor.
         */
        public PerformanceReport createReport(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PerformanceReport(parcel);
        }

        /**
         * Returns an array of size null slots for the caller to fill.
         */
        public PerformanceReport[] newReportArray(int size) {
            return new PerformanceReport[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createReport(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newReportArray(size);
        }

    }
}
