package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.NotificationDao;
import com.norlemex.classroom.faculty.HomeFragment;
import com.norlemex.classroom.faculty.NotificationFragment;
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

// The unread count: the dashboard's menu button carries it as a badge and the drawer's
// Notification entry (id 19) shows it; the menu button stays after the notification list.
@RunWith(RobolectricTestRunner.class)
public class UnreadBadgeTest {

    @Before
    public void setUp() throws Exception {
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
        for (int id = 201; id <= 202; id++) {
            ItemDetail push = new ItemDetail();
            push.setCode("Class moved to R-102");
            push.setTitle("12-14-2026");
            push.setImageUrl("09:30AM");
            push.setLevel(id);
            push.setKind("GEN");
            new NotificationDao().saveNotification(push);
        }
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();

        LayerDrawable icon = (LayerDrawable) ((Toolbar) dashboard.findViewById(R.id.dashboardToolbar)).getNavigationIcon();
        assertTrue(icon.findDrawableByLayerId(R.id.ic_badge) instanceof BadgeDrawable);
        assertEquals("2", drawerEntryCount(dashboard, 19));
    }

    @Test
    public void menuButtonStaysAfterLeavingTheNotificationList() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        openEntry(dashboard, 19);
        NewActivitiesTestSupport.waitFor(() -> dashboard.getActiveFragment() instanceof NotificationFragment);
        openEntry(dashboard, 1);
        NewActivitiesTestSupport.waitFor(() -> dashboard.getActiveFragment() instanceof HomeFragment);

        assertNotNull(((Toolbar) dashboard.findViewById(R.id.dashboardToolbar)).getNavigationIcon());
    }

    private static ExpandableListView menu(DashBoardActivity dashboard) {
        return dashboard.findViewById(R.id.navigationListView);
    }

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
        menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group(dashboard, entryId))), 0);
    }

    private static String drawerEntryCount(DashBoardActivity dashboard, int entryId) {
        ExpandableListView menu = menu(dashboard);
        TextView count = menu.getExpandableListAdapter().getGroupView(group(dashboard, entryId), false, null, menu)
                .findViewById(R.id.tvNotificationCount);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "hidden";
    }
}
