/*
 * Single callback passing a maximum size and a scroll-to position.
 */
package com.norlemex.classroom.listeners;

public interface SizeCallback {
    void onSizeChanged(int maxSize, int scrollToPos);
}
