/*
 * Passes three decimal strings to NumberUtils.stripTrailingZero and checks the exact text it
 * returns.
 */
package com.norlemex.classroom.utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Leave days and feedback scores are shown through stripTrailingZero: a whole number loses ".0", a fraction stays.
public class NumberUtilsTest {
    @Test
    public void stripTrailingZeroDropsOnlyAZeroFraction() {
        assertEquals("5", NumberUtils.stripTrailingZero("5.0"));
        assertEquals("1.5", NumberUtils.stripTrailingZero("1.5"));
        // A non-zero fraction is kept exactly as written, not rounded or shortened.
        assertEquals("33.3", NumberUtils.stripTrailingZero("33.3"));
    }
}
