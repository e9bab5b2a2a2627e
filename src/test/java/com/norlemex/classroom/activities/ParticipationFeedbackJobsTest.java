/*
 * Drives the participation and feedback screens under Robolectric against a local ClassroomServer
 * whose store the tests seed and later read back. Each test signs a user in and starts an activity
 * with extras built from session605. It then waits with waitFor while server data fills the
 * screens, lays lists out at a fixed size so their rows bind, and clicks views before checking
 * rendered text or stored rows. setUp closes and clears the shared database and starts the server
 * before each test, and tearDown stops the server after it.
 */
package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.RateParticipantAdapter;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.database2.AcademicPatternDao;
import com.norlemex.classroom.databinding.DashboardBinding;
import com.norlemex.classroom.databinding.FeedbackBaseBinding;
import com.norlemex.classroom.databinding.RateParticipantBinding;
import com.norlemex.classroom.databinding.ScoreBindingBase;
import com.norlemex.classroom.faculty.FeedbackQuestionFragment;
import com.norlemex.classroom.model.ClassroomRecord;
import com.norlemex.classroom.model.DrawerMenuItem;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.server.Store;
import com.norlemex.classroom.utilities.TimeStamps;
import com.norlemex.classroom.view.AlertBottomSheet;
import com.norlemex.classroom.view.ExpandableLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

// Class participation and feedback: the faculty rates a session's students, the student sees the
// ratings date-, subject- and session-wise, the student answers a session's feedback and the
// faculty sees the overall score, the rating counts and the remarks computed from it.
@RunWith(RobolectricTestRunner.class)
public class ParticipationFeedbackJobsTest {

    @Before
    public void setUp() throws Exception {
        // Clears the static shared database handle so no test keeps using a connection an earlier
        // test left behind.
        if (DatabaseHelper.sharedDatabase != null) DatabaseHelper.sharedDatabase.close();
        DatabaseHelper.sharedDatabase = null;
        // Started before any activity, because the tests seed rows through ClassroomServer.store()
        // and read back what the screens saved.
        ClassroomServer.startAsProxy();
        AppPreferences.setAllTutorialsShown();
    }

    @After
    public void tearDown() {
        // Stops the server after each test, pairing with the start in setUp.
        ClassroomServer.stop();
    }

    /** Today's session 605 (Marketing Management, section 21) as the timetable hands it on. */
    private static ClassroomRecord session605() {
        // The feedback test shows what several fields carry. The instructor field is shown as the
        // classroom, the zip code as the date, the category as the time, the language as the topic
        // and the title as the session number; 605 is the session id that saved ratings are keyed
        // on.
        ClassroomRecord record = new ClassroomRecord();
        record.setAuthor("Marketing Management (MM201)");
        record.setVideoUrl("605");
        record.setStatus("1");
        record.setThumbnailUrl("41");
        record.setCapacity("21");
        record.setNotes("11");
        record.setImageUrl("32");
        record.setInstructor("R-101");
        record.setZipCode("14 Dec 2026");
        record.setCategory("9:00AM to 10:00AM");
        record.setLanguage("Segmentation");
        record.setTitle("2");
        return record;
    }

    /** Runs the main looper, its clock moving with the wait, until the condition holds (at most 10 s). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each pass advances the looper clock by 50 ms and also sleeps 50 ms of real time, so both
        // posted UI work and replies from other threads can land; 200 passes make the 10 s
        // ceiling. On timeout it returns without failing, so callers assert the condition again or
        // let the next assertion fail.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible before
        // returning it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity startedFrom(Activity from) {
        // Takes the intent the given activity started most recently and fails if there is none. It
        // launches the class named in that intent's component with the same intent, so the new
        // screen gets the extras the clicked view put there; a class that cannot be loaded becomes
        // an AssertionError.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void layout(View view, int height) {
        // Forces an exact 480-pixel width and the given height; the tests pass 3000 or 1000 so
        // that the rows of these short lists are attached as children and can be read by child
        // index.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
        // rows first laid out here show their values once their bindings run, as the next frame would run them
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewDataBinding row = DataBindingUtil.getBinding(((ViewGroup) view).getChildAt(i));
            if (row != null) row.executePendingBindings();
        }
    }

    private static int top(View view) {
        int[] at = new int[2];
        // Window y coordinate; the tests compare it with another view's top plus height to prove
        // one view sits below another instead of under it.
        view.getLocationInWindow(at);
        return at[1];
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is not VISIBLE contributes nothing and hides its whole subtree, so only text
        // a user could see is matched.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Each TextView's text gets a trailing bar, so assertions can match a run of adjacent
        // labels in depth-first child order, such as "Marketing mix|Marketing Management
        // (MM201)|".
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static RecyclerView firstList(View view) {
        // Depth-first search returning the first RecyclerView met, or null if the tree holds none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static String dialogText() {
        // Yields text only for an AlertBottomSheet that is still showing; a dismissed sheet or any
        // other dialog gives an empty string, which keeps waitFor waiting.
        return ShadowDialog.getLatestDialog() instanceof AlertBottomSheet && ShadowDialog.getLatestDialog().isShowing()
                ? texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()) : "";
    }

    private static String ratings(String table, String key, String sessionId) {
        StringBuilder out = new StringBuilder();
        // Rows of one session in store order as id=value pairs, keyed by studentId for
        // participation and by questionId for any other table. For example, participation scores 2
        // and 0 for students 1001 and 1002 give "1001=2 1002=0", and a session with no rows gives
        // an empty string.
        for (JsonObject row : ClassroomServer.store().where(table, "sessionId", sessionId)) {
            out.append(Store.s(row, table.equals("participation") ? "studentId" : "questionId"))
                    .append('=').append(Store.s(row, key)).append(' ');
        }
        return out.toString().trim();
    }

    /**
     * Session 605 lists Asha, Ravi and Meera. The test checks that the first row scrolls into
     * view, that a name opens that student's history, and that saving while a student is unrated
     * only warns. Saving once all are rated must store one score per student.
     */
    @Test
    public void facultyRatesEachStudentAsTapped() throws Exception {
        NewActivitiesTestSupport.signIn("2001", "2001", "Lakshmi", "Iyer", "prof.iyer@school.example", "FTL");
        Intent intent = new Intent().putExtra("time_table", session605()).putExtra("date", TimeStamps.today())
                .putExtra("position", 0).putExtra("isClassParticipantTaken", false);
        ClassParticipantActivity activity = start(ClassParticipantActivity.class, intent);
        RecyclerView list = firstList(activity.getWindow().getDecorView());
        // The list fills from the server asynchronously, so all three rows must be present before
        // any is touched.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // A further 100 ms lets posted layout passes settle before the star's position is
        // measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View star = list.getChildAt(0).findViewById(R.id.imgStart);   // scrolls up from under the session's details
        star.requestRectangleOnScreen(new Rect(0, 0, star.getWidth(), star.getHeight()), true);
        // After the request the star's bottom edge must lie within the window height, showing the
        // list brought it out from under the session details.
        assertTrue(top(star) + star.getHeight() <= activity.getWindow().getDecorView().getHeight());
        for (int choice : new int[]{R.id.imgNp, R.id.imgStart, R.id.lnrTwoStar}) {   // an unrated row's three choices show
            assertTrue(list.getChildAt(0).findViewById(choice).getHeight() > 0);
        }
        // From here the list is 3000 pixels tall, so all three rows are attached children.
        layout(list, 3000);
        RateParticipantAdapter adapter = (RateParticipantAdapter) list.getAdapter();
        View asha = null, ravi = null, meera = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Child order need not match adapter order, so each row's student is found through its
            // holder's adapter position and matched by first name.
            String name = adapter.getItem(list.getChildViewHolder(list.getChildAt(i)).getAdapterPosition()).getTitle();
            if (name.startsWith("Asha")) asha = list.getChildAt(i);
            if (name.startsWith("Ravi")) ravi = list.getChildAt(i);
            if (name.startsWith("Meera")) meera = list.getChildAt(i);
        }
        // Asha's name opens her history: each session under its own subject.
        ((RateParticipantBinding) DataBindingUtil.getBinding(asha)).titleText.performClick();
        Activity history = startedFrom(activity);
        RecyclerView rows = firstList(history.getWindow().getDecorView());
        // Two history rows, one per subject, as the two contains checks below require.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        layout(rows, 3000);
        assertTrue(texts(rows), texts(rows).contains("Marketing mix|Marketing Management (MM201)|"));
        assertTrue(texts(rows), texts(rows).contains("Journal entries|Financial Accounting (FA202)|"));

        // Asha gets the two-star choice and Meera one star while Ravi stays unrated, so this save
        // must only show the mark-all warning and write nothing.
        asha.findViewById(R.id.lnrTwoStar).performClick();
        meera.findViewById(R.id.imgStart).performClick();
        shadowOf(activity).clickMenuItem(R.id.menu_save_attendance);
        waitFor(() -> dialogText().contains(activity.getString(R.string.mark_all_student_to)));
        // Asserted again because waitFor returns silently on timeout.
        assertTrue(dialogText(), dialogText().contains(activity.getString(R.string.mark_all_student_to)));
        // An empty string here means the store still has no participation rows for 605.
        assertEquals("", ratings("participation", "score", "605"));
        ShadowDialog.getLatestDialog().dismiss();

        // Marking Ravi with the NP choice leaves no student unrated, so this save goes through.
        ravi.findViewById(R.id.imgNp).performClick();
        shadowOf(activity).clickMenuItem(R.id.menu_save_attendance);
        waitFor(() -> ClassroomServer.store().where("participation", "sessionId", "605").size() == 3);
        // Two stars store 2, one star 1 and NP 0: Asha 1001=2, Ravi 1002=0, Meera 1003=1.
        assertEquals("1001=2 1002=0 1003=1", ratings("participation", "score", "605"));
        waitFor(() -> shadowOf(activity).getResultIntent() != null);
        // The result intent carries back the position 0 the activity was started with.
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
    }

    /** A row the list binds again for another student rates that student, whatever the server's score. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRowBoundAgainRatesItsNewStudent() throws Exception {
        NewActivitiesTestSupport.signIn("2001", "2001", "Lakshmi", "Iyer", "prof.iyer@school.example", "FTL");
        Intent intent = new Intent().putExtra("time_table", session605()).putExtra("date", TimeStamps.today())
                .putExtra("isClassParticipantTaken", false);
        RecyclerView list = firstList(start(ClassParticipantActivity.class, intent).getWindow().getDecorView());
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layout(list, 3000);
        RateParticipantAdapter adapter = (RateParticipantAdapter) list.getAdapter();
        // Holder 0 is later bound to item 1 by hand, as recycling would when this row scrolls to
        // another student.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);   // Asha's
        // Asha's star leaves a starred drawable on this view, which the rebind must clear.
        row.itemView.findViewById(R.id.imgStart).performClick();
        adapter.getItem(1).setDate("null");   // Ravi's score, as a JSON null reads
        ((RecyclerView.Adapter) adapter).onBindViewHolder(row, 1);
        ImageView star = row.itemView.findViewById(R.id.imgStart);   // Ravi is unrated: Asha's star is not his
        // The border drawable is the unrated look, so the rebind dropped Asha's star.
        assertEquals(R.drawable.ic_star_border, shadowOf(star.getDrawable()).getCreatedFromResId());
        // The NP tap on the rebound row must reach item 1, Ravi's. Asha's item keeps isLocked from
        // her star and does not become pinned.
        row.itemView.findViewById(R.id.imgNp).performClick();
        assertTrue(adapter.getItem(1).isPinned());
        assertTrue(adapter.getItem(0).isLocked() && !adapter.getItem(0).isPinned());
    }

    /** A level turned back on during a search shows that level's students who match the search. */
    @Test
    public void aLevelTurnedBackOnDuringASearchShowsItsMatches() throws Exception {
        JsonObject rating = new JsonObject();   // Asha moderate (MP) in 605; Ravi and Meera unrated (LP)
        rating.addProperty("sessionId", "605");
        rating.addProperty("studentId", "1001");
        rating.addProperty("score", "1");
        // Seeded before sign-in and start so the list loads with Asha's score already present.
        ClassroomServer.store().insert("participation", rating);
        NewActivitiesTestSupport.signIn("2001", "2001", "Lakshmi", "Iyer", "prof.iyer@school.example", "FTL");
        Activity activity = start(ClassParticipantActivity.class, new Intent().putExtra("time_table", session605())
                .putExtra("date", TimeStamps.today()));
        RecyclerView list = firstList(activity.getWindow().getDecorView());
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        RateParticipantAdapter adapter = (RateParticipantAdapter) list.getAdapter();
        // With the moderate level turned off only the two unrated students remain, three rows down
        // to two.
        activity.findViewById(R.id.llModParticipant).performClick();
        waitFor(() -> adapter.getItemCount() == 2);
        adapter.setFilterMode(false);
        // Of those two, only Ravi passes the "Ra" filter.
        adapter.getFilter().filter("Ra");
        waitFor(() -> adapter.getItemCount() == 1);
        // Turning the level back on must add Asha, who also matches "Ra", and still leave Meera
        // out, giving Asha then Ravi.
        activity.findViewById(R.id.llModParticipant).performClick();
        waitFor(() -> adapter.getItemCount() == 2);
        assertEquals(2, adapter.getItemCount());
        assertEquals("Asha Rao|Ravi Kumar", adapter.getItem(0).getTitle() + "|" + adapter.getItem(1).getTitle());
    }

    /**
     * Checks the date-wise, subject-wise and session-wise views for Asha, including each list's
     * position below its header.
     */
    @Test
    public void studentSeesParticipationDateSubjectAndSessionWise() throws Exception {
        // Asha was rated high in 601 (Marketing Management) and 602 (Financial Accounting) and
        // moderate in today's 605 (Marketing Management).
        JsonObject rating = new JsonObject();
        rating.addProperty("sessionId", "605");
        rating.addProperty("studentId", "1001");
        rating.addProperty("score", "1");
        ClassroomServer.store().insert("participation", rating);
        NewActivitiesTestSupport.signIn("1001", "5001", "Asha", "Rao", "asha@school.example", "STF");
        AppPreferences.putString("user_type", "STF");
        // A current pattern 32 for batch 11 from 60 days before today to 60 days after; the
        // subject-wise intent below asks for semester 32.
        new AcademicPatternDao().replacePatterns(new JSONArray().put(new JSONObject().put("pattern_id", "32").put("batch_id", "11")
                .put("PatternName", "Semester II").put("start_date", LocalDate.now().minusDays(60) + "T00:00:00")
                .put("end_date", LocalDate.now().plusDays(60) + "T00:00:00").put("isCurrent", "Y")));

        Intent dateWise = new Intent().putExtra("UserId", "1001").putExtra("class_participation_source", 2);
        FragmentActivity days = start(StudentClassParticipationsViewActivity.class, dateWise);
        RecyclerView dayList = days.findViewById(R.id.list);
        waitFor(() -> dayList.getAdapter() != null && dayList.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View strip = days.findViewById(R.id.layoutDaysStrip);
        assertTrue(strip.getHeight() > 0 && top(dayList) >= top(strip) + strip.getHeight());   // below the days, not under them
        layout(dayList, 3000);
        // The row shows Marketing Management with Asha's moderate 605 score as (1/2), a score of 1
        // out of 2.
        String row = texts(dayList.getChildAt(0));
        assertTrue(row, row.contains("Marketing Management (MM201)"));
        assertTrue(row, row.contains("(1/2)"));

        Intent subjectWise = new Intent().putExtra("UserId", "1001").putExtra("semester_id", "32").putExtra("class_participation_source", 3);
        FragmentActivity subjects = start(StudentClassParticipationsViewActivity.class, subjectWise);
        RecyclerView subjectList = subjects.findViewById(R.id.list);
        waitFor(() -> subjectList.getAdapter() != null && subjectList.getAdapter().getItemCount() > 0);
        layout(subjectList, 3000);
        String subjectRows = texts(subjectList);
        // Subject scores scale the summed ratings to 10. Marketing Management has 2 from 601 and 1
        // from 605, 3 of a possible 4, so 7.5/10; Financial Accounting has 2 of 2, so 10/10.
        assertTrue(subjectRows, subjectRows.contains("Marketing Management (MM201)|High participant|7.5/10"));
        assertTrue(subjectRows, subjectRows.contains("Financial Accounting (FA202)|High participant|10/10"));

        // The first subject row's overall score layout is the tap target that opens that subject's
        // sessions.
        View score = ((ScoreBindingBase) DataBindingUtil.getBinding(subjectList.getChildAt(0))).overallScoreLayout;
        assertTrue(score.getHeight() > 0);   // the score a user taps
        score.performClick();
        Activity sessions = startedFrom(subjects);
        RecyclerView sessionList = sessions.findViewById(R.id.list);
        // The two sessions of the first subject, 601 and 605.
        waitFor(() -> sessionList.getAdapter() != null && sessionList.getAdapter().getItemCount() == 2);
        View filter = sessions.findViewById(R.id.tvFilter);
        assertTrue(top(sessionList) >= top(filter) + filter.getHeight());   // below the subject's score, not under it
        layout(sessionList, 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the rows the tall list adds bind
        // Laid out again so rows added after the idle also bind and show their text.
        layout(sessionList, 3000);
        String sessionRows = texts(sessionList);
        // Marketing mix with (2/2) is 601's high rating and Segmentation with (1/2) is today's
        // moderate one; on failure the message adds the whole screen's text.
        assertTrue(sessionRows + " / " + texts(sessions.getWindow().getDecorView()), sessionRows.contains("Marketing mix|Lakshmi Iyer|NA|(2/2)"));
        assertTrue(sessionRows, sessionRows.contains("Segmentation|Lakshmi Iyer|NA|(1/2)"));
    }

    @Test
    public void studentDashboardLabelsAFractionalScoreBelowFiveAsLow() throws Exception {
        // Ravi, rated 0 in 601, is rated 1 in five earlier Marketing Management sessions: 5 of 12, 4.17 / 10.
        for (int day = 4; day <= 8; day++) {
            // Copies of session 601 get ids 614 to 618, dated 4 to 8 days ago, and Ravi (1002)
            // gets a score of 1 in each copy.
            JsonObject session = ClassroomServer.store().byId("sessions", "601").deepCopy();
            session.addProperty("id", "61" + day);
            session.addProperty("date", LocalDate.now().minusDays(day).toString());
            ClassroomServer.store().insert("sessions", session);
            JsonObject rating = new JsonObject();
            rating.addProperty("sessionId", "61" + day);
            rating.addProperty("studentId", "1002");
            rating.addProperty("score", "1");
            ClassroomServer.store().insert("participation", rating);
        }
        NewActivitiesTestSupport.signIn("1002", "5002", "Ravi", "Kumar", "ravi@school.example", "STF");
        AppPreferences.putString("user_type", "STF");
        // This pattern starts 19 days back, so the five copies, 4 to 8 days old, lie inside its
        // range.
        new AcademicPatternDao().replacePatterns(new JSONArray().put(new JSONObject().put("pattern_id", "32").put("batch_id", "11")
                .put("PatternName", "Semester II").put("start_date", LocalDate.now().minusDays(19) + "T00:00:00")
                .put("end_date", LocalDate.now().plusDays(160) + "T00:00:00").put("isCurrent", "Y")));
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        ExpandableListView menu = dashboard.findViewById(R.id.navigationListView);
        // Clicks, by flat list position, the drawer group whose menu item id is 7.
        for (int g = 0; g < menu.getExpandableListAdapter().getGroupCount(); g++) {
            if (((DrawerMenuItem) menu.getExpandableListAdapter().getGroup(g)).getId() == 7) {
                menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0);
            }
        }
        // The score view may not exist until the menu click loads its content, so the wait checks
        // for null before reading the text.
        waitFor(() -> dashboard.findViewById(R.id.tvOverallScore) != null
                && ((TextView) dashboard.findViewById(R.id.tvOverallScore)).getText().length() > 0);
        // 5 of a possible 12 is 4.1666..., shown to two decimals as 4.17, and this score gets the
        // low participant label.
        assertEquals("4.17 / 10", ((TextView) dashboard.findViewById(R.id.tvOverallScore)).getText().toString());
        assertEquals(dashboard.getString(R.string.low_participant), ((TextView) dashboard.findViewById(R.id.tvOverall)).getText().toString());
    }

    /**
     * Asha answers both of 605's questions; skipping an answer is refused, and the saved ratings
     * and the result code are checked.
     */
    @Test
    public void studentAnswersFeedbackAndReturnsToTheTimetable() throws Exception {
        NewActivitiesTestSupport.signIn("1001", "5001", "Asha", "Rao", "asha@school.example", "STF");
        Intent intent = new Intent().putExtra("timeTablePojo", session605()).putExtra("position", 1);
        StudentGiveFeedBackActivity activity = start(StudentGiveFeedBackActivity.class, intent);
        List<FeedbackQuestionFragment> questions = new ArrayList<>();
        // The question pages are fragments that appear once the questions load; exactly two are
        // expected.
        waitFor(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeedbackQuestionFragment) questions.add((FeedbackQuestionFragment) f);
        }
        assertEquals(2, questions.size());
        FeedbackBaseBinding screen = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        String card = texts(screen.facultyCardBinding.getRoot());
        for (String shown : new String[]{"Classroom: R-101|", "Date: 14 Dec 2026|", "Time: 9:00AM to 10:00AM|", "Topic Segmentation|", "Session number: 2|"}) {
            assertTrue(card, card.contains(shown));
        }
        // The next button is reached by child position inside the step view rather than by id, so
        // this line depends on that view's child order.
        View next = ((ViewGroup) ((ViewGroup) screen.stepView.getChildAt(0)).getChildAt(2)).getChildAt(2);

        // Tapping next with no answer chosen must raise the mandatory-feedback sheet instead of
        // moving on.
        next.performClick();
        waitFor(() -> !dialogText().isEmpty());
        assertTrue(dialogText(), dialogText().contains(activity.getString(R.string.feedback_mandatory_text)));
        ShadowDialog.getLatestDialog().dismiss();

        // On the default screen the first question and its answers show under the session card.
        View understood = questions.get(0).getView().findViewById(R.id.btnUnderstood);
        Rect shown = new Rect();
        // The visible rect must equal the button's full height, so no part of it is clipped by the
        // card or the screen edge.
        assertTrue(shown.toString(), understood.getGlobalVisibleRect(shown) && shown.height() == understood.getHeight());
        understood.performClick();
        next.performClick();
        // The second question's view exists only once its page has been created.
        waitFor(() -> questions.get(1).getView() != null);
        questions.get(1).getView().findViewById(R.id.btnPartiallyUnderstood).performClick();
        // After the last answer, two more taps on next lead to the save, and the wait then expects
        // one stored rating per question.
        next.performClick();
        next.performClick();
        waitFor(() -> ClassroomServer.store().where("feedbackRatings", "sessionId", "605").size() == 2);
        // The best answer rates 4, as the faculty's rating screens count it; the middle one 2.
        assertEquals("1=4 2=2", ratings("feedbackRatings", "rating", "605"));
        waitFor(() -> shadowOf(activity).getResultCode() == Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Result OK, and the result intent echoes position 1 from the start intent.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
    }

    /**
     * The faculty's view of session 601's stored feedback: overall percentage, the parameter
     * pager, the student rating screen and the remark list.
     */
    @Test
    public void facultySeesOverallRatingAndRemarksOfTheStoredFeedback() throws Exception {
        NewActivitiesTestSupport.signIn("2001", "2001", "Lakshmi", "Iyer", "prof.iyer@school.example", "FTL");
        ClassroomRecord record = session605();
        // The same record pointed at session 601, whose stored ratings the expected numbers below
        // come from.
        record.setVideoUrl("601");
        FacultyViewFeedbackActivity activity = start(FacultyViewFeedbackActivity.class, new Intent().putExtra("timeTablePojo", record));
        TextView percentage = activity.findViewById(R.id.tvScorePercentage);
        waitFor(() -> percentage.getText().length() > 0);
        // Session 601's ratings 4, 2 and 3 average 3.0, 75% of the best rating, 4.
        assertEquals("75%", percentage.getText().toString());
        Rect shown = new Rect();
        // The percentage must be visible on screen, not only set on the view.
        assertTrue(percentage.getGlobalVisibleRect(shown) && shown.height() > 0);
        // The first parameter's name shows whole under its stars: the pager holds its page.
        ViewGroup pager = ((DashboardBinding) DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))).viewPagerMain;
        TextView parameter = pager.getChildAt(0).findViewById(R.id.tvParameterName);
        assertEquals("Clarity", parameter.getText().toString());
        Rect name = new Rect(0, 0, parameter.getWidth(), parameter.getHeight());
        pager.offsetDescendantRectToMyCoords(parameter, name);
        // Page 0's parameter name must end within the pager's height.
        assertTrue(name + " in " + pager.getHeight(), name.height() > 0 && name.bottom <= pager.getHeight());
        // Two students answered 601's feedback.
        assertEquals("No of students: 2", ((TextView) activity.findViewById(R.id.tvNoOfStudents)).getText().toString());
        View nextParameter = activity.findViewById(R.id.ivMoveRatingRight);
        // The right arrow must have a size to be tappable; one tap moves the pager to its second
        // page.
        assertTrue(nextParameter.getWidth() > 0 && nextParameter.getHeight() > 0);
        nextParameter.performClick();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) pager).getCurrentItem());

        activity.findViewById(R.id.btnViewStudentRating).performClick();
        // The student rating screen is started with the extras this activity put in its intent.
        Activity rating = startedFrom(activity);
        // The question text arrives asynchronously, so the wait is on it appearing anywhere in the
        // window.
        waitFor(() -> texts(rating.getWindow().getDecorView()).contains("Were the concepts explained clearly?"));
        String header = texts(rating.getWindow().getDecorView());
        assertTrue(header, header.contains("Were the concepts explained clearly?"));
        ViewGroup page = rating.findViewById(R.id.wrappableViewPager);
        View stars = rating.findViewById(R.id.ratingBarFourStar);
        Rect bar = new Rect(0, 0, stars.getWidth(), stars.getHeight());
        page.offsetDescendantRectToMyCoords(stars, bar);
        assertTrue(bar + " in " + page.getHeight(), bar.height() > 0 && bar.bottom <= page.getHeight());   // its stars show whole
        // The header shows session number 1, topic number 1 and two students.
        assertTrue(header, header.contains("Session number: 1|") && header.contains("Topic no: 1|") && header.contains("No of students 2|"));
        // each count under its own number of stars; the chart toggle shows
        assertEquals(4, ((RatingBar) rating.findViewById(R.id.ratingBarFourStar)).getNumStars());
        assertEquals(1, ((RatingBar) rating.findViewById(R.id.ratingBarOneStar)).getNumStars());
        View toggle = rating.findViewById(R.id.btnPieOrStarReport);
        assertTrue(toggle.getWidth() > 0 && toggle.getHeight() > 0);
        assertEquals(rating.getString(R.string.strongly_agree), ((TextView) rating.findViewById(R.id.txtViewStonglyAgree)).getText().toString());   // the pie's legend has words
        rating.findViewById(R.id.cardViewExpandable).performClick();   // the card opens the rating section
        assertTrue(((ExpandableLayout) rating.findViewById(R.id.expandableLayoutRating)).isExpanded());

        // Back on the first activity, the remark button starts the remark list, read from the
        // intent it launched.
        activity.findViewById(R.id.btnViewRemark).performClick();
        Activity remarks = startedFrom(activity);
        RecyclerView remarkList = remarks.findViewById(R.id.recyclerViewRemarkList);
        waitFor(() -> remarkList.getAdapter() != null);
        layout(remarkList, 1000);
        // Both of 601's remarks show, in this order, one TextView each.
        assertEquals("Clear examples|A bit fast|", texts(remarkList));
        String screen = texts(remarks.getWindow().getDecorView());
        assertTrue(screen, screen.startsWith("View remark|") && screen.contains("|Section A|1|"));   // the toolbar on top, then the header
    }
}
