/*
 * Feeds every touch event to a GestureDetector and turns a fling that passes the checks into
 * onSwipeLeft or onSwipeRight. The listener's return value is whatever the detector reports.
 */
package com.norlemex.classroom.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a horizontal fling into onSwipeLeft or onSwipeRight. Subclasses
 * override the side they handle; each returns whether it consumed the swipe.
 */
public class SwipeTouchListener implements View.OnTouchListener {
    /**
     * Both in pixels: a move of 100 px or less, or one slower than 100 px per second, is not a
     * swipe.
     */
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event makes the detector report the whole gesture,
                // including the fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The detector can report a fling without its starting event, and then there is
                // nothing to measure.
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Only a mainly horizontal, long and fast enough move counts as a swipe.
                if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > SWIPE_DISTANCE && Math.abs(velocityX) > SWIPE_VELOCITY) {
                    // A move of dx 150 and dy 40 at 300 px per second is a right swipe; dx -150 is
                    // a left swipe.
                    return dx > 0 ? onSwipeRight() : onSwipeLeft();
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public boolean onSwipeRight() {
        return false;
    }

    public boolean onSwipeLeft() {
        return false;
    }
}
