/*
 * Single callback receiving one String message from the caller.
 */
package com.norlemex.classroom.listeners;

public interface StringReceiver {
    void onStringReceived(String message);
}
