package com.norlemex.classroom.utilities;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norlemex.classroom.R;

public class GravitySnapHelper extends LinearSnapHelper {

    private int gravity;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;
    private boolean isRtl;

    /**
     * @param gravity one of {@link Gravity#TOP}, {@link Gravity#BOTTOM}, {@link Gravity#START} or
     * {@link Gravity#END}; {@link Gravity#LEFT} and {@link Gravity#RIGHT} are mapped to START and END
     */
    @SuppressLint("RtlHardcoded")
    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
        // Gravities other than LEFT and RIGHT are stored unchanged. Only TOP, BOTTOM, START and
        // END are compared later.
        switch (this.gravity) {
            case Gravity.LEFT:
                this.gravity = Gravity.START;
                break;
            case Gravity.RIGHT:
                this.gravity = Gravity.END;
                break;
        }
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            // Read on each attach from the R.bool.is_rtl resource. Both distance methods branch on
            // it, on the horizontal axis only.
            isRtl = recyclerView.getContext().getResources().getBoolean(R.bool.is_rtl);
            // Removes any fling listener already on the view before super.attachToRecyclerView runs, so one left by
            // another snap helper does not stay in place.
            recyclerView.setOnFlingListener(null);
        }
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Index 0 holds the horizontal distance and index 1 the vertical one. An axis the checks
        // skip stays 0.
        int[] out = new int[2];

        // Horizontal
        if (layoutManager.canScrollHorizontally()) {
            // Any gravity other than START, including TOP or BOTTOM, takes distanceToEnd on this
            // axis.
            if (gravity == Gravity.START) {
                out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
            } else {
                out[0] = distanceToEnd(targetView, getHorizontalHelper(layoutManager));
            }
        } else {
            out[0] = 0;
        }

        // Vertical
        if (layoutManager.canScrollVertically()) {
            // Any gravity other than TOP, including START or END, takes distanceToEnd on this
            // axis.
            if (gravity == Gravity.TOP) {
                out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
            } else {
                out[1] = distanceToEnd(targetView, getVerticalHelper(layoutManager));
            }
        } else {
            out[1] = 0;
        }

        return out;
    }

    /*
     * Find the child to snap to, at the start or the end depending on the gravity.
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Other layout managers, and gravities outside the four, fall back to super.findSnapView.
        if (layoutManager instanceof LinearLayoutManager) {
            if (gravity == Gravity.TOP) {
                return findStartView(layoutManager, getVerticalHelper(layoutManager));
            } else if (gravity == Gravity.BOTTOM) {
                return findEndView(layoutManager, getVerticalHelper(layoutManager));
            } else if (gravity == Gravity.START) {
                return findStartView(layoutManager, getHorizontalHelper(layoutManager));
            } else if (gravity == Gravity.END) {
                return findEndView(layoutManager, getHorizontalHelper(layoutManager));
            }
        }
        return super.findSnapView(layoutManager);
    }

    private int distanceToStart(View targetView, OrientationHelper helper) {
        if (isRtl && helper == horizontalHelper) {
            return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        }
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    private int distanceToEnd(View targetView, OrientationHelper helper) {
        if (isRtl && helper == horizontalHelper) {
            return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
    }

    private View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            int firstChild = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            // NO_POSITION gives null, which means there is no view to snap to.
            if (firstChild == RecyclerView.NO_POSITION) {
                return null;
            }
            View child = layoutManager.findViewByPosition(firstChild);
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
                return child;
            } else {
                // When the check on child fails, the next child is the target, unless
                // findLastCompletelyVisibleItemPosition() equals getItemCount() - 1, in which case
                // null means no snap.
                if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    return null;
                } else {
                    return layoutManager.findViewByPosition(firstChild + 1);
                }
            }
        }
        return super.findSnapView(layoutManager);
    }

    private View findEndView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            int lastChild = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            if (lastChild == RecyclerView.NO_POSITION) {
                return null;
            }
            View child = layoutManager.findViewByPosition(lastChild);
            if (helper.getDecoratedStart(child) + (helper.getDecoratedMeasurement(child) / 2) <= helper.getTotalSpace()) {
                return child;
            } else {
                // When the check on child fails, the previous child is the target, unless
                // findFirstCompletelyVisibleItemPosition() is 0, in which case null means no snap.
                if (((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
                    return null;
                } else {
                    return layoutManager.findViewByPosition(lastChild - 1);
                }
            }
        }
        return super.findSnapView(layoutManager);
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // Created once and cached. Later calls reuse it even if a different layout manager is
        // passed. The horizontal helper works the same way.
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
