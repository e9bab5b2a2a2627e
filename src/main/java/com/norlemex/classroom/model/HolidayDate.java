/*
 * Holds a leave day's date, its leave's end date and a day-type string, with equals and hashCode
 * looking only at the date.
 */
package com.norlemex.classroom.model;

import org.joda.time.LocalDate;

import java.io.Serializable;

/**
 * One day of a leave: the day itself, the last day of its leave, and the leave_Day type
 * ("Full", "Pre", "Post"). Two entries for the same day are equal, so a set keeps one.
 */
public class HolidayDate implements Serializable {
    private LocalDate date;
    private LocalDate endDate;
    private String leaveDay;

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    public String getLeaveDay() {
        return leaveDay;
    }

    public void setLeaveDay(String leaveDay) {
        this.leaveDay = leaveDay;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HolidayDate)) {
            return false;
        }
        // endDate and leaveDay are ignored: a "Pre" and a "Post" entry for the same day compare
        // equal, and a HashSet keeps whichever was added first; two entries with null dates are
        // also equal.
        LocalDate other = ((HolidayDate) o).date;
        return date == null ? other == null : date.equals(other);
    }

    @Override
    public int hashCode() {
        // Hashes only date, matching equals; a null date hashes to 0.
        return date == null ? 0 : date.hashCode();
    }
}
