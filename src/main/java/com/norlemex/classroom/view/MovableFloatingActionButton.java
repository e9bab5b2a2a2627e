/*
 * Makes a floating action button draggable within its parent while still treating a short tap as a
 * click. The button listens to its own touch events, moves itself on drag, and calls performClick
 * when the finger barely moved between down and up.
 */
package com.norlemex.classroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * FAB that can be dragged and still reacts to clicks
 */

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    private float offsetX;
    private float offsetY;

    private float startRawX;
    private float startRawY;

    public MovableFloatingActionButton(Context context, AttributeSet set) {
        super(context, set);
        enableDrag();
    }

    private void enableDrag() {
        this.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        
        switch(event.getAction()) {
            
            case MotionEvent.ACTION_DOWN:
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                // Stores the gap between the view's position and the finger so the button keeps
                // its grip point instead of jumping. A view at x 100 with the finger at raw x 300
                // gives -200.
                offsetX = v.getX() - startRawX;
                offsetY = v.getY() - startRawY;
                return true;
            
            case MotionEvent.ACTION_UP:
                float endRawX = event.getRawX();
                float endRawY = event.getRawY();
                float dx = endRawX - startRawX;
                float dy = endRawY - startRawY;
                
                // A tap is movement under 10 px on both axes between down and up.
                if (Math.abs(dx) < 10 && Math.abs(dy) < 10) {
                    return performClick(); // Perform the click if the movement was minimal
                }
                return true; // Consume the touch event
            case MotionEvent.ACTION_MOVE:
                int viewWidth = v.getWidth();
                int viewHeight = v.getHeight();
                int parentWidth = ((View) v.getParent()).getWidth();
                int parentHeight = ((View) v.getParent()).getHeight();
                // The new position is the finger plus the offset, clamped to the parent. With
                // offset -200 and the finger at 350, x is 150. In a 400 px parent, a 56 px button
                // stops at 344.
                float newX = Math.min(parentWidth - viewWidth, Math.max(0, offsetX + event.getRawX()));
                float newY = Math.min(parentHeight - viewHeight, Math.max(0, offsetY + event.getRawY()));
                // A zero-duration animation places the view at once.
                v.animate().x(newX).y(newY).setDuration(0).start();
                return true;
            default:
                // Other actions, such as cancel, go to the normal touch handling.
                return super.onTouchEvent(event);
        }
    }
}
