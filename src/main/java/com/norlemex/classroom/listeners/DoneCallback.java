/*
 * Single no-argument callback with nothing returned to the caller.
 */
package com.norlemex.classroom.listeners;

public interface DoneCallback {
    void onDone();
}
