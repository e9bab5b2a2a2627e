/*
 * Describes either one day cell of a month or one selected leave range, and is Parcelable so it
 * can travel in a Bundle or Intent. Twelve fields back more than twenty accessor pairs, and
 * several names are aliases of one field, so a write through one name changes what the others
 * return. getLeaveType falls back to the selection type as text when no title is set. The Parcel
 * constructor and writeToParcel must list the fields in the same order.
 */
package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers: the fields they set and read.
 * A value that one caller sets under one name and another reads under another is one field.
 */
public class CalendarDay implements Parcelable {
    private int dateId;
    /**
     * Also read and written as the date through getDate and setDate.
     */
    private String datesToSelect;
    private int dayOfMonth;
    /**
     * Also the cell index: setCellIndex(4) makes getDayPosition() return 4.
     */
    private int dayPosition;
    private String endDate;
    /**
     * index and position are separate fields with no aliases, unlike most fields of this class.
     */
    private int index;
    /**
     * Null until set; written by setLeaveType and setLeaveTitle, and read raw by getLeaveTitle.
     */
    private String leaveType;
    /**
     * Shared by the month index, week index and month accessors, so a week index and a month
     * cannot be held at the same time.
     */
    private int monthIndex;
    private int position;
    /**
     * Shared by the selection, change flag and month status accessors; setMonthStatus(1) makes
     * getSelection() return 1.
     */
    private int selection;
    /**
     * Shared by the selection type, holiday type and type accessors, and shown by getLeaveType
     * when leaveType is null.
     */
    private int selectionType;
    private String startDate;

    public CalendarDay() {
    }

    public int getCellIndex() {
        return dayPosition;
    }

    public void setCellIndex(int cellIndex) {
        this.dayPosition = cellIndex;
    }

    /**
     * The adapter's taps store the day's selection (CalendarDao's selection column) as its change
     * flag: one value, read back as getSelection.
     */
    public int getChangeFlag() {
        return selection;
    }

    public void setChangeFlag(int changeFlag) {
        this.selection = changeFlag;
    }

    public int getDateId() {
        return dateId;
    }

    public void setDateId(int dateId) {
        this.dateId = dateId;
    }

    public String getDatesToSelect() {
        return datesToSelect;
    }

    public void setDatesToSelect(String datesToSelect) {
        this.datesToSelect = datesToSelect;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public int getDayPosition() {
        return dayPosition;
    }

    public void setDayPosition(int dayPosition) {
        this.dayPosition = dayPosition;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getHolidayType() {
        return selectionType;
    }

    public void setHolidayType(int holidayType) {
        this.selectionType = holidayType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * A day of a month carries the applied leave's title here; a selected range (CalendarDao
     * getSelectionRanges) carries none, and its readers take its day type (1 full day, 2 first half,
     * 3 second half), which it holds as the selection type.
     */
    public String getLeaveType() {
        // Example: with leaveType null, setType(3) gives "3"; after setLeaveTitle("Sick") this
        // gives "Sick" whatever the type.
        return leaveType == null ? String.valueOf(selectionType) : leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }

    public int getMonthIndex() {
        return monthIndex;
    }

    public void setMonthIndex(int monthIndex) {
        this.monthIndex = monthIndex;
    }

    public int getMonthStatus() {
        return selection;
    }

    public void setMonthStatus(int monthStatus) {
        this.selection = monthStatus;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public int getSelectionType() {
        return selectionType;
    }

    public void setSelectionType(int selectionType) {
        this.selectionType = selectionType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getType() {
        return selectionType;
    }

    public void setType(int type) {
        this.selectionType = type;
    }

    public int getWeekIndex() {
        return monthIndex;
    }

    public void setWeekIndex(int weekIndex) {
        this.monthIndex = weekIndex;
    }

    public String getDate() {
        return datesToSelect;
    }

    public void setDate(String date) {
        this.datesToSelect = date;
    }

    /**
     * Converts the stored int, so a new instance gives "0", and a day set as "07" comes back as
     * "7".
     */
    public String getDay() {
        return String.valueOf(dayOfMonth);
    }

    public void setDay(String day) {
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, which
        // leaves dayOfMonth unchanged.
        this.dayOfMonth = Integer.parseInt(day);
    }

    /**
     * Unlike getLeaveType, returns null when no title has been set.
     */
    public String getLeaveTitle() {
        return leaveType;
    }

    public void setLeaveTitle(String leaveTitle) {
        this.leaveType = leaveTitle;
    }

    public int getMonth() {
        return monthIndex;
    }

    public void setMonth(int month) {
        this.monthIndex = month;
    }

    /**
     * Reads in exactly the order writeToParcel writes, since Parcel values carry no names;
     * changing one list without the other shifts every later field. The Integer casts unbox values
     * that writeToParcel writes from int fields, so they are not null.
     */
    protected CalendarDay(Parcel in) {
        dateId = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        datesToSelect = (String) in.readValue(CalendarDay.class.getClassLoader());
        dayOfMonth = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        dayPosition = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        endDate = (String) in.readValue(CalendarDay.class.getClassLoader());
        index = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        leaveType = (String) in.readValue(CalendarDay.class.getClassLoader());
        monthIndex = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        position = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        selection = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        selectionType = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        startDate = (String) in.readValue(CalendarDay.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so ints come back as Integer and null strings
        // come back as null.
        dest.writeValue(dateId);
        dest.writeValue(datesToSelect);
        dest.writeValue(dayOfMonth);
        dest.writeValue(dayPosition);
        dest.writeValue(endDate);
        dest.writeValue(index);
        dest.writeValue(leaveType);
        dest.writeValue(monthIndex);
        dest.writeValue(position);
        dest.writeValue(selection);
        dest.writeValue(selectionType);
        dest.writeValue(startDate);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Required static field of the Parcelable contract; it rebuilds instances through the Parcel
     * constructor and sizes arrays for parcelled lists.
     */
    public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
        @Override
        public CalendarDay createFromParcel(Parcel in) {
            return new CalendarDay(in);
        }

        @Override
        public CalendarDay[] newArray(int size) {
            return new CalendarDay[size];
        }
    };
}
