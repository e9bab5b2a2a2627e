/*
 * Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher, needs Google Play services,
 * which these machines lack): only the members the app calls. GooglePlayDriver really runs a
 * scheduled JobService once its execution window opens.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

/**
 * A service the driver starts for each run of a job: onStartJob runs on the main thread; returning
 * true means the work goes on until jobFinished is called.
 */
public abstract class JobService extends Service {
    private final Set<String> running = new HashSet<>();

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String tag = intent == null ? null : intent.getStringExtra(GooglePlayDriver.EXTRA_TAG);
        Job job = tag == null ? null : GooglePlayDriver.jobFor(tag);
        if (job == null) {
            if (running.isEmpty()) stopSelf(startId);
            return START_NOT_STICKY;
        }
        running.add(tag);
        boolean moreWork = onStartJob(job);
        if (!moreWork) jobFinished(job, false);
        return START_NOT_STICKY;
    }

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        if (job == null) return;
        running.remove(job.getTag());
        GooglePlayDriver.finished(job, needsReschedule);
        if (running.isEmpty()) stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
