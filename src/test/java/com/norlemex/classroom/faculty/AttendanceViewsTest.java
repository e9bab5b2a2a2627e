/*
 * Runs the attendance screens under Robolectric against the classroom server. It signs in through
 * UserDao and AppPreferences, then follows the taps a user makes: drawer entries, RecyclerView
 * rows, popup menu items and toolbar actions. An activity started by a tap is read from the
 * shadow's next started intent and built with start(). Services that login or a screen would start
 * are run by hand with handleIntent. Replies arrive asynchronously, so waitFor polls while idling
 * the main looper, and texts() lays out every RecyclerView it meets so its rows can be read.
 */
package com.norlemex.classroom.faculty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.activities.DateWiseAttendanceActivity;
import com.norlemex.classroom.activities.SessionWiseAttendanceActivity;
import com.norlemex.classroom.activities.StudentAttendanceViewActivity;
import com.norlemex.classroom.activities.StudentHistoryActivity;
import com.norlemex.classroom.activities.ViewAttendanceActivity;
import com.norlemex.classroom.adapters.SectionListAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.database2.BatchRepository;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.AbstractStudentHistoryBinding;
import com.norlemex.classroom.databinding.FacultyDateWiseAttendanceBinding;
import com.norlemex.classroom.databinding.MainLayoutBinding;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.model.DrawerMenuItem;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.model.PersonRecord;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.services.BenchmarkService;
import com.norlemex.classroom.services.FetchBatchService;
import com.norlemex.classroom.services.FetchMyAcademicPatternService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

// The views of attendance already taken, from the screens that open them: the faculty's subjects,
// a session's marks and a student's history, the mentees, and a student's date-, subject- and
// session-wise views. The seed data has session 601 (Marketing Management, section A) taken:
// Asha present, Ravi absent, Meera late, arriving 09:10 for 09:00.
@RunWith(RobolectricTestRunner.class)
public class AttendanceViewsTest {

    @Before
    public void setUp() throws Exception {
        // Drops any database handle left by an earlier test before the server starts.
        if (DatabaseHelper.sharedDatabase != null) DatabaseHelper.sharedDatabase.close();
        DatabaseHelper.sharedDatabase = null;
        ClassroomServer.startAsProxy();
        // As LoginActivity does on every sign-in.
        AppPreferences.setAllTutorialsShown();
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    @Test
    public void mySubjectsListsTheFacultysSubjectsAndOpensDateWiseAttendance() throws Exception {
        DashBoardActivity dashboard = dashboard("2001", "FTL");
        openEntry(dashboard, 3);
        waitFor(() -> texts(dashboard.getActiveFragment().getView()).contains("Marketing Management"));
        List<String> shown = texts(dashboard.getActiveFragment().getView());
        assertTrue(shown.toString(), shown.contains("Financial Accounting") && !shown.contains("Business Statistics"));
        // the attendance card's sections come with their own reply, apart from the LP card's
        waitFor(() -> attendanceSections(dashboard) != null);
        RecyclerView sections = attendanceSections(dashboard);
        assertNotNull(sections);
        layout(sections);
        // The tap only records the intent for DateWiseAttendanceActivity, so start() builds that
        // activity from it.
        sections.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Activity dateWise = start(shadowOf(dashboard).getNextStartedActivity());
        assertEquals(DateWiseAttendanceActivity.class, dateWise.getClass());
        waitFor(() -> texts(dateWise.getWindow().getDecorView()).contains("Marketing Management (MM201)"));
        // One late student out of three in the taken session gives 1/3, shown as 33.3% L.
        assertTrue(texts(dateWise.getWindow().getDecorView()).contains("33.3% L"));
        // A session row opens that session's marks: Meera arrived 10 minutes late.
        RecyclerView days = find(dateWise.getWindow().getDecorView(), RecyclerView.class).get(0);
        layout(days);
        // The child at index 1 is reached through its data binding to get resultLayout, the part
        // whose tap opens the session's marks.
        FacultyDateWiseAttendanceBinding row = DataBindingUtil.getBinding(days.getChildAt(1));
        row.resultLayout.performClick();
        idle();
        Activity view = start(shadowOf(dateWise).getNextStartedActivity());
        // ViewAttendanceActivity's content view is bound with MainLayoutBinding, and the student
        // list sits in its content include.
        RecyclerView students = ((MainLayoutBinding) DataBindingUtil.getBinding(((ViewGroup) view.findViewById(android.R.id.content)).getChildAt(0))).content.studentsList;
        waitFor(() -> students.getAdapter() != null);
        layout(students);
        // Three students are in the session, and the third row is the late one: arriving at 09:10
        // for a 09:00 start gives 10 minutes.
        assertEquals(3, students.getChildCount());
        assertTrue(texts(students.getChildAt(2)).toString(), texts(students.getChildAt(2)).contains("10 minute"));
        // Tapping Meera's row opens her history in the subject, as from the timetable.
        opensMeerasHistory(view, students);
    }

    @Test
    public void dateWiseRangeWithNoSessionsKeepsTheRangeMenu() throws Exception {
        // Only the sign-in is done here and no dashboard is built, so the batch fetch that login
        // starts is run by hand below.
        signIn("2001", "FTL");
        // the fetch of the faculty's batches that login starts
        Robolectric.buildIntentService(FetchBatchService.class,
                new Intent(RuntimeEnvironment.getApplication(), FetchBatchService.class)).create().handleIntent();
        // The wait ends once the fetched batches are stored and give a first start date.
        waitFor(() -> new BatchRepository().getFirstStartDate() != null);
        Activity dateWise = start(new Intent().setClassName("com.norlemex.classroom", DateWiseAttendanceActivity.class.getName())
                .putExtra("section_id", "21").putExtra("subject_id", "41"));
        waitFor(() -> texts(dateWise.getWindow().getDecorView()).contains("Marketing Management (MM201)"));
        // "Present" shows today only, and today's session 605 is not taken yet
        Menu menu = find(dateWise.getWindow().getDecorView(), Toolbar.class).get(0).getMenu();
        // performIdentifierAction runs the toolbar action as a tap would, without the menu being
        // shown.
        menu.performIdentifierAction(R.id.menu_overall, 0);
        waitFor(() -> texts(dateWise.getWindow().getDecorView()).contains("No sessions"));
        assertTrue(texts(dateWise.getWindow().getDecorView()).toString(), texts(dateWise.getWindow().getDecorView()).contains("No sessions"));
        // An empty range must still leave the date-range item visible, so that another range can
        // be chosen.
        assertTrue("the range menu is hidden", menu.findItem(R.id.menu_date_range).isVisible());
    }

    @Test
    public void viewAttendanceShowsLateMinutesAndOpensTheStudentsHistory() throws Exception {
        signIn("2001", "FTL");
        // The ClassroomRecord carries session 601's id in videoUrl, its time slot, section 21 and
        // subject 41, values the PersonRecord below repeats in its own fields.
        ClassroomRecord session = new ClassroomRecord();
        session.setVideoUrl("601");
        session.setCategory("9:00AM to 10:00AM");
        session.setCapacity("21");
        session.setThumbnailUrl("41");
        session.setImageUrl("32");
        session.setAuthor("Marketing Management (MM201)");
        // the session's record as TimeTableFragment3 hands it on
        PersonRecord record = new PersonRecord();
        record.setNationality("601");
        record.setBirthDate("21");
        record.setNotes("41");
        record.setZip("32");
        record.setLastName("9:00AM to 10:00AM");
        record.setFirstName("11 Dec 2026");
        Intent intent = new Intent().putExtra("time_table", session).putExtra("faculty_sessions", record)
                .putExtra("SubjectName", "Marketing Management")
                .putExtra("date", "12-11-2026").putExtra("showMenu", false);
        intent.setClassName("com.norlemex.classroom", ViewAttendanceActivity.class.getName());
        Activity view = start(intent);
        MainLayoutBinding screen = DataBindingUtil.getBinding(((ViewGroup) view.findViewById(android.R.id.content)).getChildAt(0));
        RecyclerView students = screen.content.studentsList;
        waitFor(() -> students.getAdapter() != null);
        // a long subject title keeps to one line, leaving the session's date its line in the toolbar
        assertEquals(1, screen.header.titleText.getMaxLines());
        layout(students);
        assertTrue(texts(students.getChildAt(2)).toString(), texts(students.getChildAt(2)).contains("10 minute"));
        Activity history = opensMeerasHistory(view, students);
        // its toolbar, with the way back, is at the top of the screen above the sessions
        AbstractStudentHistoryBinding sessions = DataBindingUtil.getBinding(((ViewGroup) history.findViewById(android.R.id.content)).getChildAt(0));
        assertBelow(sessions.horizontalRecycler.list, sessions.appBar.toolbar);
    }

    @Test
    public void menteesListShowsTheirCountsAndOpensTheirViews() throws Exception {
        DashBoardActivity dashboard = dashboard("2001", "FTL");
        // Entry 9 opens the mentees list.
        openEntry(dashboard, 9);
        View screen = dashboard.getActiveFragment().getView();
        waitFor(() -> texts(screen).contains("Asha Rao"));
        assertTrue(texts(screen).toString(), texts(screen).contains("Present: 2 of 3"));
        RecyclerView mentees = find(screen, RecyclerView.class).get(0);
        layout(mentees);
        // The row binding's nameText field is read reflectively, so the row's generated binding
        // class never has to be named.
        View name = (View) DataBindingUtil.getBinding(mentees.getChildAt(0)).getClass().getField("nameText")
                .get(DataBindingUtil.getBinding(mentees.getChildAt(0)));
        // Tapping the name opens a popup menu, which pick reads from the application's latest
        // popup window.
        name.performClick();
        // The menu offers the views under "Sort".
        pick("Sort");
        pick("Date wise attendance");
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(StudentAttendanceViewActivity.class.getName(), started.getComponent().getClassName());
        // The student id of the first mentee row, 1001, is passed on as UserId.
        assertEquals("1001", started.getStringExtra("UserId"));
    }

    @Test
    public void studentsAttendanceForAnEarlierSemesterCountsThatSemestersSessions() throws Exception {
        // A Semester I subject, with a session that Asha attended 30 days ago
        JsonObject subject = new JsonObject();
        subject.addProperty("id", "44");
        subject.addProperty("name", "Principles of Management");
        subject.addProperty("code", "PM101");
        subject.addProperty("batchId", "11");
        subject.addProperty("semesterId", "31");
        subject.addProperty("totalSessions", "20");
        ClassroomServer.store().insert("subjects", subject);
        // deepCopy keeps session 601 in the store unchanged while the copy gets its own id,
        // subject and date.
        JsonObject session = ClassroomServer.store().byId("sessions", "601").deepCopy();
        session.addProperty("id", "609");
        session.addProperty("subjectId", "44");
        session.addProperty("date", LocalDate.now().minusDays(30).toString());
        ClassroomServer.store().insert("sessions", session);
        JsonObject mark = new JsonObject();
        mark.addProperty("sessionId", "609");
        mark.addProperty("studentId", "1001");
        // Status P marks student 1001 present in the only session of subject 44, so 1 attended of
        // 1 held gives 100%.
        mark.addProperty("status", "P");
        ClassroomServer.store().insert("attendance", mark);
        DashBoardActivity dashboard = dashboard("1001", "STF");
        // the fetch of the student's semesters that login starts
        Robolectric.buildIntentService(FetchMyAcademicPatternService.class,
                new Intent(RuntimeEnvironment.getApplication(), FetchMyAcademicPatternService.class)).create().handleIntent();
        // getAllPatterns stays null until the fetched semesters are stored.
        waitFor(() -> new AcademicPatternDao().getAllPatterns() != null);
        openEntry(dashboard, 6);
        View screen = dashboard.getActiveFragment().getView();
        waitFor(() -> texts(screen).contains("Marketing Management (MM201)"));
        // back to Semester I
        screen.findViewById(R.id.iBtn_back).performClick();
        waitFor(() -> texts(screen).contains("Principles of Management (PM101)"));
        List<String> shown = texts(screen);
        // texts() drops blank labels, so the percentage is the text right after the subject's
        // title.
        assertEquals(shown.toString(), "100%", shown.get(shown.indexOf("Principles of Management (PM101)") + 1));
    }

    @Test
    public void studentSeesSubjectCodesDatesAndLateMinutes() throws Exception {
        signIn("1003", "STF");
        // Session 601 is moved to today, the day the date-wise view opens on.
        JsonObject taken = ClassroomServer.store().byId("sessions", "601");
        taken.addProperty("date", LocalDate.now().toString());
        Activity dateWise = start(new Intent().setClassName("com.norlemex.classroom", StudentAttendanceViewActivity.class.getName())
                .putExtra("attendance_source", 0).putExtra("UserId", "1003"));
        waitFor(() -> texts(dateWise.getWindow().getDecorView()).contains("Marketing Management (MM201)"));
        assertTrue(texts(dateWise.getWindow().getDecorView()).toString(),
                texts(dateWise.getWindow().getDecorView()).contains("Marketing Management (MM201)"));
        // the day's sessions start below the strip of days, not under it
        assertBelow(dateWise.findViewById(R.id.list), dateWise.findViewById(R.id.layoutDaysStrip));

        Activity subjectWise = start(new Intent().setClassName("com.norlemex.classroom", StudentAttendanceViewActivity.class.getName())
                .putExtra("attendance_source", 1).putExtra("UserId", "1003").putExtra("semester_id", "32"));
        // The list loads once BenchmarkService, which the screen starts, has the semester's benchmark.
        Intent service;
        // Started services are taken from the application's shadow one by one until
        // BenchmarkService's intent turns up.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!BenchmarkService.class.getName().equals(service.getComponent().getClassName()));
        Robolectric.buildIntentService(BenchmarkService.class, service).create().handleIntent();
        waitFor(() -> texts(subjectWise.getWindow().getDecorView()).contains("Marketing Management (MM201)"));
        assertTrue(texts(subjectWise.getWindow().getDecorView()).toString(),
                texts(subjectWise.getWindow().getDecorView()).contains("Present: 1 of 1"));
        RecyclerView subjects = null;
        // Of all the non-empty RecyclerViews in the window, the last one found is kept as the
        // subject list.
        for (RecyclerView list : find(subjectWise.getWindow().getDecorView(), RecyclerView.class)) {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) subjects = list;
        }
        layout(subjects);
        ((View) DataBindingUtil.getBinding(subjects.getChildAt(0)).getClass().getField("layoutContainer")
                .get(DataBindingUtil.getBinding(subjects.getChildAt(0)))).performClick();
        idle();
        Activity sessionWise = start(shadowOf(subjectWise).getNextStartedActivity());
        assertEquals(SessionWiseAttendanceActivity.class, sessionWise.getClass());
        // Formatting with Locale.US gives English month abbreviations whatever the default locale
        // is.
        String date = LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US));
        waitFor(() -> texts(sessionWise.getWindow().getDecorView()).contains(date));
        List<String> rows = texts(sessionWise.getWindow().getDecorView());
        assertTrue(rows.toString(), rows.contains("9:00AM to 10:00AM") && rows.contains("10 minute"));
        // the sessions start below the subject's present count, not under it
        assertBelow(sessionWise.findViewById(R.id.list), sessionWise.findViewById(R.id.layoutSessionWiseHeader));
    }

    // ---- helpers

    private static void signIn(String id, String type) {
        // The member's id is used for both of its id fields, and the type goes both into the
        // record and into the user_type preference.
        new UserDao().saveUser(new Member(id, id, "Test", "User", "user@school.example", "", type, "1", "user@school.example"));
        AppPreferences.putString("user_type", type);
    }

    private static DashBoardActivity dashboard(String id, String type) {
        signIn(id, type);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        idle();
        return dashboard;
    }

    private static Activity start(Intent intent) throws Exception {
        assertNotNull(intent);
        // The activity class is looked up from the intent's component and built with that same
        // intent, so its extras reach the activity as in a launch.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        idle();
        return activity;
    }

    private static void openEntry(DashBoardActivity dashboard, int id) {
        // The first ExpandableListView in the window is the drawer menu.
        ExpandableListView menu = find(dashboard.getWindow().getDecorView(), ExpandableListView.class).get(0);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (((DrawerMenuItem) adapter.getGroup(g)).getId() == id) {
                menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0);
                // Idling lets the fragment change run before the caller reads getActiveFragment.
                idle();
                return;
            }
        }
        throw new AssertionError("no drawer entry " + id);
    }

    private static void pick(String item) {
        // The latest popup window is the one the last tap opened, so each pick acts on the current
        // menu, including the one that Sort opens.
        ListView list = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class).get(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built from the adapter and searched for the label, so rows need not
            // be on screen.
            if (texts(list.getAdapter().getView(i, null, list)).contains(item)) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    private static RecyclerView attendanceSections(Activity screen) {
        for (RecyclerView list : find(screen.getWindow().getDecorView(), RecyclerView.class)) {
            // The attendance card's list is told apart by SectionListAdapter's private
            // callingSource field, read reflectively. Only a non-empty list counts, so a caller's
            // wait lasts until that card's reply has arrived.
            if (list.getAdapter() instanceof SectionListAdapter && list.getAdapter().getItemCount() > 0
                    && "attendance_calling_source".equals(ReflectionHelpers.getField(list.getAdapter(), "callingSource"))) return list;
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Idles the main looper, its clock moving, until the condition holds (at most 10 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 100 ms looper time plus a 50 ms sleep. When time runs out it
        // returns quietly, so callers assert afterwards.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Lays both out afresh, as the screen does, and checks that view starts at or below the bottom of above, which has a size. */
    private static void assertBelow(View view, View above) {
        // requestLayout followed by idle lets the window lay both views out again on the looper.
        view.requestLayout();
        above.requestLayout();
        idle();
        int[] top = new int[2];
        int[] upper = new int[2];
        view.getLocationInWindow(top);
        above.getLocationInWindow(upper);
        // A positive height is required, so a zero-height upper view cannot pass trivially.
        assertTrue(above.getHeight() + " high at " + upper[1] + ", view at " + top[1],
                above.getHeight() > 0 && top[1] >= upper[1] + above.getHeight());
    }

    private static void layout(View view) {
        // An exact 480 by 4000 spec is tall enough for every row of these lists to be bound.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Views that are not VISIBLE are skipped together with their children.
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        // Each RecyclerView is laid out before it is read, so its rows exist as children.
        if (view instanceof RecyclerView) layout(view);
        // Texts are trimmed and blank ones dropped, so list positions count only labels that carry
        // text.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        // The root itself is included when it matches, and the result is in depth-first order.
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return out;
    }

    /** Taps Meera's row (late by 10 minutes in session 601) and returns the history it opens. */
    private Activity opensMeerasHistory(Activity view, RecyclerView students) throws Exception {
        // Child 2 is the third student row, the late student, and its dateText field is the part
        // that takes the tap.
        View dateText = (View) DataBindingUtil.getBinding(students.getChildAt(2)).getClass().getField("dateText")
                .get(DataBindingUtil.getBinding(students.getChildAt(2)));
        dateText.performClick();
        Activity history = start(shadowOf(view).getNextStartedActivity());
        assertEquals(StudentHistoryActivity.class, history.getClass());
        // "100% (1/1)" means the student's one session in this subject counts as attended even
        // though it was late.
        waitFor(() -> texts(history.getWindow().getDecorView()).contains("100% (1/1)"));
        assertTrue(texts(history.getWindow().getDecorView()).toString(), texts(history.getWindow().getDecorView()).contains("10 minute"));
        return history;
    }
}
