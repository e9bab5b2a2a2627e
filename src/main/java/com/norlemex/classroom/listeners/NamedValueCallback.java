/*
 * Single callback pairing a String name with an int value.
 */
package com.norlemex.classroom.listeners;

public interface NamedValueCallback {
    void onNamedValue(String name, int value);
}
