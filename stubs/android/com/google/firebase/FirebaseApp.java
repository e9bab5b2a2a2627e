/*
 * Stand-in for Firebase (com.google.firebase, needs Google Play services, which these machines
 * lack): FirebaseApp keeps the application context; only the members the app calls. As Firebase
 * Messaging's auto-init does, the first initialisation gets this install's token once the main
 * thread is free (a new token reaches the app's onNewToken).
 */
package com.google.firebase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** A new application (a new process) gets a new FirebaseApp. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new FirebaseApp(context);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    FirebaseInstanceId.getInstance().getInstanceId();
                }
            });
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized");
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
