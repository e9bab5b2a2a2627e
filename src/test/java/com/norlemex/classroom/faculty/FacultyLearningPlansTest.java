/*
 * Drives the faculty's learning-plan screens under Robolectric against ClassroomServer running as
 * a proxy, then checks both what the views show and which rows landed in the server's store. Every
 * screen is built by hand: openSubject hosts SubjectDetailFragment in a plain AppCompatActivity,
 * and each later screen is rebuilt from the intent the previous one started, taken from the
 * started-activity queue of the application or of the launching activity. Asynchronous work is
 * driven by waitFor, which keeps idling the main looper until a condition holds. layout forces a
 * fixed 480×1600 measure so that row views exist and positions can be compared. Each test relies
 * on setUp having dropped the shared database and saved the signed-in faculty member first.
 */
package com.norlemex.classroom.faculty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.DashBoardActivity;
import com.norlemex.classroom.activities.FacultySessionPlanActivity;
import com.norlemex.classroom.activities.FacultyViewCreatedLpsActivity;
import com.norlemex.classroom.activities.LPCreationActivity;
import com.norlemex.classroom.activities.LPsAllocationActivity;
import com.norlemex.classroom.activities.LateSubmissionDetailActivity;
import com.norlemex.classroom.activities.ViewFacultyLPsActivity;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.AbstractSearchBinding;
import com.norlemex.classroom.databinding.AllocationBaseBinding;
import com.norlemex.classroom.databinding.AllocationBinding;
import com.norlemex.classroom.databinding.LearningPlanUploadBaseBinding;
import com.norlemex.classroom.databinding.MarksEvaluationBinding2;
import com.norlemex.classroom.databinding.PagerBinding;
import com.norlemex.classroom.databinding.SearchableListBaseBinding;
import com.norlemex.classroom.databinding.SubjectDetailBaseBinding;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.server.Store;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database.DatabaseHelper;
import com.norlemex.classroom.view.LpSectionDialog;
import com.norlemex.classroom.view.RelevanceTopicSheet;
import com.norlemex.classroom.view.StudentGroupLpsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The faculty's learning plans from the subject screen that My subject opens (subject 41 of the seed
 * data, as SubjectsFragment hands it on): the session plan, the section's LP lists, creating an LP,
 * allocating it, and a late submission's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class FacultyLearningPlansTest {

    /**
     * The Robolectric application, used for string lookups and for the queue of activities started
     * through it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The proxy must be running before any screen is built, because screens fetch as soon as
        // they are created; tearDown stops it so the next test starts again from the server's
        // initial rows.
        ClassroomServer.startAsProxy();
        app = RuntimeEnvironment.getApplication();
        // The old handle is closed before the field is cleared, so it is not left open while the
        // next access opens a new database.
        if (DatabaseHelper.sharedDatabase != null) DatabaseHelper.sharedDatabase.close();
        DatabaseHelper.sharedDatabase = null;   // the last test's database
        // This is the user row the screens read as the signed-in faculty; it must be saved after
        // the database reset or it would go into the dropped database.
        new UserDao().saveUser(new Member("2001", "2001", "Lakshmi", "Iyer", "prof.iyer@school.example", "", "FTL", "1",
                "prof.iyer@school.example"));
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    @Test
    public void subjectScreenOpensTheSessionPlanWithTheSubjectsTopics() throws Exception {
        SubjectDetailBaseBinding subject = openSubject();
        subject.tvViewSessionPlan.performClick();
        FacultySessionPlanActivity plan = started(FacultySessionPlanActivity.class);
        RecyclerView topics = plan.findViewById(R.id.list);
        // The adapter is attached only once the topics have arrived from the server, so waiting
        // for it waits for the fetch.
        waitFor(() -> topics.getAdapter() != null);

        assertEquals(2, topics.getAdapter().getItemCount());
        // RecyclerView creates its row views only during layout, so the list is laid out before
        // its texts are collected.
        String shown = texts(layout(topics)).toString();
        assertTrue(shown, shown.contains("Marketing mix") && shown.contains("Segmentation") && !shown.contains("Journal entries"));
        // Marketing mix has one assignment (Brand audit, 1 h 30 min) and no presentation
        assertTrue(shown, shown.contains("Assignment: 1") && shown.contains("Presentation: 0") && shown.contains("Average Completion Time: 1.5 hrs"));
    }

    @Test
    public void sectionLpTypeOpensThatSectionsLpsOfTheSubjectOnly() throws Exception {
        SubjectDetailBaseBinding subject = openSubject();
        layout(subject.subjectCard.recyclerSectionInLp).getChildAt(0).performClick();
        // Idling lets the tap's fragment transaction commit, so the sheet can be found in the
        // fragment manager on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        // host is the activity openSubject built, so the sheet is added to that activity's
        // fragment manager.
        LpSectionDialog sheet = (LpSectionDialog) host.getSupportFragmentManager().findFragmentByTag("show");
        RecyclerView types = sheet.requireView().findViewById(R.id.sectionList);
        waitFor(() -> types.getAdapter() != null);
        layout(types).getChildAt(0).performClick();   // Assignment

        ViewFacultyLPsActivity lps = started(ViewFacultyLPsActivity.class);
        // started has already waited out the first loading dialog; this waits again until the
        // latest dialog, the list fetch's, has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        List<String> shown = texts(lps.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Brand audit") && shown.contains("Section A"));
        assertFalse(shown.contains("Ledger case"));   // subject 42's LP of the same section
        View section = lps.findViewById(R.id.tv_section_name);
        // top gives window y coordinates, so the list's top must be at or below the spinner's
        // bottom edge for the two not to overlap.
        assertTrue(top(lps.findViewById(R.id.list)) >= top(section) + section.getHeight());   // the list starts below its spinner
    }

    @Test
    public void createdLpsScreenCreatesAnLpAndRefusesAnEmptyTitle() throws Exception {
        FacultyViewCreatedLpsActivity list = openCreatedLps();
        // binding(list) reads the data binding of the activity's content root, which here is an
        // AllocationBinding.
        View add = ((AllocationBinding) binding(list)).fabCreateLp;
        // Same check as for the spinner: the list's top must lie at or below the add button's
        // bottom edge.
        assertTrue(top(((AllocationBinding) binding(list)).recyclerViewHorizontal.list) >= top(add) + add.getHeight());   // below the add button
        add.performClick();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        // The creation screen is built from the intent the add button started for a result, so its
        // result can later be handed back to the list with that same intent.
        LPCreationActivity create = Robolectric.buildActivity(LPCreationActivity.class, request.intent).setup().get();
        // findText matches the exact text, so this is the pager's button labelled with
        // R.string.next; the same view is tapped for every page, including the last.
        TextView next = (TextView) findText(create.getWindow().getDecorView(), app.getString(R.string.next));
        // Each page is reached through its fragment's data binding, with fragment returning the
        // first fragment of that class in the activity.
        LearningPlanUploadBaseBinding details = binding(fragment(create, LearningParameterDetailsFragment.class));
        details.etSetTopicRelevance.performClick();   // the relevant topics sheet's select-all box says so
        // Idling commits the sheet's transaction so it can be found in the details fragment's
        // child manager under its simple class name.
        shadowOf(Looper.getMainLooper()).idle();
        RelevanceTopicSheet topics = (RelevanceTopicSheet) fragment(create, LearningParameterDetailsFragment.class)
                .getChildFragmentManager().findFragmentByTag(RelevanceTopicSheet.class.getSimpleName());
        // The sheet's view is laid out first, so the select-all box has a width to check.
        CheckBox all = layout(topics.requireView()).findViewById(R.id.cbSelectAll);
        assertTrue(all.isShown() && all.getWidth() > 0);
        assertEquals(app.getString(R.string.selectAll), all.getText().toString());
        topics.dismiss();

        // With the title still empty the tap raises the alert and the pager does not move, so the
        // dialog is dismissed before the fields are filled.
        next.performClick();   // no title
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.enterLpTitle)));
        ShadowDialog.getLatestDialog().dismiss();
        details.etSetTitle.setText("Retail pricing memo");
        details.etSetDescription.setText("Price one product line");
        // This tap passes the details page, now that it has a title and a description.
        next.performClick();
        next.performClick();   // hot points: optional
        MarksEvaluationBinding2 timing = binding(fragment(create, SubmissionDetailsFragment.class));
        timing.hourText.performClick();
        Dialog hours = ShadowDialog.getLatestDialog();
        // The hours dialog's first NumberPicker is set to 2 and btnok confirms it into the hour
        // field.
        find(hours.getWindow().getDecorView(), NumberPicker.class).get(0).setValue(2);
        hours.findViewById(R.id.btnok).performClick();
        timing.evaluationSwitch.setChecked(true);   // marked on one of the LP type's parameters
        timing.marksEditText.setText("20");
        next.performClick();
        // idleFor moves the looper's clock forward 500 ms, so the delayed fetch runs without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));   // the page fetches its parameters after 450 ms
        SearchableListBaseBinding params = binding(fragment(create, SetLpEvaluationParamsFragment.class));
        RecyclerView offered = params.recyclerViewHorizontalFirst.list;
        // Two parameters are offered for the LP type; the loop then taps only the row whose text
        // reads Presentation.
        waitFor(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 2);
        // The list is laid out before its rows are walked, because before layout it has no child
        // views.
        for (int i = 0; i < layout(offered).getChildCount(); i++) {
            if (find(offered.getChildAt(i), TextView.class).stream().anyMatch(t -> "Presentation".contentEquals(t.getText()))) {
                offered.getChildAt(i).performClick();   // its id is 2, its row the second
            }
        }
        // Counting the lps rows first lets the new LP be read at index before, the first row added
        // after this point.
        int before = ClassroomServer.store().all("lps").size();
        next.performClick();   // last page: "Create"
        // The creation alert is recognised by its tvOk view; any other latest dialog fails this
        // condition and the loop keeps polling.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tvOk) != null);
        TextView ok = ShadowDialog.getLatestDialog().findViewById(R.id.tvOk);
        assertEquals(app.getString(R.string.ok), ok.getText().toString());   // the alert's only way out has its word
        ok.performClick();

        JsonObject lp = ClassroomServer.store().all("lps").get(before);
        assertEquals("Retail pricing memo", Store.s(lp, "name"));
        assertEquals("41", Store.s(lp, "subjectId"));
        List<String> paramIds = new ArrayList<>();   // each parameter posted with its id
        // where returns the evaluationParams rows of the new LP's id; only Presentation was
        // picked, so exactly its id "2" must come back.
        for (JsonObject param : ClassroomServer.store().where("evaluationParams", "lpId", Store.s(lp, "id"))) paramIds.add(Store.s(param, "paramId"));
        assertEquals(List.of("2"), paramIds);
        // 101 is the result code the creation screen ends with; it is delivered to the list with
        // the original request intent, as the framework would do.
        assertEquals(101, shadowOf(create).getResultCode());
        shadowOf(list).receiveResult(request.intent, 101, shadowOf(create).getResultIntent());
        RecyclerView lps = ((AllocationBinding) binding(list)).recyclerViewHorizontal.list;
        // The list held one LP before creation and must hold two once it has reloaded.
        waitFor(() -> lps.getAdapter().getItemCount() == 2);
        assertEquals(2, lps.getAdapter().getItemCount());
        waitFor(() -> texts(layout(lps)).contains("Retail pricing memo"));
        List<String> cards = texts(layout(lps));
        assertTrue(cards.toString(), cards.contains("Brand audit") && cards.contains("Retail pricing memo"));   // each card names its LP
    }

    @Test
    public void allocationListsTheSectionsStudentsAndStoresTheAllocation() throws Exception {
        FacultyViewCreatedLpsActivity list = openCreatedLps();
        RecyclerView lps = ((AllocationBinding) binding(list)).recyclerViewHorizontal.list;
        // The first card is Brand audit; its manage button must have a plain colour background
        // that differs from its text colour.
        TextView manage = layout(lps).getChildAt(0).findViewById(R.id.btnManageLp);   // its word is white for the LP's owner
        assertTrue(manage.getBackground() instanceof ColorDrawable && ((ColorDrawable) manage.getBackground()).getColor() != manage.getCurrentTextColor());
        layout(lps).getChildAt(0).findViewById(R.id.btnAllocate).performClick();   // Brand audit (701)
        // The allocation screen is built from the intent the allocate button started for a result.
        LPsAllocationActivity allocation = Robolectric.buildActivity(LPsAllocationActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        View next = ((PagerBinding) binding(allocation)).btnNext;
        AllocationBaseBinding timings = binding(fragment(allocation, LpTimingsAllocationFragment.class));
        // Every date is relative to today, so the picks stay in the future whenever the test runs
        // and keep allocation (tomorrow 9:00) before submission (+4 days, 17:00) before evaluation
        // (+6 days, 11:00).
        LocalDate day = LocalDate.now();
        pick(timings.tvAllocationDate, timings.tvAllocationTime, day.plusDays(1), 9);
        pick(timings.tvSubmissionDate, timings.tvSubmissionTime, day.plusDays(4), 17);
        pick(timings.tvEvaluationDate, timings.tvEvaluationTime, day.plusDays(6), 11);
        timings.edtGroupName.setText("Team A");   // Brand audit is a group LP
        View last = timings.tvEvaluationTime;   // the page scrolls its last field up above Previous and Next
        // Requesting the field's rectangle with immediate set to true scrolls the page without
        // animation, so positions can be read at once.
        last.requestRectangleOnScreen(new Rect(0, 0, 1, last.getHeight()), true);
        // The field must have a height and its bottom edge must sit at or above the top of the
        // Next button.
        assertTrue(last.getHeight() > 0 && top(last) + last.getHeight() <= top(next));
        next.performClick();

        AbstractSearchBinding students = binding(fragment(allocation, StudentLpAllocationFragment.class));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // every section's students fetched
        students.spinner.setSelection(1);   // Section A, as the faculty picks it
        RecyclerView rows = students.searchBarBinding.list;
        waitFor(() -> rows.getAdapter() != null);
        // Section A has three students; only the first two rows are then tapped, so two
        // allocations are expected.
        assertEquals(3, rows.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            layout(rows).getChildAt(i).performClick();
        }
        // The first tap leaves the student page; the next tap, on the last page, allocates.
        next.performClick();
        next.performClick();   // Allocate
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && texts(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView()).contains(app.getString(R.string.lp_allocation_success)));

        List<String> students701 = new ArrayList<>();
        // Rows are kept only if their allocateDate equals tomorrow's ISO date, which
        // LocalDate.toString gives as yyyy-MM-dd, so only this run's allocation of LP 701 is
        // counted.
        for (JsonObject row : ClassroomServer.store().where("lpAllocations", "lpId", "701")) {
            if (Store.s(row, "allocateDate").equals(day.plusDays(1).toString())) students701.add(Store.s(row, "studentId"));
        }
        assertEquals(2, students701.size());
        // Tapping OK on the success alert ends the screen, which must finish with RESULT_OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(allocation).getResultCode());
    }

    @Test
    public void lateSubmissionIsDeniedFromThePendingTabAndMovesToTheDeniedTab() throws Exception {
        // openLateDetail opens the detail from the dashboard's late-submission list and waits for
        // all three tabs to have adapters.
        LateSubmissionDetailActivity detail = openLateDetail();
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.late_submission_request).toUpperCase())
                && shown.contains("Ledger case"));
        RecyclerView pending = lateTab(detail, R.string.pending);
        assertEquals(1, pending.getAdapter().getItemCount());   // Meera's request, still pending
        // a group's request names its numbers, folds its remark under the arrow and opens the group's LPs
        View request = layout(pending).getChildAt(0);
        List<String> words = texts(request);
        assertTrue(words.toString(), words.contains(app.getString(R.string.group)) && words.contains(app.getString(R.string.lateLpRequests))
                && words.contains(app.getString(R.string.see_details)));
        // Collapsed, the remark's container has zero height; after the arrow tap and a second of
        // looper time it is laid out again and must have grown.
        assertEquals(0, request.findViewById(R.id.detailExpand).getHeight());
        request.findViewById(R.id.ivDropDownGroup).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(layout(request).findViewById(R.id.detailExpand).getHeight() > 0);
        request.findViewById(R.id.tvLableSeeDetail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The group's LPs dialog is added to the activity's fragment manager under the tag "show".
        Fragment groupLps = detail.getSupportFragmentManager().findFragmentByTag("show");
        assertTrue(String.valueOf(groupLps), groupLps instanceof StudentGroupLpsDialog);
        ((StudentGroupLpsDialog) groupLps).dismiss();
        // The allowed tab is empty, yet its deny button is looked up to prove it is hidden there.
        assertEquals(0, lateTab(detail, R.string.allowed).getAdapter().getItemCount());
        assertEquals(View.GONE, lateTabView(detail, R.string.allowed).findViewById(R.id.tvBtnDeny).getVisibility());   // deny and allow on the pending tab only
        layout(pending).getChildAt(0).performLongClick();   // selects it
        lateTabView(detail, R.string.pending).findViewById(R.id.tvBtnDeny).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((TextView) reason.findViewById(R.id.edtExemption)).setText("Past the last extension");
        // OK on the reason dialog submits the denial together with the text typed into
        // edtExemption.
        reason.findViewById(R.id.tvOk).performClick();
        // This waits for the alert confirming the denial, which is recognised by its tvOk view.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tvOk) != null);
        // The server's first late-submission row must now carry status "N" and the typed reason as
        // its feedback.
        assertEquals("N", Store.s(ClassroomServer.store().all("lateSubmissions").get(0), "status"));
        assertEquals("Past the last extension", Store.s(ClassroomServer.store().all("lateSubmissions").get(0), "feedback"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();   // the denial's alert reloads the tab
        waitFor(() -> pending.getAdapter().getItemCount() == 0);
        assertEquals(0, pending.getAdapter().getItemCount());

        // A new detail screen fetches each tab again, so this checks the server's state and not
        // only the old screen's adapters.
        detail.finish();
        LateSubmissionDetailActivity again = openLateDetail();
        assertEquals(1, lateTab(again, R.string.denied).getAdapter().getItemCount());
        assertEquals(0, lateTab(again, R.string.pending).getAdapter().getItemCount());
    }

    private LateSubmissionDetailActivity openLateDetail() throws Exception {
        // The user type is stored in preferences before the dashboard is built, because the
        // dashboard reads it while setting up.
        AppPreferences.putString("user_type", "FTL");
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        LateSubmissionFragment late = new LateSubmissionFragment();
        // The late-submission list is put into the dashboard's container with commitNow, so its
        // view exists right away.
        dashboard.getSupportFragmentManager().beginTransaction().replace(R.id.dashboardFragmentContainer, late).commitNow();
        // The application's queue is cleared so that started, called below, reads the activity the
        // row tap opens and not one the dashboard opened.
        shadowOf(app).clearNextStartedActivities();
        RecyclerView requests = find(late.requireView(), RecyclerView.class).get(0);
        waitFor(() -> requests.getAdapter() != null && requests.getAdapter().getItemCount() > 0);
        TextView subject = (TextView) findText(layout(requests).getChildAt(0), "Financial Accounting (FA202)");
        // The subject's text view must be at least as wide as the full text measured with its own
        // paint, so the name is not cut.
        assertTrue(subject.getWidth() >= subject.getPaint().measureText("Financial Accounting (FA202)"));   // shows whole
        // find walks depth-first from the row itself, so the first view with a click listener is
        // tapped, and only that one.
        for (View view : find(layout(requests).getChildAt(0), View.class)) {
            if (view.hasOnClickListeners()) {
                view.performClick();
                break;
            }
        }
        LateSubmissionDetailActivity detail = started(LateSubmissionDetailActivity.class);
        // Each of the three tabs fetches on its own, so every one must have an adapter before the
        // tests read its counts.
        for (int tab : new int[]{R.string.allowed, R.string.pending, R.string.denied}) {
            waitFor(() -> lateTab(detail, tab).getAdapter() != null);
        }
        return detail;
    }

    /** The late-submission detail's tab named by its string, as LateSubmissionDetailActivity tags it. */
    private static View lateTabView(FragmentActivity detail, int name) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof LateSubmissionFragment2 && detail.getString(name).equals(f.requireArguments().getString("tag"))) return f.requireView();
        }
        throw new AssertionError("no tab " + detail.getString(name));
    }

    /**
     * A tab's list is the first RecyclerView found depth-first in its view.
     */
    private static RecyclerView lateTab(FragmentActivity detail, int name) {
        return find(lateTabView(detail, name), RecyclerView.class).get(0);
    }

    // ---- the road and the means

    private AppCompatActivity host;

    /** The subject screen as My subject opens it for subject 41, with its cards loaded. */
    private SubjectDetailBaseBinding openSubject() throws Exception {
        // A plain AppCompatActivity hosts the fragment in android.R.id.content; commitNow creates
        // its view before the subject's details are handed to it.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SubjectDetailFragment fragment = SubjectDetailFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // onDetailsSaved is given subject 41 with its name and code, and the fragment loads that
        // subject's cards from them.
        fragment.onDetailsSaved(0, host, "41", "Marketing Management", "11", "32", "MM201");
        SubjectDetailBaseBinding b = binding(fragment);
        // The section list's adapter is attached only after the subject's data has loaded, so
        // waiting for it means the cards are ready.
        waitFor(() -> b.subjectCard.recyclerSectionInLp.getAdapter() != null);
        return b;
    }

    private FacultyViewCreatedLpsActivity openCreatedLps() throws Exception {
        // The created-LPs text on the subject card opens the screen that started then builds from
        // the queued intent.
        openSubject().subjectCard.tvCreatedText.performClick();
        return started(FacultyViewCreatedLpsActivity.class);
    }

    private <T extends Activity> T started(Class<T> type) throws Exception {
        // The intent is taken from the application's queue, so it is found whichever context
        // started it; the class check fails fast if another screen opened.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // This waits until at least one dialog has been shown and the latest has closed, which is
        // how the screen's first loading dialog is waited out; if no dialog ever shows, the wait
        // runs its full ten seconds and then goes on.
        waitFor(() -> !ShadowDialog.getShownDialogs().isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    private static <T extends ViewDataBinding> T binding(Fragment fragment) {
        // The fragment's root view is the binding's root, so DataBindingUtil.getBinding finds the
        // binding directly from it.
        return DataBindingUtil.getBinding(fragment.requireView());
    }

    private static <T extends ViewDataBinding> T binding(Activity activity) {
        // An activity's bound layout is the first child of android.R.id.content, and that child is
        // where the binding is looked up.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only the activity's own fragment manager is searched, not child managers, and the first
        // fragment of the class wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void pick(View dateField, View timeField, LocalDate date, int hour) {
        dateField.performClick();
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so March (3 from getMonthValue) is passed as
        // 2.
        dates.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after each confirm lets the field update before the next dialog is read, since
        // getLatestDialog must then return the new picker.
        shadowOf(Looper.getMainLooper()).idle();
        timeField.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Minutes are always 0, so each pick is on the hour.
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // It polls at most 200 times, 50 ms apart, about ten seconds in all; a timeout does not
        // fail here, the caller's next assertion does.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A final idle runs whatever the last condition check or the last poll has posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends View> T layout(T view) {
        // The whole root view is measured to an exact 480×1600 pixels and laid out at the origin,
        // whatever view is passed; the same view is returned so the call can be chained.
        view.getRootView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.getRootView().layout(0, 0, 480, 1600);
        return view;
    }

    private static int top(View view) {
        int[] at = new int[2];
        // getLocationInWindow fills the x then y offset in the window, so index 1 is the top edge.
        view.getLocationInWindow(at);
        return at[1];
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : find(root, TextView.class)) {
            // Only views whose whole ancestor chain is visible count, and each text is trimmed
            // before it is compared.
            if (t.isShown()) out.add(t.getText().toString().trim());
        }
        return out;
    }

    private static View findText(View root, String text) {
        for (TextView t : find(root, TextView.class)) {
            // Unlike texts, the match is exact, untrimmed and includes hidden views; the first
            // match in depth-first order is returned.
            if (t.getText().toString().equals(text)) return t;
        }
        throw new AssertionError("no " + text);
    }

    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        // The root itself is checked before its children, so results come in depth-first
        // pre-order.
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return out;
    }
}
