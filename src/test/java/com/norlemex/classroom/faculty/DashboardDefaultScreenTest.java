/*
 * Checks that the dashboard opens on the right home fragment for the "FTL" and "EXM" user types,
 * and that the fragment has a view. Each test writes the user type to preferences, builds the
 * activity through setup, and idles the main looper before it asserts. The server is started
 * before each test and stopped after it, so every start has a matching stop.
 */
package com.norlemex.classroom.faculty;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.server.ClassroomServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

// Each user type lands on its own home fragment; the fragment's onCreateView must run (the real
// lifecycle name) or the dashboard shows an empty container.
@RunWith(RobolectricTestRunner.class)
public class DashboardDefaultScreenTest {

    @Before
    public void startServer() throws Exception {
        ClassroomServer.startAsProxy();
    }

    @After
    public void stopServer() {
        ClassroomServer.stop();
    }

    @Test
    public void facultyDashboardShowsTheFacultyHome() {
        // The type is written before the activity is built, so that setup reads this value and not
        // the one left by an earlier test.
        AppPreferences.putString("user_type", "FTL");
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // This runs the queued main-thread work, so a posted fragment commit has taken effect
        // before getActiveFragment is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getActiveFragment() instanceof NoDashboardFragment);
        // A non-null view shows that onCreateView ran, and not only that the fragment was
        // attached.
        assertNotNull(activity.getActiveFragment().getView());
    }

    @Test
    public void externalMentorDashboardShowsTheInternList() {
        AppPreferences.putString("user_type", "EXM");
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getActiveFragment() instanceof FacultyInternListFragment);
        assertNotNull(activity.getActiveFragment().getView());
    }
}
