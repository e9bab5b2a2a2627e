/*
 * Exercises the faculty profile forms end to end against the ClassroomServer proxy, with faculty
 * 2001 saved locally as the signed-in FTL user. Each test opens a form, waits with idleUntil for
 * its lists to arrive, fills the rows of the form's RecyclerView and presses tvSave. It then reads
 * the rows stored under facultyId 2001 through saved(). Rows already present are counted first, so
 * a new row is found at that index. A refusal is checked by the latest dialog's text and by the
 * stored count staying the same.
 */
package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.FormBinding;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.FacultyPublicationsBinding;
import com.norlemex.classroom.model.CorporateExperienceModel;
import com.norlemex.classroom.model.Course3;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.server.Store;
import com.norlemex.classroom.view.AddFacultyProfileSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

// The faculty profile forms: a filled teaching experience row is posted to the faculty's profile on
// the stand-in server; a corporate experience that repeats one already saved is refused, and so is a
// specialization opened from the profile's Add sheet; two specialization rows are saved from one form;
// personal details (reached by the profile's pencil, an empty first name refused), an education row and
// a publication with its attachment are stored and shown.
@RunWith(RobolectricTestRunner.class)
public class FacultyProfileFormsTest {

    @Before
    public void setUp() throws Exception {
        ClassroomServer.startAsProxy();
        // Saves the faculty in the local user table and sets the user type, as a sign-in would, so
        // the forms act for facultyId 2001.
        new UserDao().saveUser(new Member("2001", "2001", "Lakshmi", "Iyer", "prof.iyer@school.example", "", "FTL",
                "1", "prof.iyer@school.example"));
        AppPreferences.putString("user_type", "FTL");
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    @Test
    public void teachingExperienceRowIsPostedToTheProfile() throws Exception {
        // An empty previousList means there is no earlier entry to compare against.
        Intent intent = new Intent().putParcelableArrayListExtra("previousList", new ArrayList<Course3>());
        FacultyTeachingExperienceActivity form = Robolectric.buildActivity(FacultyTeachingExperienceActivity.class,
                intent).setup().get();
        // the row appears once both dropdowns (designations, college types) have loaded
        RecyclerView rows = rows(form);
        // A count above 1 means each spinner has more than its first entry, so position 1 can be
        // chosen.
        idleUntil(() -> rows.getAdapter() != null && rows.getChildCount() == 1
                && ((Spinner) rows.getChildAt(0).findViewById(R.id.spinnerDesignation)).getCount() > 1
                && ((Spinner) rows.getChildAt(0).findViewById(R.id.spinnerCollegeType)).getCount() > 1, 15000);
        View row = rows.getChildAt(0);
        ((EditText) row.findViewById(R.id.etName)).setText("Pune University");
        ((Spinner) row.findViewById(R.id.spinnerCollegeType)).setSelection(1);
        ((Spinner) row.findViewById(R.id.spinnerDesignation)).setSelection(1);
        // Calendar months are zero-based: 5 is June, so this picks 1 June 2015, stored below as
        // 06-01-2015.
        pickDate(row.findViewById(R.id.etFromDate), 2015, 5, 1);
        // Month 4 is May, so 31 May 2019 is stored as 05-31-2019.
        pickDate(row.findViewById(R.id.etToDate), 2019, 4, 31);
        ((EditText) row.findViewById(R.id.etResponsibilitites)).setText("Marketing courses");
        // Runs the text and selection listeners before saving.
        shadowOf(Looper.getMainLooper()).idle();

        // the seed data already holds this faculty's earlier experience: the posted row comes after it
        int before = saved("teachingExperience").size();
        form.findViewById(R.id.tvSave).performClick();
        idleUntil(() -> saved("teachingExperience").size() > before, 15000);

        JsonObject stored = saved("teachingExperience").get(before);
        assertEquals("Pune University", Store.s(stored, "title"));
        // Position 1 of each spinner is stored as "1" in these fields.
        assertEquals("1", Store.s(stored, "capacity"));
        assertEquals("1", Store.s(stored, "year"));
        assertEquals("06-01-2015", Store.s(stored, "room"));
        assertEquals("05-31-2019", Store.s(stored, "teacher"));
        assertEquals("Marketing courses", Store.s(stored, "schedule"));
    }

    @Test
    public void corporateExperienceAlreadySavedIsRefused() throws Exception {
        // Holds the same company, designation, dates and description as the row typed below, so
        // the form must find it already added.
        CorporateExperienceModel saved = new CorporateExperienceModel();
        saved.setCompanyName("Acme Ltd");
        saved.setDesignationId(3);
        saved.setStartDate("01-01-2010");
        saved.setEndDate("12-31-2012");
        saved.setDescription("Sales");
        ArrayList<CorporateExperienceModel> previous = new ArrayList<>();
        previous.add(saved);
        Intent intent = new Intent().putParcelableArrayListExtra("previousList", previous);
        FacultyCorporateExperienceActivity form = Robolectric.buildActivity(FacultyCorporateExperienceActivity.class,
                intent).setup().get();
        RecyclerView rows = rows(form);
        // More than three designations are needed for position 3 to exist when it is selected
        // below.
        idleUntil(() -> rows.getChildCount() == 1
                && ((Spinner) rows.getChildAt(0).findViewById(R.id.spinnerDesignation)).getCount() > 3, 15000);
        View row = rows.getChildAt(0);
        ((EditText) row.findViewById(R.id.etName)).setText("Acme Ltd");
        ((Spinner) row.findViewById(R.id.spinnerDesignation)).setSelection(3);
        // Months 0 and 11 are January and December, giving 01-01-2010 and 12-31-2012, as in the
        // saved entry.
        pickDate(row.findViewById(R.id.etFromDate), 2010, 0, 1);
        pickDate(row.findViewById(R.id.etToDate), 2012, 11, 31);
        ((EditText) row.findViewById(R.id.etResponsibilitites)).setText("Sales");
        shadowOf(Looper.getMainLooper()).idle();

        int before = saved("corporateExperience").size();
        form.findViewById(R.id.tvSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The expected refusal is isAlreadyAdded filled in with the corporateExperience label.
        String refused = form.getString(R.string.isAlreadyAdded, form.getString(R.string.corporateExperience));
        assertTrue(dialogShows(refused));
        // Half a second of real time lets any request already sent reach the server before the
        // count is compared.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, saved("corporateExperience").size());
        // A refused save leaves the form open.
        assertFalse(form.isFinishing());
    }

    @Test
    public void personalDetailsEditedFromTheProfileAreShownAgain() throws Exception {
        // Settings' Edit profile starts the profile screen; its pencil starts the form with the details
        FacultyProfileActivity profile = Robolectric.buildActivity(FacultyProfileActivity.class).setup().get();
        // The name shows with the Prof. prefix once the profile has loaded from the server.
        idleUntil(() -> findText(profile.getWindow().getDecorView(), "Prof. Lakshmi Iyer"), 15000);
        // the pencil and the form's Save can be touched: each has a size, Save at the end of a scrolling form
        assertTrue(profile.findViewById(R.id.imageViewEdit).getWidth() > 0);
        profile.findViewById(R.id.imageViewEdit).performClick();
        Intent started = shadowOf(profile).getNextStartedActivity();
        FacultyProfilePersonalDetails edit = Robolectric.buildActivity(FacultyProfilePersonalDetails.class, started).setup().get();
        FormBinding form = DataBindingUtil.getBinding(((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Lakshmi", form.editOne.getText().toString());
        assertEquals("9100000001", form.editSeven.getText().toString());
        // Save is labelFive; a height above zero and a ScrollView as its grandparent mean it can
        // be scrolled to and touched.
        assertTrue(form.labelFive.getHeight() > 0 && form.labelFive.getParent().getParent() instanceof ScrollView);

        // An empty first name must raise the dialog and keep the form open.
        form.editOne.setText("");
        form.labelFive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogShows(edit.getString(R.string.name_should_not_be_empty)));
        assertFalse(edit.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();

        form.editOne.setText("Meera");
        form.editTwo.setText("Rao");
        form.editTwelve.setText("12 MG Road, Pune");
        form.editSeven.setText("9876500011");
        form.labelFive.performClick();
        // Waits for the form to finish after the valid save, then reads the server's user record.
        idleUntil(edit::isFinishing, 15000);
        JsonObject user = ClassroomServer.store().user("2001");
        assertEquals("Meera", Store.s(user, "firstName"));
        // The address is kept in the user's nested profile object, not at the top level.
        assertEquals("12 MG Road, Pune", Store.s(user.getAsJsonObject("profile"), "permanentAddress"));

        // A new profile screen loads again from the server, so the new name shows only if it was
        // stored.
        FacultyProfileActivity again = Robolectric.buildActivity(FacultyProfileActivity.class).setup().get();
        idleUntil(() -> findText(again.getWindow().getDecorView(), "Prof. Meera Rao"), 15000);
        assertTrue(findText(again.getWindow().getDecorView(), "Prof. Meera Rao"));
        // the saved mobile, not the one the account was made with, fills the form again
        again.findViewById(R.id.imageViewEdit).performClick();
        started = shadowOf(again).getNextStartedActivity();
        edit = Robolectric.buildActivity(FacultyProfilePersonalDetails.class, started).setup().get();
        form = DataBindingUtil.getBinding(((ViewGroup) edit.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("9876500011", form.editSeven.getText().toString());
    }

    @Test
    public void twoSpecializationRowsAreSavedFromOneForm() throws Exception {
        FacultyAddAreaOfSpecializationsActivity form = specializationFormFromTheAddSheet();
        RecyclerView rows = rows(form);
        idleUntil(() -> rows.getChildCount() == 1, 15000);
        // a single row offers its add icon, not its remove icon
        View first = rows.getChildAt(0);
        assertTrue(first.findViewById(R.id.ivAddMore).isShown());
        assertFalse(first.findViewById(R.id.ivRemove).isShown());
        ((EditText) first.findViewById(R.id.etCommitteeName)).setText("Retail analytics");
        ((EditText) first.findViewById(R.id.etRoleType)).setText("Pricing");
        // The add icon appends a second, empty row.
        first.findViewById(R.id.ivAddMore).performClick();
        idleUntil(() -> rows.getChildCount() == 2, 15000);
        ((EditText) rows.getChildAt(1).findViewById(R.id.etCommitteeName)).setText("Digital marketing");
        ((EditText) rows.getChildAt(1).findViewById(R.id.etRoleType)).setText("Campaigns");
        shadowOf(Looper.getMainLooper()).idle();

        int before = saved("specializations").size();
        form.findViewById(R.id.tvSave).performClick();
        // Both rows must be stored, in the order they were typed.
        idleUntil(() -> saved("specializations").size() >= before + 2, 15000);
        assertEquals("Retail analytics", Store.s(saved("specializations").get(before), "nameOfComittee"));
        assertEquals("Digital marketing", Store.s(saved("specializations").get(before + 1), "nameOfComittee"));
    }

    @Test
    public void specializationAlreadySavedIsRefusedThroughTheAddSheet() throws Exception {
        // Inserted straight into the server store; the specialization tab of the profile opened
        // next has loaded nothing.
        JsonObject saved = new JsonObject();
        saved.addProperty("facultyId", "2001");
        saved.addProperty("nameOfComittee", "Retail analytics");
        saved.addProperty("roleType", "Pricing");
        ClassroomServer.store().insert("specializations", saved);
        FacultyAddAreaOfSpecializationsActivity form = specializationFormFromTheAddSheet();
        RecyclerView rows = rows(form);
        idleUntil(() -> rows.getChildCount() == 1, 15000);
        ((EditText) rows.getChildAt(0).findViewById(R.id.etCommitteeName)).setText("retail analytics ");
        ((EditText) rows.getChildAt(0).findViewById(R.id.etRoleType)).setText("Pricing");
        shadowOf(Looper.getMainLooper()).idle();

        int before = saved("specializations").size();
        form.findViewById(R.id.tvSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialogShows(form.getString(R.string.isAlreadyAdded, form.getString(R.string.specialization))));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, saved("specializations").size());
    }

    @Test
    public void educationWithLevelDegreeAndStreamIsStored() throws Exception {
        AddFacultyEducationActivity form = Robolectric.buildActivity(AddFacultyEducationActivity.class).setup().get();
        RecyclerView rows = rows(form);
        // each list arrives from the server; the row takes a choice once its listener is back
        idleUntil(() -> rows.getChildCount() == 1 && spinner(rows, R.id.spinnerEducationLevel).getCount() > 1, 15000);
        // Each settle gives the looper 500 ms after a list loads, so the row's listener is in
        // place before the selection.
        settle();
        // Level, then degree, then stream: each choice loads the next list, so they are picked in
        // this order.
        spinner(rows, R.id.spinnerEducationLevel).setSelection(2);
        idleUntil(() -> spinner(rows, R.id.spinnerDegree).getCount() > 1, 15000);
        settle();
        spinner(rows, R.id.spinnerDegree).setSelection(2);
        idleUntil(() -> spinner(rows, R.id.spinnerStream).getCount() > 1, 15000);
        settle();
        spinner(rows, R.id.spinnerStream).setSelection(2);
        spinner(rows, R.id.spinnerYearOfCompletion).setSelection(3);
        ((EditText) rows.getChildAt(0).findViewById(R.id.editTextCollegeInstitute)).setText("IIM Indore");
        shadowOf(Looper.getMainLooper()).idle();

        int before = saved("education").size();
        form.findViewById(R.id.tvSave).performClick();
        idleUntil(() -> saved("education").size() > before, 15000);
        JsonObject stored = saved("education").get(before);
        // Choosing position 2 in each list yields ordinal 2, MBA and Finance in the stored row.
        assertEquals(2, Store.i(stored, "ordinal"));
        assertEquals("MBA", Store.s(stored, "url"));
        assertEquals("Finance", Store.s(stored, "detail"));
        assertEquals("IIM Indore", Store.s(stored, "label"));
    }

    @Test
    public void publicationWithAnAttachmentIsUploadedAndStored() throws Exception {
        Intent intent = new Intent().putParcelableArrayListExtra("previousList", new ArrayList<Course3>()).putExtra("publicationType", 2);
        FacultyAddPublicationsActivity form = Robolectric.buildActivity(FacultyAddPublicationsActivity.class, intent).setup().get();
        RecyclerView rows = rows(form);
        idleUntil(() -> rows.getChildCount() == 1, 15000);
        settle();
        View save = form.findViewById(R.id.tvSave);
        assertTrue(top(rows) >= top(save) + save.getHeight());   // the form's rows start below its title, close and save
        View row = rows.getChildAt(0);
        ((EditText) row.findViewById(R.id.etPublicationDetail)).setText("Omnichannel loyalty, Journal of Retailing");
        ((EditText) row.findViewById(R.id.etISSN)).setText("2345-6789");
        // Journal rows (publicationType 2) mark ISSN as required with an asterisk in the hint.
        assertEquals(form.getString(R.string.strISSN) + "*", ((EditText) row.findViewById(R.id.etISSN)).getHint().toString());
        ((EditText) row.findViewById(R.id.etImpactFactor)).setText("2.1");
        // the user allows reading files, and the picker answers with a document's content address
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The content resolver answers this address with a small byte stream, so the form can read
        // the picked file.
        Uri pdf = Uri.parse("content://com.example.documents/loyalty-paper.pdf");
        shadowOf(form.getContentResolver()).registerInputStream(pdf, new ByteArrayInputStream("%PDF-1.4 paper".getBytes()));
        row.findViewById(R.id.btnUpload).performClick();
        // The upload button starts a chooser for a result; answering it with the document's
        // address plays the picker's part.
        ShadowActivity.IntentForResult chooser = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(pdf));
        shadowOf(Looper.getMainLooper()).idle();

        int before = saved("publications").size();
        form.findViewById(R.id.tvSave).performClick();
        // The longer wait covers the file upload as well as the stored row.
        idleUntil(() -> saved("publications").size() > before, 20000);
        JsonObject stored = saved("publications").get(before);
        assertTrue(Store.s(stored, "description").startsWith("Omnichannel loyalty"));
        assertTrue(Store.s(stored, "fileName"), Store.s(stored, "fileName").endsWith(".pdf"));
        // the upload host holds the file under the name the record carries
        HttpURLConnection file = (HttpURLConnection) new URL("http://upload.media.example/" + Store.s(stored, "fileName")).openConnection();
        // A 200 reply from the upload host means the file exists under the stored name.
        assertEquals(200, file.getResponseCode());
        // a book row's ISBN field sits under the ISBN label, as the journal's ISSN field under its own
        RecyclerView books = rows(Robolectric.buildActivity(FacultyAddPublicationsActivity.class, intent.putExtra("publicationType", 1)).setup().get());
        idleUntil(() -> books.getChildCount() == 1, 15000);
        assertEquals(form.getString(R.string.strISBN) + "*", ((EditText) books.getChildAt(0).findViewById(R.id.etISBN)).getHint().toString());
    }

    // the profile (which opens on its first tab, so its specialization tab has loaded nothing) and its
    // Add sheet's specialization row
    private static FacultyAddAreaOfSpecializationsActivity specializationFormFromTheAddSheet() throws Exception {
        FacultyProfileActivity profile = Robolectric.buildActivity(FacultyProfileActivity.class).setup().get();
        idleUntil(() -> findText(profile.getWindow().getDecorView(), "Prof. Lakshmi Iyer"), 15000);
        profile.findViewById(R.id.btnAddprofile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Add button shows AddFacultyProfileSheet under the tag "tag".
        AddFacultyProfileSheet sheet = (AddFacultyProfileSheet) profile.getSupportFragmentManager().findFragmentByTag("tag");
        sheet.requireView().findViewById(R.id.tvAreaOfSpecialization).performClick();
        // The sheet's click starts the form; polling waits for that start instead of assuming it
        // happens at once.
        idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null, 15000);
        return Robolectric.buildActivity(FacultyAddAreaOfSpecializationsActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    /**
     * Top edge in window coordinates, so views in different parents can be compared.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /**
     * Advances the main looper's clock by 500 ms and runs the delayed tasks due in that span.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Reads only the first row, the one the education test fills.
     */
    private static Spinner spinner(RecyclerView rows, int id) {
        return rows.getChildAt(0).findViewById(id);
    }

    // the form's list is the root of an included layout without an id: the binding holds it
    private static RecyclerView rows(Activity form) {
        View root = ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        return ((FacultyPublicationsBinding) DataBindingUtil.getBinding(root)).recyclerBinding.list;
    }

    /**
     * The rows of a server table for faculty 2001, in stored order; tests find the new row by the
     * count taken before saving.
     */
    private static List<JsonObject> saved(String table) {
        return ClassroomServer.store().where(table, "facultyId", "2001");
    }

    /**
     * Clicks the field to open its DatePickerDialog, sets the year, the zero-based month and the
     * day, and confirms. Idling then lets the field show the date.
     */
    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks only the latest dialog, which must be showing with the text somewhere in its window.
     */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Unlike the leave test's showsText, this also matches TextViews that are not shown.
     */
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Polls every 25 ms until the condition holds or the timeout passes. It returns either way, so
     * the assertions that follow catch a timeout.
     */
    private static void idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
