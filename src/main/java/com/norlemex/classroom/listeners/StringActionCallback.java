/*
 * Single callback carrying one String, named title, to the implementer.
 */
package com.norlemex.classroom.listeners;

public interface StringActionCallback {

    void onStringAction(String title);
}
