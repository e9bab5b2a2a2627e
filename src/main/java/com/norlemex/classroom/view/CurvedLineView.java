/*
 * Draws a two-pixel horizontal line, offset down by a sixth-and-a-half of the view height, with an
 * optional small V notch starting at curveX. setCurve stores the notch position and flag and
 * invalidates, and onDraw rebuilds the path from those fields and the size recorded in
 * onSizeChanged.
 */
package com.norlemex.classroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norlemex.classroom.R;
import com.norlemex.classroom.utilities.ThemeUtils;

public class CurvedLineView extends View {
    private Paint paint;
    private android.graphics.Path path;
    private int curveX;
    private boolean curveUp;
    private int viewWidth;
    private int viewHeight;

    public CurvedLineView(Context context,
                          AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurvedLineView(Context context,
                          AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // The flag value 1 is Paint.ANTI_ALIAS_FLAG, so the line edges are smoothed.
        paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        int color = ContextCompat
                .getColor(getContext(), R.color.colorWhite);
        if (ThemeUtils.isWhiteTheme()) {
            color = ContextCompat.getColor(getContext(),
                    R.color.colorSessionFeedbackButtons);
        }
        paint.setColor(color);
        paint.setStrokeWidth(2);
    }

    /**
     * set curve coordinates and redraw view.
     *
     * @param curveX  the curve x
     * @param curveUp the curve up
     */
    public void setCurve(int curveX, boolean curveUp) {
        // The stored path is only cleared here; onDraw always builds a fresh Path, so the new
        // values take effect on the next draw.
        if (path != null) {
            path.reset();
        }
        this.curveX = curveX;
        this.curveUp = curveUp;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path = new Path();
        // For a view 130 px high, the line is drawn 20 px below the top.
        canvas.translate(0, viewHeight / 6.5f);
        path.lineTo(curveX, 0);
        // The notch dips 15 px down at curveX + 15 and returns to the line at curveX + 30, since Y
        // grows downward.
        if (curveUp) {
            path.lineTo(curveX + 15, 15);
            path.lineTo(curveX + 30, 0);
        }
        // The line runs a full view width past curveX, so it always reaches the right edge.
        path.lineTo(curveX + viewWidth, 0);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h,
                                 int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
