/*
 * Supplies a boxed Boolean, so a caller may receive null.
 */
package com.norlemex.classroom.listeners;

public interface ValueSupplier {

    Boolean getValue();
}
