/*
 * Follows the leave flows reached through the dashboard's drawer for a student and for a faculty
 * member, driven through real views and checked against the server's leaves rows. openLeaves signs
 * the user in, runs the queued background services by hand and opens drawer entry 16; the student
 * test then walks the apply form, the planning calendar and the summary before reading the leave
 * back on My leaves, its history card and its detail calendar. The faculty test picks a section
 * through three cascading spinners and opens one student's leave history. idle waits in real time
 * and then advances the looper's clock, while waitFor polls until a condition holds.
 */
package com.norlemex.classroom.faculty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.ApplyLeaveActivity;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.activities.FacultyStudentLeaveHistoryActivity;
import com.norlemex.classroom.activities.StudentLeaveDetailActivity;
import com.norlemex.classroom.activities.StudentLeaveHistoryActivity;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.CalendarDao;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.CalendarBinding;
import com.norlemex.classroom.databinding.ParameterBaseBinding;
import com.norlemex.classroom.databinding.SpinnerFormBinding;
import com.norlemex.classroom.model.CalendarDay;
import com.norlemex.classroom.model.DrawerMenuItem;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.server.Store;
import com.norlemex.classroom.services.FetchBatchService;
import com.norlemex.classroom.services.FetchMyAcademicPatternService;
import com.norlemex.classroom.utilities.ResourceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

// The leave jobs that start from the dashboard's drawer entry 16: the student applies for a leave
// (form with an attachment, planning calendar, summary); the faculty lists the section's students
// with leaves and opens one student's leaves.
@RunWith(RobolectricTestRunner.class)
public class LeaveDashboardJobsTest {

    /**
     * The Robolectric application, used to start the login fetch services and to read the queue of
     * services they start.
     */
    private Application app;
    /**
     * Kept so the student test can pause and resume the dashboard, which makes My leaves reload.
     */
    private ActivityController<DashBoardActivity> dashboardController;

    @Before
    public void setUp() throws Exception {
        ClassroomServer.startAsProxy();
        app = RuntimeEnvironment.getApplication();
        // Granting these permissions up front lets the screens' permission checks pass without a
        // request prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    @Test
    public void studentAppliesWithAnAttachmentThroughPlanningAndSummary() throws Exception {
        // The student signs in and the leave screen opens; the apply button is taken from the
        // dashboard's active fragment.
        DashBoardActivity dashboard = openLeaves("1001", "5001", "STF");
        shadowOf(dashboard).clearNextStartedActivities();
        dashboard.getActiveFragment().getView().findViewById(R.id.applyLeavefab).performClick();
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        Spinner types = apply.findViewById(R.id.spinnerLeaveType);
        // The type spinner is filled from a fetch, so the wait needs more than one entry before
        // item 1 can be chosen.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() > 1);
        Button next = button(apply.getWindow().getDecorView(), ResourceUtils.getString(R.string.next));

        types.setSelection(1);
        idle();
        ((EditText) apply.findViewById(R.id.edtLeaveMessage)).setText("Doctor advised two days rest");
        // The subject is still empty, so this tap must raise the enterSubject alert instead of
        // moving to the next page.
        next.performClick();
        idle();
        // an empty subject is refused
        assertEquals(ResourceUtils.getString(R.string.enterSubject), dialogText(R.id.tvMessage));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        ((EditText) apply.findViewById(R.id.edtLeaveSubject)).setText("Fever and cold");

        // A small file is written under Download so the URI handed back as the pick points to a
        // real file; only its name, medical-note.pdf, is expected in the store.
        File note = new File(Environment.getExternalStorageDirectory(), "Download/medical-note.pdf");
        note.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(note)) {
            out.write("%PDF-1.4 medical certificate".getBytes());
        }
        shadowOf(apply).clearNextStartedActivities();
        apply.findViewById(R.id.btnFileAttach).performClick();
        // The attach button starts a picker; the file's URI is delivered back as its RESULT_OK
        // result, as a picker would return it.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(note)));
        idle();
        next.performClick();
        idle();

        // the planning calendar: each of the next four months' pages holds that month's days; two
        // days of the fourth
        TextView selected = apply.findViewById(R.id.tv_no_of_selected_days);
        ViewPager months = apply.findViewById(R.id.calendar_pager);
        // one page a month of the semester (Semester II), and no month's cells stored past the last
        JsonObject semester = ClassroomServer.store().byId("semesters", "32");
        // One page per month, start and end months included: a semester from January to June gives
        // 5 + 1 = 6 pages.
        int pages = (int) ChronoUnit.MONTHS.between(YearMonth.from(LocalDate.parse(Store.s(semester, "startDate"))),
                YearMonth.from(LocalDate.parse(Store.s(semester, "endDate")))) + 1;
        assertEquals(pages, months.getAdapter().getCount());
        // Pages are numbered from zero, so index pages is one past the last page and must have no
        // stored cells.
        assertTrue("cells stored past the last month", new CalendarDao().getDatesByMonth(pages).isEmpty());
        String shownMonth = null;
        for (int k = 0; k < 4; k++) {
            apply.findViewById(R.id.iBtn_next_month).performClick();
            idle();
            shownMonth = ((TextView) apply.findViewById(R.id.tv_selected_month)).getText().toString();
            // The month header is parsed case-insensitively as "MMM yyyy" in US English, so an
            // upper-case header such as a three-letter month and a year still parses.
            YearMonth shown = YearMonth.parse(shownMonth, new DateTimeFormatterBuilder().parseCaseInsensitive()
                    .appendPattern("MMM yyyy").toFormatter(Locale.US));
            int days = 0;
            for (CalendarDay day : new CalendarDao().getDatesByMonth(months.getCurrentItem())) {
                // Stored dates are matched on the pattern MM-..-yyyy; for a February of a leap
                // year the pattern is 02-..-<year> and 29 cells must match, one per day of the
                // month.
                if (day.getDatesToSelect().matches(String.format(Locale.US, "%02d-..-%d", shown.getMonthValue(), shown.getYear()))) {
                    days++;
                }
            }
            assertEquals(shownMonth, shown.lengthOfMonth(), days);
        }
        Fragment month = ((androidx.fragment.app.FragmentStatePagerAdapter) months.getAdapter()).getItem(months.getCurrentItem());
        RecyclerView grid = month.getView().findViewById(R.id.recycler_month_calendar);
        // a day's number reads against its cell
        View cell = grid.getChildAt(10);
        assertTrue(contrasting(((TextView) cell.findViewById(R.id.textview)).getCurrentTextColor(), ((ColorDrawable) cell.getBackground()).getColor()));
        List<String> marksDue = new ArrayList<>();
        // Days 10 to 25 with click listeners are tapped until the counter reads 2; each is
        // recorded as its number and the full-day drawable's id, the same form the detail calendar
        // is read in later.
        for (int i = 0; i < grid.getChildCount() && !"2".equals(selected.getText().toString()); i++) {
            TextView day = grid.getChildAt(i).findViewById(R.id.textview);
            int number = Integer.parseInt(day.getText().toString());
            if (number >= 10 && number <= 25 && day.hasOnClickListeners()) {
                marksDue.add(number + " " + R.drawable.ic_selected_leave_date_circle);
                day.performClick();
                idle();
            }
        }
        assertEquals("2", selected.getText().toString());
        // each tapped day shows its mark at once, a full day and a half day (long press, "Pre lunch") alike
        int marked = ResourceUtils.getThemeColor(apply, R.attr.calendarSelectedDateBackground);
        // The marked colour must differ from the plain cell colour, otherwise the background
        // checks below could not tell marked cells apart.
        assertTrue(marked != ResourceUtils.getThemeColor(apply, R.attr.calendarColor));
        String half = null;
        for (int i = 0; i < grid.getChildCount() && half == null; i++) {
            TextView day = grid.getChildAt(i).findViewById(R.id.textview);
            int number = Integer.parseInt(day.getText().toString());
            // Only a day not already marked is long-pressed; choosing Pre lunch adds half a day,
            // taking the counter from 2 to 2.5.
            if (number >= 10 && number <= 25 && day.hasOnClickListeners() && ((ColorDrawable) grid.getChildAt(i).getBackground()).getColor() != marked) {
                half = day.getText().toString();
                marksDue.add(half + " " + R.drawable.ic_sunrise);
                day.performLongClick();
                idle();
                pickMenuItem("Pre lunch");
                idle();
            }
        }
        assertEquals("2.5", selected.getText().toString());
        int marks = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View dayCell = grid.getChildAt(i);
            TextView day = dayCell.findViewById(R.id.textview);
            int number = Integer.parseInt(day.getText().toString());
            if (day.hasOnClickListeners() && number >= 10 && number <= 25 && ((ColorDrawable) dayCell.getBackground()).getColor() == marked) {
                marks++;
            }
        }
        // Two full days and one half day give three marked cells.
        assertEquals(3, marks);
        next.performClick();
        idle();
        // the summary, whose button now submits the leave
        assertEquals(ResourceUtils.getString(R.string.submit1), next.getText().toString());
        next.performClick();
        // Submitting ends the apply screen with RESULT_OK once the server has accepted the leave.
        waitFor(() -> shadowOf(apply).getResultCode() == Activity.RESULT_OK);

        JsonObject leave = null;
        // If several rows had the subject, the last one would win; this run adds exactly one.
        for (JsonObject row : ClassroomServer.store().where("leaves", "studentId", "1001")) {
            if ("Fever and cold".equals(Store.s(row, "subject"))) {
                leave = row;
            }
        }
        assertEquals("Doctor advised two days rest", Store.s(leave, "reason"));
        assertEquals("medical-note.pdf", Store.s(leave, "file"));
        // ISO dates compare as strings in date order, so this shows the leave spans more than one
        // day.
        assertTrue(Store.s(leave, "fromDate").compareTo(Store.s(leave, "toDate")) < 0);
        // back on My leaves, which reloads when it shows again
        dashboardController.pause().resume();
        View myLeaves = dashboard.getActiveFragment().getView();
        waitFor(() -> texts(myLeaves).contains("Medical Leave"));
        assertTrue(texts(myLeaves).toString(), texts(myLeaves).contains("Medical Leave"));
        // the chart's toggle reads against its ground
        CheckBox toggle = myLeaves.findViewById(R.id.cb_toggle_pie_value);
        // getCurrent gives the drawable the toggle's background shows in its present state, which
        // must be a plain colour contrasting with the text.
        assertTrue(contrasting(toggle.getCurrentTextColor(), ((ColorDrawable) toggle.getBackground().getCurrent()).getColor()));
        // the days are of the month whose name the calendar showed
        assertEquals(shownMonth, LocalDate.parse(Store.s(leave, "fromDate")).format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)).toUpperCase(Locale.US));
        // the half day counts as a half in My leaves and on the leave's history card
        assertTrue(texts(myLeaves).toString(), texts(myLeaves).contains("2.5 Days"));
        shadowOf(dashboard).clearNextStartedActivities();
        myLeaves.findViewById(R.id.layoutPieLabel).performClick();
        Activity history = Robolectric.buildActivity(StudentLeaveHistoryActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        waitFor(() -> card(history, "Subjects : Fever and cold") != null);
        assertTrue(texts(card(history, "Subjects : Fever and cold")).contains("Days : 2.5"));
        shadowOf(history).clearNextStartedActivities();
        card(history, "Subjects : Fever and cold").performClick();
        Activity detail = Robolectric.buildActivity(StudentLeaveDetailActivity.class,
                shadowOf(history).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("Lakshmi"));
        // the detail's calendar icon shows the leave's month, its full days circled and the half day's sunrise
        ParameterBaseBinding detailBinding = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        // The detail binding's second image opens the calendar dialog; the wait ends once the
        // dialog holds the month grid.
        detailBinding.secondImage.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_month_calendar) != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(shownMonth));
        RecyclerView leaveMonth = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_month_calendar);
        List<String> marksShown = new ArrayList<>();
        for (int i = 0; i < leaveMonth.getChildCount(); i++) {
            // Each cell's first child is the day's text view, and its background carries the mark.
            TextView day = (TextView) ((ViewGroup) leaveMonth.getChildAt(i)).getChildAt(0);
            for (int art : new int[] {R.drawable.ic_selected_leave_date_circle, R.drawable.ic_sunrise, R.drawable.ic_sunset}) {
                // Drawables loaded from the same resource share one ConstantState, so comparing
                // states tells which mark a day carries.
                if (day.getBackground() != null && day.getBackground().getConstantState() == detail.getDrawable(art).getConstantState()) {
                    marksShown.add(day.getText() + " " + art);
                }
            }
        }
        // Both lists hold "day drawable-id" entries, so the comparison checks the marked days, the
        // kind of each mark and their order.
        assertEquals(marksDue, marksShown);
        // its month arrows are drawn black
        CalendarBinding calendar = DataBindingUtil.getBinding(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP), calendar.btnPreviousMonth.getColorFilter());
    }

    @Test
    public void facultyListsTheSectionsStudentsAndOpensOnesLeaves() throws Exception {
        // a leave Asha withdrew counts nowhere
        JsonObject withdrawn = new JsonObject();
        withdrawn.addProperty("studentId", "1001");
        withdrawn.addProperty("leaveTypeId", "1");
        withdrawn.addProperty("subject", "Withdrawn trip");
        withdrawn.addProperty("fromDate", LocalDate.now().plusDays(5).toString());
        withdrawn.addProperty("toDate", LocalDate.now().plusDays(5).toString());
        withdrawn.addProperty("status", "W");
        // The withdrawn leave is inserted before the faculty screen is built, so it is present in
        // the first fetch.
        ClassroomServer.store().insert("leaves", withdrawn);
        // The faculty member signs in; the third argument chooses the batch fetch service instead
        // of the student's pattern service.
        DashBoardActivity dashboard = openLeaves("2001", "2001", "FTL");
        // the pending list's filters say what they keep
        assertEquals(ResourceUtils.getString(R.string.tatInProgress), ((CheckBox) dashboard.findViewById(R.id.cbTatInProgress)).getText().toString());
        TabLayout tabs = dashboard.findViewById(R.id.tabLeaveManager);
        // Tab 1 is the list of section students with leaves, shown once the tab change has
        // settled.
        tabs.getTabAt(1).select();
        idle();
        // findBinding walks up from the spinner to its binding root, giving the three spinners and
        // the list of that form.
        SpinnerFormBinding form = DataBindingUtil.findBinding(dashboard.findViewById(R.id.spBatch));
        // Each spinner fills the next: item 1 of the first, then the last item of the second,
        // then, once it has loaded, item 1 of the third.
        form.spinnerFirst.setSelection(1);
        idle();
        form.spinnerSecond.setSelection(form.spinnerSecond.getAdapter().getCount() - 1);
        waitFor(() -> form.spinnerThird.getAdapter() != null && form.spinnerThird.getAdapter().getCount() > 1);
        form.spinnerThird.setSelection(1);
        RecyclerView students = form.recyclerInclude.list;
        waitFor(() -> students.getAdapter() != null && students.getChildCount() > 0);

        View asha = null;
        // The student's row is found by name; if several rows matched, the last would be used.
        for (int i = 0; i < students.getChildCount(); i++) {
            if (texts(students.getChildAt(i)).contains("Asha Rao")) {
                asha = students.getChildAt(i);
            }
        }
        shadowOf(dashboard).clearNextStartedActivities();
        asha.performClick();
        Activity history = Robolectric.buildActivity(FacultyStudentLeaveHistoryActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(history.getWindow().getDecorView()).contains("Family function"));
        assertTrue(texts(history.getWindow().getDecorView()).contains(ResourceUtils.getString(R.string.pending) + " (1)"));
        assertFalse(texts(history.getWindow().getDecorView()).contains("Withdrawn trip"));
        // the chart shows the count of the one pending leave
        PieChart chart = history.findViewById(R.id.pieChartLeaves);
        // The chart's values sum to 1, the one pending leave, so the withdrawn leave adds nothing.
        assertEquals(1f, chart.getData().getYValueSum(), 0f);
        // the card's top line reads the time of applying and opens the leave's sheet, with no loading box left over it
        ViewPager pager = history.findViewById(R.id.viewPager);
        LeaveHistoryFragment card = (LeaveHistoryFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The time of applying reads like 9:05AM or 11:30PM, hours without a leading zero and AM
        // or PM with no space.
        assertTrue(card.binding.tvLeaveTimeValue.getText().toString().matches("\\d{1,2}:\\d{2}[AP]M"));
        card.binding.tvLeaveTimeValue.performClick();
        idle();
        // The sheet is a DialogFragment added to the card's child manager under the tag
        // "LeaveHistoryModule".
        Dialog sheet = ((DialogFragment) card.getChildFragmentManager().findFragmentByTag("LeaveHistoryModule")).getDialog();
        waitFor(() -> texts(sheet.getWindow().getDecorView()).contains("Sister's wedding"));
        idle();
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("2"));
        // The sheet must still be the latest dialog, so no loading dialog was opened after it.
        assertEquals(sheet, ShadowDialog.getLatestDialog());
    }

    /** Signs the user in as login does, starts the dashboard and its background fetches, opens entry 16. */
    private DashBoardActivity openLeaves(String id, String refId, String type) throws Exception {
        // The user row is saved before the services run and before the dashboard is built, since
        // both read it.
        new UserDao().saveUser(new Member(id, refId, "Test", "User", "user@school.example", "", type, "1", "user@school.example"));
        AppPreferences.putString("user_type", type);
        // login starts the fetch of the user's batches and patterns
        app.startService(new Intent(app, "STF".equals(type) ? FetchMyAcademicPatternService.class : FetchBatchService.class));
        dashboardController = null;
        // Three passes run every queued service synchronously, since a service can queue others:
        // IntentServices through handleIntent, any other service through create and startCommand.
        for (int pass = 0; pass < 3; pass++) {
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                Class<?> service = Class.forName(next.getComponent().getClassName());
                if (IntentService.class.isAssignableFrom(service)) {
                    Robolectric.buildIntentService(service.asSubclass(IntentService.class), next).create().handleIntent();
                } else {
                    Robolectric.buildService(service.asSubclass(Service.class), next).create().startCommand(0, 1);
                }
            }
            idle();
            if (dashboardController == null) {
                // The dashboard is built once, after the first pass, and the later passes run the
                // services it starts.
                dashboardController = Robolectric.buildActivity(DashBoardActivity.class).setup();
            }
        }
        // The drawer's menu is the first ExpandableListView in the dashboard's window.
        ExpandableListView menu = find(dashboardController.get().getWindow().getDecorView(), ExpandableListView.class).get(0);
        ExpandableListAdapter entries = menu.getExpandableListAdapter();
        for (int g = 0; g < entries.getGroupCount(); g++) {
            if (((DrawerMenuItem) entries.getGroup(g)).getId() == 16) {
                // The group's index is turned into a packed position and then a flat list
                // position, which performItemClick needs.
                menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0);
            }
        }
        idle();
        return dashboardController.get();
    }

    /** Two colours a reader tells apart: their grey levels lie at least half the scale apart. */
    private static boolean contrasting(int one, int two) {
        // White (255) against black (0) differs by 255 and passes; white against a grey of 128
        // differs by 127 and fails.
        return Math.abs(grey(one) - grey(two)) >= 128;
    }

    private static int grey(int colour) {
        // Red, green and blue are weighted 299, 587 and 114 per thousand; pure red gives 255 × 299
        // / 1000 = 76 after integer division.
        return (Color.red(colour) * 299 + Color.green(colour) * 587 + Color.blue(colour) * 114) / 1000;
    }

    private static String dialogText(int id) {
        // The text is read from the latest dialog, so it must be called while that dialog is the
        // one just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Picks the item of the shown popup menu that reads the title. */
    private static void pickMenuItem(String title) {
        // A popup menu is drawn in its own window, so every window root that WindowManagerGlobal
        // knows is searched for its list.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            for (android.widget.ListView list : find(windows.getRootView(name), android.widget.ListView.class)) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (texts(list.getChildAt(i)).contains(title)) {
                        // performItemClick is given the row, its position and its item id, as a
                        // real tap on the row would.
                        list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                        return;
                    }
                }
            }
        }
        // No shown list in any window had a row with the title.
        throw new AssertionError("no menu item " + title);
    }

    /** The history card (a row of any tab's list) that shows the text. */
    private static View card(Activity history, String text) {
        // All lists in the window are searched, so the card is found whichever tab holds it; null
        // lets waitFor keep polling.
        for (RecyclerView list : find(history.getWindow().getDecorView(), RecyclerView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    private static Button button(View root, String text) {
        // The label must match exactly, and the first matching button in depth-first order is
        // returned.
        for (Button button : find(root, Button.class)) {
            if (text.contentEquals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        for (TextView text : find(view, TextView.class)) {
            // Unlike a visibility-checked search, hidden text views are included and texts are not
            // trimmed.
            found.add(text.getText().toString());
        }
        return found;
    }

    private static void idle() throws InterruptedException {
        // past the calendar's 400 ms single-tap delay and the double-tap window
        Thread.sleep(450);
        // After the real pause, the looper's clock is moved 500 ms forward so the delayed posts
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // It polls at most 200 times, 50 ms apart, about ten seconds in all; a timeout does not
        // fail here, the caller's next assertion does.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
