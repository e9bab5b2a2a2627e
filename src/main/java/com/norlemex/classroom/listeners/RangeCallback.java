/*
 * Reports move, copy, update and removal of position ranges as int pairs, plus a name change.
 */
package com.norlemex.classroom.listeners;

public interface RangeCallback {
    void onRangeMoved(int fromPos, int newPos);

    void onRangeCopied(int fromPos, int newPos);

    void onRangeUpdated(int newPos, int size, boolean moved);

    void onRangeRemoved(int fromPos, int size);

    void onNameChanged(String name);
}
