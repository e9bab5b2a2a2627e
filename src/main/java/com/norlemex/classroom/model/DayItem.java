/*
 * Stores a day in only three fields, month, title and textColor. Every alias accessor reads or
 * writes one of them, so the last setter called on any alias wins. For example, setDay("14")
 * followed by setDate("Mon 14") leaves getTitle(), getDay() and getDayNumber() all returning "Mon
 * 14".
 */
package com.norlemex.classroom.model;

import androidx.databinding.BaseObservable;

/**
 * One day of a date strip or a timetable tab. The tab view shows month (the weekday's name) over
 * title (the day of the month) in textColor; the screens that build days set the same three values
 * under other names (weekday, dayName, weekdayName; day, dayNumber, dayText, date; color,
 * backgroundColor), so each name reads and writes one of the three.
 */
public class DayItem extends BaseObservable {
    private String month;
    private String title;
    private int textColor;

    public DayItem() {
    }

    public String getMonth() {
        return month;
    }

    /**
     * None of the setters call notifyChange or notifyPropertyChanged, so a bound view picks up new
     * values only when it binds again.
     */
    public void setMonth(String month) {
        this.month = month;
    }

    public String getWeekday() {
        return month;
    }

    public void setWeekday(String weekday) {
        month = weekday;
    }

    public String getDayName() {
        return month;
    }

    public void setDayName(String dayName) {
        month = dayName;
    }

    public String getWeekdayName() {
        return month;
    }

    public void setWeekdayName(String weekdayName) {
        month = weekdayName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDay() {
        return title;
    }

    public void setDay(String day) {
        title = day;
    }

    public String getDayNumber() {
        return title;
    }

    public void setDayNumber(String dayNumber) {
        title = dayNumber;
    }

    public String getDayText() {
        return title;
    }

    public void setDayText(String dayText) {
        title = dayText;
    }

    public String getDate() {
        return title;
    }

    public void setDate(String date) {
        title = date;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getColor() {
        return textColor;
    }

    public void setColor(int color) {
        textColor = color;
    }

    /**
     * getBackgroundColor and setBackgroundColor share textColor with the text-color accessors, so
     * one day cannot hold a background color and a different text color at the same time.
     */
    public int getBackgroundColor() {
        return textColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        textColor = backgroundColor;
    }
}
