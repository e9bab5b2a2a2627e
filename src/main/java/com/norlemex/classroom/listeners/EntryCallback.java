/*
 * Reports a ScheduleItem with its position, or a removed position.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.ScheduleItem;

public interface EntryCallback {
    void onEntryAction(ScheduleItem entry, int position);

    void onEntryRemoved(int position);
}
