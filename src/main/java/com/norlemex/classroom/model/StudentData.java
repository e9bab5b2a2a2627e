/*
 * Carries one student's entry for display and for passing between Android components: many
 * nullable strings, three flags and three ints. The Parcel constructor and writeToParcel must
 * visit the fields in the same order, because a Parcel holds values by position, not by name.
 * CREATOR is what Android calls to rebuild an instance from that stream. A new field must be added
 * to both lists at the same place, or every value after it is read into the wrong field.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers: the fields they set and read.
 */
public class StudentData implements Parcelable {
    /**
     * Every String field may be null. writeValue records a null marker and readValue returns null
     * for it, so unset fields survive a round trip unchanged.
     */
    private String classSection;
    private String comment;
    private String date;
    private String datesDate;
    private String datesTitle;
    private String detailsDate;
    private String detailsTitle;
    /**
     * The three flags start false in a new instance. In a Parcel they sit between detailsTitle and
     * groupCode, each boxed to Boolean.
     */
    private boolean evaluated;
    private boolean evaluationDone;
    private boolean group;
    private String groupCode;
    private String groupId;
    private String groupName;
    private String lp;
    private String mark;
    private String markDetails;
    private String name;
    private String remark;
    private String remarkPrefix;
    private String reportedOn;
    private String score;
    private String scoreDetails;
    private String status;
    private String studentCode;
    private String studentSection;
    private String submittedDate;
    private String submittedTitle;
    private String subtitle;
    private String time;
    /**
     * The three ints start at 0 and, unlike the other fields, go through writeInt and readInt, so
     * no type tag is written for them in the Parcel.
     */
    private int detailsVisibility;
    private int indicatorColor;
    private int statusColor;
    /**
     * imageUrl comes last here, in writeToParcel and in the constructor, after the three ints, and
     * it must stay last in both lists to keep their order aligned.
     */
    private String imageUrl;

    /**
     * Fields stay at their defaults (null, false, 0) until the setters fill them.
     */
    public StudentData() {
    }

    public String getClassSection() {
        return classSection;
    }

    public void setClassSection(String classSection) {
        this.classSection = classSection;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDatesDate() {
        return datesDate;
    }

    public void setDatesDate(String datesDate) {
        this.datesDate = datesDate;
    }

    public String getDatesTitle() {
        return datesTitle;
    }

    public void setDatesTitle(String datesTitle) {
        this.datesTitle = datesTitle;
    }

    public String getDetailsDate() {
        return detailsDate;
    }

    public void setDetailsDate(String detailsDate) {
        this.detailsDate = detailsDate;
    }

    public String getDetailsTitle() {
        return detailsTitle;
    }

    public void setDetailsTitle(String detailsTitle) {
        this.detailsTitle = detailsTitle;
    }

    public boolean isEvaluated() {
        return evaluated;
    }

    public void setEvaluated(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public boolean isEvaluationDone() {
        return evaluationDone;
    }

    public void setEvaluationDone(boolean evaluationDone) {
        this.evaluationDone = evaluationDone;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLp() {
        return lp;
    }

    public void setLp(String lp) {
        this.lp = lp;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMarkDetails() {
        return markDetails;
    }

    public void setMarkDetails(String markDetails) {
        this.markDetails = markDetails;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarkPrefix() {
        return remarkPrefix;
    }

    public void setRemarkPrefix(String remarkPrefix) {
        this.remarkPrefix = remarkPrefix;
    }

    public String getReportedOn() {
        return reportedOn;
    }

    public void setReportedOn(String reportedOn) {
        this.reportedOn = reportedOn;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getScoreDetails() {
        return scoreDetails;
    }

    public void setScoreDetails(String scoreDetails) {
        this.scoreDetails = scoreDetails;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getStudentSection() {
        return studentSection;
    }

    public void setStudentSection(String studentSection) {
        this.studentSection = studentSection;
    }

    public String getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(String submittedDate) {
        this.submittedDate = submittedDate;
    }

    public String getSubmittedTitle() {
        return submittedTitle;
    }

    public void setSubmittedTitle(String submittedTitle) {
        this.submittedTitle = submittedTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getDetailsVisibility() {
        return detailsVisibility;
    }

    public void setDetailsVisibility(int detailsVisibility) {
        this.detailsVisibility = detailsVisibility;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, reading in exactly the order it
     * wrote: strings with the three flags after detailsTitle, more strings, the ints, then
     * imageUrl. Each readValue consumes the type tag written with its value and returns an Object,
     * hence the casts.
     */
    protected StudentData(Parcel in) {
        classSection = (String) in.readValue(StudentData.class.getClassLoader());
        comment = (String) in.readValue(StudentData.class.getClassLoader());
        date = (String) in.readValue(StudentData.class.getClassLoader());
        datesDate = (String) in.readValue(StudentData.class.getClassLoader());
        datesTitle = (String) in.readValue(StudentData.class.getClassLoader());
        detailsDate = (String) in.readValue(StudentData.class.getClassLoader());
        detailsTitle = (String) in.readValue(StudentData.class.getClassLoader());
        // For a Parcel written by writeToParcel the value here is always a boxed primitive, never
        // null, so unboxing it cannot throw.
        evaluated = (Boolean) in.readValue(StudentData.class.getClassLoader());
        evaluationDone = (Boolean) in.readValue(StudentData.class.getClassLoader());
        group = (Boolean) in.readValue(StudentData.class.getClassLoader());
        groupCode = (String) in.readValue(StudentData.class.getClassLoader());
        groupId = (String) in.readValue(StudentData.class.getClassLoader());
        groupName = (String) in.readValue(StudentData.class.getClassLoader());
        lp = (String) in.readValue(StudentData.class.getClassLoader());
        mark = (String) in.readValue(StudentData.class.getClassLoader());
        markDetails = (String) in.readValue(StudentData.class.getClassLoader());
        name = (String) in.readValue(StudentData.class.getClassLoader());
        remark = (String) in.readValue(StudentData.class.getClassLoader());
        remarkPrefix = (String) in.readValue(StudentData.class.getClassLoader());
        reportedOn = (String) in.readValue(StudentData.class.getClassLoader());
        score = (String) in.readValue(StudentData.class.getClassLoader());
        scoreDetails = (String) in.readValue(StudentData.class.getClassLoader());
        status = (String) in.readValue(StudentData.class.getClassLoader());
        studentCode = (String) in.readValue(StudentData.class.getClassLoader());
        studentSection = (String) in.readValue(StudentData.class.getClassLoader());
        submittedDate = (String) in.readValue(StudentData.class.getClassLoader());
        submittedTitle = (String) in.readValue(StudentData.class.getClassLoader());
        subtitle = (String) in.readValue(StudentData.class.getClassLoader());
        time = (String) in.readValue(StudentData.class.getClassLoader());
        // Read with readInt to match writeInt in writeToParcel. Mixing readValue and readInt for
        // the same slot would misread the rest of the stream.
        detailsVisibility = in.readInt();
        indicatorColor = in.readInt();
        statusColor = in.readInt();
        imageUrl = (String) in.readValue(StudentData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(classSection);
        dest.writeValue(comment);
        dest.writeValue(date);
        dest.writeValue(datesDate);
        dest.writeValue(datesTitle);
        dest.writeValue(detailsDate);
        dest.writeValue(detailsTitle);
        // Each primitive flag is autoboxed to a Boolean here, and the constructor casts it back.
        dest.writeValue(evaluated);
        dest.writeValue(evaluationDone);
        dest.writeValue(group);
        dest.writeValue(groupCode);
        dest.writeValue(groupId);
        dest.writeValue(groupName);
        dest.writeValue(lp);
        dest.writeValue(mark);
        dest.writeValue(markDetails);
        dest.writeValue(name);
        dest.writeValue(remark);
        dest.writeValue(remarkPrefix);
        dest.writeValue(reportedOn);
        dest.writeValue(score);
        dest.writeValue(scoreDetails);
        dest.writeValue(status);
        dest.writeValue(studentCode);
        dest.writeValue(studentSection);
        dest.writeValue(submittedDate);
        dest.writeValue(submittedTitle);
        dest.writeValue(subtitle);
        dest.writeValue(time);
        // Bare ints, in the same three-slot order as the constructor's readInt calls.
        dest.writeInt(detailsVisibility);
        dest.writeInt(indicatorColor);
        dest.writeInt(statusColor);
        dest.writeValue(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name when unmarshalling a StudentData, so it
     * must stay public static and keep this name.
     */
    public static final Creator<StudentData> CREATOR = new Creator<StudentData>() {
        @Override
        public StudentData createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which consumes the values in
            // writeToParcel's order.
            return new StudentData(in);
        }

        @Override
        public StudentData[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new StudentData[size];
        }
    };
}
