/*
 * Opens FacultyLeaveDetailsActivity for leave 802 on the ClassroomServer proxy, signed in as
 * approver 2001, and acts on the leave with the first or second button. Approval must set the
 * leave's server status to A and finish with RESULT_OK, carrying back the row position. Rejection
 * with a typed reason must set R and store the comment. The student then signing in must see one
 * leave under the third leave-history tab. showsText and findEditText are depth-first searches of
 * a view tree.
 */
package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.norlemex.classroom.R;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.model.RecordItem;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.server.Store;
import com.norlemex.classroom.utilities.ResourceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FacultyLeaveDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        ClassroomServer.startAsProxy();
        NewActivitiesTestSupport.signIn("2001", "7001", "Prof", "Iyer", "prof.iyer@school.example", "FTL");
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    /** Leave 802 of the seed data is pending with approver 2001. */
    @Test
    public void approvingRecordsTheDecisionAndReturnsTheRow() throws Exception {
        // The leave row as the list would pass it under Studentdata; the position 3 sent with it
        // must come back in the result.
        RecordItem leave = new RecordItem();
        leave.setId("802");
        leave.setKind("1001");
        leave.setUrl("Asha Rao");
        leave.setTags("NA");
        Intent intent = new Intent().putExtra("Studentdata", leave).putExtra("position", 3)
                .putExtra("transition_name", "avatar");
        FacultyLeaveDetailsActivity activity = Robolectric.buildActivity(FacultyLeaveDetailsActivity.class, intent).setup().get();
        // the approvers load first (the progress dialog closes on the reply)
        NewActivitiesTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // the leave's details start below the student's header, not under it
        View details = activity.findViewById(R.id.scrollView);
        // Gives layout 100 ms before comparing the scroll view's top with the bottom of its
        // parent's first child, the header.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(details.getTop() >= ((ViewGroup) details.getParent()).getChildAt(0).getBottom());
        // the approver's row, not open for a remark, shows neither the remark box nor its counter
        assertFalse(activity.findViewById(R.id.etApprovalMessage).isShown());
        // The remark counter's text null/100 must not be visible anywhere in the window.
        assertFalse(showsText(activity.getWindow().getDecorView(), "null/100"));

        activity.findViewById(R.id.firstButton).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Waits for the activity to set RESULT_OK before checking the server store and the result
        // intent.
        NewActivitiesTestSupport.waitFor(() -> shadow.getResultCode() == Activity.RESULT_OK);

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("A", Store.s(ClassroomServer.store().byId("leaves", "802"), "status"));
        assertEquals(3, shadow.getResultIntent().getIntExtra("position", 0));
    }

    /** A rejection with its reason is stored, and the student's leave history shows the leave as rejected. */
    @Test
    public void rejectingShowsInTheStudentsHistory() throws Exception {
        RecordItem leave = new RecordItem();
        leave.setId("802");
        leave.setKind("1001");
        leave.setUrl("Asha Rao");
        leave.setTags("NA");
        Intent intent = new Intent().putExtra("Studentdata", leave).putExtra("transition_name", "avatar");
        FacultyLeaveDetailsActivity activity = Robolectric.buildActivity(FacultyLeaveDetailsActivity.class, intent).setup().get();
        NewActivitiesTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.secondButton).performClick();
        AlertDialog reason = ShadowAlertDialog.getLatestAlertDialog();
        // The reason dialog's field is found by searching its view tree for the first EditText.
        findEditText(reason.getWindow().getDecorView()).setText("Exams that week");
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NewActivitiesTestSupport.waitFor(() -> "R".equals(Store.s(ClassroomServer.store().byId("leaves", "802"), "status")));
        assertEquals("Exams that week", Store.s(ClassroomServer.store().byId("leaves", "802"), "comment"));

        // the faculty signs out (logout clears the tables) and the student signs in
        new DatabaseHelper(activity).clearAllTables();
        NewActivitiesTestSupport.signIn("1001", "5001", "Asha", "Rao", "asha@school.example", "STF");
        Activity history = Robolectric.buildActivity(StudentLeaveHistoryActivity.class).setup().get();
        TabLayout tabs = history.findViewById(R.id.tabLeaveStatus);
        String rejected = ResourceUtils.getString(R.string.rejected) + " (1)";
        // The third tab's title carries the count of rejected leaves, here one.
        NewActivitiesTestSupport.waitFor(() -> tabs.getTabCount() == 3 && rejected.contentEquals(tabs.getTabAt(2).getText()));
        assertEquals(rejected, tabs.getTabAt(2).getText().toString());
    }

    /**
     * Matches only views that are actually shown, not hidden ones with the same text.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first EditText in depth-first order, or null if the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
