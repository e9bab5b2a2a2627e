/*
 * Signs in faculty 2001 (type FTL), builds DashBoardActivity against the classroom server, and
 * opens drawer entries. The time table (entry 2) must list the day's two sessions, and the
 * notification list (entry 19) must show the stored message. Replies come in off the main thread,
 * so idleUntilShown alternates main-looper idling with real sleeps until a shown TextView with the
 * wanted text appears in the active fragment. findMenu and find walk the view tree recursively,
 * and openEntry maps a DrawerMenuItem id to its group and clicks it.
 */
package com.norlemex.classroom.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.activities.DashBoardActivity;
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

import java.time.Duration;

// The drawer's time table and notification entries of faculty 2001 (classroom-data.json) show
// rows bound from the stand-in server's records: today's sessions and the stored notification.
@RunWith(RobolectricTestRunner.class)
public class DashboardListsTest {

    private DashBoardActivity dashboard;

    @Before
    public void openDashboard() throws Exception {
        ClassroomServer.startAsProxy();
        // The member is saved before setup() builds the dashboard below, so the activity starts
        // with this faculty's record in place.
        new UserDao().saveUser(new Member("2001", "2001", "Lakshmi", "Iyer", "prof.iyer@school.example", "", "FTL", "1",
                "prof.iyer@school.example"));
        AppPreferences.putString("user_type", "FTL");
        // the time table's header hint was seen before, so its day tabs open at once
        AppPreferences.putTutorialBoolean("TIME_TABLE_SUB_TITLE_TUTORIAL", true);
        dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Runs what creation posted to the main looper, so the drawer's adapter is filled before a
        // test clicks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        ClassroomServer.stop();
    }

    @Test
    public void timeTableShowsTodaysSessionsOfTheFaculty() throws Exception {
        openEntry(2);
        // sessions 605 and 606 are today's, subjects 41 and 42, in the day's list in start order
        TextView first = idleUntilShown("Marketing Management (MM201)");
        assertNotNull(first);
        View day = first;
        // Climbs from the matched title to the enclosing RecyclerView, the day's list, so its rows
        // can be counted.
        while (!(day instanceof RecyclerView)) {
            day = (View) day.getParent();
        }
        assertEquals(2, ((RecyclerView) day).getAdapter().getItemCount());
        ((RecyclerView) day).scrollToPosition(1);
        assertNotNull(idleUntilShown("Financial Accounting (FA202)"));
    }

    @Test
    public void notificationsShowTheMessageStoredForTheUser() throws Exception {
        openEntry(19);
        assertNotNull(idleUntilShown("Timetable for this week is published"));
    }

    private void openEntry(int id) {
        ExpandableListView menu = findMenu(dashboard.getWindow().getDecorView());
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (((DrawerMenuItem) adapter.getGroup(g)).getId() == id) {
                menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0);
                return;
            }
        }
        throw new AssertionError("no drawer entry " + id);
    }

    // Volley answers on its own threads and posts the reply to the main looper.
    private TextView idleUntilShown(String text) throws InterruptedException {
        // Fifteen seconds of wall clock bound the wait. Null is returned rather than thrown, so
        // the caller's assertNotNull reports the failure.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper clock by 100 ms, so delayed posts fire as well as
            // pending ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TextView found = find(dashboard.getActiveFragment().getView(), text);
            if (found != null) {
                return found;
            }
            // The real sleep gives the network threads time to post their replies between rounds.
            Thread.sleep(50);
        }
        return null;
    }

    private static TextView find(View view, String text) {
        // A view that is not shown, itself or through a hidden ancestor, stops the search, so text
        // in a hidden subtree never matches.
        if (view == null || !view.isShown()) {
            return null;
        }
        // contentEquals compares the characters whatever CharSequence the TextView holds.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first ExpandableListView in depth-first order, or null when the tree has none.
     */
    private static ExpandableListView findMenu(View view) {
        if (view instanceof ExpandableListView) {
            return (ExpandableListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ExpandableListView found = findMenu(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
