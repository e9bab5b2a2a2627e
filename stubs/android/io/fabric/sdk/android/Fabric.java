/*
 * Stand-in for Fabric (io.fabric.sdk.android, a retired SDK no registry serves here): with()
 * starts the given kits once.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Fabric {
    private static Fabric singleton;
    private final List<Kit> kits = new ArrayList<>();

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            for (Kit kit : kits) {
                kit.start(app);
                singleton.kits.add(kit);
            }
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }
}
