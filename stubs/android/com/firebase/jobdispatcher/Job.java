/*
 * Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher, needs Google Play services,
 * which these machines lack): only the members the app calls. GooglePlayDriver really runs a
 * scheduled JobService once its execution window opens.
 */
package com.firebase.jobdispatcher;

import android.os.Bundle;

/** A job to run: its JobService, tag, trigger and settings. */
public final class Job implements JobParameters {
    private final String service;
    private final String tag;
    private final JobTrigger trigger;
    private final boolean recurring;
    private final int lifetime;
    private final int[] constraints;
    private final Bundle extras;
    private final RetryStrategy retryStrategy;
    private final boolean replaceCurrent;

    private Job(Builder builder) {
        this.service = builder.service.getName();
        this.tag = builder.tag;
        this.trigger = builder.trigger;
        this.recurring = builder.recurring;
        this.lifetime = builder.lifetime;
        this.constraints = builder.constraints;
        this.extras = builder.extras;
        this.retryStrategy = builder.retryStrategy;
        this.replaceCurrent = builder.replaceCurrent;
    }

    @Override
    public String getService() {
        return service;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public JobTrigger getTrigger() {
        return trigger;
    }

    @Override
    public boolean isRecurring() {
        return recurring;
    }

    @Override
    public int getLifetime() {
        return lifetime;
    }

    @Override
    public int[] getConstraints() {
        return constraints;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public RetryStrategy getRetryStrategy() {
        return retryStrategy;
    }

    @Override
    public boolean shouldReplaceCurrent() {
        return replaceCurrent;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private JobTrigger trigger = Trigger.NOW;
        private boolean recurring;
        private int lifetime = Lifetime.UNTIL_NEXT_BOOT;
        private int[] constraints = new int[0];
        private Bundle extras;
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;
        private boolean replaceCurrent;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Job build() {
            // Only a missing service or an empty tag is rejected here, with
            // IllegalArgumentException. The library's builder runs its validator, which also
            // rejects other invalid settings.
            if (service == null) throw new IllegalArgumentException("Service can't be null");
            if (tag == null || tag.isEmpty()) throw new IllegalArgumentException("Tag can't be empty");
            return new Job(this);
        }
    }
}
