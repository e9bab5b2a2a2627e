/*
 * Each override here returns false or does nothing. The sheet therefore neither claims touches nor
 * joins nested scrolling, and its state only changes through code calling inherited methods such
 * as setState.
 */
package com.norlemex.classroom.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behavior that ignores the user's touch, scroll and fling events.
 */
public class UserLockBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {


    // Constructor for creating this behavior in code
    public UserLockBottomSheetBehavior() {
    }

    // Constructor used when this behavior is declared in xml
    public UserLockBottomSheetBehavior(final Context context, final AttributeSet attrs) {
        // The super constructor reads the standard bottom sheet xml attributes, such as peek
        // height.
        super(context, attrs);
    }



    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout parent, final V child, View directTargetChild, View target, final int nestedScrollAxes) {

        // Declining nested scroll means the sheet does not drag along with a scrolling child.
        return false;
    }


    @Override
    public void onNestedPreScroll(final CoordinatorLayout parent, final V child, final View target, final int dx, final int dy,
                  final int[] consumed) {

    }

    @Override
    public void onStopNestedScroll(final CoordinatorLayout parent, final V child, final View target) {
    }


    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // False leaves every touch unhandled, so dragging never moves the sheet.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // Not intercepting lets touches go straight to the sheet's children.
        return false;
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout parent, V child, View target, float velocityX, float velocityY) {
        // The fling is not consumed, so the scrolling child handles it on its own.
        return false;
    }



}
