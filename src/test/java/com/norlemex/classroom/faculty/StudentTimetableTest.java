/*
 * Seeds a saved Member and the user_type and tutorial preferences, then lets DashBoardActivity
 * open against ClassroomServer started as a proxy. Each test drives the real dashboard: drawer
 * navigation to the time table, the home's today/tomorrow radio pair, and the event flipper.
 * tearDown stops the server so no test inherits another's server. The recursive shows helper is
 * shared: it serves as the wait condition of the polling loops and in the assertions.
 */
package com.norlemex.classroom.faculty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.server.ClassroomServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

// The student's time table (drawer entry 2, TimeTableFragment): today's page lists the sessions
// of the student's section (each row laid out by SessionAdapter), under day tabs drawn readably;
// a row offers the student her feedback, not the faculty's actions. The student's home flips
// through the latest events the app bundles and counts the assessments due today or tomorrow.
@RunWith(RobolectricTestRunner.class)
public class StudentTimetableTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before any activity is built, because the dashboard's data
        // requests go to it.
        ClassroomServer.startAsProxy();
        new UserDao().saveUser(new Member("1001", "5001", "Asha", "Rao", "asha@school.example", "", "STF", "1",
                "asha@school.example"));
        // The user_type value "STF" is stored as it stands; the drawer and the row actions these
        // tests expect follow from it.
        AppPreferences.putString("user_type", "STF");
        // as LoginActivity does at sign-in
        AppPreferences.setAllTutorialsShown();
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    @Test
    public void listsTheDaysSessionsUnderReadableDayTabs() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        ExpandableListView menu = dashboard.findViewById(R.id.navigationListView);
        // entry 2, "My time table", is the student's second drawer entry
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 0);
        // Polls for up to 150 rounds, advancing the looper 100 ms and sleeping 30 ms of real time
        // per round, which is about 19.5 s in all. The real sleep gives server work off the main
        // thread time to finish. The loop exits as soon as the fragment shows the course row.
        for (int i = 0; i < 150 && !(dashboard.getActiveFragment() instanceof TimeTableFragment
                && shows(dashboard.getActiveFragment().getView(), "Marketing Management (MM201)")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }

        // These assertions repeat the loop's condition, so running out of rounds fails here
        // instead of passing silently.
        assertTrue(dashboard.getActiveFragment() instanceof TimeTableFragment);
        assertTrue(shows(dashboard.getActiveFragment().getView(), "Marketing Management (MM201)"));
        TabLayout tabs = dashboard.findViewById(R.id.tabTimeTableLayout);
        TextView day = (TextView) ((ViewGroup) tabs.getTabAt(0).getCustomView()).getChildAt(0);
        // The tab background must be a MaterialShapeDrawable or the cast throws; the day text
        // colour must differ from its fill colour.
        assertNotEquals(((MaterialShapeDrawable) tabs.getBackground()).getFillColor().getDefaultColor(), day.getCurrentTextColor());
        // The label passes only if its measured text width fits the view's width, so a clipped day
        // name fails.
        assertTrue(day.getPaint().measureText(day.getText().toString()) <= day.getWidth());
        TextView giveFeedback = dashboard.findViewById(R.id.txtViewGiveFeedback);
        assertTrue(giveFeedback.isShown());
        assertEquals(dashboard.getString(R.string.give_feedback), giveFeedback.getText().toString());
        assertFalse(dashboard.findViewById(R.id.takeAttendance).isShown());
        assertFalse(dashboard.findViewById(R.id.classParticipation).isShown());
        // the header's semester label stands right above its value
        TextView semester = dashboard.findViewById(R.id.semester_text);
        ViewGroup header = (ViewGroup) semester.getParent();
        // Joining both labels with a bar checks the label and the sibling right after it in one
        // assertion, which also pins their order in the header.
        assertEquals(dashboard.getString(R.string.semester) + "|Semester II", semester.getText() + "|" + ((TextView) header.getChildAt(header.indexOfChild(semester) + 1)).getText());
    }

    @Test
    public void homeSwitchesTheAssessmentsBetweenTodayAndTomorrow() {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Flushes the startup work posted to the main looper, so the radio buttons are in their
        // initial state before the clicks.
        shadowOf(Looper.getMainLooper()).idle();
        RadioButton today = dashboard.findViewById(R.id.btn_radio_today);
        RadioButton tomorrow = dashboard.findViewById(R.id.btn_radio_tomorrow);
        TextView day = dashboard.findViewById(R.id.tv_day_assessments);

        // Each click checks both the heading text and that the other button was unchecked, so the
        // pair must behave as mutually exclusive.
        tomorrow.performClick();
        assertEquals("Tomorrow's", day.getText().toString());
        assertFalse(today.isChecked());
        today.performClick();
        assertEquals("Today's", day.getText().toString());
        assertFalse(tomorrow.isChecked());
    }

    @Test
    public void homeFlipsThroughTheLatestEvents() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        AdapterViewFlipper events = dashboard.findViewById(R.id.latest_Event_ViewFlipper);
        // the home screen reads the bundled events a second after it opens
        for (int i = 0; i < 100 && events.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Both texts are searched across the flipper's shown descendants, so they must be visible,
        // not just held by the adapter.
        assertEquals(3, events.getAdapter().getCount());
        assertTrue(shows(events, "Retail leadership talk"));
        assertTrue(shows(events, "10:00AM to 11:30AM"));
        // the home scrolls to them
        events.requestRectangleOnScreen(new Rect(0, 0, events.getWidth(), events.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        // getGlobalVisibleRect returns true only when some part of the flipper is visible on
        // screen after the scroll request.
        assertTrue(events.getGlobalVisibleRect(new Rect()));
    }

    /**
     * A depth-first search that matches only shown TextViews whose text equals the argument
     * exactly; contentEquals also compares styled CharSequences. A null view fails both instanceof
     * checks and yields false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
