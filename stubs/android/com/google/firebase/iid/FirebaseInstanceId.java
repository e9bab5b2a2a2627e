/*
 * Stand-in for Firebase Instance ID (needs Google Play services, which these machines lack): makes
 * this install's id and token on this machine and keeps them in the app's private preferences.
 * When a new token is made, the app's messaging service (the service that handles
 * com.google.firebase.MESSAGING_EVENT) is started with it, as Firebase does, so its onNewToken runs.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.List;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final String PREFS = "com.google.firebase.iid.stand-in";
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String EXTRA_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    private static FirebaseInstanceId instance;
    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getId() {
        String id = prefs().getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 11);
            prefs().edit().putString("id", id).commit();
        }
        return id;
    }

    /** The current token, or null before one is made. */
    public String getToken() {
        return prefs().getString("token", null);
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String id = getId();
        String token = getToken();
        if (token == null) {
            token = id + ":" + UUID.randomUUID().toString().replace("-", "");
            prefs().edit().putString("token", token).commit();
            announceNewToken(token);
        }
        final String result = token;
        return Tasks.forResult((InstanceIdResult) new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return result;
            }
        });
    }

    /** Forgets the id and token; the next getInstanceId() makes new ones. */
    public void deleteInstanceId() {
        prefs().edit().clear().commit();
    }

    private void announceNewToken(String token) {
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) return;
        intent.setClassName(context, services.get(0).serviceInfo.name);
        intent.putExtra(EXTRA_NEW_TOKEN, token);
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            Log.w("FirebaseInstanceId", "messaging service not started", e);
        }
    }
}
