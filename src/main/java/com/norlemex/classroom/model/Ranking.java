package com.norlemex.classroom.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

/**
 * Written from its callers: one upcoming learning plan of MySubmissionFragment's lists.
 */
public class Ranking {
    /** Soonest deadline first (deadlineDate "dd MMM yyyy", deadlineTime "h:mma"). */
    public static final Comparator<Ranking> RANKING_ORDER = new Comparator<Ranking>() {
        @Override
        public int compare(Ranking first, Ranking second) {
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy h:mma", Locale.US);
            String a = first.getDeadlineDate() + " " + first.getDeadlineTime();
            String b = second.getDeadlineDate() + " " + second.getDeadlineTime();
            try {
                return format.parse(a).compareTo(format.parse(b));
            } catch (ParseException | NullPointerException e) {
                return a.compareTo(b);
            }
        }
    };

    private String allocateDate;
    private String allocateTime;
    private String deadlineDate;
    private String deadlineTime;
    private String id;
    private String lpTitle;
    private String serialNumber;
    private String subjectCode;
    private String subjectName;
    private String date;
    private String position;
    private String score;
    private String subject;
    private String time;
    private String title;

    public Ranking() {
    }

    public String getAllocateDate() {
        return allocateDate;
    }

    public void setAllocateDate(String allocateDate) {
        this.allocateDate = allocateDate;
    }

    public String getAllocateTime() {
        return allocateTime;
    }

    public void setAllocateTime(String allocateTime) {
        this.allocateTime = allocateTime;
    }

    public String getDeadlineDate() {
        return deadlineDate;
    }

    public void setDeadlineDate(String deadlineDate) {
        this.deadlineDate = deadlineDate;
    }

    public String getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLpTitle() {
        return lpTitle;
    }

    public void setLpTitle(String lpTitle) {
        this.lpTitle = lpTitle;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
