package com.norlemex.classroom.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.server.ClassroomServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The stepper screens open with their steps paged in (the step pager needs its id for the
// fragment pages), each from the intent its caller builds. ApplyLeaveActivity and
// StudentGiveFeedBackActivity fail past the pager in their first step (leave and feedback parts).
@RunWith(RobolectricTestRunner.class)
public class StepperScreensTest {

    @Before
    public void setUp() throws Exception {
        ClassroomServer.startAsProxy();
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    private static void signIn(String id, String refId, String first, String last, String email, String type) {
        NewActivitiesTestSupport.signIn(id, refId, first, last, email, type);
        AppPreferences.putString("user_type", type);
    }

    /** Opens the screen and returns its step count once the first step's page is laid in. */
    private static int openSteps(Class<? extends Activity> screen, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        ViewPager pager = activity.findViewById(R.id.stepPager);
        NewActivitiesTestSupport.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertTrue(pager.getChildCount() > 0);
        return pager.getAdapter().getCount();
    }

    @Test
    public void learningPlanCreationOpensItsSteps() throws Exception {
        signIn("2001", "2001", "Lakshmi", "Iyer", "prof.iyer@school.example", "FTL");
        Intent create = new Intent().putExtra("subject_id", "41").putExtra("SubjectName", "Marketing Management")
                .putExtra("SubjectCode", "MM201").putExtra("learningParametertype", 1).putExtra("batch_id", "11")
                .putExtra("topic_id", "0").putExtra("topic", "");
        assertTrue(openSteps(LPCreationActivity.class, create) > 0);
    }

    @Test
    public void addFacultyOpensItsSteps() throws Exception {
        signIn("3001", "3001", "Office", "Admin", "office@school.example", "ADM");
        assertTrue(openSteps(AddFacultyActivity.class, new Intent().putExtra("AddFaculty", true)) > 0);
    }
}
