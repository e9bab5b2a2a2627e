/*
 * Single no-argument callback, no payload and no return value.
 */
package com.norlemex.classroom.listeners;

public interface ReadyCallback {
     void onReady();
}
