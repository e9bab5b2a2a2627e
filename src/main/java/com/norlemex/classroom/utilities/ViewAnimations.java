package com.norlemex.classroom.utilities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Provides utility methods related to animations.
 */
public class ViewAnimations {

    /**
     * Creates an translate Y animator
     *
     * @param view View on which animation to be performed.
     * @param duration animation duration
     * @return created animation
     */
    public static <T extends View> ValueAnimator createTranslateYAnimator(final T view, int duration) {
        // Moves the view from translationY 0 to 500 px; the view jumps to 0 first, whatever its
        // current offset. The caller must start the animator.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 500);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final float translationY = (Float) animation.getAnimatedValue();
                view.setTranslationY(translationY);
            }
        });
        return valueAnimator;
    }

    /**
     * Creates a sine wave shake animation
     *
     * @return created animation
     */
    public static TranslateAnimation createShakeAnimation() {
        // Shifts the view up to 10 px sideways and back. CycleInterpolator(7) repeats this 7 times
        // within 300 ms.
        TranslateAnimation shakeAnim = new TranslateAnimation(0, 10, 0, 0);
        shakeAnim.setDuration(300);
        shakeAnim.setInterpolator(new CycleInterpolator(7));
        return shakeAnim;
    }

    /**
     * Rotates a given view
     *
     * @param view to be rotated
     * @param rotation rotation angle
     * @param duration animation duration
     */
    public static void rotateView(final View view, final int rotation, final int duration) {
        // The angle is absolute, so repeated calls with the same value do not rotate further.
        view.animate().rotation(rotation).setDuration(duration).start();
    }

    /**
     * Transforms the view with circular reveal from center
     * @param view view to be transformed
     * @param isReversed is reverse transformation required
     * @param startDrawable start drawable
     * @param endDrawable end drawable
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void circularRevealBackground(final View view, final boolean isReversed, final Drawable startDrawable,
                                                final Drawable endDrawable) {
        // Example: a 300 x 400 view gives a radius of 500. The view needs a size first, or the
        // radius is 0.
        final int radius = (int) Math.hypot(view.getWidth(), view.getHeight());
        final int cx = view.getWidth() / 2;
        final int cy = view.getHeight() / 2;
        Animator anim;
        if (!isReversed) {
            anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, radius);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    view.setBackgroundDrawable(endDrawable);
                }

                @Override
                public void onAnimationStart(final Animator animation) {
                    super.onAnimationStart(animation);
                    view.setBackgroundDrawable(startDrawable);
                }
            });
        } else {
            // The reverse reveal shrinks from the full width to half of it and sets only the end
            // drawable when done.
            anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, view.getWidth(), view.getWidth() / 2);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    view.setBackgroundDrawable(endDrawable);
                }

                @Override
                public void onAnimationStart(final Animator animation) {

                }
            });

        }
        // Runs on API 21 and above only; the TargetApi annotation silences the lint check.
        anim.setDuration(300);
        anim.start();
    }
}
