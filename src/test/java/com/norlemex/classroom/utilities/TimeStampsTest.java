/*
 * Checks TimeStamps.maxDayOfMonth on three months whose week-row counts differ because of the
 * weekday each month starts on.
 */
package com.norlemex.classroom.utilities;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The leave planning calendar draws maxDayOfMonth rows of a week for each month: the rows of that
// month in that year, whatever the day and year it is drawn on (weeks start on Sunday, as on the
// phone's en-US).
@RunWith(RobolectricTestRunner.class)
public class TimeStampsTest {
    @Test
    public void maxDayOfMonthCountsTheWeeksOfTheGivenYearsMonth() {
        // January 2026 begins on a Thursday, so its 31 days fill the rows 1-3, 4-10, 11-17, 18-24
        // and 25-31: five rows.
        assertEquals(5, TimeStamps.maxDayOfMonth(Calendar.JANUARY, 2026));
        // January 2027 begins on a Friday, which pushes the 31st into a sixth row of its own.
        assertEquals(6, TimeStamps.maxDayOfMonth(Calendar.JANUARY, 2027));
        // February 2026 begins on a Sunday and has 28 days: exactly four full rows.
        assertEquals(4, TimeStamps.maxDayOfMonth(Calendar.FEBRUARY, 2026));
    }
}
