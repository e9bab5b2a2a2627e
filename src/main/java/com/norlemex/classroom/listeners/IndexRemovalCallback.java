/*
 * Single callback reporting an int position that has been removed.
 */
package com.norlemex.classroom.listeners;

public interface IndexRemovalCallback {

    void onIndexRemoved(int position);
}
