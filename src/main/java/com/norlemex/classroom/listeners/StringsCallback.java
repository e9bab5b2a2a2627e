/*
 * Single callback passing two Strings: a value and its type.
 */
package com.norlemex.classroom.listeners;

public interface StringsCallback {
    void onStringsChanged(String string, String type);
}
