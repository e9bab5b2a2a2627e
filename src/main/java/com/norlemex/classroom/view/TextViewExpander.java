/*
 * Rewrites a TextView's text with a clickable label span appended, and sets a link movement method
 * so the span receives taps. Each tap restores the full text and calls resize again with the state
 * flipped and the other label. The collapsing step is posted so it runs after the full text has
 * been laid out and its lines can be counted.
 */
package com.norlemex.classroom.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Cuts a laid-out TextView to a number of lines and appends a tappable label. Tapping the label
 * shows the whole text followed by a "View_Less" label, which cuts it back again.
 */
public final class TextViewExpander {

    /**
     * On the second and later rounds the labels are fixed to View_Less and View_More.
     */
    private static final String VIEW_LESS = "View_Less";

    private TextViewExpander() {
    }

    /**
     * With viewMore true the text is cut to maxLine lines and expandText is appended; with
     * viewMore false the whole text is shown and expandText collapses it.
     */
    public static void makeResizable(TextView textView, int maxLine, String expandText, boolean viewMore) {
        // The full text is read from the view now and captured by the click handlers; later rounds
        // use that captured copy.
        resize(textView, textView.getText().toString(), maxLine, expandText, viewMore);
    }

    private static void resize(final TextView textView, final String fullText, final int maxLine,
                               final String label, final boolean collapsed) {
        String shown;
        if (collapsed) {
            // Cutting needs a layout, so before layout, or when the text already fits, the view is
            // left as it is.
            if (textView.getLayout() == null || textView.getLineCount() <= maxLine) {
                return;
            }
            int end = textView.getLayout().getLineEnd(maxLine - 1);
            // Leaves room for a space and the label in the last kept line. If line maxLine ends at
            // character 120 and the label is 9 characters, 110 characters are kept, plus a space,
            // giving 120 with the label.
            int cut = Math.min(fullText.length(), Math.max(0, end - label.length() - 1));
            shown = fullText.substring(0, cut) + " ";
        } else {
            shown = fullText + " ";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(shown);
        int start = builder.length();
        builder.append(label);
        final String otherLabel = collapsed ? VIEW_LESS : "View_More";
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The full text is put back first, so a collapse recounts lines from the whole
                // text rather than from the cut one.
                textView.setText(fullText);
                if (collapsed) {
                    resize(textView, fullText, maxLine, otherLabel, false);
                } else {
                    // Posted, because the line count of the text just set is known only after the
                    // next layout pass.
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            resize(textView, fullText, maxLine, otherLabel, true);
                        }
                    });
                }
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder, TextView.BufferType.SPANNABLE);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
