package com.norlemex.classroom.utilities;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.norlemex.classroom.R;

/**
 * Utility class for logging using Crashlytics.
 *
 */
public class AppLogger {

    /**
     * Log message of info level.
     *
     * @param message message that needs to be logged
     */
    public static void logInfo(final String message) {
        try {
            Log.i(ResourceUtils.getString(R.string.app_name_Tag), message);
        } catch (final Exception e) {
            // If logging itself fails, for example when the resource lookup fails, the failure is
            // reported instead of thrown.
            e.printStackTrace();
            reportException(e);
        }
    }

    /**
     * Log message or report exception of error level.
     *
     * @param message   custom message
     * @param exception exception that needs to be logged
     */
    public static void logError(final String message, final Throwable exception) {
        final String newMessage;

        // A null message is logged as "Null message" rather than passed on as null.
        if (message == null) {
            newMessage = "Null message";
        } else {
            newMessage = message;
        }
        Log.e(ResourceUtils.getString(R.string.app_name_Tag), newMessage);

        // The constant comparison is always true, so every error is sent to Crashlytics. The
        // exception must not be null, because its message is read here.
        if (!"pibm".equalsIgnoreCase("development")) {
            // Crashlytics receives the exception's own message, not the custom one written to
            // logcat.
            Crashlytics.log(Log.ERROR, ResourceUtils.getString(R.string.app_name_Tag),
                    exception.getMessage());
            Crashlytics.logException(exception);
        }
    }

    /**
     * Log that has to be reported to external agency.
     *
     */
    public static void reportException(Throwable exception) {

        // Sends the report unconditionally, since the constant comparison never matches. The
        // exception must not be null.
        if (!"pibm".equalsIgnoreCase("development")) {
            Crashlytics.log(Log.ERROR, ResourceUtils.getString(R.string.app_name_Tag),
                    exception.getMessage());
            Crashlytics.logException(exception);
        }
    }

    /**
     * Log message of debug level.
     *
     * @param message message that needs to be logged
     */
    public static void logDebug(final String message) {
        try {
            Log.d(ResourceUtils.getString(R.string.app_name_Tag), message);
        } catch (final Exception e) {
            e.printStackTrace();
            reportException(e);
        }
    }

    /**
     * Log message of verbose level.
     *
     * @param message message that needs to be logged
     */
    public static void logVerbose(String message) {
        try {
            Log.v(ResourceUtils.getString(R.string.app_name_Tag), message);
        } catch (final Exception e) {
            e.printStackTrace();
            reportException(e);
        }
    }

    /**
     * Log message of info level.
     *
     * @param message message that needs to be logged
     */
    public static void logInfoMessage(String message) {
        // Does the same as logInfo.
        try {
            Log.i(ResourceUtils.getString(R.string.app_name_Tag), message);
        } catch (final Exception e) {
            e.printStackTrace();
            reportException(e);
        }
    }
}
