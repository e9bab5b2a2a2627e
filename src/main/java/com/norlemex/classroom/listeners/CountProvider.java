/*
 * Declares one method that returns an int count to the caller.
 */
package com.norlemex.classroom.listeners;

public interface CountProvider {
    int getCount();
}
