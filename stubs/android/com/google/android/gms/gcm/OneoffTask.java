/*
 * Stand-in for GCM Network Manager (com.google.android.gms.gcm, removed from Google Play services
 * and needing it besides): only the members the app calls. A scheduled one-off task really runs
 * its GcmTaskService when its execution window opens.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

/** A task run once, when its window of seconds from now opens. */
public class OneoffTask extends Task {
    private final long windowStart;
    private final long windowEnd;

    private OneoffTask(Builder builder) {
        super(builder.service.getName(), builder.tag, builder.requiredNetwork, builder.updateCurrent, builder.extras);
        this.windowStart = builder.windowStart;
        this.windowEnd = builder.windowEnd;
    }

    public long getWindowStart() {
        return windowStart;
    }

    public long getWindowEnd() {
        return windowEnd;
    }

    public static class Builder {
        private Class<? extends GcmTaskService> service;
        private String tag;
        private long windowStart;
        private long windowEnd;
        private int requiredNetwork = NETWORK_STATE_CONNECTED;
        private boolean updateCurrent;
        private boolean persisted;
        private Bundle extras;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            this.windowStart = windowStartDelaySeconds;
            this.windowEnd = windowEndDelaySeconds;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return this;
        }

        public Builder setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return this;
        }

        /**
         * The flag is stored but never passed to the task, so nothing keeps the task across a
         * reboot, unlike a persisted GCM task.
         */
        public Builder setPersisted(boolean persisted) {
            this.persisted = persisted;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public OneoffTask build() {
            if (service == null) throw new IllegalArgumentException("Must provide an endpoint for this task by calling setService(ComponentName).");
            if (tag == null) throw new IllegalArgumentException("Must provide a tag");
            if (windowEnd < windowStart) throw new IllegalArgumentException("Window end can't be less than window start");
            return new OneoffTask(this);
        }
    }
}
