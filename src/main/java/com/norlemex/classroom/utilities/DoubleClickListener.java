package com.norlemex.classroom.utilities;

import android.view.View;

/**
 * A click listener that tells single clicks apart from double clicks.
 * <p>
 * Use {@link #onDoubleClick(View)} to listen for a double-click event and
 * {@link #onSingleClick(View)} for any other click.
 */
public abstract class DoubleClickListener implements View.OnClickListener {

    long lastClickTime = 0;

    public abstract void onDoubleClick(View v);

    public abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        long clickTime = System.currentTimeMillis();
        // A click less than 300 ms after the previous one counts as a double, e.g. clicks at 1000
        // and 1250 ms.
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            onDoubleClick(v);
            lastClickTime = 0;
        } else {
            // There is no delay, so the first click of every pair fires onSingleClick before
            // onDoubleClick.
            onSingleClick(v);
        }
        lastClickTime = clickTime;
    }

    private static final long DOUBLE_CLICK_TIME_DELTA = 300;//milliseconds

}
