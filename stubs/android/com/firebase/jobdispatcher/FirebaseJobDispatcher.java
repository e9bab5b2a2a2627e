/*
 * Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher, needs Google Play services,
 * which these machines lack): only the members the app calls. GooglePlayDriver really runs a
 * scheduled JobService once its execution window opens.
 */
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {
    public static final int SCHEDULE_RESULT_SUCCESS = 0;
    public static final int CANCEL_RESULT_SUCCESS = 0;

    public static final class ScheduleFailedException extends RuntimeException {
        public ScheduleFailedException(String message) {
            super(message);
        }
    }

    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        // Built without a validator here. The library's builder validates the job on build and
        // rejects more than a missing service or tag.
        return new Job.Builder();
    }

    public int schedule(Job job) {
        return driver.schedule(job);
    }

    public void mustSchedule(Job job) {
        int result = schedule(job);
        if (result != SCHEDULE_RESULT_SUCCESS) throw new ScheduleFailedException("Failed to schedule job: " + result);
    }

    public int cancel(String tag) {
        return driver.cancel(tag);
    }

    public int cancelAll() {
        return driver.cancelAll();
    }
}
