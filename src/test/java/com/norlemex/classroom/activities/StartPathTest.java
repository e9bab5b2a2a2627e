/*
 * Checks the path from launch to dashboard and back. It covers splash routing with and without a
 * stored user, login success, a rejected password and an empty email. It also covers the drawer
 * entries for each user type and logout from the drawer. Every test starts the server and grants
 * two permissions before any screen is built. Navigation is read from the intents screens record,
 * through assertStarted. idleUntil keeps draining the main looper until a server reply has been
 * handled. findFirst and findText walk view trees to locate the drawer's list and the texts inside
 * a dialog.
 */
package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.model.DrawerMenuItem;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.server.ClassroomServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

// The start: the launcher opens SplashActivity, which routes to login or to the dashboard; login
// against the stand-in server stores the user and opens the dashboard with that user type's drawer;
// logout clears the tables and returns to login.
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        ClassroomServer.startAsProxy();
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built, so no test depends on a permission request being
        // answered.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    @Test
    public void launcherWithoutStoredUserOpensLogin() {
        Activity splash = startFromLauncher();
        // Advancing the main looper's clock by two seconds runs whatever splash posted within that
        // time, including its routing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStarted(splash, LoginActivity.class);
    }

    @Test
    public void launcherWithStoredUserOpensDashboard() {
        // This test treats a saved user together with a stored user type as already signed in.
        new UserDao().saveUser(new Member("1001", "5001", "Asha", "Rao", "asha@school.example", "", "STF", "1",
                "asha@school.example"));
        AppPreferences.putString("user_type", "STF");
        Activity splash = startFromLauncher();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertStarted(splash, DashBoardActivity.class);
    }

    @Test
    public void loginWithStoredCredentialsStoresUserAndOpensDashboard() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edtEmail, "asha@school.example");
        type(login, R.id.edtPswd, "asha123");
        login.findViewById(R.id.btnLogin).performClick();
        // Waits up to 15 seconds for login to save the user.
        idleUntil(() -> new UserDao().getUser() != null, 15000);

        Member user = new UserDao().getUser();
        assertNotNull(user);
        // The stored role and reference id must come from the server's record for this account,
        // STF and 5001.
        assertEquals("STF", user.getRole());
        assertEquals("5001", user.getUserRefId());
        // the dashboard opens after the settling pause
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // assertStarted consumes the recorded start, so only the first screen login opened is
        // checked.
        assertStarted(login, DashBoardActivity.class);
    }

    @Test
    public void wrongPasswordShowsInvalidCredentialsAndStaysOnLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edtEmail, "asha@school.example");
        type(login, R.id.edtPswd, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The expected text is read from the app's resources, so the check follows whatever
        // invalid_credentials holds.
        String expected = app.getString(R.string.invalid_credentials);
        idleUntil(() -> dialogShows(expected), 15000);

        assertTrue(dialogShows(expected));
        assertNull(new UserDao().getUser());
        // Idling past the same eleven seconds the success path waits shows that no screen opens
        // later either.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyEmailShowsTheFieldErrorWithoutAskingTheServer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edtPswd, "asha123");
        login.findViewById(R.id.btnLogin).performClick();
        // A single idle suffices here: with the email empty nothing arrives from other threads.
        shadowOf(Looper.getMainLooper()).idle();

        EditText email = login.findViewById(R.id.edtEmail);
        // String.valueOf turns the CharSequence error into a String; a null error becomes "null"
        // and fails the comparison instead of throwing.
        assertEquals(app.getString(R.string.email_require), String.valueOf(email.getError()));
        assertNull(new UserDao().getUser());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void drawerHoldsTheEntriesOfTheStoredUserType() {
        // entry ids: 1 home, 2 time table, 3 subjects, 6 attendance, 7 class participation,
        // 8 submissions, 9 mentees, 16 leaves, 19 notifications, 21 logout, 34 batch, -1 a group
        assertEquals(Arrays.asList(1, 2, 6, 7, 8, 16, 19, 21), drawerIds("STF"));
        // The lists are compared in order, so a reordered drawer fails as well as one with a
        // missing or extra entry.
        assertEquals(Arrays.asList(1, 2, 3, -1, 9, 16, 19, 21), drawerIds("FTL"));
        assertEquals(Arrays.asList(1, -1, 34, 19, 21), drawerIds("ADM"));
        assertEquals(Arrays.asList(1, 21), drawerIds("EXM"));
    }

    @Test
    public void logoutClearsTheTablesAndReturnsToLogin() throws Exception {
        storeUser("STF");
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // The drawer's list is located by type, as the first ExpandableListView in the window.
        ExpandableListView menu = findFirst(dashboard.getWindow().getDecorView(), ExpandableListView.class);
        // Locates logout by its id 21 rather than a fixed index; for STF it is the eighth group,
        // index 7.
        int logout = drawerIdsOf(menu).indexOf(21);
        // Packs the group index and converts it to the flat position performItemClick expects,
        // which also counts any expanded children above it.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(logout)), 0);
        idleUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null, 15000);

        assertStarted(dashboard, LoginActivity.class);
        assertNull(new UserDao().getUser());
        // Logout must also remove the stored user type.
        assertNull(AppPreferences.getString("user_type"));
    }

    /**
     * Resolves the launcher intent the package declares, requires it to target SplashActivity and
     * builds splash from that same intent.
     */
    private Activity startFromLauncher() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /**
     * Saves user 2001 with the given type and writes the same type into preferences, the pair
     * these tests build the dashboard from.
     */
    private void storeUser(String type) {
        new UserDao().saveUser(new Member("2001", "2001", "Test", "User", "user@school.example", "", type, "1",
                "user@school.example"));
        AppPreferences.putString("user_type", type);
    }

    /**
     * Builds a dashboard for the type, reads its drawer ids and finishes it, so each type's drawer
     * is read from its own dashboard.
     */
    private List<Integer> drawerIds(String type) {
        storeUser(type);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        List<Integer> ids = drawerIdsOf(findFirst(dashboard.getWindow().getDecorView(), ExpandableListView.class));
        dashboard.finish();
        return ids;
    }

    /**
     * Reads each group's DrawerMenuItem id in adapter order; children are never read, so a group
     * contributes only its own id.
     */
    private static List<Integer> drawerIdsOf(ExpandableListView menu) {
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            ids.add(((DrawerMenuItem) adapter.getGroup(i)).getId());
        }
        return ids;
    }

    /**
     * Consumes the next recorded start from `from`. It fails with "no screen was opened" when
     * there is none, and otherwise compares class names.
     */
    private static void assertStarted(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Only the latest dialog counts, and only while it is showing; a match in an older or
     * dismissed dialog returns false.
     */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search; contentEquals compares the String with the view's CharSequence by
     * content, so styled text matches too.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first, checking a parent before its children and children in order; returns the first
     * match or null.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Volley answers on its own threads and posts the reply to the main looper.
    private static void idleUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        // The deadline uses the wall clock. The loop ends when done holds or time runs out, and
        // never fails by itself, so callers assert afterwards.
        long end = System.currentTimeMillis() + timeoutMs;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs replies posted during the final sleep, so the callers' assertions see
        // them.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
