package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.ScheduleItem;

import java.util.ArrayList;

public interface DataCallback {
    /**
     * Entries arrive with a date string alongside them.
     */
    void onEntriesReady(ArrayList<ScheduleItem> entries, String dateString);
    /**
     * Five strings in fixed order; callers must not swap them.
     */
    void onFiveStrings(String location_name, String type, String code, String d, String t);

    /**
     * Eight strings in fixed order; callers must keep this sequence.
     */
    void onEightStrings(String book_number, String book_description, String author,
                        String publisher, String inventory, String notes, String code, String accession_number);
}
