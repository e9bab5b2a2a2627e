/*
 * Stand-in for GCM Network Manager (com.google.android.gms.gcm, removed from Google Play services
 * and needing it besides): only the members the app calls. A scheduled one-off task really runs
 * its GcmTaskService when its execution window opens.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {
    public static final int NETWORK_STATE_CONNECTED = 0;
    public static final int NETWORK_STATE_UNMETERED = 1;
    public static final int NETWORK_STATE_ANY = 2;

    private final String serviceName;
    private final String tag;
    private final int requiredNetwork;
    private final boolean updateCurrent;
    private final Bundle extras;

    Task(String serviceName, String tag, int requiredNetwork, boolean updateCurrent, Bundle extras) {
        this.serviceName = serviceName;
        this.tag = tag;
        this.requiredNetwork = requiredNetwork;
        this.updateCurrent = updateCurrent;
        this.extras = extras;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTag() {
        return tag;
    }

    public int getRequiredNetwork() {
        return requiredNetwork;
    }

    public boolean isUpdateCurrent() {
        return updateCurrent;
    }

    public Bundle getExtras() {
        return extras;
    }
}
