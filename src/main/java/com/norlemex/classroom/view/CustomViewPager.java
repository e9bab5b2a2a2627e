package com.norlemex.classroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager whose swiping can be turned off
 *
 * @see androidx.viewpager.widget.ViewPager
 */
public class CustomViewPager extends androidx.viewpager.widget.ViewPager {

    /**
     * Enabled by default; CustomStepView switches it off.
     */
    private boolean swipeEnabled = true;

    /**
     * Instantiates a new Custom view pager.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, both handlers return false, so touches are neither intercepted nor
        // consumed and still reach the page content. setCurrentItem still changes pages.
        return swipeEnabled ? super.onInterceptTouchEvent(event) : swipeEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeEnabled ? super.onTouchEvent(event) : swipeEnabled;
    }

    /**
     * Method to set the swipe enable and disable
     *
     * @param enabled the enabled
     */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /**
     * Page change listener that passes a pending selection on to its subclass
     */
    public static abstract class PageSelectionListener implements ViewPager.OnPageChangeListener {
        /**
         * The pending values start at 0 and false and last until the next setPendingSelection, so
         * every later onPageScrollStateChanged call forwards the same pair.
         */
        int selectedPage;
        boolean smoothScroll;

        /**
         * On page scrolled.
         *
         * @param position             the position
         * @param positionOffset       the position offset
         * @param positionOffsetPixels the position offset pixels
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

        /**
         * On page page selected.
         *
         * @param state          the value received by {@link #onPageScrollStateChanged(int)}
         * @param selectedPage   the selected page
         * @param smoothScroll   the smooth scroll
         */
        protected abstract void onPageSelected(int state, final int selectedPage, final boolean smoothScroll);

        /**
         * Sets the pending selection
         *
         * @param selectedPage the selected page
         * @param smoothScroll the smooth scroll
         */
        public void setPendingSelection(final int selectedPage, final boolean smoothScroll) {
            // This only stores the values; nothing is forwarded until onPageScrollStateChanged runs.
            this.selectedPage = selectedPage;
            this.smoothScroll = smoothScroll;
        }

        /**
         * Does nothing.
         *
         * @param position the position
         */
        @Override
        public void onPageSelected(int position) { }

        /**
         * Forwards the pending selection.
         *
         * @param state the state
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            // Forwards on every call, whatever the state value is.
            onPageSelected(state, selectedPage, smoothScroll);

        }
    }
}
