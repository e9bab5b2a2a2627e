package com.norlemex.classroom.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.AcademicPatternDao;

import java.util.Locale;

public class AppUtils {

    /**
     * Returns 1 when the first percentage reaches the threshold, 2 when the second one does, otherwise 3.
     *
     * @param secondDenominator denominator of the second percentage
     * @param firstDenominator  denominator of the first percentage
     * @param firstPart         first part of the numerator
     * @param secondPart        second part of the numerator
     * @param threshold         threshold the percentages are compared with
     * @return placement code 1, 2 or 3
     */
    public static int choosePopupPlacement(float secondDenominator,
                                           float firstDenominator,
                                           float firstPart,
                                           float secondPart,
                                           float threshold) {
        // Example: firstPart 3 and secondPart 2 give offset 5. With firstDenominator 20 the first value is 100
        // * 5 / 20 = 25. Against a threshold of 30 that fails. With secondDenominator 40 the second value
        // is 100 * (5 + 20) / 40 = 62.5, which passes, so the result is 2.
        final float offset = firstPart + secondPart;
        // A denominator of zero or below makes formatPercent return "0", so that value counts as
        // 0.
        float posPercent = Float.parseFloat(formatPercent(firstDenominator, offset));

        if (posPercent >= threshold) {
            return 1;
        } else {
            posPercent = Float.parseFloat(formatPercent(secondDenominator,
                    offset + (secondDenominator - firstDenominator)));
            if (posPercent >= threshold) {
                return 2;
            } else {
                return 3;
            }
        }
    }

    /**
     * get the formatted percentage value based on denominator and numerator values
     *
     * @param denominator        denominator value
     * @param numerator          numerator value
     * @return formatted percentage number based on given values
     */
    public static String formatPercent(final float denominator, final float numerator) {

        try {
            float perc = 0.0f;
            // Zero or negative denominators return "0" rather than dividing.
            if (denominator > 0.0f) {
                perc = (100.0f * numerator) / denominator;
                // Rounded to one decimal before NumberUtils.stripTrailingZero, e.g. 100 * 1 / 3
                // gives "33.3".
                return NumberUtils.stripTrailingZero(String.format(Locale.US, "%.1f", perc));
            }
            return "0";
        }catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            // Any failure while formatting yields "0" as well.
            return "0";
        }

    }

    /**
     * get the formatted percentage value based on denominator and numerator values
     *
     * @param denominator        denominator value
     * @param numerator          numerator value
     * @param offset             value added to the numerator
     * @return formatted percentage number based on given values
     */
    public static String formatPercentWithOffset(final float denominator,
                                                 final float numerator,
                                                 final float offset) {

        return formatPercent(denominator, numerator + offset);
    }


    /**
     * gets the activity type label based on activity type number
     *
     * @param activityTypeNumber number denoting the type of activity
     * @return string containing the activity type based on the number
     */
    public static String getActivityTypeLabel(final int activityTypeNumber) {
        String typeTitle = "";
        int typeInt;
        // Only 1 to 5 have labels.
        switch (activityTypeNumber) {
            case 1:
                typeInt = R.string.assignment;
                break;
            case 2:
                typeInt = R.string.caseStudy;
                break;
            case 3:
                typeInt = R.string.viva;
                break;
            case 4:
                typeInt = R.string.preReading;
                break;
            case 5:
                typeInt = R.string.presentation;
                break;
            default:
                // Any other number returns an empty string without looking up a resource.
                return typeTitle;
        }
        typeTitle = ResourceUtils.getString(typeInt);
        return typeTitle;
    }

    /**
     * utility method that hides the software keyboard
     *
     * @param activity activity context for the view
     */
    @SuppressLint("WrongConstant")
    public static void hideKeyboard(final android.app.Activity activity) {
        // Only hide when a view has focus
        final View view = activity.getCurrentFocus();
        if (view != null) {
            final InputMethodManager inputManager = (InputMethodManager) activity.
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 hide the keyboard however it was opened.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * method to save device IMEI, or the Android ID when it is unavailable, to shared preferences
     */
    @SuppressLint("MissingPermission")
    public static void saveDeviceImei(final Context context) {
        String deviceImei = "";
        final TelephonyManager telephonyManager = (TelephonyManager) context.
                getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // Needs the phone-state permission; the lint check for it is suppressed above.
            deviceImei = telephonyManager.getDeviceId();
        }

        // A null or empty device id falls back to the Android ID.
        if (deviceImei == null || deviceImei.isEmpty()) {
            deviceImei = Settings.Secure.
                    getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        AppPreferences.putString("DEVICE_IMEI_NUMBER", deviceImei);
    }

    /**
     * Checks whether today lies between the start and end date of the current academic pattern
     */
    public static boolean isWithinDateRange() {
        final AcademicPatternDao dao = new AcademicPatternDao();
        final String academicPatternKey = dao.getCurrentPatternId();
        final String startData = dao.getStartDate(academicPatternKey);
        final String endDate = dao.getEndDate(academicPatternKey);

        String today = TimeStamps.today();
        // Today is rebuilt as yyyy-MM-dd before it is compared with the stored start and end
        // dates.
        today = TimeStamps.reformatDate(today, "MM-dd-yyyy", "yyyy-MM-dd");

        // Both checks use >= 0, so a zero result at either end still counts as within range.
        return (TimeStamps.weeksBetweenIso(startData, today) >= 0) && (TimeStamps
                .weeksBetweenIso(today, endDate) >= 0);
    }

    /**
     * Returns true if the text is null or empty
     **/
    public static boolean isBlank(String text) {
        // Whitespace-only text is not empty, so it returns false.
        return TextUtils.isEmpty(text);
    }

    /**
     * Checks whether the given date is today and the current time lies within the given time range,
     * the end of the range extended by 30 minutes
     *
     * @param time time range whose parts are separated by the "to" string resource
     * @param date date to check
     * @return boolean stating whether the date and current time fall in the range
     */
    public static boolean isWithinTimeRange(String time, String date) {

        try {
            final String to = ResourceUtils.getString(R.string.to);
            // split takes a regular expression, so the "to" resource text is matched as a regex.
            final String parts[] = time.split(to);
            final String fromTime = parts[0].trim();
            // Without the separator there is no second part; the exception is caught and the
            // result is false.
            String toTime = parts[1].trim();
            if (!toTime.isEmpty()) {
                // Example: "10:00AM" becomes "10:30AM". An empty end time is passed on unchanged.
                toTime = TimeStamps.addMinutesFormatted(toTime, "hh:mma", "hh:mma",
                        30);
            }

            // The constant comparison is always false, so the date must be today and the current
            // time must fall in the range.
            return ("pibm".equals("demo") ?
                    (TimeStamps.daysFromToday(date) >= 0) : TimeStamps.daysFromToday(date) == 0 ?
                    TimeStamps.isTimeInRange(fromTime, toTime) : false);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return false;
        }
    }

    public static void showKeyboard(final Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.
                        getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Needs a focused view; with none, getCurrentFocus returns null and this throws
        // NullPointerException.
        inputMethodManager.toggleSoftInputFromWindow(
                activity.getCurrentFocus().getApplicationWindowToken(),
                InputMethodManager.SHOW_FORCED, 0);
    }

    public static boolean isValidEmail(final String email){
        // The email must not be null, since the matcher cannot take null input.
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isDateValid(final String startDate){
        try {
            // The constant comparison is always false, so only a date 0 days from today is valid;
            // any exception gives false.
            return "pibm".equals("demo") ?
                    (TimeStamps.daysFromToday(startDate) >= 0) : TimeStamps.daysFromToday(startDate) == 0 ? true : false;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError(e.getMessage(), e);
            return false;
        }
    }

    public static String valueOrNA(final String value){
        // Null, empty or the literal text "null" all become "NA"; whitespace-only text is returned
        // unchanged.
        if (value == null || value.equals("null") || value.equals("")
                 ) {
            return "NA";
        }
        return value;
    }
}
