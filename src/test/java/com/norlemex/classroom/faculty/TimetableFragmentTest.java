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
// (onCreate reads the record, onCreateView inflates, onViewCreated draws the attendance pie).
@RunWith(RobolectricTestRunner.class)
public class TimetableFragmentTest {

    @Test
    public void sessionCardDrawsTheAttendancePieFromItsRecord() {
        ClassroomRecord record = new ClassroomRecord();
        record.setEmail("60");
        record.setCity("20");
        record.setPhone("10");
        record.setAddress("10");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TimetableFragment fragment = TimetableFragment.newInstance(record);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(fragment.getView());
        PieChart chart = fragment.getView().findViewById(R.id.pieChartDashboardSubject);
        assertNotNull(chart.getData());
        assertEquals(4, chart.getData().getDataSet().getEntryCount());
    }
}
