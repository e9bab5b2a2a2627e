package com.norlemex.classroom.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.text.Layout;
import android.text.ParcelableSpan;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * Leading-margin span that indents every line of its paragraph but draws the bullet only on the
 * span's first line.
 */
public class BulletSpan implements ParcelableSpan, LeadingMarginSpan {

    private final float indentGap;
    private final boolean useCustomColor;
    // Shared by all instances; every constructor call overwrites it
    private static int bulletRadius = 7;
    private final int bulletColor;
    private static Path bulletPath = null;

    /**
     * Constructor that creates a {@link BulletSpan} with the specified indents gap,
     * bullet radius, and color.
     *
     * @param gap          all lines will be indented by gap + 10 pixels.
     * @param bulletRadius the radius of bullet point
     * @param bulletColor  the color of bullet point
     */
    public BulletSpan(float gap, int bulletRadius, int bulletColor) {
        indentGap = gap;
        useCustomColor = true;
        BulletSpan.bulletRadius = bulletRadius;
        this.bulletColor = bulletColor;
    }

    @Override
    public int getSpanTypeId() {
        return getSpanTypeIdInternal();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcelInternal(dest, flags);
    }

    /**
     * The parcel holds the gap truncated to an int, the colour flag and the colour. The radius is
     * static and is not written.
     */
    public void writeToParcelInternal(Parcel dest, int flags) {
        dest.writeInt((int) indentGap);
        dest.writeInt(useCustomColor ? 1 : 0);
        dest.writeInt(bulletColor);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // For example, a gap of 20.5f gives a margin of 30 pixels.
        return (int) (indentGap + 10);
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                  int top, int baseline, int bottom,
                                  CharSequence text, int start, int end,
                                  boolean first, Layout layout) {
        // Lines that do not start the span get the margin but no bullet.
        if (((Spanned) text).getSpanStart(this) == start) {
            Paint.Style style = p.getStyle();
            // The Paint is shared with text drawing, so its colour and style are put back after
            // the bullet is drawn.
            int oldColor = 0;
            if (useCustomColor) {
                oldColor = p.getColor();
                p.setColor(bulletColor);
            }
            p.setStyle(Paint.Style.FILL);
            if (c.isHardwareAccelerated()) {
                // The path is built once from the radius at first hardware draw and then reused by
                // every instance; later constructor radii do not change it.
                if (bulletPath == null) {
                    bulletPath = new Path();
                    // The cached path draws the bullet slightly bigger than the radius
                    bulletPath.addCircle(0.0f, 0.0f, 1.2f * bulletRadius, Path.Direction.CW);
                }
                c.save();
                // For example, with top 0 and bottom 34 the centre lands at 20, a little below the
                // line's midpoint of 17. dir is +1 or -1 depending on layout direction.
                c.translate(x + dir + bulletRadius, (top + bottom) / 1.7f);
                c.drawPath(bulletPath, p);
                c.restore();
            } else {
                c.drawCircle(x + dir + bulletRadius, (top + bottom) / 1.7f, bulletRadius, p);
            }
            if (useCustomColor) {
                p.setColor(oldColor);
            }
            p.setStyle(style);
        }
    }

    public int getSpanTypeIdInternal() {
        return 8;
    }
}
