package com.norlemex.classroom.utilities;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An input filter that rejects input containing surrogate characters or other symbols (such as emoji).
 */

public class EmojiInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        for (int index = start; index < end; index++) {

            int type = Character.getType(source.charAt(index));

            // One matching character rejects the whole inserted text, not just that character.
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        // Null keeps the typed text as it is.
        return null;
    }
}
