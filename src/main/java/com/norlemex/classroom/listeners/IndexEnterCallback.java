/*
 * Single callback carrying one int item index to the implementer.
 */
package com.norlemex.classroom.listeners;

public interface IndexEnterCallback {
    void onIndexEntered(int itemIndex);
}
