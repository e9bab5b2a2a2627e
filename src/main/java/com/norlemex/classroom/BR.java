/*
 * Zero is the id under which a change notice refreshes every bound property.
 */
package com.norlemex.classroom;

/**
 * Binding resource ids. Only _all is named: every other id the bindings and models use is written
 * as a number where it is used.
 */
public class BR {
    public static final int _all = 0;
}
