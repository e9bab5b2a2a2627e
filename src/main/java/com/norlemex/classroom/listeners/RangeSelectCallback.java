/*
 * Single callback passing a start and an end position.
 */
package com.norlemex.classroom.listeners;

public interface RangeSelectCallback {
    void onRangeSelected(int startPos , int endPos);
}
