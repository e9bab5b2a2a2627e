/*
 * Single callback carrying one int value for a removal.
 */
package com.norlemex.classroom.listeners;

public interface IntRemovalCallback {
    void onIntRemoved(int value);
}
