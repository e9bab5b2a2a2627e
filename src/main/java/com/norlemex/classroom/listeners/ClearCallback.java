/*
 * Reports a change or a removal at an int position, or clearing.
 */
package com.norlemex.classroom.listeners;

public interface ClearCallback {
    void onItemChanged(int position);

    void onCleared();

    void onItemRemoved(int position);
}
