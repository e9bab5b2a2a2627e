/*
 * Stand-in for Firebase Analytics (needs Google Play services, which these machines lack): keeps
 * whether collection is on and writes each screen view and event to the log; nothing is sent.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled = true;
    private String currentScreen;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            FirebaseApp.initializeApp(context);
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        this.collectionEnabled = enabled;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreen = screenName;
        if (collectionEnabled) Log.d(TAG, "screen: " + screenName);
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) Log.d(TAG, "event: " + name + " " + params);
    }

    public String getCurrentScreen() {
        return currentScreen;
    }
}
