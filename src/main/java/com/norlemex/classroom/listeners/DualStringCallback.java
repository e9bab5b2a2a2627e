/*
 * Two callbacks, each delivering a single String to the implementer.
 */
package com.norlemex.classroom.listeners;

public interface DualStringCallback {
    void onFirstString(String message);
    void onSecondString(String title);
}
