/*
 * Draws a notification-count badge in the top-right area of its bounds: a light grey circle, a
 * smaller red circle on top of it that leaves a grey ring, and white centred text. setText stores
 * the text and decides visibility, and draw reads both on the next redraw. The text "0" hides the
 * badge, and any text longer than two characters is drawn as "99+".
 */
package com.norlemex.classroom.utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class BadgeDrawable extends Drawable {

    private float radius;

    private Paint backgroundPaint, circlePaint, textPaint;

    private Rect textBounds = new Rect();

    private String badgeText = "";

    private boolean visible = false;

    public BadgeDrawable(Context context) {
        // 10dp converted to pixels for the current screen density; it is used only as the text
        // size, and the circle sizes in draw are derived from the bounds instead.
        radius = dpToPx(context, 10);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.RED);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);

        circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#EEEEEE"));
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setTextSize(radius);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void setText(String text) {
        badgeText = text;
        // The text must not be null, since equalsIgnoreCase is called on it.
        visible = !text.equalsIgnoreCase("0");

        // Asks the host to redraw so the new text and visibility show.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!visible) return;

        Rect bounds = getBounds();
        float width = bounds.right - bounds.left;

        // Both offsets come from the width. Example: width 100px gives offsets of 15, so the
        // centre used below is (84 + 10, 15 - 5) = (94, 10).
        float xOffset = 0.15f * width;
        float yOffset = 0.15f * width;

        float cx = width - xOffset - 1;
        float cy = yOffset;
        if (badgeText.length() <= 2) {
            // With width 100 the grey circle has radius 24 and the red one 22, leaving a 2px ring.
            // Longer text uses radii of 25 and 23.
            canvas.drawCircle(cx + 10, cy - 5, 9 + yOffset,
                    circlePaint);
            canvas.drawCircle(cx + 10, cy - 5, yOffset + 7,
                    backgroundPaint);
        } else {
            canvas.drawCircle(cx + 10, cy - 5, 10 + yOffset,
                    circlePaint);
            canvas.drawCircle(cx + 10, cy - 5, yOffset + 8,
                    backgroundPaint);
        }

        // The text is measured so that its baseline sits half a text height below the circle
        // centre, which centres it vertically.
        textPaint.getTextBounds(badgeText, 0, badgeText.length(), textBounds);
        float textHeight = textBounds.bottom - textBounds.top;
        float textY = cy - 5 + (textHeight / 2f);

        if (badgeText.length() > 2)
            canvas.drawText("99+", cx + 10, textY, textPaint);
        else
            canvas.drawText(badgeText, cx + 10, textY, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
