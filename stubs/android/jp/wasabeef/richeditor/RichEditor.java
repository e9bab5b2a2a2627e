/*
 * Stand-in for RichEditor (jp.wasabeef.richeditor, not served by a registry here): an editable text
 * view that keeps its content as HTML, with only the members the app calls. Formatting commands
 * apply to the selected text; undo and redo step through the HTML it has held.
 */
package jp.wasabeef.richeditor;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AlignmentSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class RichEditor extends EditText {

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private String html = "";
    private final List<String> history = new ArrayList<>();
    private int historyIndex = -1;
    private boolean applying;
    private OnTextChangeListener textChangeListener;

    public RichEditor(Context context) {
        super(context);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!applying) contentChanged(toHtml(s), true);
            }
        });
    }

    private static String toHtml(Spanned text) {
        String out = Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim();
        return text.length() == 0 ? "" : out;
    }

    private void contentChanged(String newHtml, boolean record) {
        html = newHtml;
        if (record) {
            while (history.size() > historyIndex + 1) history.remove(history.size() - 1);
            history.add(newHtml);
            historyIndex = history.size() - 1;
        }
        if (textChangeListener != null) textChangeListener.onTextChange(html);
    }

    private void show(String newHtml) {
        applying = true;
        setText(newHtml == null || newHtml.isEmpty() ? "" : Html.fromHtml(newHtml, Html.FROM_HTML_MODE_LEGACY));
        applying = false;
    }

    public void setHtml(String contents) {
        String value = contents == null ? "" : contents;
        show(value);
        contentChanged(value, true);
    }

    public String getHtml() {
        return html;
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    public void setEditorFontSize(int px) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setEditorFontColor(int color) {
        setTextColor(color);
    }

    public void focusEditor() {
        requestFocus();
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void undo() {
        if (historyIndex > 0) {
            historyIndex--;
            show(history.get(historyIndex));
            contentChanged(history.get(historyIndex), false);
        }
    }

    public void redo() {
        if (historyIndex < history.size() - 1) {
            historyIndex++;
            show(history.get(historyIndex));
            contentChanged(history.get(historyIndex), false);
        }
    }

    /**
     * Each call adds a new span, so a second call never removes the style, and with no selection
     * the whole text gets it. RichEditor toggles the style at the selection or caret instead.
     */
    private void applySpan(Object span) {
        int start = Math.max(0, getSelectionStart());
        int end = Math.max(0, getSelectionEnd());
        if (start == end) {
            start = 0;
            end = getText().length();
        }
        getText().setSpan(span, Math.min(start, end), Math.max(start, end), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setBold() {
        applySpan(new StyleSpan(Typeface.BOLD));
    }

    public void setItalic() {
        applySpan(new StyleSpan(Typeface.ITALIC));
    }

    public void setUnderline() {
        applySpan(new UnderlineSpan());
    }

    public void setStrikeThrough() {
        applySpan(new StrikethroughSpan());
    }

    public void setAlignLeft() {
        applySpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL));
    }

    public void setAlignCenter() {
        applySpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER));
    }

    public void setAlignRight() {
        applySpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE));
    }

    /**
     * This puts a plain text marker at the line start, where RichEditor makes an HTML list. A
     * second call adds a second marker.
     */
    private void insertAtLineStart(String prefix) {
        int pos = Math.max(0, getSelectionStart());
        CharSequence text = getText();
        int lineStart = pos;
        while (lineStart > 0 && text.charAt(lineStart - 1) != '\n') lineStart--;
        getText().insert(lineStart, prefix);
    }

    public void setBullets() {
        insertAtLineStart("\u2022 ");
    }

    public void setNumbers() {
        // Every line gets the same "1. " marker, with no counting as in an ordered list.
        insertAtLineStart("1. ");
    }

    public void insertImage(String url, String alt) {
        // The image goes at the end of the HTML, not at the caret as in RichEditor; insertLink
        // does the same.
        String value = html + "<img src=\"" + url + "\" alt=\"" + alt + "\" />";
        show(value);
        contentChanged(value, true);
    }

    public void insertLink(String href, String title) {
        String value = html + "<a href=\"" + href + "\">" + title + "</a>";
        show(value);
        contentChanged(value, true);
    }
}
