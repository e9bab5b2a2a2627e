/*
 * Reports a boolean toggle with an index, or a focused index.
 */
package com.norlemex.classroom.listeners;

public interface ToggleFocusCallback {
    void onToggleChanged(boolean isPositive, int index);

    void onFocusChanged(int index);
}
