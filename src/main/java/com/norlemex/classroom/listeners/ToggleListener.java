package com.norlemex.classroom.listeners;

/**
 * Three separate notifications: a string pair, a boolean, one string.
 */
public interface ToggleListener {
    void onPairSelected(String subdate, String dropDate);

    void onToggled(boolean show_lxd);

    void onTextSelected(String seatNumber);
}
