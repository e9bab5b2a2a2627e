/*
 * Opens ActivityLogBook through an Intent that carries a project name and ISO start and end dates.
 * It then checks the toolbar title, where the week pager sits, and which days each pager page
 * receives. Each test builds its own activity with open(). The week pages are read straight from
 * the FragmentListPagerAdapter, whose fragments carry their days as a serializable list under
 * "data".
 */
package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.FragmentListPagerAdapter;
import com.norlemex.classroom.faculty.FragmentWeekLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

// The internship log book shows the project's name in its toolbar and, right under it, one week row per
// Monday-to-Sunday week of the project; only project days up to today can be picked.
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ActivityLogBookTest {

    /**
     * Runs the activity through setup() (create, start, resume, visible), so its views and pager
     * adapter exist when it returns; only the dates vary between tests.
     */
    private ActivityLogBook open(String start, String end) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLogBook.class);
        intent.putExtra("projectName", "Retail analytics");
        intent.putExtra("startDate", start);
        intent.putExtra("endDate", end);
        return Robolectric.buildActivity(ActivityLogBook.class, intent).setup().get();
    }

    @Test
    public void theProjectNameIsTheTitleAndTheWeeksFollowTheToolbar() {
        ActivityLogBook logBook = open("2026-11-04T00:00:00", "2026-11-15T00:00:00");
        // Runs pending main-looper work so the layout pass has placed the toolbar and pager before
        // their window positions are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView title = logBook.findViewById(R.id.tvTitle);
        assertTrue(title.isShown());
        assertEquals("Retail analytics", title.getText().toString());
        // no blank band between the toolbar and the date, week label and week row
        View toolbar = logBook.findViewById(R.id.toolbar);
        int[] bar = new int[2], weeks = new int[2];
        toolbar.getLocationInWindow(bar);
        logBook.findViewById(R.id.viewPagerWeeks).getLocationInWindow(weeks);
        // The pager's top must lie within three toolbar heights of the toolbar's top; for a
        // 56-pixel toolbar at y 0, the pager must start above y 168.
        assertTrue(weeks[1] < bar[1] + 3 * toolbar.getHeight());
    }

    @Test
    public void aProjectFromWednesdayToNextSundayHasTwoWeeksAndNoDaysBeforeItsStart() {
        ActivityLogBook logBook = open("2026-11-04T00:00:00", "2026-11-15T00:00:00");
        ViewPager pager = logBook.findViewById(R.id.viewPagerWeeks);
        FragmentListPagerAdapter adapter = (FragmentListPagerAdapter) pager.getAdapter();
        // 4 Nov 2026 is a Wednesday and 15 Nov a Sunday, so the weeks run 2–8 and 9–15 Nov: two
        // pages.
        assertEquals(2, adapter.getCount());
        ArrayList<ActivityLogBook.LogDate> firstWeek =
                (ArrayList<ActivityLogBook.LogDate>) adapter.getItem(0).getArguments().getSerializable("data");
        assertEquals(7, firstWeek.size());
        // Each page starts on its Monday, so day 0 of the first page is the 2nd, given as the day
        // of the month only.
        assertEquals("2", firstWeek.get(0).getDate());
        assertFalse(firstWeek.get(0).isClickable());   // Monday 2 Nov, before the project
        assertTrue(firstWeek.get(2).isClickable());    // Wednesday 4 Nov, first project day (in the past)
    }

    @Test
    public void daysAfterTodayCannotBePicked() {
        org.joda.time.LocalDate today = org.joda.time.LocalDate.now();
        // A project from yesterday to a week ahead spans today and at least one later day,
        // whatever weekday the test runs on.
        ActivityLogBook logBook = open(today.minusDays(1).toString(), today.plusDays(7).toString());
        ViewPager pager = logBook.findViewById(R.id.viewPagerWeeks);
        FragmentListPagerAdapter adapter = (FragmentListPagerAdapter) pager.getAdapter();
        boolean sawToday = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            for (ActivityLogBook.LogDate day : (ArrayList<ActivityLogBook.LogDate>) adapter.getItem(i).getArguments().getSerializable("data")) {
                if (day.getIsoDate().equals(today.toString())) {
                    sawToday = true;
                    assertTrue(day.isCurrent());
                }
                // yyyy-MM-dd strings sort in date order, so a plain string comparison finds the
                // days after today.
                if (day.getIsoDate().compareTo(today.toString()) > 0) {
                    assertFalse(day.getIsoDate(), day.isClickable());
                }
            }
        }
        assertTrue(sawToday);
        // The pager opens on the week holding today.
        boolean currentWeekHoldsToday = false;
        // The page the pager shows on opening must be the one whose days include today's.
        for (ActivityLogBook.LogDate day : (ArrayList<ActivityLogBook.LogDate>)
                ((FragmentWeekLog) adapter.getItem(pager.getCurrentItem())).getArguments().getSerializable("data")) {
            currentWeekHoldsToday |= day.isCurrent();
        }
        assertTrue(currentWeekHoldsToday);
    }
}
