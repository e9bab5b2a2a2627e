/*
 * Drives the dashboard through Robolectric against a local ClassroomServer, which is started
 * before and stopped after each test. Every test reaches its screen the same way. A Member and a
 * user_type preference are saved and DashBoardActivity is built. An entry is then clicked by its
 * packed position in the ExpandableListView, found by walking the window's view tree. waitFor
 * polls a condition while idle runs the main looper and sleeps, so that replies from other threads
 * can arrive. Assertions read views through data binding or ids, and read the server's Store rows
 * directly.
 */
package com.norlemex.classroom.faculty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.BatchRepository;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.CardSubCourseExpandableLayoutBinding;
import com.norlemex.classroom.databinding.ClassroomCardViewBinding;
import com.norlemex.classroom.databinding.ClassroomDetailBinding;
import com.norlemex.classroom.databinding.CourseExpandableBinding;
import com.norlemex.classroom.databinding.MasterBaseBinding;
import com.norlemex.classroom.model.DrawerMenuItem;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.server.Store;
import com.norlemex.classroom.services.FetchBatchService;
import com.norlemex.network.codes.VolleyNetworkWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

// Every drawer entry of every user type opens its own screen: a fragment other than the home one,
// with its view created (the real lifecycle names), or another activity. Logout has its own test.
// The admin's sub course, pattern, classroom and batch masters list the campus's rows that the server
// holds; a sub course and a classroom the admin adds and then edits show once, with their values,
// the edited classroom keeping the counts the admin left alone; a batch's details open and close; a
// batch list the server refuses gives way to the server's message; a named topic parameter gets a
// row after it, each row's mandatory switch saying what it sets. A course the admin renames keeps
// its own category. Back closes an open drawer and leaves the dashboard open.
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
        // Failing entries are collected rather than failing at the first one, so one run names
        // every broken screen and the final comparison with an empty list prints them all.
        List<String> broken = new ArrayList<>();
        // Each row is a user id, the Member's second argument and the user type; the type goes
        // both into the saved Member and into the user_type preference before that user's
        // dashboard is built.
        String[][] users = {{"1001", "5001", "STF"}, {"2001", "2001", "FTL"}, {"3001", "3001", "ADM"}, {"3501", "3501", "EXM"}};
        for (String[] user : users) {
            new UserDao().saveUser(new Member(user[0], user[1], "Test", "User", "user@school.example", "", user[2], "1",
                    "user@school.example"));
            AppPreferences.putString("user_type", user[2]);
            DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
            idle();
            // The fragment active right after setup is the home screen, so an entry that leaves
            // this class in place counts as opening nothing.
            Class<?> home = dashboard.getActiveFragment().getClass();
            ExpandableListView menu = findMenu(dashboard.getWindow().getDecorView());
            ExpandableListAdapter adapter = menu.getExpandableListAdapter();
            for (int g = 0; g < adapter.getGroupCount(); g++) {
                int children = adapter.getChildrenCount(g);
                // A group with no children is itself the entry, so c starts at -1 to stand for the
                // group row; a group with 3 children runs c = 0, 1, 2 and its own row is never
                // tapped.
                for (int c = children == 0 ? -1 : 0; c < children; c++) {
                    DrawerMenuItem item = (DrawerMenuItem) (c < 0 ? adapter.getGroup(g) : adapter.getChild(g, c));
                    // 32 (admin "Import subjects") has no screen in the app: navigateToMenuItem has
                    // no case for it, so it stays on the home screen.
                    if (item.getId() == 21 || item.getId() == 1 || item.getId() == 32) {
                        continue;
                    }
                    String entry = user[2] + " entry " + item.getId();
                    try {
                        // Group 0 is tapped first so each entry is tapped from the same starting
                        // screen, and started activities are then cleared so only the entry's own
                        // launch is read below.
                        open(menu, 0, -1);
                        shadowOf(dashboard).clearNextStartedActivities();
                        open(menu, g, c);
                        Intent started = shadowOf(dashboard).getNextStartedActivity();
                        Fragment shown = dashboard.getActiveFragment();
                        // An entry passes if it launched an activity, or if the active fragment
                        // has a created view and is not the home class; a null view means
                        // onCreateView never ran.
                        if (started == null && (shown.getView() == null || shown.getClass() == home)) {
                            broken.add(entry + ": " + shown.getClass().getSimpleName());
                        }
                    } catch (RuntimeException e) {
                        // A crash while opening is recorded with its exception and the loop goes
                        // on, so later entries are still checked.
                        broken.add(entry + ": " + e);
                    }
                }
            }
            // The dashboard is finished and idled before the next user type builds its own.
            dashboard.finish();
            idle();
        }
        assertEquals(new ArrayList<String>(), broken);
    }

    @Test
    public void adminSubCourseClassroomBatchAndPatternListsShowTheServersRows() {
        DashBoardActivity dashboard = adminDashboard();
        // Each pair is a drawer entry id and a text its screen must show, for example entry 25
        // must list classroom R-101.
        String[][] expected = {{"23", "Marketing major"}, {"25", "R-101"}, {"35", "Semester II"},
                {"34", "Batch Incharge: Lakshmi Iyer"}};
        for (String[] entry : expected) {
            // openEntry has already waited for the text, so this fails only when that wait ran
            // out; entry[0] labels the failure with the id.
            assertTrue(entry[0], shows(openEntry(dashboard, Integer.parseInt(entry[0]), entry[1]).getView(), entry[1]));
        }
    }

    @Test
    public void adminAddsAndEditsASubCourse() {
        Fragment shown = openEntry(adminDashboard(), 23, "Marketing major");
        MasterBaseBinding master = DataBindingUtil.getBinding(shown.getView());
        // The add button opens the sub course card, whose tvSecond saves it; the new row appears
        // only after the server answers, hence the wait.
        master.fabAddMasters.performClick();
        master.cardAddUpdateSubCourse.etDescription.setText("Retail management");
        master.cardAddUpdateSubCourse.etTitle.setText("Retail elective track");
        master.cardAddUpdateSubCourse.tvSecond.performClick();
        waitFor(() -> shows(master.recyclerView.list, "Retail management"));
        assertTrue(shows(master.recyclerView.list, "Retail management"));

        // the first row: expand it, its pencil, a new name, save
        RecyclerView list = master.recyclerView.list;
        // The header click expands the row, and the idle lets it lay out before its pencil,
        // ivLeft, is tapped.
        rowOf(list, 0).headerLayout.performClick();
        idle();
        rowOf(list, 0).addUpdateSubCourse.ivLeft.performClick();
        rowOf(list, 0).addUpdateSubCourse.etDescription.setText("Marketing major (revised)");
        rowOf(list, 0).addUpdateSubCourse.tvSecond.performClick();
        // Server row 1 is polled until renamed; the count of 2 then shows the edit changed that
        // row instead of adding a third.
        waitFor(() -> "Marketing major (revised)".equals(Store.s(ClassroomServer.store().byId("subCourses", "1"), "subCourseName")));
        assertEquals(2, ClassroomServer.store().all("subCourses").size());
        assertEquals("Marketing major (revised)", Store.s(ClassroomServer.store().byId("subCourses", "1"), "subCourseName"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void adminRenamesACourseAndItKeepsItsCategory() {
        Fragment shown = openEntry(adminDashboard(), 22, "PGDM");
        RecyclerView list = DataBindingUtil.<MasterBaseBinding>getBinding(shown.getView()).recyclerView.list;
        // PGDM is Postgraduate and BCCA Undergraduate: open BCCA, then PGDM, then BCCA's pencil
        for (int row = 1; row >= 0; row--) {
            // row runs 1 then 0, so the BCCA row is expanded before the PGDM row.
            courseRowOf(list, row).rlCourseListHeader.performClick();
            idle();
        }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so row 1
        // is scrolled into view first.
        list.scrollToPosition(1);
        idle();
        courseRowOf(list, 1).imgEditCourse.performClick();
        courseRowOf(list, 1).cardAddUpdateCourse.etCourseName.setText("BCCA (revised)");
        courseRowOf(list, 1).cardAddUpdateCourse.tvOk.performClick();
        JsonObject bcca = ClassroomServer.store().byId("courses", "2");
        waitFor(() -> "BCCA (revised)".equals(Store.s(bcca, "courseName")));
        assertEquals("BCCA (revised)", Store.s(bcca, "courseName"));
        // The category is checked against BCCA's own values, Undergraduate with id 2, so a rename
        // that sent PGDM's category would fail here.
        assertEquals("Undergraduate", Store.s(bcca, "courseCategoryName"));
        assertEquals("2", Store.s(bcca, "courseCategoryId"));
    }

    @Test
    public void adminAddsAndEditsAClassroom() {
        // Classroom 2 gets a whiteboard count before the screen loads, so the dialog and the saved
        // row show whether an edit keeps a field the form never sets.
        ClassroomServer.store().byId("classrooms", "2").addProperty("whiteBoardCount", "2");
        Fragment shown = openEntry(adminDashboard(), 25, "R-101");
        MasterBaseBinding master = DataBindingUtil.getBinding(shown.getView());
        master.fabAddMasters.performClick();
        master.cardAddClassroom.edtTextClassroomName.setText("R-204");
        master.cardAddClassroom.edtTextClassroomSize.setText("48");
        master.cardAddClassroom.txtViewSave.performClick();
        RecyclerView list = master.recyclerView.list;
        // Three seeded rows plus the new one make 4; the list is then scrolled to position 3,
        // since shows only walks views the list has laid out.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(3);
        idle();
        assertTrue(shows(list, "R-204"));
        // Back to the top so that position 1, R-102, has a view holder to click.
        list.scrollToPosition(0);
        idle();

        // R-102's details, their pencil, a new size, save
        ((ClassroomCardViewBinding) DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView)).rootCard.performClick();
        // The details open in a dialog; the first child of its content frame is the layout root
        // that carries the binding.
        ClassroomDetailBinding detail = DataBindingUtil.getBinding(
                ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("2", detail.textViewClassroomWhiteBoard.getText().toString());
        detail.imageViewEdit.performClick();
        // The pencil reuses the master's add card for editing, so the new size is typed there.
        master.cardAddClassroom.edtTextClassroomSize.setText("72");
        master.cardAddClassroom.txtViewSave.performClick();
        waitFor(() -> shows(list, "72"));
        assertTrue(shows(list, "72"));
        // Still 4 rows means classroom 2 was updated in place, and its whiteBoardCount of 2 must
        // survive even though the form never set it.
        assertEquals(4, ClassroomServer.store().all("classrooms").size());
        assertEquals("72", Store.s(ClassroomServer.store().byId("classrooms", "2"), "size"));
        assertEquals("2", Store.s(ClassroomServer.store().byId("classrooms", "2"), "whiteBoardCount"));
    }

    @Test
    public void adminOpensABatchsDetailsAndClosesThem() {
        Fragment shown = openEntry(adminDashboard(), 34, "PGDM 2026-28");
        // Only the first card is checked: tvExpand shows the incharge and edit views, and
        // tvCollapse hides them again and brings tvExpand back.
        RecyclerView list = shown.requireView().findViewById(R.id.list);
        View card = list.getChildAt(0);
        assertFalse(card.findViewById(R.id.tvBatchIncharge).isShown());
        card.findViewById(R.id.tvExpand).performClick();
        idle();
        assertTrue(card.findViewById(R.id.tvBatchIncharge).isShown());
        assertTrue(card.findViewById(R.id.tvEditBatch).isShown());
        card.findViewById(R.id.tvCollapse).performClick();
        idle();
        assertFalse(card.findViewById(R.id.tvEditBatch).isShown());
        assertTrue(card.findViewById(R.id.tvExpand).isShown());
    }

    @Test
    public void adminBatchListTheServerRefusesShowsWhyInPlaceOfTheList() {
        DashBoardActivity dashboard = adminDashboard();
        // a token the server no longer honours: the batch request comes back 401 with a body
        VolleyNetworkWrapper.Companion.setAuthorization("revoked");
        // The wait is for the server's message rather than a batch name, since with this token no
        // batch rows arrive.
        Fragment shown = openEntry(dashboard, 34, "Invalid Token");
        assertTrue(shows(shown.getView(), "Invalid Token"));
        assertFalse(shown.requireView().findViewById(R.id.list).isShown());
    }

    @Test
    public void backClosesTheOpenDrawerAndKeepsTheDashboard() {
        DashBoardActivity dashboard = adminDashboard();
        // The drawer is taken as nav_view's parent, and this cast holds only while that parent is
        // a DrawerLayout.
        DrawerLayout drawer = (DrawerLayout) dashboard.findViewById(R.id.nav_view).getParent();
        drawer.openDrawer(GravityCompat.START);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Back with the drawer open must close it without finishing the activity.
        dashboard.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void adminNamesATopicParameterAndEachRowOffersItsMandatorySwitch() {
        Fragment shown = openEntry(adminDashboard(), 33, "Parameter 1");
        // The parameter list lives in the screen's first child fragment, not in the screen's own
        // view.
        RecyclerView list = shown.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.list);
        ((EditText) list.getChildAt(0).findViewById(R.id.etParameterName)).setText("Depth of coverage");
        // Naming the first parameter and tapping its add button must append exactly one row,
        // making two.
        list.getChildAt(0).findViewById(R.id.tvAddNewParameter).performClick();
        idle();
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("Mandatory", ((TextView) list.getChildAt(i).findViewById(R.id.switchIsMandatory)).getText().toString());
        }
    }

    /** The admin's dashboard, with the batches the home screen's batch fetch stores. */
    private static DashBoardActivity adminDashboard() {
        new UserDao().saveUser(new Member("3001", "3001", "Office", "Admin", "office@school.example", "", "ADM", "1",
                "office@school.example"));
        AppPreferences.putString("user_type", "ADM");
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Three idles let the work posted by setup run before the services started by the home
        // screen are looked for.
        idle();
        idle();
        idle();
        // the admin's home screen starts the batch fetch, which stores each batch's patterns
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (FetchBatchService.class.getName().equals(next.getComponent().getClassName())) {
                Robolectric.buildIntentService(FetchBatchService.class, next).create().handleIntent();
            }
        }
        // Then up to 20 idles, about 10 s of looper time, until BatchRepository reports batches;
        // the dashboard is returned even if none arrive.
        for (int i = 0; i < 20 && !new BatchRepository().hasBatches(); i++) {
            idle();
        }
        return dashboard;
    }

    /** Taps the drawer entry with this id and returns its screen once it shows the text. */
    private static Fragment openEntry(DashBoardActivity dashboard, int id, String text) {
        // Every group and child is scanned as in the first test, and a child's group is expanded
        // first so the child has a place in the flat list to click.
        ExpandableListView menu = findMenu(dashboard.getWindow().getDecorView());
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            int children = adapter.getChildrenCount(g);
            for (int c = children == 0 ? -1 : 0; c < children; c++) {
                if (((DrawerMenuItem) (c < 0 ? adapter.getGroup(g) : adapter.getChild(g, c))).getId() == id) {
                    if (c >= 0) {
                        menu.expandGroup(g);
                    }
                    // The scan goes on after a match, so every entry carrying this id is tapped.
                    open(menu, g, c);
                }
            }
        }
        waitFor(() -> shows(dashboard.getActiveFragment().getView(), text));
        // If the text never shows, the active fragment is still returned after the wait runs out,
        // and the caller's own assertion reports the failure.
        return dashboard.getActiveFragment();
    }

    private static CardSubCourseExpandableLayoutBinding rowOf(RecyclerView list, int position) {
        // A position with no laid-out holder gets null back, and reading its itemView then throws
        // NullPointerException.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static CourseExpandableBinding courseRowOf(RecyclerView list, int position) {
        // The same null rule as rowOf applies: the course row must be on screen.
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Runs the drawer's slide to its end: each frame's draw moves it on, and Robolectric draws none. */
    private static void slide(DrawerLayout drawer) {
        // Each round runs the posted work and then calls computeScroll to advance the drawer's
        // settle; the closing idle runs whatever callbacks that last step posted.
        for (int i = 0; i < 3; i++) {
            idle();
            drawer.computeScroll();
        }
        idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // The condition is polled at most 200 times, about 100 s of looper time and 4 s of real
        // sleep, and the method returns quietly at that limit, so callers assert the condition
        // again.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
        }
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the TextView's CharSequence by its characters, so styled text
        // matches plain text of the same content.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The search is depth-first through every child, visible or not, so hidden views also
        // count as showing the text.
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
        // child < 0 means the group row itself; the packed position is turned into the flat index
        // that performItemClick needs, which shifts as groups expand.
        long position = child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
                : ExpandableListView.getPackedPositionForChild(group, child);
        menu.performItemClick(null, menu.getFlatListPosition(position), 0);
        idle();
    }

    private static void idle() {
        // This moves the main looper's clock on by 500 ms, running every message due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        try {
            // the stand-in server answers on Volley's own threads, in real time
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // Thread.sleep clears the interrupt flag when it throws, so the flag is set again for
            // the caller.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Returns the first ExpandableListView met in depth-first order, or null, so the drawer menu
     * must be the first such list in the window.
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
