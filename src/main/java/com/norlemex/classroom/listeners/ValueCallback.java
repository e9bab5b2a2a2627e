/*
 * Single callback carrying one changed int value to the implementer.
 */
package com.norlemex.classroom.listeners;

public interface ValueCallback {
    void onValueChanged(int value);
}
