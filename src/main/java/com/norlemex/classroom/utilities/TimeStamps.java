/*
 * Static helpers that format the current moment, shift dates, and measure differences between date
 * or time strings. Most methods parse with a fresh US-locale SimpleDateFormat in the default time
 * zone, wrap the result in a Joda-Time DateTime or LocalDate, and read counts from Days, Hours,
 * Minutes, Seconds or Weeks, which truncate toward zero. The current-time helpers build on now(),
 * and the time-of-day comparisons parse currentTime() back, so "now" has minute precision there.
 * Most failures are caught, printed, usually passed to AppLogger, and turned into a fallback such
 * as 0, false, null, "", the input, or the current time.
 */
package com.norlemex.classroom.utilities;

import com.norlemex.classroom.R;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.LocalDate;
import org.joda.time.Minutes;
import org.joda.time.Seconds;
import org.joda.time.Weeks;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Utility class for date and time operations.
 */
public class TimeStamps {

    /**
     * Written only by formatDateFromParts, which replaces it on every call before using it.
     */
    private static SimpleDateFormat dateFormat;

    /**
     * True when the current clock time lies between start and end, both ends included; with start
     * 9:00AM and end 5:00PM, a current time of 5:00PM returns true. Unparseable input returns
     * false.
     */
    public static boolean isTimeInRange(String start, String end) {
        try {
            // The time-only pattern puts all three values on the same default day, so only hours
            // and minutes are compared.
            DateTime startTime = new DateTime(new SimpleDateFormat("h:mma", Locale.US).parse(start));
            DateTime endTime = new DateTime(new SimpleDateFormat("h:mma", Locale.US).parse(end));
            DateTime current = new DateTime(new SimpleDateFormat("h:mma", Locale.US).parse(currentTime()));

            if (startTime.isBefore(current) || startTime.isEqual(current)) {
                return (endTime.isAfter(current) || endTime.isEqual(current));
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return false;
        }
    }

    /**
     * Whole days from str_date to today, positive when str_date is in the past: 03-01 against a
     * today of 03-05 gives 4. A parse failure also returns 0, the same as for today itself.
     */
    public static int daysFromToday(String str_date) {
        int dayCount = 0;
        try {
            DateTime date = new DateTime(new SimpleDateFormat("MM-dd-yyyy", Locale.US).parse(str_date));
            // Today is rebuilt from its formatted string so both values sit at midnight and the
            // count is in calendar days.
            DateTime today = new DateTime(new SimpleDateFormat("MM-dd-yyyy", Locale.US).parse(TimeStamps.today()));
            dayCount = Days.daysBetween(date, today).getDays();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return dayCount;
    }

    /**
     * @param unformattedDate Start date/time in MM-dd-yyyy HH:mm
     * @param hours           Number of hours to add
     * @param minutes         Number of minutes to add
     * @param comparisonDate  Date and time in MM-dd-yyyy HH:mm that the shifted date is compared to
     * @return the result of {@link #compareDateTimes(String, String)} for the shifted date and the comparison date
     */
    public static int addMinutesFormatted(String unformattedDate, int hours, int minutes, String comparisonDate) {
        // The calendar only serves as a container; setTime replaces its value with the parsed
        // start.
        Calendar data_calendar = TimeStamps.now();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.US);
            data_calendar.setTime(sdf.parse(unformattedDate));
            // Adding to HOUR shifts by whole hours and carries into the date: 23:30 plus 1 hour
            // and 45 minutes becomes 01:15 on the next day.
            data_calendar.add(Calendar.HOUR, hours);
            data_calendar.add(Calendar.MINUTE, minutes);
            // Writing the shifted time in the same minute pattern gives compareDateTimes a string
            // it can parse; any failure returns 0, which compareDateTimes also uses for equal
            // times.
            String maxDate = sdf.format(new Date(data_calendar.getTimeInMillis()));
            return compareDateTimes(maxDate, comparisonDate);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return 0;
    }

    /**
     * Returns whole minutes from str_date1 to str_date2, each parsed with its own pattern: "10:00"
     * and "11:30" give 90. Returns 0 on failure.
     */
    public static int daysBetweenFormats(String str_date1, String str_date2, String str_date1Fmt, String str_date2Fmt) {
        int minuteCount = 0;
        try {
            DateTime first = new DateTime(new SimpleDateFormat(str_date1Fmt, Locale.US).parse(str_date1));
            DateTime second = new DateTime(new SimpleDateFormat(str_date2Fmt, Locale.US).parse(str_date2));
            minuteCount = Minutes.minutesBetween(first, second).getMinutes();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return minuteCount;
    }

    /**
     * Epoch milliseconds of datestr, read in the default time zone; a parse failure returns 0,
     * which is also the epoch itself.
     */
    public static long parseToMillis(String datestr, String dateformat) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateformat, Locale.US);
            return sdf.parse(datestr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return 0;
    }

    public static String today() {
        String result = null;
        try {
            Calendar data_calendar = TimeStamps.now();
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            result = sdf.format(new Date(data_calendar.getTimeInMillis()));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Negative days go back in time; month and year carry over, so 30 days after 03-15 is 04-14.
     */
    public static String dateAfterDays(int days) {
        String result = null;
        try {
            Calendar data_calendar = TimeStamps.now();
            data_calendar.add(Calendar.DATE, days);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            result = sdf.format(new Date(data_calendar.getTimeInMillis()));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Today's date with the given clock fields, written as 24-hour HH:mm; the lenient calendar
     * rolls out-of-range values over, so hour 25 gives "01:00".
     */
    public static String timeOfDay(int hour, int minute) {
        String result = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            result = sdf.format(new Date(calendar.getTimeInMillis()));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * month is zero-based as in Calendar, so month 0 with day 15 formats as 01-15 followed by the
     * year; the current time of day is kept but the pattern drops it.
     */
    public static String formatDateFromParts(int month, int day, int year) {
        dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return dateFormat.format(new Date(calendar.getTimeInMillis()));
    }

    /**
     * When shifting months, Calendar.add clamps to the last valid day, so one month after 01-31
     * becomes the end of February.
     */
    public static String dateOffset(int value, boolean isMonth) {
        String result = null;
        try {
            Calendar data_calendar = TimeStamps.now();
            if (isMonth)
                data_calendar.add(Calendar.MONTH, value);
            else
                data_calendar.add(Calendar.DATE, value);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            result = sdf.format(new Date(data_calendar.getTimeInMillis()));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * The shifted time is written back in inputFormat, so fields the pattern lacks, such as
     * seconds, are not shown; returns "" on failure.
     */
    public static String addSecondsFormatted(String date, int value, String inputFormat) {
        Calendar data_calendar = TimeStamps.now();
        String result = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(inputFormat, Locale.US);
            data_calendar.setTime(sdf.parse(date));
            data_calendar.add(Calendar.SECOND, value);
            result = sdf.format(new Date(data_calendar.getTimeInMillis()));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Same shift as dateOffset but starting from strdate instead of today; null on failure.
     */
    public static String shiftDateString(String strdate, int value, boolean isMonth) {
        String result = null;
        try {
            Calendar data_calendar = TimeStamps.now();
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            data_calendar.setTime(sdf.parse(strdate));
            sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            if (isMonth)
                data_calendar.add(Calendar.MONTH, value);
            else
                data_calendar.add(Calendar.DATE, value);
            result = sdf.format(new Date(data_calendar.getTimeInMillis()));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * A parse or format failure returns the input string unchanged, so the result alone does not
     * show whether conversion happened.
     */
    public static String reformatDate(String date, String dateFormatIn, String dateFormatOut) {
        try {
            SimpleDateFormat inFmt = new SimpleDateFormat(dateFormatIn, Locale.US);
            SimpleDateFormat outFmt = new SimpleDateFormat(dateFormatOut, Locale.US);
            Date dt = inFmt.parse(date);
            return outFmt.format(dt);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return date;
        }
    }

    /**
     * minutes may be negative; the date is read with inputFormat and written with outputFormat, so
     * "09:50" plus 20 with output "h:mma" gives "10:10AM". Returns "" on failure.
     */
    public static String addMinutesFormatted(String date, String inputFormat, String outputFormat, int minutes) {
        Calendar calendar = TimeStamps.now();
        String result = "";
        try {
            calendar.setTime(new SimpleDateFormat(inputFormat, Locale.US).parse(date));
            calendar.add(Calendar.MINUTE, minutes);
            SimpleDateFormat sdf = new SimpleDateFormat(outputFormat, Locale.US);
            result = sdf.format(new Date(calendar.getTimeInMillis()));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Two-digit day, short US month name and four-digit year, the same pattern
     * daysBetweenLongDates parses.
     */
    public static String formatLongDate(Calendar calendar) {
        String result = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            result = sdf.format(calendar.getTimeInMillis());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Months are zero-based. True when the new date falls on the same calendar day as the current
     * one or later; false on failure.
     */
    public static boolean isDateOnOrAfter(int cur_day, int cur_month, int cur_year, int new_day, int new_month, int new_year) {
        String str_date1 = null, str_date2 = null;
        boolean result = false;
        try {
            Calendar date1 = Calendar.getInstance();
            Calendar date2 = Calendar.getInstance();
            date1.set(cur_year, cur_month, cur_day);
            date2.set(new_year, new_month, new_day);
            // Both calendars carry the current clock time; the round trip through MM-dd-yyyy drops
            // it, so daysBetween counts whole calendar days.
            str_date1 = TimeStamps.formatShortDate(date1);
            str_date2 = TimeStamps.formatShortDate(date2);
            DateTime curDate = new DateTime(new SimpleDateFormat("MM-dd-yyyy", Locale.US).parse(str_date1));
            DateTime newDate = new DateTime(new SimpleDateFormat("MM-dd-yyyy", Locale.US).parse(str_date2));
            int daysBetween = Days.daysBetween(curDate, newDate).getDays();
            result = (daysBetween >= 0);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    public static int maxDayOfMonth(int month, int year) {
        Calendar mycal = TimeStamps.now();
        mycal.set(year, month, 1);
        return mycal.getActualMaximum(Calendar.WEEK_OF_MONTH);
    }

    /**
     * Whole hours from someTime to the current clock time, truncated toward zero: 9:00AM against
     * 11:30AM gives 2. A later someTime gives a negative count, and a failure gives 0.
     */
    public static int compareTimeToNow(String someTime) {
        int hourDifference = 0;
        try {
            DateTime time = new DateTime(new SimpleDateFormat("h:mma", Locale.US).parse(someTime));
            DateTime current = new DateTime(new SimpleDateFormat("h:mma", Locale.US).parse(currentTime()));
            hourDifference = Hours.hoursBetween(time, current).getHours();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return hourDifference;
    }

    /**
     * Whole days from date1 to date2 in the long format, negative if date2 comes first; 0 on
     * failure.
     */
    public static int daysBetweenLongDates(String date1, String date2) {
        int dayDifference = 0;
        try {
            DateTime start = new DateTime(new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(date1));
            DateTime end = new DateTime(new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(date2));
            dayDifference = Days.daysBetween(start, end).getDays();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return dayDifference;
    }

    /**
     * 12-hour pattern such as "3:07PM"; seconds are dropped, so every comparison against it has
     * minute precision.
     */
    public static String currentTime() {
        String currTime = null;
        try {
            Calendar data_calendar = TimeStamps.now();
            SimpleDateFormat sdf = new SimpleDateFormat("h:mma", Locale.US);
            currTime = sdf.format(new Date(data_calendar.getTimeInMillis()));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return currTime;
    }

    /**
     * A date containing a dot is read with fromFormat; any other date is read as
     * yyyy-MM-dd'T'HH:mm:ss. reformatDate already returns the input on failure, so this catch only
     * handles an exception from date.contains and leaves null.
     */
    public static String reformatIsoDate(String date, String fromFormat, String toFormat) {
        String result = null;
        try {
            if (date.contains("."))
                result = reformatDate(date, fromFormat, toFormat);
            else
                result = reformatDate(date, "yyyy-MM-dd'T'HH:mm:ss", toFormat);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * The pattern every MM-dd-yyyy parser in this class reads.
     */
    public static String formatShortDate(Calendar calendar) {
        String result = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            result = sdf.format(calendar.getTimeInMillis());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Whole minutes from someTime to the current clock time: 2:15PM against 3:05PM gives 50.
     * Negative when someTime is later, 0 on failure.
     */
    public static int minutesSinceNow(String someTime) {
        int minuteDifference = 0;
        try {
            DateTime time = new DateTime(new SimpleDateFormat("h:mma", Locale.US).parse(someTime));
            DateTime current = new DateTime(new SimpleDateFormat("h:mma", Locale.US).parse(currentTime()));
            minuteDifference = Minutes.minutesBetween(time, current).getMinutes();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return minuteDifference;
    }

    /**
     * Days from date1 to date2, truncated toward zero: 03-05 to 03-01 gives -4.
     */
    public static int daysBetweenDates(String date1, String date2) {
        int dayCount = 0;
        try {
            DateTime start = new DateTime(new SimpleDateFormat("MM-dd-yyyy", Locale.US).parse(date1));
            DateTime end = new DateTime(new SimpleDateFormat("MM-dd-yyyy", Locale.US).parse(date2));
            dayCount = Days.daysBetween(start, end).getDays();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return dayCount;
    }

    /**
     * 24-hour counterpart of currentTime, such as "15:07".
     */
    public static String currentTimeOfDay() {
        String currTime = null;
        try {
            Calendar data_calendar = TimeStamps.now();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
            currTime = sdf.format(new Date(data_calendar.getTimeInMillis()));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return currTime;
    }

    /**
     * Short US weekday name such as "Mon".
     */
    public static String weekdayName(Calendar cal) {
        String result = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("E", Locale.US);
            result = sdf.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Compares the two input dates and returns an integer: the days from the argument date to the comparison date if
     * that is positive, otherwise the hours between them, or the minutes between them when the hours are 0.
     * If return > 0, argument date is before comparison date. If return = 0, both dates are equal. If return < 0,
     * argument date is after comparison date.
     *
     * @param date_time            Date and time in MM-dd-yyyy HH:mm
     * @param date_time_to_compare Date and time to be compared to, in MM-dd-yyyy HH:mm
     * @return int
     */
    public static int compareDateTimes(String date_time, String date_time_to_compare) {
        try {
            DateTime start = new DateTime(new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.US).parse(date_time));
            DateTime end = new DateTime(new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.US).parse(date_time_to_compare));
            // Days.daysBetween counts whole 24-hour spans, so 10:00 to 09:00 the next day is 0
            // days and falls through to the hour branch, which returns 23. The result mixes units,
            // so only its sign can be compared across calls.
            int daysBetween = Days.daysBetween(start, end).getDays();
            int hoursBetween = 0, minutesBetween = 0;

            // Only a forward gap of at least one full day returns days; two days backwards is -2,
            // not positive, so -48 hours is returned instead.
            if (daysBetween > 0) {
                return daysBetween;
            } else {
                //no positive day difference. Compare hours:
                hoursBetween = Hours.hoursBetween(start, end).getHours();
                // Less than one hour apart: 10:00 to 10:45 returns 45 minutes, and identical times
                // return 0.
                if (hoursBetween == 0) {
                    //hour was the same. compare minutes:
                    minutesBetween = Minutes.minutesBetween(start, end).getMinutes();
                    return minutesBetween;
                }
                return hoursBetween;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return 0;
    }

    /**
     * Builds text such as "2 hours ago" from resource strings, using the first non-zero unit among
     * hours, minutes and seconds between tempDate and now, and adding "s" when the count is above
     * 1. Null on failure.
     */
    public static String timeAgo(String tempDate) {
        String timeAgo = null;
        int prefix = 1;
        try {
            DateTime time = new DateTime(new SimpleDateFormat("h:mma", Locale.US).parse(tempDate));
            DateTime current = new DateTime(new SimpleDateFormat("h:mma", Locale.US).parse(currentTime()));
            int difference = Hours.hoursBetween(time, current).getHours();
            if (difference == 0) {
                // Both times come from the h:mma pattern and are whole minutes apart, so when the
                // minute difference is 0 the seconds difference is 0 as well.
                difference = Minutes.minutesBetween(time, current).getMinutes();
                if (difference == 0) {
                    difference = Seconds.secondsBetween(time, current).getSeconds();
                    if (difference > 1) {
                        prefix = 2;
                    }
                    timeAgo = difference + " " + ResourceUtils.getString(R.string.second) + (prefix == 2 ? "s " : " ") + ResourceUtils.getString(R.string.ago);
                } else {
                    prefix = 1;
                    if (difference > 1) {
                        prefix = 2;
                    }
                    timeAgo = difference + " " + ResourceUtils.getString(R.string.minute) + (prefix == 2 ? "s " : " ") + ResourceUtils.getString(R.string.ago);
                }
            } else {
                prefix = 1;
                if (difference > 1) {
                    prefix = 2;
                }
                timeAgo = difference + " " + ResourceUtils.getString(R.string.hour) + (prefix == 2 ? "s " : " ") + ResourceUtils.getString(R.string.ago);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return timeAgo;
    }

    /**
     * Two-digit day of month, "05" for the fifth.
     */
    public static String dayOfMonth(Calendar cal) {
        String result = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.US);
            result = sdf.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * @return Current calendar instance.
     */
    public static Calendar now() {
        Calendar result = null;
        try {
            // Each call builds a new Calendar, so callers can add to it or call setTime on it
            // without affecting one another.
            result = Calendar.getInstance(TimeZone.getDefault());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * @return Current Date and Time
     */
    public static String currentDateTime() {
        String result = null;
        try {
            // Local time with no zone suffix, seconds included.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            result = sdf.format(now().getTime());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * @return Month and year of the given calendar
     */
    public static String monthYear(Calendar cal) {
        String result = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy", Locale.US);
            result = sdf.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Parses yyyy-MM-dd; on failure the current date and time are returned, not null.
     */
    public static Calendar parseDateToCalendar(String date) {
        Calendar cal = TimeStamps.now();
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return cal;
    }

    /**
     * Whole hours between two h:mma times on the same day: 11:00PM to 1:00AM gives -22. Returns 0
     * on failure.
     */
    public static int hoursBetweenTimes(String startTime, String endTime) {
        try {
            DateTime start = new DateTime(new SimpleDateFormat("h:mma", Locale.US).parse(startTime));
            DateTime end = new DateTime(new SimpleDateFormat("h:mma", Locale.US).parse(endTime));
            return Hours.hoursBetween(start, end).getHours();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return 0;
    }

    /**
     * Fourteen digits ordered from year down to seconds, so values sort in time order as text.
     */
    public static String currentTimestamp() {
        String result = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            result = sdf.format(now().getTime());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * True only when the current moment is strictly after the parsed moment; false when equal,
     * later or unparseable.
     */
    public static boolean isPastDateTime(String formattedMessage) {
        boolean isExpired = false;
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy h:mma", Locale.US);
            final Date starting_date = sdf.parse(formattedMessage);
            Calendar calendar = TimeStamps.now();
            long currentTime = calendar.getTime().getTime();
            if (currentTime > starting_date.getTime())isExpired = true;

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return isExpired;
    }

    /**
     * Whole minutes from str_time1 to str_time2 on the same day; 0 on failure.
     */
    public static int minutesBetweenTimes(String str_time1, String str_time2) {
        try {
            DateTime start = new DateTime(new SimpleDateFormat("h:mma", Locale.US).parse(str_time1));
            DateTime end = new DateTime(new SimpleDateFormat("h:mma", Locale.US).parse(str_time2));
            return Minutes.minutesBetween(start, end).getMinutes();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return 0;
    }

    /**
     * Eleven digits: day of month, two-digit year, hour, second and millisecond, with no month or
     * minute.
     */
    public static String compactTimestamp() {
        String result = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("ddyyHHssSSS", Locale.US);
            result = sdf.format(now().getTime());
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Like parseDateToCalendar but for MM-dd-yyyy; falls back to the current time on failure.
     */
    public static Calendar parseShortDate(String str_date) {
        Calendar cal = TimeStamps.now();
        try {
            cal.setTime(new SimpleDateFormat("MM-dd-yyyy", Locale.US).parse(str_date));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return cal;
    }

    /**
     * Days between two yyyy-MM-dd dates, negative when isoDate2 is earlier; 0 on failure.
     */
    public static int daysBetweenIso(String isoDate1, String isoDate2) {
        int dayCount = 0;
        try {
            DateTime start = new DateTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(isoDate1));
            DateTime end = new DateTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(isoDate2));
            dayCount = Days.daysBetween(start, end).getDays();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return dayCount;
    }

    /**
     * Local time without a zone offset or milliseconds.
     */
    public static String isoNow() {
        Calendar data_calendar = TimeStamps.now();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        return sdf.format(new Date(data_calendar.getTimeInMillis()));
    }

    public static int weeksBetweenIso(String isoDate1, String isoDate2) {
        int weeks = 0;
        try {
            LocalDate start = new LocalDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(isoDate1));
            LocalDate end = new LocalDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(isoDate2));
            // Moving both dates to their week's Monday counts week boundaries crossed, not
            // seven-day spans: a Sunday and the following Monday give 1, a Monday and the Sunday
            // after give 0.
            weeks = Weeks.weeksBetween(start.withDayOfWeek(1), end.withDayOfWeek(1)).getWeeks();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return weeks;
    }

    /**
     * The instant is written in UTC, which the literal 'Z' names.
     */
    public static String isoNowMillis() {
        Calendar data_calendar = TimeStamps.now();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(data_calendar.getTimeInMillis()));
    }

    // Seconds from now until 06:00 of the next day
    public static int secondsUntilTomorrow() {
        DateTime start = null;
        DateTime end = null;
        try {
            // Both ends pass through minute-precision strings, so the count is a multiple of 60:
            // at 22:30 it is 27000. Even just after midnight the target stays the next day's
            // 06:00, so 03:00 gives 97200.
            String str_date1 = today() + " " + currentTimeOfDay();
            Calendar data_calendar = TimeStamps.now();
            data_calendar.add(Calendar.DATE, 1);
            String str_date2 = TimeStamps.formatShortDate(data_calendar) + " " + TimeStamps.timeOfDay(6, 0);
            start = new DateTime(new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.US).parse(str_date1));
            end = new DateTime(new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.US).parse(str_date2));
            return Seconds.secondsBetween(start, end).getSeconds();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return 0;
    }

    // Parses the time as UTC and formats it in the default time zone
    public static String formatInUtc(String localTime, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
        String formatted = "";
        try {
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dt = formatter.parse(localTime);
            // The zone change between parse and format does the conversion: with a default zone of
            // UTC+2, "12:00" comes back as "14:00". Errors are only printed, not sent to
            // AppLogger, and the result stays "".
            formatter.setTimeZone(TimeZone.getDefault());
            formatted = formatter.format(dt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatted;
    }

    /**
     * Whole hours between two HH:mm times, truncated: "09:30" to "11:15" gives 1. Returns 0 on
     * failure.
     */
    public static int compareHourMinute(String local_time_1, String local_time_2) {
        int integerResult = 0;
        try {
            DateTime start = new DateTime(new SimpleDateFormat("HH:mm", Locale.US).parse(local_time_1));
            DateTime end = new DateTime(new SimpleDateFormat("HH:mm", Locale.US).parse(local_time_2));
            integerResult = Hours.hoursBetween(start, end).getHours();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return integerResult;
    }

    /**
     * Total minutes between the two HH:mm times, not just the minute field: "09:30" to "11:15"
     * gives 105.
     */
    public static int compareMinuteOfHour(String local_time_1, String local_time_2) {
        int integerResult = 0;
        try {
            DateTime start = new DateTime(new SimpleDateFormat("HH:mm", Locale.US).parse(local_time_1));
            DateTime end = new DateTime(new SimpleDateFormat("HH:mm", Locale.US).parse(local_time_2));
            integerResult = Minutes.minutesBetween(start, end).getMinutes();
        } catch (Exception e) {

            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return integerResult;
    }

    /**
     * True when endTime is not earlier than startTime, equal times included; a parse failure
     * leaves the flag false, so that also returns true.
     */
    public static boolean isNotBeforeTime(String startTime, String endTime) {
        boolean timeIsBefore = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
            Date startDate = sdf.parse(startTime);
            Date endDate = sdf.parse(endTime);
            if (endDate.before(startDate))
                timeIsBefore = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return !timeIsBefore;
    }

    /**
     * Days when the end is at least a full day after the start, otherwise signed minutes: 10:00 to
     * 10:00 two days later gives 2, and 10:00 to 09:00 the next day gives 1380.
     */
    public static int diffDateTimeFields(String str_date_time1, String str_date_time2) {
        try {
            DateTime start = new DateTime(new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.US).parse(str_date_time1));
            DateTime end = new DateTime(new SimpleDateFormat("MM-dd-yyyy HH:mm", Locale.US).parse(str_date_time2));
            int daysBetween = Days.daysBetween(start, end).getDays();
            if (daysBetween > 0) {
                return daysBetween;
            } else {
                return Minutes.minutesBetween(start, end).getMinutes();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return 0;
    }

    /**
     * Accepts any pattern; a parse failure returns the current time.
     */
    public static Calendar parseToCalendarWithFormat(String str_date, String str_date_format) {
        Calendar cal = TimeStamps.now();
        try {
            cal.setTime(new SimpleDateFormat(str_date_format, Locale.US).parse(str_date));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
        }
        return cal;
    }

    /**
     * Counts month-field steps only and ignores days: 01-31 to 02-01 gives 1, and 01-01 to 01-31
     * gives 0. Only ParseException is caught, and it returns 0.
     */
    public static int monthsBetween(String str_date1, String str_date2) {
        try {
            Calendar startCalendar = new GregorianCalendar();
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
            Date start = sdf.parse(str_date1);
            Date end = sdf.parse(str_date2);
            startCalendar.setTime(start);

            Calendar endCalendar = new GregorianCalendar();
            endCalendar.setTime(end);

            int diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
            int diffMonth = diffYear * 12 + endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH);
            return diffMonth;
        } catch (ParseException e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return 0;
        }
    }
}
