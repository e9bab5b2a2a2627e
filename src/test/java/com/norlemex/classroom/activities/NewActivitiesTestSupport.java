/*
 * Gives the activity tests two helpers: signIn stores a Member through UserDao so the started
 * activity finds a signed-in user, and waitFor polls a condition while running the main looper so
 * replies posted there get handled.
 */
package com.norlemex.classroom.activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.model.Member;

import java.util.function.BooleanSupplier;

/**
 * Test support for the activity tests that sign in and call the stand-in server: stores a signed-in
 * user and waits for the server's reply, which Volley delivers on the main looper from its own threads.
 */
final class NewActivitiesTestSupport {

    private NewActivitiesTestSupport() {
    }

    /** Stores a user of the seed data (classroom-data.json) as the signed-in one. */
    static void signIn(String id, String refId, String first, String last, String email, String type) {
        new UserDao().saveUser(new Member(id, refId, first, last, email, "", type, "1", email));
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks before each pass, then runs queued tasks and sleeps 50 ms; 200 passes cap the
        // wait near 10 s, and running out does not fail, so the caller's own assertions report the
        // timeout.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Runs once more so tasks posted during the last sleep are handled even when the condition
        // already held.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
