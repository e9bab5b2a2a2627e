/*
 * Stand-in for Crashlytics (com.crashlytics.android, a retired SDK no registry serves here): the
 * crash-report kit; log() and logException() write to the device log, nothing is sent.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        // Written to logcat here. Real Crashlytics keeps this message only for crash reports.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal", throwable);
    }
}
