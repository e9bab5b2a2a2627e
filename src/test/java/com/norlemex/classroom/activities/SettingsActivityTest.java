package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import com.norlemex.classroom.R;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity activity;

    @Before
    public void setUp() throws Exception {
        ClassroomServer.startAsProxy();
        NewActivitiesTestSupport.signIn("1001", "5001", "Asha", "Rao", "asha@school.example", "STF");
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.tvChangePassword).performClick();
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    private String storedPassword() {
        return Store.s(ClassroomServer.store().user("1001"), "password");
    }

    @Test
    public void changesThePasswordAfterTheCurrentOneIsVerified() throws Exception {
        ((EditText) activity.findViewById(R.id.etCurrentPassword)).setText("asha123");
        activity.findViewById(R.id.btnGoToNewPassword).performClick();
        final View newPasswordStep = activity.findViewById(R.id.layoutNewPassword);
        NewActivitiesTestSupport.waitFor(() -> newPasswordStep.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, newPasswordStep.getVisibility());

        ((EditText) activity.findViewById(R.id.etNewPassword)).setText("asha456");
        ((EditText) activity.findViewById(R.id.etConfirmNewPassword)).setText("asha456");
        activity.findViewById(R.id.btnStoreNewPassword).performClick();
        NewActivitiesTestSupport.waitFor(() -> "asha456".equals(storedPassword()));
        assertEquals("asha456", storedPassword());
    }

    @Test
    public void wrongCurrentPasswordKeepsTheFirstStep() throws Exception {
        EditText current = activity.findViewById(R.id.etCurrentPassword);
        current.setText("nope");
        activity.findViewById(R.id.btnGoToNewPassword).performClick();
        NewActivitiesTestSupport.waitFor(() -> current.getError() != null);

        assertNotNull(current.getError());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutNewPassword).getVisibility());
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
        activity.findViewById(R.id.btnStoreNewPassword).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.showConfirmPwdMessage).getVisibility());
        assertEquals("asha123", storedPassword());
    }
}
