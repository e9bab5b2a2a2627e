/*
 * Single callback passing a column position and an index.
 */
package com.norlemex.classroom.listeners;

public interface RangeChangeCallback {
    void onRangeChanged(int colPos, int idx);

}
