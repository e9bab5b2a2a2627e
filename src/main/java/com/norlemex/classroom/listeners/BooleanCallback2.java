/*
 * Single callback carrying one boolean value to the implementing class.
 */
package com.norlemex.classroom.listeners;

public interface BooleanCallback2 {
    void onBooleanChanged(boolean changed);
}
