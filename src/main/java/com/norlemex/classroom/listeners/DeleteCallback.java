/*
 * Single callback reporting an int position for a deleted item.
 */
package com.norlemex.classroom.listeners;

public interface DeleteCallback {

    void onItemDeleted(int position);
}
