/*
 * Single callback carrying one int position that has changed.
 */
package com.norlemex.classroom.listeners;

public interface PositionCallback {
    void onPositionChanged(int position);
}
