/*
 * Generic add, update and remove callbacks with a position, plus an index-cleared event.
 */
package com.norlemex.classroom.listeners;

public interface GenericCrudCallback {

    <T> void onAdded(T item, int position);

    <T> void onUpdated(T item, int position);

    <T> void onRemoved(T removed, int position);

    void onIndexCleared(int position);
}
