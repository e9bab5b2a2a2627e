package com.norlemex.classroom.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Written from its callers: the fields they set and read.
 */
public class CalendarDay implements Parcelable {
    private int cellIndex;
    private int changeFlag;
    private int dateId;
    private String datesToSelect;
    private int dayOfMonth;
    private int dayPosition;
    private String endDate;
    private int holidayType;
    private int index;
    private String leaveType;
    private int monthIndex;
    private int monthStatus;
    private int position;
    private int selection;
    private int selectionType;
    private String startDate;
    private int type;
    private int weekIndex;
    private String date;
    private String day;
    private String leaveTitle;
    private int month;

    public CalendarDay() {
    }

    public int getCellIndex() {
        return cellIndex;
    }

    public void setCellIndex(int cellIndex) {
        this.cellIndex = cellIndex;
    }

    public int getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(int changeFlag) {
        this.changeFlag = changeFlag;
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
        return holidayType;
    }

    public void setHolidayType(int holidayType) {
        this.holidayType = holidayType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLeaveType() {
        return leaveType;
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
        return monthStatus;
    }

    public void setMonthStatus(int monthStatus) {
        this.monthStatus = monthStatus;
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
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWeekIndex() {
        return weekIndex;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getLeaveTitle() {
        return leaveTitle;
    }

    public void setLeaveTitle(String leaveTitle) {
        this.leaveTitle = leaveTitle;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    protected CalendarDay(Parcel in) {
        cellIndex = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        changeFlag = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        dateId = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        datesToSelect = (String) in.readValue(CalendarDay.class.getClassLoader());
        dayOfMonth = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        dayPosition = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        endDate = (String) in.readValue(CalendarDay.class.getClassLoader());
        holidayType = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        index = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        leaveType = (String) in.readValue(CalendarDay.class.getClassLoader());
        monthIndex = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        monthStatus = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        position = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        selection = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        selectionType = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        startDate = (String) in.readValue(CalendarDay.class.getClassLoader());
        type = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        weekIndex = (Integer) in.readValue(CalendarDay.class.getClassLoader());
        date = (String) in.readValue(CalendarDay.class.getClassLoader());
        day = (String) in.readValue(CalendarDay.class.getClassLoader());
        leaveTitle = (String) in.readValue(CalendarDay.class.getClassLoader());
        month = (Integer) in.readValue(CalendarDay.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(cellIndex);
        dest.writeValue(changeFlag);
        dest.writeValue(dateId);
        dest.writeValue(datesToSelect);
        dest.writeValue(dayOfMonth);
        dest.writeValue(dayPosition);
        dest.writeValue(endDate);
        dest.writeValue(holidayType);
        dest.writeValue(index);
        dest.writeValue(leaveType);
        dest.writeValue(monthIndex);
        dest.writeValue(monthStatus);
        dest.writeValue(position);
        dest.writeValue(selection);
        dest.writeValue(selectionType);
        dest.writeValue(startDate);
        dest.writeValue(type);
        dest.writeValue(weekIndex);
        dest.writeValue(date);
        dest.writeValue(day);
        dest.writeValue(leaveTitle);
        dest.writeValue(month);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
