/*
 * Declares one method through which an implementer reports a boolean state.
 */
package com.norlemex.classroom.listeners;

public interface Checkable {

   boolean isActive();

}
