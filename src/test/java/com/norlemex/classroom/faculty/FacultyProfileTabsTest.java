/*
 * Opens FacultyProfileActivity as a signed-in faculty member and checks the rows its education,
 * teaching and corporate tabs draw from the server's records. Each tab is reached by setting the
 * pager's current item, and idleUntil keeps idling the main looper until the tab's expected text
 * is shown or 15 seconds pass. find walks the view tree for a shown TextView whose text matches
 * exactly. The expected period lines are built from the app's year and month strings, so they
 * follow the resources in use.
 */
package com.norlemex.classroom.faculty;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.norlemex.classroom.R;
import com.norlemex.classroom.activities.FacultyProfileActivity;
import com.norlemex.classroom.database.AppPreferences;
import com.norlemex.classroom.database2.UserDao;
import com.norlemex.classroom.databinding.ProfileTabsBinding;
import com.norlemex.classroom.model.Member;
import com.norlemex.classroom.server.ClassroomServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

// The faculty profile: the education tab draws its record, and the teaching and corporate experience
// tabs list the faculty's records from the stand-in server, each with its period and the experience
// counted from its dates.
@RunWith(RobolectricTestRunner.class)
public class FacultyProfileTabsTest {

    @Before
    public void setUp() throws Exception {
        // The proxy must be running before the activity is built, since each tab fetches its
        // records from it; tearDown stops it again.
        ClassroomServer.startAsProxy();
        new UserDao().saveUser(new Member("2001", "2001", "Lakshmi", "Iyer", "prof.iyer@school.example", "", "FTL",
                "1", "prof.iyer@school.example"));
        // The user type is stored before the profile is built, because the screen reads it while
        // it sets up.
        AppPreferences.putString("user_type", "FTL");
    }

    @After
    public void tearDown() {
        ClassroomServer.stop();
    }

    @Test
    public void experienceTabsShowTheSeededRecords() throws Exception {
        FacultyProfileActivity profile = Robolectric.buildActivity(FacultyProfileActivity.class).setup().get();
        // The bound layout is the first child of android.R.id.content, which is where its binding
        // is looked up.
        View root = ((ViewGroup) profile.findViewById(android.R.id.content)).getChildAt(0);
        ProfileTabsBinding binding = DataBindingUtil.getBinding(root);
        String year = profile.getString(R.string.year);
        String month = profile.getString(R.string.month);

        // the first tab, education: its row is as wide as the texts bound into it after layout
        idleUntil(() -> shows(root, "State University") && find(root, "State University").getWidth() > 0, 15000);
        assertTrue(find(root, "State University").getWidth() > 0);
        // below its rows, the tab keeps room for its add button
        assertTrue(root.findViewById(R.id.imageViewAdd).getHeight() > 0);

        // Item 1 is the teaching-experience tab; its records load only after the page is selected,
        // so the text is polled for.
        binding.viewPager.setCurrentItem(1);
        idleUntil(() -> shows(root, "City Institute"), 15000);
        assertTrue(shows(root, "City Institute"));
        assertTrue(shows(root, "Jul 2012 - Jun 2018"));
        assertTrue(shows(root, "6 " + year + " 0 " + month));

        // Item 2 is the corporate-experience tab, checked the same way with its own record's
        // employer, role and experience.
        binding.viewPager.setCurrentItem(2);
        idleUntil(() -> shows(root, "Acme Retail"), 15000);
        assertTrue(shows(root, "Acme Retail"));
        assertTrue(shows(root, "Manager"));
        assertTrue(shows(root, "4 " + year + " 0 " + month));
    }

    private static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    private static TextView find(View view, String text) {
        // contentEquals compares the view's CharSequence directly, and hidden views never match,
        // so text on a page not in view is not found.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null means no shown view has the text; shows turns it into false.
        return null;
    }

    private static void idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        // On timeout the loop simply ends, and the following assertion reports the failure.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
