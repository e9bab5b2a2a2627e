/*
 * Opens the signed-in student's leave history, taps cards found by their text and drives the
 * detail screen's poke, withdraw and attachment actions. Results are checked in the server's
 * store. lists gathers every RecyclerView in the window, card returns the first laid-out row whose
 * texts include a string, and texts flattens a view's TextView texts depth-first. openHistory and
 * openDetail poll on these helpers because the screens fill from server replies. The detail's
 * controls are reached through its ParameterBaseBinding, and confirmations go through the latest
 * dialog's OK view.
 */
package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlemex.classroom.R;
import com.norlemex.classroom.databinding.ParameterBaseBinding;
import com.norlemex.classroom.server.ClassroomServer;
import com.norlemex.classroom.server.Store;
import com.norlemex.classroom.utilities.StoragePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

// The student's leave history (the pie label of My leaves opens it): each card and the detail it
// opens show the leave's texts; the detail pokes, withdraws and opens the attachment. Leave 802 of
// the seed data is Asha's pending "Family function".
@RunWith(RobolectricTestRunner.class)
public class StudentLeaveHistoryTest {

    @Before
    public void setUp() throws Exception {
        ClassroomServer.startAsProxy();
        NewActivitiesTestSupport.signIn("1001", "5001", "Asha", "Rao", "asha@school.example", "STF");
        // Granted before any screen is built; the attachment test writes into the download folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    @Test
    public void historyCardAndDetailShowTheLeave() throws Exception {
        Activity history = openHistory();
        // The card must also show the leave type, "Family Emergency", not only its subject.
        assertTrue(texts(card(history, "Subjects : Family function")).contains("Family Emergency"));

        Activity detail = openDetail(history, "Subjects : Family function");
        List<String> shown = texts(detail.getWindow().getDecorView());
        // Passing every shown text as the message prints the whole screen when a check fails.
        assertTrue(shown.toString(), shown.contains("Message : Sister's wedding"));
        assertTrue(shown.toString(), shown.contains("Subjects : Family function"));
        // the approvals of leave 802: its approver, Prof. Iyer
        assertTrue(shown.toString(), shown.contains("Lakshmi"));
    }

    @Test
    public void pokeIsCountedByTheServer() throws Exception {
        Activity detail = openDetail(openHistory(), "Subjects : Family function");
        // Waits until the stored poke count rises, then requires exactly 1, so a click sent twice
        // fails.
        binding(detail).thirdImage.performClick();
        NewActivitiesTestSupport.waitFor(() -> Store.i(leave("802"), "pokes") > 0);
        assertEquals(1, Store.i(leave("802"), "pokes"));
    }

    @Test
    public void withdrawAfterConfirmingMarksTheLeaveWithdrawn() throws Exception {
        Activity detail = openDetail(openHistory(), "Subjects : Family function");
        // This opens a confirmation that clickOk accepts; the stored status must then read "W".
        binding(detail).seventhText.performClick();
        clickOk();
        NewActivitiesTestSupport.waitFor(() -> "W".equals(Store.s(leave("802"), "status")));
        assertEquals("W", Store.s(leave("802"), "status"));
    }

    @Test
    public void attachmentOpensInTheFileViewer() throws Exception {
        // A second pending leave for student 1001, carrying a file name and the file's content as
        // Base64. Its dates are offset from today, so it stays ahead of the run date.
        JsonObject withFile = new JsonObject();
        withFile.addProperty("studentId", "1001");
        withFile.addProperty("leaveTypeId", "1");
        withFile.addProperty("subject", "Viral fever");
        withFile.addProperty("reason", "Bed rest advised");
        withFile.addProperty("fromDate", LocalDate.now().plusDays(6).toString());
        withFile.addProperty("toDate", LocalDate.now().plusDays(7).toString());
        withFile.addProperty("status", "P");
        withFile.addProperty("file", "fever-note.pdf");
        withFile.addProperty("fileString", java.util.Base64.getEncoder().encodeToString("%PDF-1.4 note".getBytes()));
        withFile.addProperty("appliedDate", LocalDate.now().toString());
        // Inserted before openHistory, so the history's first load already includes it.
        ClassroomServer.store().insert("leaves", withFile);

        Activity history = openHistory();
        Activity detail = openDetail(history, "Subjects : Viral fever");
        // the download folder is fixed when StoragePaths first loads, as on a phone
        File downloads = new File(StoragePaths.storageDirectoryPath);
        downloads.mkdirs();
        // Points external storage at the download folder's parent, so the folder StoragePaths
        // fixed lies under the storage root the shadow reports.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        // Clears earlier starts, so the next recorded start is the one made after the attachment
        // button.
        shadowOf(detail).clearNextStartedActivities();
        binding(detail).button.performClick();
        // Waits until the latest dialog is showing and holds an OK view before clickOk uses it.
        NewActivitiesTestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvOk) != null
                && ShadowDialog.getLatestDialog().isShowing());
        clickOk();

        Intent view = shadowOf(detail).getNextStartedActivity();
        assertNotNull(view);
        // Resolving through the package manager accepts an implicit intent too, as long as
        // FileViewerActivity is the activity that handles it.
        ResolveInfo viewer = detail.getPackageManager().resolveActivity(view, 0);
        assertEquals(FileViewerActivity.class.getName(), viewer.activityInfo.name);
        FileViewerActivity shownFile = Robolectric.buildActivity(FileViewerActivity.class, view).setup().get();
        // The viewer must show the attached file's name.
        assertTrue(texts(shownFile.getWindow().getDecorView()).contains("fever-note.pdf"));
    }

    /**
     * Reads the leave afresh from the server store on every call, so the polling waits see
     * updates.
     */
    private static JsonObject leave(String id) {
        return ClassroomServer.store().byId("leaves", id);
    }

    /** Opens the history as My leaves does and waits for its tabs. */
    private static Activity openHistory() throws Exception {
        Activity history = Robolectric.buildActivity(StudentLeaveHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentLeaveHistoryActivity.class)).setup().get();
        // Waits for the seeded leave's card, so the history is never returned while its lists are
        // still empty.
        NewActivitiesTestSupport.waitFor(() -> card(history, "Subjects : Family function") != null);
        return history;
    }

    /** Taps the card that shows the text and builds the detail screen it starts. */
    private static Activity openDetail(Activity history, String text) throws Exception {
        NewActivitiesTestSupport.waitFor(() -> card(history, text) != null);
        // Cleared so the start read below is the one this tap makes.
        shadowOf(history).clearNextStartedActivities();
        card(history, text).performClick();
        Intent started = shadowOf(history).getNextStartedActivity();
        assertEquals(StudentLeaveDetailActivity.class.getName(), started.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(StudentLeaveDetailActivity.class, started).setup().get();
        // The approver's name appears only once the detail's data has loaded, so it serves as the
        // sign that the screen is ready.
        NewActivitiesTestSupport.waitFor(() -> texts(detail.getWindow().getDecorView()).contains("Lakshmi"));
        return detail;
    }

    private static ParameterBaseBinding binding(Activity detail) {
        // The content frame's first child is the root of the detail's layout; getBinding returns
        // the binding attached to it.
        return DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void clickOk() throws Exception {
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tvOk).performClick();
        NewActivitiesTestSupport.waitFor(() -> true);
    }

    /** The history card (a row of any tab's list) that shows the text. */
    private static View card(Activity history, String text) {
        // Only rows currently laid out as children are searched, so a card scrolled out of its
        // list is not found.
        for (RecyclerView list : lists(history.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /**
     * Adds every RecyclerView, nested ones included, to found in depth-first order and returns
     * that same list.
     */
    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Collects texts of every TextView subclass, buttons included, hidden views too, in tree
     * order.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
