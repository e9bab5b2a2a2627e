/*
 * Single callback pairing a String tag with a boolean flag.
 */
package com.norlemex.classroom.listeners;

public interface StringFlagCallback {

    void onStringFlag(String tag, boolean flag);
}
