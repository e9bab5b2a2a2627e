/*
 * A ViewPager that changes pages only on a horizontal fling, not by dragging. Every touch event,
 * both intercepted and direct, goes to one GestureDetector while swiping is enabled, and neither
 * path calls the ViewPager's own handling. A fling that passes the distance and speed limits
 * either reports the target index to the PageSwipeListener or, with no listener set, moves the
 * pager one page itself.
 */
package com.norlemex.classroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SingleSwipableViewPager extends ViewPager {
    GestureDetector gestureDetector;
    private boolean swipeEnabled = true;
    /**
     * When set, a recognised fling is reported here and the pager is not moved, so the listener
     * decides whether the page changes.
     */
    PageSwipeListener pageSwipeListener;

    public interface PageSwipeListener {
        /**
         * The index passed is the current item plus one, with no bounds applied here;
         * onSwipePrevious likewise gets the current item minus one.
         */
        void onSwipeNext(int position);

        void onSwipePrevious(int position);
    }

    private class SwipeGestureListener implements GestureDetector.OnGestureListener {
        int minDistanceX = 20;// in px
        /**
         * Vertical travel above this many px rejects the fling, however fast it is horizontally.
         */
        int maxDistanceY = 100;
        int minVelocity = 75;// velocity in px/sec

        @Override
        public boolean onDown(MotionEvent e) {
            //return true to enable fling
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1,
                                MotionEvent e2,
                                float distanceX,
                                float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1,
                               MotionEvent e2,
                               float velocityX,
                               float velocityY) {
            // Example: a fling from y=300 to y=450 moves 150 px vertically, which is over 100, so
            // it is ignored.
            if (Math.abs(e1.getY() - e2.getY()) > maxDistanceY) {
                //do nothing if the movement is mostly vertical
                return false;
            }
            // Example: x going from 300 to 250 is a 50 px leftward move, over 20, and a velocity
            // of -400 has magnitude 400, over 75, so this counts as "next".
            if ((e1.getX() - e2.getX() > minDistanceX)
                    && (Math.abs(velocityX) > minVelocity)) {
                //swipe left
                if (pageSwipeListener != null) {
                    pageSwipeListener.onSwipeNext(getCurrentItem() + 1);
                    return true;
                }
                // With no listener, the pager moves by itself, one page in the fling's direction.
                setCurrentItem(getCurrentItem() + 1);

            } else if ((e2.getX() - e1.getX() > minDistanceX)
                    && (Math.abs(velocityX) > minVelocity)) {
                //swipe right
                if (pageSwipeListener != null) {
                    pageSwipeListener.onSwipePrevious(getCurrentItem() - 1);
                    return true;
                }
                setCurrentItem(getCurrentItem() - 1);
            }
            return true;
        }
    }

    public void setPageSwipeListener(PageSwipeListener pageSwipeListener) {
        this.pageSwipeListener = pageSwipeListener;
    }

    public SingleSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context,
                new SwipeGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled, false is returned without calling the ViewPager's own handling, so the
        // pager takes no part in the gesture.
        if (swipeEnabled) {
            return gestureDetector.onTouchEvent(event);
        } else
            return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swipeEnabled) {
            return gestureDetector.onTouchEvent(event);
        } else
            return false;
    }

    public void setEnableSwipe(boolean isEnable) {
        this.swipeEnabled = isEnable;
    }
}
