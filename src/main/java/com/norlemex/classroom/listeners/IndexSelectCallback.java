/*
 * Single callback reporting an int position that has been selected.
 */
package com.norlemex.classroom.listeners;

public interface IndexSelectCallback {
    void onIndexSelected(int position);
}
