/*
 * Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher, needs Google Play services,
 * which these machines lack): only the members the app calls. GooglePlayDriver really runs a
 * scheduled JobService once its execution window opens.
 */
package com.firebase.jobdispatcher;

/** How long to wait before running a job again that asked to be rescheduled. */
public final class RetryStrategy {
    public static final int RETRY_POLICY_EXPONENTIAL = 1;
    public static final int RETRY_POLICY_LINEAR = 2;
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(RETRY_POLICY_EXPONENTIAL, 30, 3600);
    public static final RetryStrategy DEFAULT_LINEAR = new RetryStrategy(RETRY_POLICY_LINEAR, 30, 3600);

    private final int policy;
    private final int initialBackoff;
    private final int maximumBackoff;

    RetryStrategy(int policy, int initialBackoff, int maximumBackoff) {
        this.policy = policy;
        this.initialBackoff = initialBackoff;
        this.maximumBackoff = maximumBackoff;
    }

    public int getPolicy() {
        return policy;
    }

    public int getInitialBackoff() {
        return initialBackoff;
    }

    public int getMaximumBackoff() {
        return maximumBackoff;
    }

    /** Seconds to wait before the given retry (0 for the first). */
    int backoffSeconds(int retry) {
        long seconds = policy == RETRY_POLICY_LINEAR ? (long) initialBackoff * (retry + 1)
                : (long) initialBackoff << Math.min(retry, 20);
        return (int) Math.min(seconds, maximumBackoff);
    }
}
