/*
 * Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher, needs Google Play services,
 * which these machines lack): only the members the app calls. GooglePlayDriver really runs a
 * scheduled JobService once its execution window opens.
 */
package com.firebase.jobdispatcher;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the scheduled jobs and, on the main thread, runs each job's JobService in this process
 * when its window opens (a network constraint waits until a network is up). A job that asks to be rescheduled runs
 * again after its retry strategy's backoff; a recurring job runs again after its window.
 */
public class GooglePlayDriver implements Driver {
    static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";
    static final String EXTRA_TAG = "tag";
    private static final int NETWORK_WAIT_SECONDS = 30;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Jobs live only in these static maps, so they are lost with the process and Lifetime is
     * ignored. Play services keeps scheduled jobs, and with Lifetime.FOREVER keeps them across
     * reboots.
     */
    private static final Map<String, Job> jobs = new HashMap<>();
    private static final Map<String, Runnable> pending = new HashMap<>();
    private static final Map<String, Integer> retries = new HashMap<>();
    private static Context appContext;

    public GooglePlayDriver(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public synchronized int schedule(Job job) {
        if (jobs.containsKey(job.getTag()) && !job.shouldReplaceCurrent()) {
            return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
        }
        cancel(job.getTag());
        jobs.put(job.getTag(), job);
        retries.put(job.getTag(), 0);
        post(job, windowStart(job));
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }

    @Override
    public synchronized int cancel(String tag) {
        Runnable runnable = pending.remove(tag);
        if (runnable != null) handler.removeCallbacks(runnable);
        jobs.remove(tag);
        retries.remove(tag);
        return FirebaseJobDispatcher.CANCEL_RESULT_SUCCESS;
    }

    @Override
    public synchronized int cancelAll() {
        for (Runnable runnable : pending.values()) handler.removeCallbacks(runnable);
        pending.clear();
        jobs.clear();
        retries.clear();
        return FirebaseJobDispatcher.CANCEL_RESULT_SUCCESS;
    }

    private static int windowStart(Job job) {
        JobTrigger trigger = job.getTrigger();
        if (trigger instanceof JobTrigger.ExecutionWindowTrigger) {
            return ((JobTrigger.ExecutionWindowTrigger) trigger).getWindowStart();
        }
        return 0;
    }

    private static synchronized void post(final Job job, int delaySeconds) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (GooglePlayDriver.class) {
                    if (pending.get(job.getTag()) != this) return;
                    pending.remove(job.getTag());
                }
                if (needsNetwork(job) && !networkUp()) {
                    post(job, NETWORK_WAIT_SECONDS);
                    return;
                }
                JobService.run(appContext, job);
            }
        };
        pending.put(job.getTag(), runnable);
        handler.postDelayed(runnable, delaySeconds * 1000L);
    }

    private static boolean needsNetwork(Job job) {
        for (int constraint : job.getConstraints()) {
            // Here an unmetered constraint is met by any connected network, and charging and idle
            // constraints are never checked. The library waits for each of them.
            if (constraint == Constraint.ON_ANY_NETWORK || constraint == Constraint.ON_UNMETERED_NETWORK) return true;
        }
        return false;
    }

    private static boolean networkUp() {
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The scheduled job with this tag, or null when none is scheduled. */
    static synchronized Job jobFor(String tag) {
        return jobs.get(tag);
    }

    /** Called when a run of the job ends. */
    static synchronized void finished(JobParameters params, boolean needsReschedule) {
        Job job = jobs.get(params.getTag());
        if (job == null || pending.containsKey(job.getTag())) return;
        if (needsReschedule) {
            int retry = retries.containsKey(job.getTag()) ? retries.get(job.getTag()) : 0;
            retries.put(job.getTag(), retry + 1);
            post(job, job.getRetryStrategy().backoffSeconds(retry));
        } else if (job.isRecurring()) {
            retries.put(job.getTag(), 0);
            JobTrigger trigger = job.getTrigger();
            int period = trigger instanceof JobTrigger.ExecutionWindowTrigger
                    ? Math.max(1, ((JobTrigger.ExecutionWindowTrigger) trigger).getWindowEnd()) : 1;
            post(job, period);
        } else {
            jobs.remove(job.getTag());
            retries.remove(job.getTag());
        }
    }
}
