/*
 * Draws a single line of text centred in its bounds. Its intrinsic size is the measured text width
 * and the font's ascent-to-descent height. The bounds are reset to that size whenever the text or
 * typeface changes. Alpha and colour filters go to the paint.
 */
package com.norlemex.classroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A drawable that shows a short text, e.g. "N/A" as a button's end icon where no image exists.
 * Its size is the text's bounds; a colour filter recolours it like an icon.
 */
public class TextDrawable extends Drawable {
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence text = "";

    public TextDrawable(Context context) {
        // Defaults to 14 sp text, converted to pixels with the display's metrics.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        // White by default, so an icon tint applied as a colour filter is what sets the final
        // colour.
        paint.setColor(0xFFFFFFFF);
        // Centre alignment makes drawText's x the middle of the text, so draw() passes the bounds'
        // centre.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The typeface (null for the default) and its style, e.g. Typeface.BOLD. */
    public void setImageId(Typeface typeface, int style) {
        // Without a typeface the default family is used in the requested style.
        paint.setTypeface(typeface == null ? Typeface.defaultFromStyle(style) : Typeface.create(typeface, style));
        measure();
    }

    public void setText(CharSequence text) {
        // Null is stored as an empty string, which measures 0 px wide.
        this.text = text == null ? "" : text;
        measure();
    }

    private void measure() {
        // Callers that never set bounds still get the text's own size.
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(paint.measureText(text.toString()));
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The ascent is negative, so this is the full line height; for example an ascent of -30
        // and a descent of 8 give 38.
        return metrics.descent - metrics.ascent;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Centres the glyphs vertically. With bounds 40 high, centreY 20, ascent -30 and descent
        // 8, the baseline is 20 + 11 = 31.
        float baseline = bounds.centerY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text.toString(), bounds.exactCenterX(), baseline, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Anti-aliased text leaves part-covered pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
