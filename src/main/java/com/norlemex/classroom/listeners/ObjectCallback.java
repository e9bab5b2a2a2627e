/*
 * Single callback receiving an untyped Object, which implementers must cast.
 */
package com.norlemex.classroom.listeners;

public interface ObjectCallback {
    void onObjectReceived(Object object);
}
