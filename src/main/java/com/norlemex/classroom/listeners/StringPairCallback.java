/*
 * Single callback passing an item ID and a position, both as Strings.
 */
package com.norlemex.classroom.listeners;

public interface StringPairCallback {

    void onPairUpdated(String selectedItemID, String selectedItemPosition);
}
