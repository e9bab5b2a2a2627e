/*
 * Single callback carrying one boolean enabled state to the implementer.
 */
package com.norlemex.classroom.listeners;

public interface EnabledCallback {
    void onEnabledChanged(boolean enabled);
}
