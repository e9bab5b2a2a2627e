package com.norlemex.classroom.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.norlemex.classroom.R;
import com.norlemex.classroom.adapters.FragmentListPagerAdapter;
import com.norlemex.classroom.faculty.FragmentWeekLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

// The internship log book shows one week row per Monday-to-Sunday week of the project; only project days
// up to today can be picked.
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ActivityLogBookTest {

    private ActivityLogBook open(String start, String end) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLogBook.class);
        intent.putExtra("projectName", "Retail analytics");
        intent.putExtra("startDate", start);
        intent.putExtra("endDate", end);
        return Robolectric.buildActivity(ActivityLogBook.class, intent).setup().get();
    }

    @Test
    public void aProjectFromWednesdayToNextSundayHasTwoWeeksAndNoDaysBeforeItsStart() {
        ActivityLogBook logBook = open("2026-11-04T00:00:00", "2026-11-15T00:00:00");
        ViewPager pager = logBook.findViewById(R.id.viewPagerWeeks);
        FragmentListPagerAdapter adapter = (FragmentListPagerAdapter) pager.getAdapter();
        assertEquals(2, adapter.getCount());
        ArrayList<ActivityLogBook.LogDate> firstWeek =
                (ArrayList<ActivityLogBook.LogDate>) adapter.getItem(0).getArguments().getSerializable("data");
        assertEquals(7, firstWeek.size());
        assertEquals("2", firstWeek.get(0).getDate());
        assertFalse(firstWeek.get(0).isClickable());   // Monday 2 Nov, before the project
        assertTrue(firstWeek.get(2).isClickable());    // Wednesday 4 Nov, first project day (in the past)
    }

    @Test
    public void daysAfterTodayCannotBePicked() {
        org.joda.time.LocalDate today = org.joda.time.LocalDate.now();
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
                if (day.getIsoDate().compareTo(today.toString()) > 0) {
                    assertFalse(day.getIsoDate(), day.isClickable());
                }
            }
        }
        assertTrue(sawToday);
        // The pager opens on the week holding today.
        boolean currentWeekHoldsToday = false;
        for (ActivityLogBook.LogDate day : (ArrayList<ActivityLogBook.LogDate>)
                ((FragmentWeekLog) adapter.getItem(pager.getCurrentItem())).getArguments().getSerializable("data")) {
            currentWeekHoldsToday |= day.isCurrent();
        }
        assertTrue(currentWeekHoldsToday);
    }
}
