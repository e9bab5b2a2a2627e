/*
 * Builds stepper screens from the intents their callers would send and waits for the step pager to
 * fill before touching fields. openSteps is the shared entry point: it retargets the intent,
 * builds the activity and polls until the pager has an adapter and at least one laid-in page. The
 * add-faculty test then checks the first step's dropdown counts and that each spinner stays
 * hidden. It picks a gender through its prompt and opens the second page to check a radio button's
 * text.
 */
package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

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
// fragment pages), each from the intent its caller builds; add faculty's dropdowns list the app's
// bundled titles, genders and faculty types, hidden under the prompts that open them.
// ApplyLeaveActivity and StudentGiveFeedBackActivity fail past the pager in their first step (leave
// and feedback parts).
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

    /** Opens the screen and returns it once the first step's page is laid in, with at least one step. */
    private static Activity openSteps(Class<? extends Activity> screen, Intent intent) throws Exception {
        // setClass fills in the component, so callers pass an intent carrying only extras.
        Activity activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        ViewPager pager = activity.findViewById(R.id.stepPager);
        // Both an adapter and a laid-in child are required, since either can still be missing
        // right after setup returns.
        NewActivitiesTestSupport.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertTrue(pager.getChildCount() > 0);
        assertTrue(pager.getAdapter().getCount() > 0);
        return activity;
    }

    @Test
    public void learningPlanCreationOpensItsSteps() throws Exception {
        signIn("2001", "2001", "Lakshmi", "Iyer", "prof.iyer@school.example", "FTL");
        // The extras mirror what the caller sends; the test only requires that steps appear with
        // them.
        Intent create = new Intent().putExtra("subject_id", "41").putExtra("SubjectName", "Marketing Management")
                .putExtra("SubjectCode", "MM201").putExtra("learningParametertype", 1).putExtra("batch_id", "11")
                .putExtra("topic_id", "0").putExtra("topic", "");
        openSteps(LPCreationActivity.class, create);
    }

    @Test
    public void addFacultyOpensItsSteps() throws Exception {
        signIn("3001", "3001", "Office", "Admin", "office@school.example", "ADM");
        Activity steps = openSteps(AddFacultyActivity.class, new Intent().putExtra("AddFaculty", true));
        // the first step's dropdowns offer the bundled titles, genders and faculty types, each after its prompt
        assertEquals(6, ((Spinner) steps.findViewById(R.id.spinnerFacultyTitle)).getCount());
        assertEquals(4, ((Spinner) steps.findViewById(R.id.spinnerGender)).getCount());
        assertEquals(4, ((Spinner) steps.findViewById(R.id.spinnerFacultyType)).getCount());
        // each dropdown stays hidden under its prompt, which opens it and shows the choice it records
        for (int id : new int[]{R.id.spinnerFacultyTitle, R.id.spinnerGender, R.id.spinnerFacultyType}) {
            // isShown is false when the view or any ancestor is not visible, so this holds whether
            // the spinner or its container is hidden.
            assertFalse(steps.findViewById(id).isShown());
        }
        steps.findViewById(R.id.tvSelectGender).performClick();
        ((Spinner) steps.findViewById(R.id.spinnerGender)).setSelection(2);   // the choice in the opened list
        // Idling delivers the spinner's selection, so the prompt can show the chosen entry;
        // position 2 must read "Female".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Female", ((TextView) steps.findViewById(R.id.tvSelectGender)).getText().toString());
        // the next step's education choices carry their words
        ((ViewPager) steps.findViewById(R.id.stepPager)).setCurrentItem(1);
        // The second page's views exist only once that page is laid in, so this polls until its
        // radio button can be found.
        NewActivitiesTestSupport.waitFor(() -> steps.findViewById(R.id.pursuing) != null);
        assertEquals(steps.getString(R.string.pursuing), ((RadioButton) steps.findViewById(R.id.pursuing)).getText().toString());
    }
}
