/*
 * Reports a pair of file strings, a boolean toggle, or text.
 */
package com.norlemex.classroom.listeners;

public interface ToggleListener {
    void onPairSelected(String filePath, String fileEventType);

    void onToggled(boolean show_lxd);

    void onTextSelected(String text);
}
