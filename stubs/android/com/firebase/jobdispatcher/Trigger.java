/*
 * Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher, needs Google Play services,
 * which these machines lack): only the members the app calls. GooglePlayDriver really runs a
 * scheduled JobService once its execution window opens.
 */
package com.firebase.jobdispatcher;

public final class Trigger {
    public static final JobTrigger.ImmediateTrigger NOW = new JobTrigger.ImmediateTrigger();

    private Trigger() {
    }

    /** A window of seconds from now; the job runs when it opens. */
    public static JobTrigger.ExecutionWindowTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0) throw new IllegalArgumentException("Window start can't be less than 0");
        if (windowEnd < windowStart) throw new IllegalArgumentException("Window end can't be less than window start");
        return new JobTrigger.ExecutionWindowTrigger(windowStart, windowEnd);
    }
}
