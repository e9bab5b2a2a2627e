/*
 * Animates ViewPager pages by their offset from the centered page. Neighbours slide toward the
 * middle, shrink, fade and sit below it on the Z axis, while the centered page is drawn fully
 * opaque at maxScale. The constructor picks slideFactor from a selection type, and transformPage
 * uses it both as slide speed and as the smallest scale. Taps on a page just left of center go to
 * the optional listener.
 */
package com.norlemex.classroom.utilities;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    /**
     * Also the scale a page reaches one full page away, since scaleFactor interpolates from here
     * to maxScale.
     */
    private float slideFactor = 0.55f; //determines the speed of the pager swipe movement
    private float maxScale = 0.8f, minAlpha = 0.2f;
    private int type;

    /**
     * Type 2 gives 0.65, type 1 gives 0.3, and any other value keeps 0.55; maxScale is 0.8 and
     * minAlpha 0.2 in every case.
     */
    public DepthPageTransformer(int selectionType) {
        this.type = selectionType;
        switch (selectionType) {
            case 2:
                slideFactor = 0.65f;
                maxScale = 0.80f;
                break;
            case 1:
                slideFactor = 0.3f;
                break;
        }
        minAlpha = 0.20f;
    }

    /**
     * Package-private and null by default; while it is null, taps on a left page do nothing.
     */
    PageClickListener listener = null;

    @Override
    public void transformPage(final View view, float position) {
        int pageWidth = view.getWidth();

        // Beyond one page only alpha is reset; translation, scale and Z keep the values from the
        // last in-range pass.
        if (position < -1.0f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(minAlpha);

        } else if (position < 0) { // [-1,0)
            // Fades linearly from 1 at the center to minAlpha at -1; at -0.5 alpha is 1 - 0.5 *
            // 0.8 = 0.6.
            view.setAlpha(1 + position * (1.0f - minAlpha));
            // position is negative here, so the shift is to the right, toward the center.
            view.setTranslationX(-pageWidth * slideFactor * position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onPageClick(false);
                }
            });
            // Neighbours on both sides get a Z at or below 0, so the centered page at 0 draws on
            // top.
            ViewCompat.setTranslationZ(view, position);
            // With the defaults, position -0.5 gives 0.55 + 0.25 * 0.5 = 0.675.
            float scaleFactor = slideFactor + (maxScale - slideFactor) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else if (position == 0) { // Current page
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(maxScale);
            view.setScaleY(maxScale);
            ViewCompat.setTranslationZ(view, 0);
            view.setOnClickListener(null);
        } else if (position <= 0.40f) { // (0,0.4]
            ViewCompat.setTranslationZ(view, -position);
            view.setTranslationX(pageWidth * slideFactor * -position);
            float scaleFactor = slideFactor + (maxScale - slideFactor) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            // Pages within 0.4 of the center stay opaque instead of fading; at 0.41 the fade below
            // already gives 1 - 0.41 * 0.8 = 0.672.
            view.setAlpha(0.99f);
            view.animate().alpha(1).setDuration(150).start();
        } else if (position <= 1) { // (0.4,1]
            ViewCompat.setTranslationZ(view, -position);
            view.setTranslationX(pageWidth * slideFactor * -position);
            view.setAlpha(1 - position * (1.0f - minAlpha));
            float scaleFactor = slideFactor + (maxScale - slideFactor) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(minAlpha);
        }
    }

    public interface PageClickListener {
        void onPageClick(boolean page);
    }
}
