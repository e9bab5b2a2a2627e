/*
 * Single callback carrying the int position of a removed row.
 */
package com.norlemex.classroom.listeners;

public interface RowRemovalCallback {
    void onRowRemoved(int rowPosition);
}
