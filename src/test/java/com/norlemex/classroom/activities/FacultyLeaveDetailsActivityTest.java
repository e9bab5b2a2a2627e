package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.norlemex.classroom.R;
import com.norlemex.classroom.model.RecordItem;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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

        activity.findViewById(R.id.firstButton).performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        NewActivitiesTestSupport.waitFor(() -> shadow.getResultCode() == Activity.RESULT_OK);

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("A", Store.s(ClassroomServer.store().byId("leaves", "802"), "status"));
        assertEquals(3, shadow.getResultIntent().getIntExtra("position", 0));
    }
}
