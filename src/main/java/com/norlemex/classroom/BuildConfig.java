package com.norlemex.classroom;

/**
 * Build facts that the Android build would generate. FLAVOR is the product flavor this build is
 * (the one LoginActivity names).
 */
public final class BuildConfig {
    public static final String FLAVOR = "pibm";

    private BuildConfig() {
    }
}
