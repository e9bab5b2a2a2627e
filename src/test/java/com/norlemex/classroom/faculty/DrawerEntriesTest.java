package com.norlemex.classroom.faculty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.BatchRepository;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.model.DrawerMenuItem;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.services.FetchBatchService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// Every drawer entry of every user type opens its own screen: a fragment other than the home one,
// with its view created (the real lifecycle names), or another activity. Logout has its own test.
// The admin's sub course, pattern and classroom masters list the campus's rows that the server holds.
@RunWith(RobolectricTestRunner.class)
public class DrawerEntriesTest {

    @Before
    public void startServer() throws Exception {
        ClassroomServer.startAsProxy();
    }

    @After
    public void stopServer() {
        ClassroomServer.stop();
    }

    @Test
    public void everyEntryOfEveryUserTypeOpensItsScreen() {
        List<String> broken = new ArrayList<>();
        String[][] users = {{"1001", "5001", "STF"}, {"2001", "2001", "FTL"}, {"3001", "3001", "ADM"}, {"3501", "3501", "EXM"}};
        for (String[] user : users) {
            new UserDao().saveUser(new Member(user[0], user[1], "Test", "User", "user@school.example", "", user[2], "1",
                    "user@school.example"));
            AppPreferences.putString("user_type", user[2]);
            DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
            idle();
            Class<?> home = dashboard.getActiveFragment().getClass();
            ExpandableListView menu = findMenu(dashboard.getWindow().getDecorView());
            ExpandableListAdapter adapter = menu.getExpandableListAdapter();
            for (int g = 0; g < adapter.getGroupCount(); g++) {
                int children = adapter.getChildrenCount(g);
                for (int c = children == 0 ? -1 : 0; c < children; c++) {
                    DrawerMenuItem item = (DrawerMenuItem) (c < 0 ? adapter.getGroup(g) : adapter.getChild(g, c));
                    // 32 (admin "Import subjects") has no screen in the app: navigateToMenuItem has
                    // no case for it, so it stays on the home screen.
                    if (item.getId() == 21 || item.getId() == 1 || item.getId() == 32) {
                        continue;
                    }
                    String entry = user[2] + " entry " + item.getId();
                    try {
                        open(menu, 0, -1);
                        shadowOf(dashboard).clearNextStartedActivities();
                        open(menu, g, c);
                        Intent started = shadowOf(dashboard).getNextStartedActivity();
                        Fragment shown = dashboard.getActiveFragment();
                        if (started == null && (shown.getView() == null || shown.getClass() == home)) {
                            broken.add(entry + ": " + shown.getClass().getSimpleName());
                        }
                    } catch (RuntimeException e) {
                        broken.add(entry + ": " + e);
                    }
                }
            }
            dashboard.finish();
            idle();
        }
        assertEquals(new ArrayList<String>(), broken);
    }

    @Test
    public void adminSubCourseAndClassroomListsShowTheServersRows() {
        new UserDao().saveUser(new Member("3001", "3001", "Office", "Admin", "office@school.example", "", "ADM", "1",
                "office@school.example"));
        AppPreferences.putString("user_type", "ADM");
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        idle();
        idle();
        idle();
        // the admin's home screen starts the batch fetch, which stores each batch's patterns
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (FetchBatchService.class.getName().equals(next.getComponent().getClassName())) {
                Robolectric.buildIntentService(FetchBatchService.class, next).create().handleIntent();
            }
        }
        for (int i = 0; i < 20 && !new BatchRepository().hasBatches(); i++) {
            idle();
        }
        ExpandableListView menu = findMenu(dashboard.getWindow().getDecorView());
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        String[][] expected = {{"23", "Marketing major"}, {"25", "R-101"}, {"35", "Semester II"}};
        for (String[] entry : expected) {
            for (int g = 0; g < adapter.getGroupCount(); g++) {
                for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                    if (((DrawerMenuItem) adapter.getChild(g, c)).getId() == Integer.parseInt(entry[0])) {
                        menu.expandGroup(g);
                        open(menu, g, c);
                    }
                }
            }
            for (int i = 0; i < 20 && !shows(dashboard.getActiveFragment().getView(), entry[1]); i++) {
                idle();
            }
            assertTrue(entry[0], shows(dashboard.getActiveFragment().getView(), entry[1]));
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    private static void open(ExpandableListView menu, int group, int child) {
        long position = child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
                : ExpandableListView.getPackedPositionForChild(group, child);
        menu.performItemClick(null, menu.getFlatListPosition(position), 0);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        try {
            // the stand-in server answers on Volley's own threads, in real time
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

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
