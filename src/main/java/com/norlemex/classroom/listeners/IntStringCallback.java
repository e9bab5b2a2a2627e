/*
 * Single callback pairing an int position with a String value.
 */
package com.norlemex.classroom.listeners;

public interface IntStringCallback {

    void onIntStringSet(int position, String value);
}
