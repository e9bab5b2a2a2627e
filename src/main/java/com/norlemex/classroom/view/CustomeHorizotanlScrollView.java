package com.norlemex.classroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Custome HorizotanlScrollView
 * @see HorizontalScrollView
 */
public class CustomeHorizotanlScrollView extends HorizontalScrollView {
    /**
     * Starts disabled, so users cannot drag the strip; scrollTo calls from CustomStepView still
     * move it.
     */
    private boolean scrollEnabled = false;

    /**
     * Instantiates a new Custome horizotanl scroll view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CustomeHorizotanlScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Is scroll enabled boolean.
     *
     * @return the boolean
     */
    public boolean isScrollEnabled(){
        return scrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled leaves the touch to the children and the parent.
        return isScrollEnabled() ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScrollEnabled() ? super.onTouchEvent(ev) : false;
    }

    /**
     * Sets enable scrolling.
     *
     * @param enable the enable
     */
    public void setEnableScrolling(boolean enable){
        this.scrollEnabled = enable;
    }
}
