/*
 * Children are measured at full size and the reported height is scaled by the expansion fraction,
 * so animating that fraction from 0 to 1 grows the layout. setExpanded starts a ValueAnimator
 * whose updates and end both go through setExpansion. setExpansion stores the fraction and state,
 * requests a new layout and tells the listener. Only one animator runs at a time: starting another
 * cancels the old one, and the new one begins from wherever the fraction stopped.
 */
package com.norlemex.classroom.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout that expands to its content's height and collapses to nothing, animated. It starts
 * collapsed.
 */
public class ExpandableLayout extends FrameLayout {

    /**
     * Expansion states as reported to {@link OnExpansionUpdateListener}.
     */
    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    /**
     * In milliseconds; zero or less makes every change instant.
     */
    private int duration = 300;
    /**
     * Shown part of the content, from 0 (collapsed) to 1 (expanded).
     */
    private float expansion;
    private int state = COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // For content 240 pixels tall at expansion 0.25, the layout reports a height of 60.
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }

    public boolean isExpanded() {
        // Counts a change in progress as its end state, so toggle during an expansion reverses it.
        return state == EXPANDING || state == EXPANDED;
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void toggle() {
        setExpanded(!isExpanded(), true);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    private void setExpanded(boolean expand, boolean animate) {
        // Repeated calls for the current direction do nothing and leave any running animation
        // alone.
        if (expand == isExpanded()) {
            return;
        }
        float target = expand ? 1f : 0f;
        if (animator != null) {
            // Cancelling also delivers onAnimationEnd, so the old animator's listener sees
            // cancelled first and does not snap to its own target.
            animator.cancel();
        }
        if (!animate || duration <= 0) {
            setExpansion(target, expand ? EXPANDED : COLLAPSED);
            return;
        }
        final int moving = expand ? EXPANDING : COLLAPSING;
        final int end = expand ? EXPANDED : COLLAPSED;
        // Starts from the current fraction, so collapsing from 0.4 runs from 0.4 to 0 over the
        // full duration.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue(), moving));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    setExpansion(target, end);
                }
            }
        });
        // Set before start so that isExpanded reports the new direction at once.
        state = moving;
        animator.start();
    }

    private void setExpansion(float expansion, int state) {
        this.expansion = expansion;
        this.state = state;
        // Without a new layout pass, onMeasure would keep the old height.
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(expansion, state);
        }
    }

    /**
     * Told of every step of an expansion or collapse.
     */
    public interface OnExpansionUpdateListener {
        /**
         * @param expansionFraction shown part, 0 to 1
         * @param state             one of COLLAPSED, COLLAPSING, EXPANDING, EXPANDED
         */
        void onExpansionUpdate(float expansionFraction, int state);
    }
}
