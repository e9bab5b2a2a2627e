/*
 * Drives AttendanceActivity against the in-process ClassroomServer proxy. Each test builds the
 * ClassroomRecord the timetable would pass and opens the screen for today. It marks student 1002
 * on the second row, saves through the menu, and reads the marks back from the server's store or,
 * offline, from OfflineAttendanceStore. setUp resets the shared database, signs the faculty in and
 * moves session 605 around the current time; tearDown stops the server. The offline tests first
 * let the sign-in token and the sync job fill the local tables, then remove the active network.
 */
package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlemex.classroom.ClassRoomAppController;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.SessionAdapter;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.OfflineAttendanceStore;
import com.norlemex.classroom.database2.OfflineTimeTableStore;
import com.norlemex.classroom.database2.TimeTableStudentDao;
import com.norlemex.classroom.databinding.MainLayoutBinding;
import com.norlemex.classroom.databinding.StudentViewBinding;
import com.norlemex.classroom.databinding.TimeTableSessionBinding;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.model.Document;
import com.norlemex.classroom.model.DrawerMenuItem;
import com.norlemex.classroom.model.ScheduleItem;
import com.norlemex.classroom.network.AuthManager;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.server.Store;
import com.norlemex.classroom.services.ClassroomDataSyncService;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.view.AlertBottomSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

// Take attendance: the timetable opens AttendanceActivity for a session of today; the faculty
// marks a student absent, or late, and saves, and the server keeps the session's marks.
@RunWith(RobolectricTestRunner.class)
public class AttendanceActivityTest {

    /**
     * Session 605's row in the server store; setUp edits it in place, and timeTableRecord reads
     * its start and end back so the record's time range matches what the server holds.
     */
    private JsonObject session;

    @Before
    public void setUp() throws Exception {
        // Closes and drops the shared database handle so each test opens a fresh one rather than
        // one left by an earlier test.
        if (DatabaseHelper.sharedDatabase != null) DatabaseHelper.sharedDatabase.close();
        DatabaseHelper.sharedDatabase = null;
        ClassroomServer.startAsProxy();
        NewActivitiesTestSupport.signIn("2001", "2001", "Lakshmi", "Iyer", "prof.iyer@school.example", "FTL");
        // Session 605 (section 21, today) is moved to the running hour: the screen is editable
        // only inside the session's time.
        session = ClassroomServer.store().byId("sessions", "605");
        // Starts ten minutes ago and ends twenty minutes ahead, so the session is running for the
        // whole test; clock() keeps both times within today near midnight.
        session.addProperty("start", clock(-10));
        session.addProperty("end", clock(20));
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    /** Runs the main looper, its clock moving with the wait, until the condition holds (at most 10 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 seconds. The loop ends silently on timeout, so
        // callers assert afterwards. Sleeping as well as idling gives work on other threads, such
        // as server replies, real time to finish.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The time of day in the server's hh:mma, shifted by minutes and kept within today. */
    private static String clock(int minutes) {
        Calendar now = Calendar.getInstance();
        Calendar shifted = (Calendar) now.clone();
        shifted.add(Calendar.MINUTE, minutes);
        // A shift across midnight would give a time on another day, so it is clamped to the day's
        // first or last minute instead; for example, −10 minutes at 12:05AM gives 12:00AM.
        if (shifted.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            return minutes < 0 ? "12:00AM" : "11:59PM";
        }
        return new SimpleDateFormat("hh:mma", Locale.US).format(shifted.getTime());
    }

    /** The record as TimeTableFragment3.parseTimeTable builds it from the session's row. */
    private ClassroomRecord timeTableRecord() {
        ClassroomRecord record = new ClassroomRecord();
        record.setTitle("2");
        record.setDescription("01");
        record.setAuthor("Marketing Management (MM201)");
        record.setValidCode("0");
        record.setOrder(0);
        record.setIsGroup("N");
        // The range uses the server's hh:mma times without the leading zero; for example, 09:50AM
        // and 10:20AM give "9:50AM to 10:20AM".
        record.setCategory(TimeStamps.reformatDate(Store.s(session, "start"), "hh:mma", "h:mma") + " to "
                + TimeStamps.reformatDate(Store.s(session, "end"), "hh:mma", "h:mma"));
        record.setLanguage("Segmentation");
        record.setLevel("PGDM 2026-28");
        record.setDuration("Semester II");
        record.setStartDate("Section A");
        record.setEndDate("Lakshmi Iyer");
        record.setLocation("NA");
        record.setInstructor("R-101");
        record.setRoom("3");
        record.setCapacity("21");
        record.setNotes("11");
        record.setImageUrl("32");
        // 605 is the session id the offline test also matches through getVideoUrl.
        record.setVideoUrl("605");
        record.setStatus("1");
        record.setSelected(false);
        record.setEnrolled(false);
        record.setToken("NA");
        record.setThumbnailUrl("41");
        return record;
    }

    /** Opens the screen as the timetable does, marks Ravi (PG02, 1002) absent and saves. */
    private AttendanceActivity markRaviAbsentAndSave(ClassroomRecord record) throws InterruptedException {
        return markRaviAndSave(record, row -> row.option1.performClick());
    }

    /** Opens the screen as the timetable does, marks Ravi (PG02, 1002) on his row and saves. */
    private AttendanceActivity markRaviAndSave(ClassroomRecord record, Consumer<StudentViewBinding> mark)
            throws InterruptedException {
        // The record goes in under time_table with today's date, as the timetable starts the
        // screen.
        Intent intent = new Intent().putExtra("time_table", record)
                .putExtra("date", TimeStamps.today()).putExtra("position", 1);
        AttendanceActivity activity = Robolectric.buildActivity(AttendanceActivity.class, intent).setup().get();
        MainLayoutBinding screen = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        RecyclerView list = screen.footer.recyclerViewItems;
        // The student list fills asynchronously, so all three students of section 21 must be in
        // before rows are read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The placeholder layout leaves the list no height on the test screen: give it room.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertEquals(3, list.getChildCount());

        // Rows are in roll-number order: PG02 is the second.
        StudentViewBinding row = DataBindingUtil.getBinding(list.getChildAt(1));
        assertNotNull(row);
        mark.accept(row);
        // Saving sends all three rows, so the students not touched go with their default mark, P
        // in the assertions below.
        shadowOf(activity).clickMenuItem(R.id.menu_save_attendance);
        return activity;
    }

    /** The session's marks the server stored, by student, once all three are in. */
    private static Map<String, String> storedMarks() throws InterruptedException {
        // Reads only once every student's row for the session is stored, so a partly stored
        // session is never mapped.
        waitFor(() -> ClassroomServer.store().where("attendance", "sessionId", "605").size() == 3);
        Map<String, String> marks = new HashMap<>();
        // Keyed by student id, so a second row for the same student would leave only the last
        // status.
        for (JsonObject mark : ClassroomServer.store().where("attendance", "sessionId", "605")) {
            marks.put(Store.s(mark, "studentId"), Store.s(mark, "status"));
        }
        return marks;
    }

    @Test
    public void markedAbsentIsStoredByTheServer() throws Exception {
        markRaviAbsentAndSave(timeTableRecord());
        Map<String, String> marks = storedMarks();
        assertEquals("P", marks.get("1001"));
        assertEquals("A", marks.get("1002"));
        assertEquals("P", marks.get("1003"));
    }

    /** A late mark stays late when its dialog is reopened and cancelled. */
    @Test
    public void cancellingTheReopenedLateDialogKeepsTheLateMark() throws Exception {
        // Option 4 opens the late dialog. Entering 5 and pressing OK marks the student late.
        // Reopening the dialog and cancelling must leave that mark as it was.
        markRaviAndSave(timeTableRecord(), row -> {
            row.option4.performClick();
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtLateBy)).setText("5");
            ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
            row.option4.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        });
        // L is the status stored for a late mark.
        assertEquals("L", storedMarks().get("1002"));
    }

    /** The login takes a token and downloads the coming sessions and their students; then the network goes. */
    private static void downloadThenGoOffline() throws InterruptedException {
        // The sync job is scheduled only after the token is stored, so its download runs signed
        // in.
        AuthManager.Companion.requestToken("auth_get_login");
        waitFor(() -> !AppPreferences.getString("AUTH_TOKEN").isEmpty());
        ClassRoomAppController.scheduleJob(ClassroomDataSyncService.class, "call_offline_time_table", 0, 5);
        // Done once the local student table returns the three students for section 21 and session
        // 605.
        waitFor(() -> new TimeTableStudentDao().getStudentsWithAttendance("21", "605", "41", "0").size() == 3);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** A day's page loaded online keeps working offline: its session lists the downloaded students. */
    @Test
    public void offlineOnAPageLoadedOnlineListsTheStudents() throws Exception {
        // as LoginActivity does at sign-in; the faculty opens "My time table" (drawer entry 2)
        AppPreferences.putString("user_type", "FTL");
        AppPreferences.setAllTutorialsShown();
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        ExpandableListView menu = dashboard.findViewById(R.id.navigationListView);
        // Finds the group whose menu id is 2 and clicks its flat position, as a tap on that drawer
        // entry would.
        for (int g = 0; g < menu.getExpandableListAdapter().getGroupCount(); g++) {
            if (((DrawerMenuItem) menu.getExpandableListAdapter().getGroup(g)).getId() == 2) {
                menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0);
            }
        }
        RecyclerView[] today = new RecyclerView[1];
        // A one-element array lets the lambda keep the found list for use after the wait.
        waitFor(() -> (today[0] = sessionsOfToday(dashboard.getWindow().getDecorView())) != null);
        // The download and the disconnect come after the day page has loaded online, so the page
        // itself came from the server.
        downloadThenGoOffline();
        today[0].measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // Laid out at a fixed size so both session rows exist as children.
        today[0].layout(0, 0, 480, 4000);
        // today's sessions are 605 and 606; the row of 605 opens its attendance
        ClassroomRecord record = null;
        // Clicks the first row, and the second if the first was not 605. Each click starts
        // AttendanceActivity, and its record is read from the started intent.
        for (int i = 0; i < 2 && (record == null || !"605".equals(record.getVideoUrl())); i++) {
            TimeTableSessionBinding row = DataBindingUtil.getBinding(today[0].getChildAt(i));
            // the faculty's row offers take attendance, rate and see feedback, and no give feedback
            assertTrue(row.gradeText.isShown() && row.dayLabel.isShown() && row.commentText.isShown());
            assertFalse(row.feedbackText.isShown());
            row.gradeText.performClick();
            record = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra("time_table");
        }
        // markRaviAbsentAndSave asserts three rows, so the screen opened offline must still list
        // the downloaded students.
        markRaviAbsentAndSave(record);
    }

    /** The day page's list of sessions once it has today's two, or null. */
    private static RecyclerView sessionsOfToday(View view) {
        // Depth-first search of the view tree. It returns the first RecyclerView backed by a
        // SessionAdapter with exactly two items, and null until the page has both.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof SessionAdapter
                && ((RecyclerView) view).getAdapter().getItemCount() == 2) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = sessionsOfToday(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Without network the marks go to the local table that ClassroomDataSyncService uploads. */
    @Test
    public void offlineMarksAreSavedForTheSyncJob() throws Exception {
        downloadThenGoOffline();

        // Offline, TimeTableFragment3 lists the day's sessions from the downloaded table.
        ClassroomRecord offlineRecord = null;
        // The offline store is queried in yyyy-MM-dd, while TimeStamps.today() gives MM-dd-yyyy,
        // so the date is reordered first.
        for (ClassroomRecord record : new OfflineTimeTableStore().findByDate(
                TimeStamps.reformatDate(TimeStamps.today(), "MM-dd-yyyy", "yyyy-MM-dd"))) {
            if ("605".equals(record.getVideoUrl())) offlineRecord = record;
        }
        assertNotNull(offlineRecord);
        AttendanceActivity activity = markRaviAbsentAndSave(offlineRecord);
        // Offline, saving shows an AlertBottomSheet; pressing its OK must let the screen finish.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertBottomSheet
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        waitFor(activity::isFinishing);

        // The pending record holds one ScheduleItem per student, with the id and the status as its
        // label.
        Document saved = new OfflineAttendanceStore().getFirstPendingAttendance();
        assertNotNull(saved);
        assertEquals("605", saved.getSessionId());
        Map<String, String> marks = new HashMap<>();
        for (ScheduleItem student : saved.getSections()) {
            marks.put(student.getId(), student.getLabel());
        }
        assertEquals("P", marks.get("1001"));
        assertEquals("A", marks.get("1002"));
        assertEquals("P", marks.get("1003"));
        // Nothing reached the server; the marks wait in the local table for
        // ClassroomDataSyncService.
        assertTrue(ClassroomServer.store().where("attendance", "sessionId", "605").isEmpty());
    }
}
