/*
 * Drives DashBoardActivity under Robolectric to check the unread notification count for a user
 * signed in as type STF, against the classroom server that setUp starts. Notifications saved
 * through NotificationDao before the activity is built must show two ways: as a BadgeDrawable
 * layer on the toolbar's navigation icon, and as the count on drawer entry 19. Leaving the
 * notification list for entry 1 must keep the navigation icon. A push delivered to
 * FirebaseMessageService while the list is open must appear once, beside the earlier message. The
 * helpers find drawer groups by DrawerMenuItem id, click them, and collect texts from the laid-out
 * list.
 */
package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.NotificationDao;
import com.norlemex.classroom.faculty.HomeFragment;
import com.norlemex.classroom.faculty.NotificationFragment;
import com.norlemex.classroom.firebase.FirebaseMessageService;
import com.norlemex.classroom.model.DrawerMenuItem;
import com.norlemex.classroom.model.ItemDetail;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.utilities.BadgeDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// The unread count: the dashboard's menu button carries it as a badge and the drawer's
// Notification entry (id 19) shows it; the menu button stays after the notification list, and a
// push that comes while the list is open joins it.
@RunWith(RobolectricTestRunner.class)
public class UnreadBadgeTest {

    @Before
    public void setUp() throws Exception {
        // Every test talks to the server started here, and tearDown stops it, so no server
        // outlives a test.
        ClassroomServer.startAsProxy();
        NewActivitiesTestSupport.signIn("1001", "5001", "Asha", "Rao", "asha@school.example", "STF");
        AppPreferences.putString("user_type", "STF");
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    @Test
    public void dashboardOpenedWithUnreadShowsTheCountOnTheMenuButtonAndTheDrawerEntry() {
        // Two records are stored, their level taken from the loop's 201 and 202 so they differ,
        // which makes the expected count 2.
        for (int id = 201; id <= 202; id++) {
            ItemDetail push = new ItemDetail();
            push.setCode("Class moved to R-102");
            push.setTitle("12-14-2026");
            push.setImageUrl("09:30AM");
            push.setLevel(id);
            push.setKind("GEN");
            new NotificationDao().saveNotification(push);
        }
        // setup() takes the activity through create, start and resume, so the badge and drawer are
        // built from the saved notifications before the asserts run.
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();

        // The navigation icon is a LayerDrawable, and the badge is the layer with id ic_badge.
        LayerDrawable icon = (LayerDrawable) ((Toolbar) dashboard.findViewById(R.id.dashboardToolbar)).getNavigationIcon();
        assertTrue(icon.findDrawableByLayerId(R.id.ic_badge) instanceof BadgeDrawable);
        // drawerEntryCount gives the count's text when it is visible, so two saved notifications
        // read as "2".
        assertEquals("2", drawerEntryCount(dashboard, 19));
    }

    @Test
    public void menuButtonStaysAfterLeavingTheNotificationList() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Opening an entry swaps the active fragment asynchronously, so each click is followed by
        // a wait for the expected fragment.
        openEntry(dashboard, 19);
        NewActivitiesTestSupport.waitFor(() -> dashboard.getActiveFragment() instanceof NotificationFragment);
        openEntry(dashboard, 1);
        NewActivitiesTestSupport.waitFor(() -> dashboard.getActiveFragment() instanceof HomeFragment);

        assertNotNull(((Toolbar) dashboard.findViewById(R.id.dashboardToolbar)).getNavigationIcon());
    }

    @Test
    public void pushWhileTheListIsOpenKeepsTheEarlierNotifications() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        openEntry(dashboard, 19);
        // Half a second of main looper time lets the list start its load before the poll for the
        // seeded message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        NewActivitiesTestSupport.waitFor(() -> listTexts(dashboard).contains("Welcome to Semester II"));
        // The date extra is today's date in MM-dd-yyyy, the same day the open list is showing.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("message", "Class moved to R-102")
                .putExtra("date", LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd-yyyy")))
                .putExtra("time", "09:30AM")
                .putExtra("last_notification_id", "3")
                .putExtra("transaction_type", "GEN")
                .putExtra("transaction_type_id", "0")
                .putExtra("learningParameterId", "0")
                .putExtra("learningParametertype", "0")
                .putExtra("sender_id", "2001");
        // startCommand hands the intent to the service as the system would, while the list stays
        // open.
        Robolectric.buildService(FirebaseMessageService.class, push).create().startCommand(0, 1);
        NewActivitiesTestSupport.waitFor(() -> listTexts(dashboard).contains("Class moved to R-102"));

        List<String> shown = listTexts(dashboard);
        // Each message must appear exactly once: the push neither duplicates itself nor replaces
        // the earlier list. The shown texts are the failure message.
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "Class moved to R-102"));
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "Welcome to Semester II"));
    }

    private static ExpandableListView menu(DashBoardActivity dashboard) {
        return dashboard.findViewById(R.id.navigationListView);
    }

    /**
     * Maps a DrawerMenuItem id to its group index, or throws AssertionError naming the id, so a
     * missing entry fails the test at once.
     */
    private static int group(DashBoardActivity dashboard, int entryId) {
        ExpandableListAdapter adapter = menu(dashboard).getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (((DrawerMenuItem) adapter.getGroup(g)).getId() == entryId) {
                return g;
            }
        }
        throw new AssertionError("no drawer entry " + entryId);
    }

    private static void openEntry(DashBoardActivity dashboard, int entryId) {
        ExpandableListView menu = menu(dashboard);
        // The group index becomes a packed position and then a flat list position, which is what
        // performItemClick takes.
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group(dashboard, entryId))), 0);
    }

    private static String drawerEntryCount(DashBoardActivity dashboard, int entryId) {
        ExpandableListView menu = menu(dashboard);
        // A fresh group view is built from the adapter rather than taken from the screen, so it
        // reflects the adapter's current count.
        TextView count = menu.getExpandableListAdapter().getGroupView(group(dashboard, entryId), false, null, menu)
                .findViewById(R.id.tvNotificationCount);
        // A hidden count reads as "hidden", so an assert on the text reports that case by value.
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "hidden";
    }

    /** The texts that the notification list shows, laid out as on a screen. */
    private static List<String> listTexts(DashBoardActivity dashboard) {
        RecyclerView list = dashboard.getActiveFragment().getView().findViewById(R.id.list);
        // A RecyclerView makes row views only during layout, so measuring and laying it out at 480
        // by 4000 binds all the notifications as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        addTexts(list, texts);
        return texts;
    }

    private static void addTexts(View view, List<String> texts) {
        // Depth-first, in child order, so the texts come back in the order the rows are laid out.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) addTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
