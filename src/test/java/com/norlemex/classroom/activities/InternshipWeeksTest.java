/*
 * Runs the mentor's screens as real Robolectric activities against a ClassroomServer started for
 * each test. The test builds each screen from the intent the previous one started, which it reads
 * back through the application shadow. Server replies come back asynchronously, so the helpers
 * pump the main looper in short virtual steps with real sleeps between them and poll for a view or
 * a store row. Assertions read both the view tree, found by text or by tag, and the server's store
 * directly.
 */
package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.norlemex.classroom.R;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.InternshipBinding;
import com.norlemex.classroom.databinding.InternshipFeedbackBaseBinding;
import com.norlemex.classroom.databinding.SubjectPagerBaseBinding;
import com.norlemex.classroom.faculty.ExternalMentorFeedbackFragment;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.model.WeeklyReview;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

// The external mentor opens an intern's details from the intern list: a tab per week of the project
// so far with the mentors' remarks; the strip's arrow opens all weeks' feedback; a week's remark
// opens that week's rating, which the server stores (not without a remark) and the details show
// again; the strip opens the log book, which shows the picked day's objectives and tasks that the
// server holds. Each control tapped has a size on the default screen.
@RunWith(RobolectricTestRunner.class)
public class InternshipWeeksTest {

    /**
     * Kept so that shadowOf(app) can report which activity a tap started without launching it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Started before each test and stopped in tearDown, so no server outlives a test.
        ClassroomServer.startAsProxy();
        // Saved before any activity is built; the member's type and the user_type preference are
        // both EXM.
        new UserDao().saveUser(new Member("3501", "3501", "Asha", "Rao", "mentor@company.example", "", "EXM", "1",
                "mentor@company.example"));
        AppPreferences.putString("user_type", "EXM");
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    @Test
    public void mentorRatesAWeekOfAnInternAndSeesItAgain() throws Exception {
        Intent intern = internFromTheList();
        // Kept as an intent so the same details screen can be rebuilt later to check what the
        // server returns.
        FacultyInternDetailsActivity details = openDetails(intern);
        Fragment internship = details.getSupportFragmentManager().findFragmentById(R.id.frameLayoutContainer);
        InternshipBinding binding = DataBindingUtil.getBinding(internship.getView());
        // the project began two weeks ago: weeks 1 to 3, week 1 with its seeded remark
        assertEquals(3, binding.viewPager.getAdapter().getCount());
        assertTrue(shows(internship.getView(), "Good start"));

        // Views have zero size until a layout pass runs, and assertTappable would fail on them.
        layOut();
        assertTappable(binding.bottomSheetUpImage);
        binding.bottomSheetUpImage.performClick();
        // getNextStartedActivity only returns the recorded intent. The extra must hold one entry
        // per tab, which is 3 here.
        Intent weekly = shadowOf(app).getNextStartedActivity();
        assertEquals(WeeklyIntershipFeedbackActivity.class.getName(), weekly.getComponent().getClassName());
        assertEquals(3, weekly.getParcelableArrayListExtra("weeklyInternshipFeedback").size());

        // Index 2 is the third tab; page() finds its fragment by the week number 3 carried in its
        // arguments.
        binding.viewPager.setCurrentItem(2);
        // The page's fragment is created only after the pager settles, so this polls for up to 5
        // s.
        idleUntil(() -> page(internship, 3) != null, 5000);
        layOut();
        InternshipFeedbackBaseBinding week = DataBindingUtil.getBinding(page(internship, 3).getView());
        assertTappable(week.mentorRemarkInclude.tvRemarks);
        week.mentorRemarkInclude.tvRemarks.performClick();
        Intent rate = shadowOf(app).getNextStartedActivity();
        // The default of 0 makes a missing extra fail the check instead of passing by accident.
        assertEquals(3, rate.getIntExtra("weekNo", 0));
        // Built from the captured intent, because the tap only recorded the start.
        ExternalMentorWeeklyFeedbackInternshipActivity form =
                Robolectric.buildActivity(ExternalMentorWeeklyFeedbackInternshipActivity.class, rate).setup().get();
        // The first child of the content frame is the data-binding root of the form.
        SubjectPagerBaseBinding pager = DataBindingUtil.getBinding(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
        // Visits every page so each feedback fragment gets a view, then clicks rb_meet in each one
        // that currently has a view.
        for (int i = 0; i < pager.viewPager.getAdapter().getCount(); i++) {
            pager.viewPager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : form.getSupportFragmentManager().getFragments()) {
                if (f instanceof ExternalMentorFeedbackFragment && f.getView() != null) {
                    f.getView().findViewById(R.id.rb_meet).performClick();
                }
            }
        }
        // the send control, with no remark typed, is refused
        layOut();
        // Layout again so the send control has a size before it is tapped.
        assertTappable(pager.layoutRoot);
        pager.layoutRoot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please enter remark"));
        // No EXT row for week 3 shows that the refusal happened before any request reached the
        // server.
        assertEquals(null, review("3"));
        // Dismissed so that the next send is not stacked under the refusal dialog.
        ShadowDialog.getLatestDialog().dismiss();
        pager.editText.setText("Keeps good notes");
        pager.layoutRoot.performClick();
        // Storing the review goes through the server, so this waits for up to 15 s; the message at
        // the next line prints the whole row if the comment differs.
        idleUntil(() -> review("3") != null, 15000);
        assertEquals(String.valueOf(review("3")), "Keeps good notes", Store.s(review("3"), "comment"));
        assertEquals("3", Store.s(review("3"), "Confidence"));

        // A fresh details screen from the same intent proves the remark is read back from the
        // server and not kept in the old screen.
        FacultyInternDetailsActivity again = openDetails(intern);
        Fragment shown = again.getSupportFragmentManager().findFragmentById(R.id.frameLayoutContainer);
        ((InternshipBinding) DataBindingUtil.getBinding(shown.getView())).viewPager.setCurrentItem(2);
        idleUntil(() -> shows(shown.getView(), "Keeps good notes"), 5000);
        assertTrue(shows(shown.getView(), "Keeps good notes"));
    }

    @Test
    public void logBookFromTheDetailsShowsTheDaysEntries() throws Exception {
        // An ISO yyyy-MM-dd string, which is the same form day() compares with
        // LogDate.getIsoDate().
        String weekAgo = java.time.LocalDate.now().minusDays(7).toString();
        JsonObject task = new JsonObject();
        task.addProperty("studentId", "1001");
        task.addProperty("projectId", "1");
        task.addProperty("date", weekAgo);
        task.addProperty("task", "Surveyed twenty shoppers");
        // Inserted before the details open, so the log book's request for that day can find the
        // task.
        ClassroomServer.store().insert("internshipTasks", task);
        FacultyInternDetailsActivity details = openDetails(internFromTheList());
        Fragment internship = details.getSupportFragmentManager().findFragmentById(R.id.frameLayoutContainer);
        InternshipBinding binding = DataBindingUtil.getBinding(internship.getView());
        layOut();
        assertTappable(binding.openWeeklyBottomSheet);
        binding.openWeeklyBottomSheet.performClick();
        // The log book is built from the intent the strip started.
        ActivityLogBook logBook = Robolectric.buildActivity(ActivityLogBook.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // the book opens on today, whose entry the server holds
        View content = logBook.findViewById(android.R.id.content);
        idleUntil(() -> shows(content, "Interviewed two store managers"), 15000);
        assertTrue(shows(content, "Interviewed two store managers"));
        assertTrue(shows(content, "Map the loyalty scheme's touch points"));
        layOut();   // the day's entries get their full height: the page scrolls, not a strip of it
        View entries = logBook.findViewById(R.id.scrollContainer);
        // The message prints both heights so a failure shows how much of the content was cut off.
        assertTrue(entries.getHeight() + " < " + ((ViewGroup) entries).getChildAt(0).getHeight(), entries.getHeight() >= ((ViewGroup) entries).getChildAt(0).getHeight());

        // today's cell taps itself again a moment after it opens: its second reply lands first
        idleUntil(() -> false, 1500);
        // a day of the week before, picked in its week row
        ViewPager weeks = logBook.findViewById(R.id.viewPagerWeeks);
        // One page back is the previous week's row.
        weeks.setCurrentItem(weeks.getCurrentItem() - 1);
        // Waits until the cell both exists and is shown, because assertTappable needs a visible
        // cell.
        idleUntil(() -> day(content, weekAgo) != null && day(content, weekAgo).isShown(), 5000);
        assertTappable(day(content, weekAgo));
        day(content, weekAgo).performClick();
        idleUntil(() -> shows(content, "Surveyed twenty shoppers"), 15000);
        assertTrue(shows(content, "Surveyed twenty shoppers"));
        // The earlier day's text must be gone, so the screen shows only the picked day's entries.
        assertFalse(shows(content, "Interviewed two store managers"));
    }

    // a control the user taps has a size on the default screen
    private static void assertTappable(View view) {
        // isShown needs every ancestor visible, and a non-zero size needs a layout pass to have
        // run.
        assertTrue(view + " is " + view.getWidth() + "x" + view.getHeight(), view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
    }

    private static void layOut() {
        // Moves the main looper 100 ms of virtual time ahead, which runs pending layout and posted
        // work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Depth-first search that returns the first view tagged with a LogDate whose ISO date is
     * equal, or null when there is none.
     */
    private static View day(View view, String isoDate) {
        if (view.getTag() instanceof ActivityLogBook.LogDate && isoDate.equals(((ActivityLogBook.LogDate) view.getTag()).getIsoDate())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = day(((ViewGroup) view).getChildAt(i), isoDate);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // the mentor's home lists the interns; a row's arrow starts the intern's details
    private Intent internFromTheList() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // The list is filled from the server, so this waits for at least one row.
        idleUntil(() -> list(dashboard) != null && list(dashboard).getChildCount() > 0, 15000);
        layOut();
        // Cleared so that the next read returns the intent started by this tap and not one left
        // from the dashboard's setup.
        shadowOf(app).clearNextStartedActivities();
        View next = list(dashboard).getChildAt(0).findViewById(R.id.ivGotoNext);
        assertTappable(next);
        next.performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Waits until the container's fragment shows a "Week 1" text. It returns even on timeout, and
     * the caller's own assertions then fail.
     */
    private FacultyInternDetailsActivity openDetails(Intent intern) throws Exception {
        FacultyInternDetailsActivity details = Robolectric.buildActivity(FacultyInternDetailsActivity.class, intern).setup().get();
        idleUntil(() -> {
            Fragment f = details.getSupportFragmentManager().findFragmentById(R.id.frameLayoutContainer);
            return f != null && f.getView() != null && shows(f.getView(), "Week 1");
        }, 15000);
        return details;
    }

    private static RecyclerView list(DashBoardActivity dashboard) {
        // Null until the active fragment has created its view, which lets the polling condition
        // retry.
        View view = dashboard.getActiveFragment().getView();
        return view == null ? null : view.findViewById(R.id.list);
    }

    /**
     * Matches week numbers against getReviewId of the parcelled week and skips fragments that have
     * no view yet.
     */
    private static Fragment page(Fragment internship, int weekNo) {
        for (Fragment f : internship.getChildFragmentManager().getFragments()) {
            WeeklyReview week = f.getArguments() == null ? null : f.getArguments().getParcelable("week");
            if (week != null && week.getReviewId() == weekNo && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * Returns the first review of internship 1 for the given week whose "by" field is EXT,
     * comparing the week as a string, or null when there is none.
     */
    private static JsonObject review(String weekNo) {
        for (JsonObject review : ClassroomServer.store().where("weeklyReviews", "internshipId", "1")) {
            if (weekNo.equals(Store.s(review, "week")) && "EXT".equals(Store.s(review, "by"))) {
                return review;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; a substring does
     * not match.
     */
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

    /**
     * Returns as soon as the condition holds or the deadline passes, and it does not fail on
     * timeout, so callers check afterwards. Each turn moves virtual time 25 ms and sleeps 25 ms
     * for real so that server threads can reply; a 5000 ms limit allows at most about 200 turns.
     */
    private static void idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }
}
