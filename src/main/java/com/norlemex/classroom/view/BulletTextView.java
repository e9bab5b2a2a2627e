package com.norlemex.classroom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.norlemex.classroom.R;

/**
 * This class provide the bullets points extension for textview
 */

public class BulletTextView extends TextView {

    /**
     * bullet width in pixel
     */
    public static float bulletWidth;

    /**
     * bullet dot radious in pixel
     */
    public static float bulletRadius = 7;

    /**
     * to make sure bullet will show or not
     */
    public static boolean bulletEnabled = true;

    /**
     * default bullet width in pixel
     */
    public static float defaultBulletWidth = (float) 20;


    public BulletTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs,
                    R.styleable.BulletTextView);
            // These fields are static, so every BulletTextView shares them, and the last one built
            // with attributes sets them for all.
            bulletWidth = ta.getDimension(
                    R.styleable.BulletTextView_bulletWidth, defaultBulletWidth);
            // This is read as an integer with default 10, replacing the initial 7 whenever attrs
            // is present.
            bulletRadius = ta.getInt(
                    R.styleable.BulletTextView_bulletRadius, 10);

            bulletEnabled = ta.getBoolean(
                    R.styleable.BulletTextView_bulletEnabled, true);
        }

        // This applies to the text set from XML; with null attrs the values left by earlier
        // instances are used.
        applyBullets();
    }


    /**
     * Method to apply bullets to text view
     */
    private void applyBullets() {
        if (bulletEnabled) {
            CharSequence bulltedText = getText();
            // Null or empty text is left without a span.
            if (TextUtils.isEmpty(bulltedText)) {
                return;
            }

            SpannableString ss = new SpannableString(bulltedText);
            ss.setSpan(new BulletSpan(bulletWidth, (int) bulletRadius, getResources().getColor(R.color.approvalInTAT)),
                    0, // start
                    bulltedText.length(), // end
                    0 // flags
            );
            setText(ss);
        }
    }


    /**
     * Returns the bullet radius.
     *
     * @return the bullet radius
     */
    public float getColor() {
        return bulletRadius;
    }

    /**
     * Method to set the text and apply the bullets
     *
     * @param text the text to show
     */
    public void setCharSequence(CharSequence text) {
        setText(text);
        // The span is reapplied here because setText on its own would show the plain text.
        applyBullets();
        invalidate();
    }

    /**
     * Method to set bullets radius
     *
     * @param radious this is the value for setting the bullet points display
     */
    public void setRadious(int radious) {
        bulletRadius = radious;
        invalidate();
    }

}
