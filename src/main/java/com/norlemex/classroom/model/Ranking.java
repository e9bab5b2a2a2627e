/*
 * Describes one upcoming learning plan as plain strings, with alias getters that map the strings
 * onto the card's slots and a comparator that sorts plans by deadline. RANKING_ORDER joins each
 * plan's deadline date and time into one string and parses it. When parsing fails, it compares the
 * joined text instead.
 */
package com.norlemex.classroom.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

/**
 * Written from its callers: one upcoming learning plan of MySubmissionFragment's lists. Its card reads
 * the values under its own names: title the LP's title, subject the subject's name, date and time
 * the allocation, score and position the deadline.
 */
public class Ranking {
    /** Soonest deadline first (deadlineDate "dd MMM yyyy", deadlineTime "h:mma"). */
    public static final Comparator<Ranking> RANKING_ORDER = new Comparator<Ranking>() {
        @Override
        public int compare(Ranking first, Ranking second) {
            // A new format for each comparison means no SimpleDateFormat instance is shared, and
            // Locale.US makes month names and AM/PM read as English whatever the device locale.
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy h:mma", Locale.US);
            String a = first.getDeadlineDate() + " " + first.getDeadlineTime();
            String b = second.getDeadlineDate() + " " + second.getDeadlineTime();
            try {
                // Parsed instants order by time, so a deadline on the 5th of next month sorts
                // after one on the 12th of this month, though its text would sort first.
                return format.parse(a).compareTo(format.parse(b));
            } catch (ParseException | NullPointerException e) {
                // A missing date or time joins as the text "null", which fails to parse and lands
                // here, so such plans order by their raw text.
                return a.compareTo(b);
            }
        }
    };

    private String allocateDate;
    private String allocateTime;
    private String deadlineDate;
    private String deadlineTime;
    /**
     * id, serialNumber and subjectCode have no alias getter for the card.
     */
    private String id;
    private String lpTitle;
    private String serialNumber;
    private String subjectCode;
    private String subjectName;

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
        return allocateDate;
    }

    /**
     * The position slot shows the deadline time, and the score slot below it shows the deadline
     * date.
     */
    public String getPosition() {
        return deadlineTime;
    }

    public String getScore() {
        return deadlineDate;
    }

    public String getSubject() {
        return subjectName;
    }

    public String getTime() {
        return allocateTime;
    }

    public String getTitle() {
        return lpTitle;
    }
}
