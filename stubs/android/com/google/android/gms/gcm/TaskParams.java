/*
 * Stand-in for GCM Network Manager (com.google.android.gms.gcm, removed from Google Play services
 * and needing it besides): only the members the app calls. A scheduled one-off task really runs
 * its GcmTaskService when its execution window opens.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

public class TaskParams {
    private final String tag;
    private final Bundle extras;

    public TaskParams(String tag) {
        this(tag, null);
    }

    public TaskParams(String tag, Bundle extras) {
        this.tag = tag;
        this.extras = extras;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getExtras() {
        return extras;
    }
}
