/*
 * Measures and draws the text rotated a quarter turn counter-clockwise. Measuring swaps the width
 * and height specs. Drawing rotates the canvas and paints the normal text layout with the paint
 * colour and drawable state set as the usual draw would.
 */
package com.norlemex.classroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose text reads bottom to top (a chart's y-axis label).
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured on its side, then width and height swap.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        canvas.save();
        // Moves the origin to the bottom-left corner and turns it, so the text's x axis points up
        // the view.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        // Applies the padding the layout expects, in the rotated frame.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }
}
