/*
 * Stand-in for Fabric (io.fabric.sdk.android, a retired SDK no registry serves here): a kit that
 * Fabric.with starts.
 */
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    private Context context;

    void start(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
