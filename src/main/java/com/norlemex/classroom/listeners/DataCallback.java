/*
 * Declares three callbacks. The first takes a list of ScheduleItem entries with a date string, and
 * the other two deliver five and eight String arguments.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.ScheduleItem;

import java.util.ArrayList;

public interface DataCallback {
    void onEntriesReady(ArrayList<ScheduleItem> entries, String dateString);
    void onFiveStrings(String sectorId, String productId, String companyId, String topic, String serviceId);

    void onEightStrings(String allocateDate, String allocateTime, String deadlineDate,
                        String deadlineTime, String evaluationTime, String evaluationDate, String groupName, String facultyId);
}
