/*
 * Stand-in for Firebase Cloud Messaging (needs Google Play services, which these machines lack): a
 * service started with com.google.firebase.MESSAGING_EVENT. An intent carrying the
 * com.google.firebase.messaging.NEW_TOKEN extra calls onNewToken; any other delivers its string
 * extras as a RemoteMessage to onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    static final String EXTRA_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String token = intent.getStringExtra(EXTRA_NEW_TOKEN);
        // Both callbacks run on the thread that called onStartCommand, unlike Firebase, which
        // calls them on a background thread.
        if (token != null) {
            onNewToken(token);
        } else {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
