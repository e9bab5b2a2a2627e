/*
 * Declares one no-argument refresh method for implementers to provide.
 */
package com.norlemex.classroom.listeners;

public interface Refreshable {
    void refresh();
}
