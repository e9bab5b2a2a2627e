/*
 * Builds a ClassroomRecord, hands it through TimetableFragment.newInstance, and attaches the
 * fragment to a bare FragmentActivity. The test then reads the pie chart's data set back. The four
 * string setters carry the percentage shares, and the check fixes the order that maps entry index
 * to value and colour.
 */
package com.norlemex.classroom.faculty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.norlemex.classroom.R;
import com.norlemex.classroom.model.ClassroomRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

// The student home pages one TimetableFragment per session: Android must call its lifecycle
// (onCreate reads the record, onCreateView inflates, onViewCreated draws the attendance pie, each
// share in its legend's colour).
@RunWith(RobolectricTestRunner.class)
public class TimetableFragmentTest {

    @Test
    public void sessionCardDrawsTheAttendancePieFromItsRecord() {
        ClassroomRecord record = new ClassroomRecord();
        // HomeFragment's shares: phone present, city late, address absent, email exempted
        record.setPhone("60");
        record.setCity("20");
        record.setAddress("15");
        record.setEmail("5");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TimetableFragment fragment = TimetableFragment.newInstance(record);
        // commitNow drives the lifecycle through onViewCreated before returning; the following
        // idle runs anything the chart posts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(fragment.getView());
        PieChart chart = fragment.getView().findViewById(R.id.pieChartDashboardSubject);
        assertNotNull(chart.getData());
        assertEquals(4, chart.getData().getDataSet().getEntryCount());
        // each share is drawn in its own colour
        int[] colours = {R.color.colorPresent, R.color.colorLate, R.color.colorAbsent, R.color.colorExemption};
        // The stored strings come back as float entry values; for example, index 0 must read 60
        // within 0.01 and be drawn in colorPresent.
        float[] shares = {60, 20, 15, 5};
        for (int i = 0; i < 4; i++) {
            assertEquals(shares[i], chart.getData().getDataSet().getEntryForIndex(i).getY(), 0.01);
            // activity.getColor resolves each resource id to an ARGB int, so the assertion
            // compares actual colours, not resource ids.
            assertEquals(activity.getColor(colours[i]), chart.getData().getDataSet().getColor(i));
        }
    }
}
