package com.norlemex.classroom.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {

    public MoveUpwardBehavior() {
    }

    public MoveUpwardBehavior(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public boolean a(CoordinatorLayout parent, View child, View dependency) {
        // Returns true only for Snackbar layouts.
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean b(CoordinatorLayout parent, View child, View dependency) {
        // Math.min(0, …) keeps the offset at zero or below, so the child is only ever moved
        // upward, never down.
        float translationY = androidx.core.g.s.k(dependency) - dependency.getHeight();
        androidx.core.g.s.a(child, Math.min(0, translationY));
        // Always returns true.
        return true;
    }

    @Override
    public void c(CoordinatorLayout parent, View child, View dependency) {
        androidx.core.g.s.n(child).b(0.0F).c();
    }
}
