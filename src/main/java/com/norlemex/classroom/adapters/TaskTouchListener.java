/*
 * Provides one stateless touch listener, INSTANCE, that is shared across all task input fields.
 */
package com.norlemex.classroom.adapters;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.norlemex.classroom.R;

/**
 * Keeps the parent from intercepting touches while the task text field is being scrolled.
 */
final class TaskTouchListener implements View.OnTouchListener {
    static final TaskTouchListener INSTANCE = new TaskTouchListener();

    TaskTouchListener() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        // Only a view whose id is txtViewTask is affected. Interception is blocked on each event
        // and released on ACTION_UP, which is 1 after masking with 255. Returning false lets the
        // field still handle the touch itself.
        if (v.getId() == R.id.txtViewTask) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            Intrinsics.checkExpressionValueIsNotNull(event, "event");
            if ((event.getAction() & 255) == 1) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        return false;
    }
}
