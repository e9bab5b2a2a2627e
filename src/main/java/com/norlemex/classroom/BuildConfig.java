package com.norlemex.classroom;

/**
 * Build facts that the Android build would generate. FLAVOR is the product flavor of this build: a
 * release flavor, neither "development" nor "demo", so AttendanceActivity takes the server's time.
 */
public final class BuildConfig {
    public static final String FLAVOR = "production";

    private BuildConfig() {
    }
}
