/*
 * Drives the learning-plan screens under Robolectric, with ClassroomServer started before each
 * test and stopped after it. Tests edit the server's store directly, sign users in, click views,
 * and then check both the screen and the stored rows. Private views are reached by field, which
 * follows dotted paths through declared fields of each class and its superclasses. layout measures
 * the whole window at 480×1600 px, so rows and heights exist, and idle lets queued replies arrive.
 * Views and their text are collected by find and texts, which walk the view tree depth first.
 */
package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.norlemex.classroom.adapters.StudentEvaluationAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.faculty.EvaluationSubmissionFragment;
import com.norlemex.classroom.faculty.StudentLpSubmissionFragment;
import com.norlemex.classroom.model.DrawerMenuItem;
import com.norlemex.classroom.model.EvaluationFilterType2;
import com.norlemex.classroom.model.StudentData;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.server.Store;
import com.norlemex.classroom.services.FetchMyAcademicPatternService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Learning plans, the student and evaluation half: the student opens an LP allocated to them from
// the home counter, submits a written answer with a file and finds the LP in My submissions; the
// faculty opens the LP's students from the Evaluation list, gives marks per parameter to both, and
// the student's LP shows the score.
@RunWith(RobolectricTestRunner.class)
public class LpSubmissionEvaluationTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Started per test, so each test begins from the server's seed data rather than from what
        // an earlier test stored.
        ClassroomServer.startAsProxy();
        app = RuntimeEnvironment.getApplication();
        // Grants these permissions up front, so the app's permission checks find them already
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    @Test
    public void studentSubmitsWrittenAndFileAnswersAndFindsTheLpInMySubmissions() throws Exception {
        // Allocation yesterday and deadline four days after it; for example, run on day 10 of a
        // month, that is day 9 and day 13.
        java.time.LocalDate allocated = java.time.LocalDate.now().minusDays(1), due = allocated.plusDays(4);
        for (JsonObject allocation : ClassroomServer.store().where("lpAllocations", "lpId", "701")) {
            if (Store.s(allocation, "studentId").equals("1001")) {   // as the allocation posts them
                // Dates are written as LocalDate.toString() gives them (yyyy-MM-dd), with 24-hour
                // times.
                allocation.addProperty("allocateDate", allocated.toString());
                allocation.addProperty("allocateTime", "09:30");
                allocation.addProperty("deadlineDate", due.toString());
                allocation.addProperty("deadlineTime", "17:00");
            }
        }
        DashBoardActivity dashboard = studentDashboard();
        Activity lps = openStudentLps(dashboard);
        View row = rowWithText((RecyclerView) field(lps, "binding.recyclerBinding.list"), "Brand audit");
        // the card reads the allocation's date and time, and the deadline with its time
        java.time.format.DateTimeFormatter day = java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US);
        List<String> card = texts(row);
        // The card should show "09:30" as "9:30AM" and "17:00" as "5:00PM". The allocation is one
        // TextView of three lines joined by newlines, and the deadline is one line.
        assertTrue(card.toString(), card.contains(app.getString(com.norlemex.classroom.R.string.allocated_on) + "\n" + allocated.format(day) + "\n9:30AM")
                && card.contains(due.format(day) + " 5:00PM"));
        ((View) field(rowHolder(lps, row), "binding.costView")).performClick();
        idle();
        ((ViewPager) field(lps, "detailBinding.pager")).setCurrentItem(1);
        StudentLpSubmissionFragment submission = null;
        // Of the fragments of this type, the last one listed is used.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) lps).getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentLpSubmissionFragment) submission = (StudentLpSubmissionFragment) f;
        }
        assertNotNull(submission);
        idle();
        layout(lps.getWindow().getDecorView());   // the answer editor has room under the upload and text tabs
        assertTrue(((View) field(field(submission, "textAnswerFragment"), "binding.editor")).getHeight() > 0);
        // its formatting toolbar sits above the editor, not under it
        assertTrue(((View) field(field(submission, "textAnswerFragment"), "binding.horizontalRecyclerLayout.list")).getBottom()
                <= ((View) ((View) field(field(submission, "textAnswerFragment"), "binding.editor")).getParent()).getTop());
        ((EditText) field(field(submission, "textAnswerFragment"), "binding.editor")).setText("Audit of Acme");
        // A small text file in the app's files directory serves as the uploaded answer.
        File answer = new File(app.getFilesDir(), "answer.txt");
        try (FileOutputStream out = new FileOutputStream(answer)) {
            out.write("file answer".getBytes());
        }
        ((View) field(field(submission, "answerFragment"), "binding.attachImage")).performClick();
        Intent picked = new Intent().setData(Uri.fromFile(answer));
        // The attach click started an activity for a result. That same intent is answered with
        // RESULT_OK and the file's URI, as a picker would.
        shadowOf(lps).receiveResult(shadowOf(lps).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        ((View) field(submission, "binding.btnSubmit")).performClick();
        // Done once the latest dialog shown mentions "Submitted".
        NewActivitiesTestSupport.waitFor(() -> dialogText().contains("Submitted"));

        assertTrue(dialogText(), dialogText().contains("LP Submitted Successfully"));
        JsonObject stored = submissionOf("701", "1001");
        assertTrue(Store.s(stored, "text").contains("Audit of Acme"));
        // The stored file name is checked only for its "answer" prefix.
        assertTrue(Store.s(stored, "file").startsWith("answer"));

        // My submissions, its hint seen before: the assignment tab lists the LP
        AppPreferences.putTutorialBoolean("STUDENT_MY_CLASS_SUBMISSION_TUTORIAL", true);
        openDrawerEntry(dashboard, 8);
        idle();
        NewActivitiesTestSupport.waitFor(() -> rows((RecyclerView) field(dashboard.getActiveFragment(), "binding.listAcademicSubject")) > 0);
        // the counts above the chart scroll with it, leaving the chart and the lists their room
        View scroll = (View) field(dashboard.getActiveFragment(), "binding.layoutClassParticipant");
        // Checked against the root view's height, so the scroll part takes at least half the
        // window.
        assertTrue(scroll.getHeight() >= scroll.getRootView().getHeight() / 2);
        // its row reads the LP's title and subject, not "null(null)"
        rowWithText((RecyclerView) field(dashboard.getActiveFragment(), "binding.listAcademicSubject"), "Brand audit(Marketing Management)");
    }

    @Test
    public void facultyEvaluatesBothStudentsPerParameterAndTheStudentSeesTheScore() throws Exception {
        // Two unevaluated, on-time submissions of LP 701 go straight into the server store, one
        // per student.
        for (String student : new String[]{"1001", "1002"}) {
            JsonObject submission = new JsonObject();
            submission.addProperty("lpId", "701");
            submission.addProperty("studentId", student);
            submission.addProperty("text", "Answer of " + student);
            submission.addProperty("evaluated", "N");
            submission.addProperty("late", "N");
            ClassroomServer.store().insert("lpSubmissions", submission);
        }
        NewActivitiesTestSupport.signIn("2001", "2001", "Lakshmi", "Iyer", "prof.iyer@school.example", "FTL");
        AppPreferences.putString("user_type", "FTL");
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        openDrawerEntry(dashboard, 4);
        idle();
        Fragment evaluation = dashboard.getActiveFragment();
        NewActivitiesTestSupport.waitFor(() -> rows((RecyclerView) field(evaluation, "binding.recyclerInclude.list")) > 0);
        RecyclerView lpList = (RecyclerView) field(evaluation, "binding.recyclerInclude.list");
        View lpRow = rowWithText(lpList, "Brand audit");
        // The row's count of submissions, "2", matches the two rows inserted above.
        assertTrue(texts(lpRow).toString(), texts(lpRow).contains("2"));

        // Each entry is student id, first mark and second mark. The totals checked at the end are
        // 8+7 = 15 and 5+6 = 11.
        String[][] marks = {{"1001", "8", "7"}, {"1002", "5", "6"}};
        for (String[] mark : marks) {
            // Each round opens the student sheet anew, because the previous one was dismissed
            // before the evaluation screen opened.
            rowWithText(lpList, "Brand audit").findViewById(com.norlemex.classroom.R.id.lpSubmittedContainer).performClick();
            idle();
            // The sheet is taken as the evaluation fragment's first child fragment.
            DialogFragment students = (DialogFragment) evaluation.getChildFragmentManager().getFragments().get(0);
            RecyclerView studentList = (RecyclerView) field(students, "binding.sectionList");
            NewActivitiesTestSupport.waitFor(() -> {
                // Laid out on every poll so the sheet's rows are bound once its reply arrives.
                layout(studentList);
                return texts(studentList).contains("Asha Rao");
            });
            assertTrue(texts(studentList).toString(), texts(studentList).contains("Asha Rao"));   // the sheet names its members
            // Positions in learningParametersList are used as adapter positions, so the row
            // clicked is the one for this student's id.
            List<?> members = (List<?>) field(students, "learningParametersList");
            for (int i = 0; i < members.size(); i++) {
                if (((com.norlemex.classroom.model.ConfigItem) members.get(i)).getStudentId().equals(mark[0])) {
                    studentList.findViewHolderForAdapterPosition(i).itemView.performClick();
                }
            }
            // The row click starts the evaluation screen for a result from the dashboard. The test
            // builds that screen itself from the same intent.
            Intent opened = shadowOf(dashboard).getNextStartedActivityForResult().intent;
            students.dismiss();
            Activity screen = Robolectric.buildActivity(StudentEvaluationActivity.class, opened).setup().get();
            // the header names the LP's allocation (its start, five days ago, in the seed) and section
            String allocated = "Allocated on " + java.time.LocalDate.now().minusDays(5).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US)) + " Section A";
            NewActivitiesTestSupport.waitFor(() -> texts(screen.getWindow().getDecorView()).contains(allocated));
            assertTrue(texts(screen.getWindow().getDecorView()).toString(), texts(screen.getWindow().getDecorView()).contains(allocated));
            EvaluationSubmissionFragment sheet = null;
            for (Fragment f : ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (f instanceof EvaluationSubmissionFragment) sheet = (EvaluationSubmissionFragment) f;
            }
            ((View) field(sheet, "binding.marksBottomSheetButton")).performClick();
            RecyclerView params = (RecyclerView) field(sheet, "binding.bottomSheetEvaluationMarks.rvParameterslist");
            // Waits until the marks list has bound both parameter boxes, laying it out on every
            // poll.
            NewActivitiesTestSupport.waitFor(() -> {
                layout(params);
                return find(params, EditText.class).size() == 2;
            });
            layout(params);
            List<EditText> boxes = find(params, EditText.class);
            assertEquals(2, boxes.size());
            idle();
            assertTrue(texts(params).toString(), texts(params).contains("Insight"));   // each box under its parameter's name
            // The asserts after the loop expect the first box's mark under paramMarks key "1" and
            // the second under key "2".
            boxes.get(0).setText(mark[1]);
            boxes.get(1).setText(mark[2]);
            ((View) field(sheet, "binding.bottomSheetEvaluationMarks.btnSaveEvaluation")).performClick();
            final Activity evaluated = screen;
            // Saving marks finishes the evaluation screen; the next student is opened only after
            // that.
            NewActivitiesTestSupport.waitFor(evaluated::isFinishing);
            assertTrue(screen.isFinishing());
        }
        JsonObject asha = submissionOf("701", "1001");
        assertEquals("8", Store.s(asha.getAsJsonObject("paramMarks"), "1"));
        assertEquals("7", Store.s(asha.getAsJsonObject("paramMarks"), "2"));
        // The total is stored as a decimal string: 8 + 7 gives "15.0".
        assertEquals("15.0", Store.s(asha, "marks"));
        assertEquals("11.0", Store.s(submissionOf("701", "1002"), "marks"));

        // the student's LP shows the score
        new com.norlemex.classroom.database.DatabaseHelper(app).clearAllTables();
        Activity lps = openStudentLps(studentDashboard());
        assertTrue(texts(rowWithText((RecyclerView) field(lps, "binding.recyclerBinding.list"), "Brand audit")).contains("15.0"));
    }

    /** The evaluation's student list narrows by a status and shows every row again once all filters are cleared. */
    @Test
    public void clearingEveryFilterShowsAllTheStudentsAgain() {
        // One student per status, so a filter on "Pending" keeps exactly one row.
        ArrayList<StudentData> students = new ArrayList<>();
        for (String status : new String[]{"Evaluated", "Pending"}) {
            StudentData student = new StudentData();
            student.setStatus(status);
            students.add(student);
        }
        StudentEvaluationAdapter adapter = new StudentEvaluationAdapter(students, app, "Brand audit", "individual", null);
        // A no-op empty-state callback is set before filtering.
        adapter.setEmptyStateView(visibility -> { });
        HashMap<EvaluationFilterType2, ArrayList<String>> filters = new HashMap<>();
        // List.of is immutable, so it is copied into an ArrayList that can be cleared at 762.
        filters.put(EvaluationFilterType2.STATUS, new ArrayList<>(List.of("Pending")));
        adapter.applyFilters(filters);
        assertEquals(1, adapter.getItemCount());
        filters.get(EvaluationFilterType2.STATUS).clear();
        adapter.applyFilters(filters);
        // An empty status list counts as no filter, and both rows come back.
        assertEquals(2, adapter.getItemCount());
    }

    private DashBoardActivity studentDashboard() throws Exception {
        NewActivitiesTestSupport.signIn("1001", "5001", "Asha", "Rao", "asha@school.example", "STF");
        AppPreferences.putString("user_type", "STF");
        // The pattern service runs on the test thread, and its reply is awaited before the
        // dashboard opens.
        Robolectric.buildIntentService(FetchMyAcademicPatternService.class, new Intent(app, FetchMyAcademicPatternService.class))
                .create().handleIntent();
        NewActivitiesTestSupport.waitFor(() -> new AcademicPatternDao().getAllPatterns() != null);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        idle();
        return dashboard;
    }

    /** Taps the home's assignment counter and opens the screen it starts. */
    private Activity openStudentLps(DashBoardActivity dashboard) throws Exception {
        // Clears earlier starts, so the next started activity is the one the counter's click
        // opens.
        shadowOf(app).clearNextStartedActivities();
        ((View) field(dashboard.getActiveFragment(), "binding.appBarLayout.tvAssignmentCount")).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewStudentLPsActivity.class.getName(), started.getComponent().getClassName());
        Activity lps = Robolectric.buildActivity(ViewStudentLPsActivity.class, started).setup().get();
        // The screen is returned only after its list has rows, and it is then laid out so rows
        // have views.
        NewActivitiesTestSupport.waitFor(() -> rows((RecyclerView) field(lps, "binding.recyclerBinding.list")) > 0);
        layout(lps.getWindow().getDecorView());
        return lps;
    }

    /** Lets the replies of the stand-in server arrive (about 1.5 s). */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            // 30 rounds move the looper clock 3 s in 100 ms steps, while the 50 ms sleeps give
            // about 1.5 s of real time for replies.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static Object rowHolder(Activity lps, View row) throws Exception {
        return ((RecyclerView) field(lps, "binding.recyclerBinding.list")).getChildViewHolder(row);
    }

    /**
     * Returns the first submission row of the LP for that student, or null when there is none.
     */
    private static JsonObject submissionOf(String lpId, String studentId) {
        for (JsonObject row : ClassroomServer.store().where("lpSubmissions", "lpId", lpId)) {
            if (Store.s(row, "studentId").equals(studentId)) return row;
        }
        return null;
    }

    private static void openDrawerEntry(DashBoardActivity dashboard, int id) {
        ExpandableListView menu = find(dashboard.getWindow().getDecorView(), ExpandableListView.class).get(0);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            // c = -1 checks the group item itself; 0 and up check its children.
            for (int c = -1; c < adapter.getChildrenCount(g); c++) {
                DrawerMenuItem item = (DrawerMenuItem) (c < 0 ? adapter.getGroup(g) : adapter.getChild(g, c));
                if (item.getId() == id) {
                    // A child has a flat position only in an expanded group. For example, group 2
                    // child 0 is expanded first, then clicked at the flat position of the packed
                    // position (2, 0).
                    if (c >= 0) menu.expandGroup(g);
                    long position = c < 0 ? ExpandableListView.getPackedPositionForGroup(g) : ExpandableListView.getPackedPositionForChild(g, c);
                    // Clicks through the list's own item click, as a tap would; an id found
                    // nowhere leaves the drawer untouched.
                    menu.performItemClick(null, menu.getFlatListPosition(position), 0);
                    return;
                }
            }
        }
    }

    /**
     * Follows a dotted path such as "binding.recyclerBinding.list". Each name is looked up on the
     * current object's runtime class, then on its superclasses until found, and is made accessible
     * before it is read.
     */
    private static Object field(Object owner, String path) {
        Object current = owner;
        try {
            for (String name : path.split("\\.")) {
                Field found = null;
                for (Class<?> type = current.getClass(); found == null && type != null; type = type.getSuperclass()) {
                    try {
                        found = type.getDeclaredField(name);
                    } catch (NoSuchFieldException ignored) {
                    }
                }
                found.setAccessible(true);
                current = found.get(current);
            }
        } catch (IllegalAccessException e) {
            // Access errors are turned into test failures.
            throw new AssertionError(e);
        }
        return current;
    }

    private static int rows(RecyclerView list) {
        // A list without an adapter counts as 0 rows, so polls before data arrives simply keep
        // waiting.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void layout(View view) {
        View root = view.getRootView();
        // Measures and lays out the whole window at exactly 480×1600 px, so views get sizes and
        // the RecyclerView creates its child rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    private static View rowWithText(RecyclerView list, String text) throws InterruptedException {
        // Lays out, lets replies arrive, and lays out again, so rows bound from late data also
        // have child views to search.
        layout(list);
        idle();
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).toString().contains(text)) return list.getChildAt(i);
        }
        // The failure message lists every text found in the list.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" when no dialog was shown or the latest one is closed.
        return dialog == null || !dialog.isShowing() ? "" : texts(dialog.getWindow().getDecorView()).toString();
    }

    private static List<String> texts(View view) {
        // Collects the text of TextViews under the view, in depth-first view order.
        List<String> out = new ArrayList<>();
        for (TextView text : find(view, TextView.class)) {
            if (text.isShown() || text.getRootView() == view.getRootView()) out.add(text.getText().toString());
        }
        return out;
    }

    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        // The starting view is included when it matches, before its children are visited in child
        // order.
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return out;
    }
}
