/*
 * Moves and resizes a RelativeLayout inside a CoordinatorLayout as a Toolbar it depends on changes
 * position. The constructor reads sizes from XML attributes and resources. On each dependency
 * change, updateOffsets caches the first measured toolbar and child geometry, and
 * onDependentViewChanged then divides the toolbar's current Y by its first Y. While that ratio
 * stays at or above scaleRatio, the child keeps its full size centred on centerX. Below it, the
 * child shrinks toward minSize while its centre slides toward 81% of the screen width.
 */
package com.norlemex.classroom.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.norlemex.classroom.R;

/**
 * Avatar Image Behavior: moves and resizes the avatar layout
 * according to the position of the toolbar it depends on.
 * @see androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
 */
public class AvatarImageBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {
    private float paddingTop;
    private float paddingBottom;
    private float paddingStart;
    private float paddingEnd;
    /**
     * Smallest width and height, in pixels, that the child reaches when the toolbar ratio falls to
     * 0.
     */
    private float minSize;
    private Context context;
    /**
     * Geometry caches filled by updateOffsets; a value of 0 means "not measured yet".
     */
    private int toolbarY;
    private int toolbarHalfHeight;
    private int centerX;
    private float collapsedSize;
    private float margin;
    private int screenWidthScaled;
    private float scaleRatio;
    /**
     * First toolbar Y seen; the divisor that turns the current toolbar Y into percentDependency.
     */
    private float initialY;
    private int layoutHeight;


    /**
     * Instantiates a new Avatar image behavior.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public AvatarImageBehavior(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.AvatarImageBehavior);
            // An absent attribute, or null attrs, leaves the value at 0.
            this.paddingStart = ta.getDimension(
                    R.styleable.AvatarImageBehavior_avatarPaddingStart, 0f);
            this.paddingTop = ta.getDimension(
                    R.styleable.AvatarImageBehavior_avatarPaddingTop, 0f);
            this.paddingEnd = ta.getDimension(
                    R.styleable.AvatarImageBehavior_avatarPaddingEnd, 0f);
            this.paddingBottom = ta.getDimension(
                    R.styleable.AvatarImageBehavior_avatarPaddingBottom, 0f);
            this.minSize = ta.getDimension(
                    R.styleable.AvatarImageBehavior_avatarMinSize, 0f);
            ta.recycle();
        }
        initialize();
        this.margin = context.getResources().getDimension(R.dimen.dp_16);
    }

    /**
     * Update offsets values according to layout coordinates
     *
     * @param child    The child view that is bound by this Behavior
     * @param toolBar The dependency toolBar
     */
    private void updateOffsets(RelativeLayout child, View toolBar) {
        // Each value is read only while it is still 0, so the first nonzero measurement is kept
        // for the life of the behavior. A view that measures 0 because it has not been laid out
        // yet is read again on the next call.
        if (toolbarY == 0)
            toolbarY = (int) toolBar.getY();
        if (toolbarHalfHeight == 0)
            toolbarHalfHeight = toolBar.getHeight() / 2;
        if (layoutHeight == 0)
            layoutHeight = child.getHeight();
        if (centerX == 0)
            centerX = (int) ((child.getX() + child.getWidth() / 2));
        if (screenWidthScaled == 0) {
            // The horizontal point the child's centre reaches when fully collapsed; for example,
            // 1080 px wide gives 874.
            screenWidthScaled = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.81);
        }
        if (initialY == 0) {
            initialY = toolBar.getY();
        }
        if (scaleRatio == 0) {
            // Ratio below which shrinking starts; for example, child height 200, minSize 80,
            // toolbarY 300 and half height 28 give 120 / 544 ≈ 0.22.
            scaleRatio = (child.getHeight() - minSize) / (2.0f * (toolbarY - toolbarHalfHeight));
        }
    }

    /**
     * Call to initialize views that needs programmatically values
     */
    private void initialize() {
        loadCollapsedSize();
    }

    /**
     * Load collapsed size value as pixels to set collapsed layout height and width values.
     */
    private void loadCollapsedSize() {
        Resources r = context.getResources();
        collapsedSize = r.getDimension(
                R.dimen.dp_120);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        // Only Toolbar dependencies cause onDependentViewChanged to be called for this child.
        return dependency instanceof Toolbar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        updateOffsets(child, dependency);
        float currentY = dependency.getY();
        // initialY is truncated to int before the float division; a toolbar first at 300 and now
        // at 150 gives 0.5.
        float percentDependency = currentY / (int) (initialY);
        if (percentDependency < scaleRatio) {
            // Goes from 0 when percentDependency equals scaleRatio to 1 when it reaches 0; with
            // scaleRatio 0.22 and percent 0.11 this is 0.5.
            float layoutDependency = (scaleRatio - percentDependency) / scaleRatio;
            float exactPosX = layoutDependency * ((centerX - screenWidthScaled));
            float translateX = child.getHeight() / 2 + exactPosX;
            float translateY = child.getHeight() / 2 + (toolbarY - toolbarHalfHeight) * (1.0f - percentDependency);
            child.setX(centerX - (translateX + 0));
            child.setY(toolbarY - (translateY + 0));
            // The size lost at this point; with layoutHeight 200, minSize 80 and 0.5, lerp is 60,
            // so the child becomes 140 square.
            float lerp = layoutDependency * (layoutHeight - minSize);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            params.width = (int) (layoutHeight - lerp);
            params.height = (int) (layoutHeight - lerp);
            child.setLayoutParams(params);
        } else {
            // At or above scaleRatio the child keeps its full cached size and is only moved
            // vertically, centred on centerX.
            float translateY = layoutHeight / 2 + (toolbarY - toolbarHalfHeight) * (1.0f - percentDependency);
            child.setX(centerX - child.getWidth() / 2);
            child.setY(toolbarY - (translateY + 0));
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            params.width = layoutHeight;
            params.height = layoutHeight;
            child.setLayoutParams(params);
        }
        // Returning true tells CoordinatorLayout that the child's position or size was changed.
        return true;
    }

}
