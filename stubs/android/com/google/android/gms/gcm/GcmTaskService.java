/*
 * Stand-in for GCM Network Manager (com.google.android.gms.gcm, removed from Google Play services
 * and needing it besides): only the members the app calls. A scheduled one-off task really runs
 * its GcmTaskService when its execution window opens.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Runs onRunTask for each due task on a worker thread, then reschedules it if asked. */
public abstract class GcmTaskService extends Service {

    public abstract int onRunTask(TaskParams params);

    public void onInitializeTasks() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String tag = intent == null ? null : intent.getStringExtra(GcmNetworkManager.EXTRA_TAG);
        final GcmNetworkManager manager = GcmNetworkManager.peekInstance();
        final Task task = tag == null || manager == null ? null : manager.taskFor(tag);
        if (task == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result = onRunTask(new TaskParams(tag, task.getExtras()));
                // A reschedule repeats the same window with no backoff, unlike GCM Network
                // Manager, which retries with backoff.
                if (result == GcmNetworkManager.RESULT_RESCHEDULE) manager.schedule(task);
                stopSelf(startId);
            }
        }, "GcmTaskService").start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
