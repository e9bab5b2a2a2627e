/*
 * A CoordinatorLayout behavior that lifts its view while a Snackbar is on screen, so the snackbar
 * does not cover it. When the snackbar goes away, the view animates back to its resting position.
 */
package com.norlemex.classroom.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.Snackbar;

public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {

    public MoveUpwardBehavior() {
    }

    public MoveUpwardBehavior(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Example: a 120px snackbar at rest gives -120. While the snackbar slides in with a
        // translation of 120, the result is 0.
        float translationY = ViewCompat.getTranslationY(dependency) - dependency.getHeight();
        // Math.min keeps the view from moving below its resting position.
        ViewCompat.setTranslationY(child, Math.min(0, translationY));
        // True tells the parent that the child's position changed.
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        ViewCompat.animate(child).translationY(0.0F).start();
    }
}
