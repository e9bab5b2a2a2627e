/*
 * Single callback passing a start position and a removal size.
 */
package com.norlemex.classroom.listeners;

public interface PairChangeCallback {
    void onPairChanged(int startPosition, int removalSize);
}
