/*
 * Single callback delivering one String value to the implementer.
 */
package com.norlemex.classroom.listeners;

public interface StringCallback {
    void onStringReady(String value);
}
