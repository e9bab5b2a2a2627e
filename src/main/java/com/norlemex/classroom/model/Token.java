/*
 * Wraps one string that is exposed only through a getter; nothing in this class assigns it.
 */
package com.norlemex.classroom.model;

public class Token {
    private String value;

    public String getValue() {
        return value;
    }
}
