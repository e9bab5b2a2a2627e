/*
 * Single no-argument callback with no payload and no return.
 */
package com.norlemex.classroom.listeners;

public interface TriggerCallback {
    void onTriggered();
}
