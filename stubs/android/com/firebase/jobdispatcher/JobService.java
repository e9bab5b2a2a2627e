/*
 * Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher, needs Google Play services,
 * which these machines lack): only the members the app calls. GooglePlayDriver really runs a
 * scheduled JobService once its execution window opens.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * A service that runs a job: onStartJob runs on the main thread; returning true means the work goes
 * on until jobFinished is called. The driver makes the service itself, on the application context,
 * as there is no Play services process here to start it; once its jobs are finished it is destroyed.
 */
public abstract class JobService extends Service {
    private final Set<String> running = new HashSet<>();
    private boolean madeByDriver;

    /** Makes the job's service on the given context and starts the job on it. */
    static void run(Context context, Job job) {
        try {
            JobService service = (JobService) Class.forName(job.getService(), true, context.getClassLoader())
                    .getDeclaredConstructor().newInstance();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(service, context);
            service.madeByDriver = true;
            service.onCreate();
            Intent intent = new Intent(GooglePlayDriver.ACTION_EXECUTE);
            intent.setClassName(context, job.getService());
            intent.putExtra(GooglePlayDriver.EXTRA_TAG, job.getTag());
            service.onStartCommand(intent, 0, 1);
        } catch (Exception e) {
            Log.e("JobService", "job " + job.getTag() + " could not run", e);
        }
    }

    public abstract boolean onStartJob(JobParameters job);

    /**
     * The driver here never calls onStopJob, so a running job is not stopped when it is cancelled
     * or its constraints stop holding, as the library would stop it.
     */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String tag = intent == null ? null : intent.getStringExtra(GooglePlayDriver.EXTRA_TAG);
        Job job = tag == null ? null : GooglePlayDriver.jobFor(tag);
        if (job == null) {
            if (running.isEmpty()) finish();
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
        if (running.isEmpty()) finish();
    }

    private void finish() {
        if (madeByDriver) {
            madeByDriver = false;
            onDestroy();
        } else {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
