/*
 * Three generic callbacks, each carrying one value of any type.
 */
package com.norlemex.classroom.listeners;

public interface TripleCallback {
    <T> void onFirst(T data);

    <T> void onSecond(T data);

    <T> void onThird(T data);
}
