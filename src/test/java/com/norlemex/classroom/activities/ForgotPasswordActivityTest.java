/*
 * Drives the forgot-password screen against a ClassroomServer that runs for the whole class. A
 * well-formed address should put one more notification row for user 1001 into the server's store
 * and bring up an AlertBottomSheet with the reply. A malformed address should get a field error
 * and open no dialog at all.
 */
package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import com.norlemex.classroom.R;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.view.AlertBottomSheet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    /**
     * Started once for all tests and stopped after the last, so both tests share one store; counts
     * are therefore compared with a value read beforehand.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ClassroomServer.startAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        ClassroomServer.stop();
    }

    /**
     * Counts the notification rows stored for user 1001; a reset request is expected to add
     * exactly one.
     */
    private static int resetNotices() {
        return ClassroomServer.store().where("notifications", "userId", "1001").size();
    }

    @Test
    public void knownEmailAsksTheServerForAReset() throws Exception {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // Read before the click, so the check at the end does not depend on rows that other tests
        // left in the shared store.
        int before = resetNotices();
        ((EditText) activity.findViewById(R.id.edtEmail)).setText("asha@school.example");
        ((Button) activity.findViewById(R.id.btnResetPswd)).performClick();

        // the server's answer is shown in a bottom sheet once it arrives
        NewActivitiesTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertBottomSheet);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertBottomSheet);
        assertEquals(before + 1, resetNotices());
    }

    @Test
    public void malformedEmailIsRefusedWithoutARequest() throws Exception {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        EditText email = activity.findViewById(R.id.edtEmail);
        // Has no at sign; the screen is expected to refuse it locally.
        email.setText("asha-at-school");
        ((Button) activity.findViewById(R.id.btnResetPswd)).performClick();

        // A non-null error on the field shows that the screen checked the input itself.
        assertNotNull(email.getError());
        // the progress dialog opens before any request is sent
        assertNull(ShadowDialog.getLatestDialog());
    }
}
