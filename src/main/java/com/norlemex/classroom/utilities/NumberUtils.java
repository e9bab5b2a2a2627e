/*
 * Rounding and formatting helpers for decimal numbers, returning either a rounded value or a
 * trimmed string.
 */
package com.norlemex.classroom.utilities;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberUtils {
    public static double roundDouble(double hours, int points) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 becomes 2.67, not 2.68.
        BigDecimal bd = new BigDecimal(hours);
        bd = bd.setScale(points, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    public static float roundToTwoDecimals(float floatNum) {
        // Locale.US fixes '.' as the separator so parseFloat can read the text back.
        DecimalFormat df = new DecimalFormat("##.00", new DecimalFormatSymbols(Locale.US));
        String limit = df.format(floatNum);
        return Float.parseFloat(limit);
    }

    public static String stripTrailingZero(String str) {
        // "12.00" gives fraction 0 and returns "12"; "12.05" gives 5 and is returned unchanged.
        int fraction = Integer.parseInt(str.substring(str.lastIndexOf(".") + 1, str.length()));
        if (fraction > 0)
            return str;
        else
            return str.substring(0, str.lastIndexOf("."));
    }

    public static float roundToOneDecimal(float floatNum) {
        DecimalFormat df = new DecimalFormat("##.0", new DecimalFormatSymbols(Locale.US));
        String limit = df.format(floatNum);
        return Float.parseFloat(limit);
    }
}
