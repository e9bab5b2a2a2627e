/*
 * Generic callback delivering an item of any type with a position.
 */
package com.norlemex.classroom.listeners;

public interface GenericActionCallback {

    <T> void onItemAction(T item, int position);
}
