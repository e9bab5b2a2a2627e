/*
 * Drives SettingsActivity the way a user reaches it. Each test starts the server in proxy mode and
 * signs in user 1001 as STF. It then builds the dashboard, taps the drawer header's settings icon
 * and builds settings from the intent that tap recorded. The fields keep the dashboard, the
 * captured request and the settings screen, so later steps can inspect the header or hand
 * settings' result back. Password checks read the server's stored record for user 1001 rather than
 * the screen. setUp taps the change-password row before any test runs, so `activity` always begins
 * on the current-password step.
 */
package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.navigation.NavigationView;
import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.NavHeaderMainBinding;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

// Settings as a user reaches it: the drawer header's settings icon opens it for request 1008. The
// header shows the user's name and email.
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The settings screen built in setUp, with its change-password row already tapped; tests that
     * need an untouched screen build their own through openSettingsFromDrawerHeader.
     */
    private SettingsActivity activity;
    /**
     * The dashboard behind the most recently opened settings screen; every call to
     * openSettingsFromDrawerHeader replaces it, so the header and logout tests see the last one
     * opened.
     */
    private DashBoardActivity dashboard;
    /**
     * The start request the dashboard made for settings; its intent builds the settings screen,
     * and the logout test passes it back to receiveResult together with settings' result.
     */
    private ShadowActivity.IntentForResult settingsRequest;

    @Before
    public void setUp() throws Exception {
        // The server must run before sign-in and before any screen is built, since the password
        // and logout checks read its store; tearDown stops it after every test.
        ClassroomServer.startAsProxy();
        // User 1001 is the id storedPassword reads, so the password tests check this signed-in
        // user's record.
        signIn("1001", "5001", "Asha", "Rao", "asha@school.example", "STF");
        activity = openSettingsFromDrawerHeader();
        // With this tap done here, each password test starts from the current-password field
        // instead of the settings list.
        activity.findViewById(R.id.tvChangePassword).performClick();
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    /**
     * Besides the shared sign-in, writes the same type under "user_type" in AppPreferences, so the
     * stored user record and the preference agree.
     */
    private static void signIn(String id, String refId, String first, String last, String email, String type) {
        NewActivitiesTestSupport.signIn(id, refId, first, last, email, type);
        AppPreferences.putString("user_type", type);
    }

    /**
     * Builds a dashboard, requires the header's settings icon to be drawn with a nonzero size,
     * taps it and builds SettingsActivity from the recorded start. A start with any request code
     * other than 1008 fails here. Each call overwrites dashboard and settingsRequest.
     */
    private SettingsActivity openSettingsFromDrawerHeader() {
        dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        ImageView icon = dashboard.findViewById(R.id.icAppSetting);
        assertNotNull(icon.getDrawable());
        assertTrue(icon.getWidth() > 0 && icon.getHeight() > 0);
        // the header stands above the drawer's entries, not over them
        View header = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0);
        // A header drawn over the list would put the list's top above the header's bottom; for
        // example, a header ending at 180 with the list starting at 120 fails.
        assertTrue(dashboard.findViewById(R.id.navigationListView).getTop() >= header.getBottom());
        icon.performClick();
        // This consumes the start the tap recorded, so it has to run before the starts are cleared
        // below.
        settingsRequest = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(1008, settingsRequest.requestCode);
        // Clears whatever else the application recorded, so later getNextStartedActivity calls see
        // only starts made after settings opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(SettingsActivity.class, settingsRequest.intent).setup().get();
    }

    /**
     * Reads the "password" field of server user 1001; before any change the tests expect
     * "asha123".
     */
    private String storedPassword() {
        return Store.s(ClassroomServer.store().user("1001"), "password");
    }

    @Test
    public void changesThePasswordAfterTheCurrentOneIsVerified() throws Exception {
        ((EditText) activity.findViewById(R.id.etCurrentPassword)).setText("asha123");
        // Verifying the current password goes to the server, so the new-password layout turns
        // visible only after the reply; waitFor polls until then.
        activity.findViewById(R.id.btnGoToNewPassword).performClick();
        final View newPasswordStep = activity.findViewById(R.id.layoutNewPassword);
        NewActivitiesTestSupport.waitFor(() -> newPasswordStep.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, newPasswordStep.getVisibility());

        ((EditText) activity.findViewById(R.id.etNewPassword)).setText("asha456");
        ((EditText) activity.findViewById(R.id.etConfirmNewPassword)).setText("asha456");
        activity.findViewById(R.id.btnStoreNewPassword).performClick();
        // Polling the server's record, not the screen, proves the new password actually reached
        // the store.
        NewActivitiesTestSupport.waitFor(() -> "asha456".equals(storedPassword()));
        assertEquals("asha456", storedPassword());
    }

    @Test
    public void wrongCurrentPasswordKeepsTheFirstStep() throws Exception {
        EditText current = activity.findViewById(R.id.etCurrentPassword);
        current.setText("nope");
        activity.findViewById(R.id.btnGoToNewPassword).performClick();
        // An error set on the field is the sign that the server's rejection was handled; waiting
        // on it keeps the assertions from running before the reply.
        NewActivitiesTestSupport.waitFor(() -> current.getError() != null);

        assertNotNull(current.getError());
        // On rejection, the second step must stay GONE, its field unshown and the stored password
        // unchanged.
        assertEquals(View.GONE, activity.findViewById(R.id.layoutNewPassword).getVisibility());
        assertFalse(activity.findViewById(R.id.etNewPassword).isShown());
        assertEquals("asha123", storedPassword());
    }

    @Test
    public void mismatchedConfirmationIsNotSent() throws Exception {
        ((EditText) activity.findViewById(R.id.etCurrentPassword)).setText("asha123");
        activity.findViewById(R.id.btnGoToNewPassword).performClick();
        final View newPasswordStep = activity.findViewById(R.id.layoutNewPassword);
        NewActivitiesTestSupport.waitFor(() -> newPasswordStep.getVisibility() == View.VISIBLE);

        ((EditText) activity.findViewById(R.id.etNewPassword)).setText("asha456");
        ((EditText) activity.findViewById(R.id.etConfirmNewPassword)).setText("asha789");
        // No wait follows this click: a mismatch must be caught on the screen, so the confirm
        // message is visible at once and the server still holds "asha123".
        activity.findViewById(R.id.btnStoreNewPassword).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.showConfirmPwdMessage).getVisibility());
        assertEquals("asha123", storedPassword());
    }

    @Test
    public void drawerHeaderShowsTheUsersNameAndEmail() {
        View view = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0);
        // getBinding returns the binding already attached to the header view, so the test reads
        // the very fields the dashboard filled.
        NavHeaderMainBinding header = DataBindingUtil.getBinding(view);
        assertEquals("Asha Rao", header.userName.getText().toString());
        assertEquals("asha@school.example", header.userEmail.getText().toString());
    }

    @Test
    public void studentFacultyAndMentorSeeLabelledSettings() {
        // Each row gives id, reference id, first name, last name, email and user type, in the
        // order signIn takes them.
        String[][] users = {{"1001", "5001", "Asha", "Rao", "asha@school.example", "STF"},
                {"2001", "2001", "Lakshmi", "Iyer", "prof.iyer@school.example", "FTL"},
                {"3501", "3501", "Neha", "Verma", "mentor@company.example", "EXM"}};
        for (String[] u : users) {
            // Clearing all tables before each sign-in keeps the previous user's record from being
            // the one the screens show.
            new DatabaseHelper(RuntimeEnvironment.getApplication()).clearAllTables();
            signIn(u[0], u[1], u[2], u[3], u[4], u[5]);
            SettingsActivity settings = openSettingsFromDrawerHeader();
            // The name row must show the first and last names joined by one space.
            assertEquals(u[2] + " " + u[3], ((TextView) settings.findViewById(R.id.tvName)).getText().toString());
            for (int id : new int[]{R.id.txtViewTitle, R.id.tvLableAccount, R.id.tvChangePassword, R.id.tvLableGeneral,
                    R.id.swNotification, R.id.tvLableTheme, R.id.tvThemeMode, R.id.tvThemeSelected}) {
                TextView row = settings.findViewById(id);
                // The message names the type and row id, so a failure shows which user lost which
                // row; a row passes only when it is shown and its text is nonempty.
                assertTrue(u[5] + " row " + id, row.isShown() && row.getText().length() > 0);
            }
            for (int id : new int[]{R.id.imageButtonBack, R.id.imageButtonLogout, R.id.imageButtonPictureChooser}) {
                assertNotNull(((ImageView) settings.findViewById(id)).getDrawable());
            }
        }
    }

    @Test
    public void themeRowSwitchesTheThemeAndRestartsTheDashboard() {
        SettingsActivity settings = openSettingsFromDrawerHeader();
        // A collapsed row of height 0 fails here rather than being clicked.
        View row = settings.findViewById(R.id.rlThemeMode);
        assertTrue(row.getHeight() > 0);
        row.performClick();

        // One tap must store "black" as the current theme and make settings start the dashboard
        // again.
        assertEquals("black", AppPreferences.getString("currentAppTheme"));
        assertEquals(DashBoardActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutFromSettingsSignsOutAsTheDrawerDoes() throws Exception {
        SettingsActivity settings = openSettingsFromDrawerHeader();
        settings.findViewById(R.id.imageButtonLogout).performClick();
        // Settings only finishes on logout; the sign-out itself is checked on the dashboard once
        // it receives the result.
        assertTrue(settings.isFinishing());

        // Hands settings' result code and intent back to the dashboard as the answer to the 1008
        // request, as the system would after settings finishes.
        shadowOf(dashboard).receiveResult(settingsRequest.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        // The dashboard's sign-out completes asynchronously, so this polls until it has recorded a
        // started activity.
        NewActivitiesTestSupport.waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // After logout no stored user may remain.
        assertNull(new UserDao().getUser());
    }
}
