/*
 * Delivers three NameValue lists in one call, each list followed by its own int position argument.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.NameValue;

import java.util.ArrayList;

public interface ListsCallback {
    void onListsReady(ArrayList<NameValue> filteredSubjectsList, int subjectPos,
            ArrayList<NameValue> filteredTopicsList, int topicPos, ArrayList<NameValue> filteredSubtopicsList,
            int subtopicPos);
}
