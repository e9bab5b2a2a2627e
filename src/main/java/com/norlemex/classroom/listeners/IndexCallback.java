/*
 * Single callback carrying one int position to the implementer.
 */
package com.norlemex.classroom.listeners;

public interface IndexCallback {
    void onPositionSet(int pos);
}
