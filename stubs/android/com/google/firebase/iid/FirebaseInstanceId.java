/*
 * Stand-in for Firebase Instance ID (needs Google Play services, which these machines lack): makes
 * this install's id and token on this machine and keeps them in the app's private preferences.
 * When a new token is made, it is handed to the app's messaging service (the service that handles
 * com.google.firebase.MESSAGING_EVENT), as Firebase does, so its onNewToken runs; with no Play
 * services process here, the service is made in this process for that.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.lang.reflect.Method;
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
        Context context = FirebaseApp.getInstance().getApplicationContext();
        if (instance == null || instance.context != context) instance = new FirebaseInstanceId(context);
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
        // This only reads the stored token. With none it returns null and starts nothing, unlike
        // Firebase's getToken(), which also starts making a token.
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
        // The returned task is already complete, unlike Firebase's, which completes only after
        // reaching its servers.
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
        // This clears local preferences only and declares no IOException, unlike Firebase's
        // blocking deleteInstanceId().
        prefs().edit().clear().commit();
    }

    private void announceNewToken(String token) {
        Intent intent = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) return;
        String name = services.get(0).serviceInfo.name;
        intent.setClassName(context, name);
        intent.putExtra(EXTRA_NEW_TOKEN, token);
        try {
            Service service = (Service) Class.forName(name, true, context.getClassLoader())
                    .getDeclaredConstructor().newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(service, context);
            service.onCreate();
            service.onStartCommand(intent, 0, 1);
            service.onDestroy();
        } catch (Exception e) {
            Log.w("FirebaseInstanceId", "messaging service not reached", e);
        }
    }
}
