/*
 * Builds styled text by concatenation. Each appended piece remembers the text length at which it
 * starts, and build() applies its styles over that range of the finished SpannableStringBuilder.
 */
package com.norlemex.classroom.utilities;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class StyledTextBuilder {

    private final List<StyledSpan> spans;
    private final StringBuilder text;

    public StyledTextBuilder(String text, CharacterStyle... styles) {
        this.spans = new ArrayList<>();
        this.text = new StringBuilder();
        // Only the array of styles is copied, not the style objects, so shared instances stay
        // shared.
        this.append(new StyledSpan(text, Arrays.copyOf(styles, styles.length)));
    }

    public final SpannableStringBuilder build() {
        SpannableStringBuilder result = new SpannableStringBuilder(this.text.toString());
        for (Iterator iterator = spans.iterator(); iterator.hasNext(); ) {
            StyledSpan span = (StyledSpan) iterator.next();
            span.applySpans(result);
        }
        return result;
    }

    /**
     * The offset is taken before the text grows. Example: after "Hi " (length 3), appending "Bob"
     * records offset 3, so its styles cover characters 3 to 6.
     */
    public final StyledTextBuilder append(StyledSpan span) {
        this.spans.add(span.withOffset(this.text.length()));
        this.text.append(span.getText());
        return this;
    }

    @Override
    public String toString() {
        return this.text.toString();
    }

    public static final class StyledSpan {

        private int offset;
        private String spanText;
        private CharacterStyle[] styles;

        public StyledSpan(int offset, String text, CharacterStyle... styles) {
            this.offset = offset;
            this.spanText = text;
            this.styles = styles;
        }


        public StyledSpan(String text, CharacterStyle... styles) {
            this(0, text, Arrays.copyOf(styles, styles.length));
        }

        public final StyledSpan withOffset(int offset) {
            return new StyledSpan(offset, this.spanText, Arrays.copyOf(this.styles, this.styles.length));
        }

        public final String getText() {
            return this.spanText;
        }

        /**
         * SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join the span, but not
         * text inserted at its end. setSpan moves a style object that is already attached, so one
         * instance reused in two spans styles only the range applied last.
         */
        public final void applySpans(SpannableStringBuilder to) {
            if (to == null) {
                return;
            }

            CharacterStyle[] styleArray = this.styles;
            int i = 0;
            for (int count = styleArray.length; i < count; ++i) {
                CharacterStyle style = styleArray[i];
                to.setSpan(style, this.offset, this.offset + this.spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        }
    }
}
