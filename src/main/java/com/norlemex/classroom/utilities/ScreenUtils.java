/*
 * Finds the screen width and height in pixels as {width, height} from the default display. It
 * tries three sources in turn and moves to the next one only while either value is still zero.
 */
package com.norlemex.classroom.utilities;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Provides utilities about screen.
 */
public class ScreenUtils {

    /**
     * A size counts only when both width and height are non-zero.
     */
    private static boolean isValidSize(int[] size) {
        if (size[0] == 0 || size[1] == 0) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Gets screen size.
     *
     * @param activityContext the activity context
     * @return the screen size
     */
    public static int[] getScreenSize(final Context activityContext) {
        final int[] screenSize = {0, 0};
        final WindowManager wm = (WindowManager) activityContext.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();

        final Point size = new Point();
        display.getSize(size);
        screenSize[0] = size.x;
        screenSize[1] = size.y;

        if (!isValidSize(screenSize)) {
            final DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            screenSize[0] = metrics.widthPixels;
            screenSize[1] = metrics.heightPixels;
        }
        if (!isValidSize(screenSize)) {
            // This is the last fallback, and the result is returned even if it still contains a
            // zero.
            screenSize[0] = display.getWidth();
            screenSize[1] = display.getHeight();
        }
        return screenSize;
    }
}
