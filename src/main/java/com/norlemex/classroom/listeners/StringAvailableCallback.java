/*
 * Single callback carrying one String to the implementer when available.
 */
package com.norlemex.classroom.listeners;

public interface StringAvailableCallback {
    void onStringAvailable(String s);
}
