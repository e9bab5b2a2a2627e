package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.ClassroomRecord;

/**
 * Implementers must handle generic, feature-unavailable, index and record upload events.
 */
public interface ActionCallback {

    <T> void onGenericAction(T item, int index , int action);


    void onFeatureUnavailable();

    void onIndexDone(int recordIndex);

    void onDataAction(ClassroomRecord item, int uploadStatus);
}
