/*
 * Passes a FeedbackDetail, its int position and an action string.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.FeedbackDetail;

public interface RecordActionCallback {
    void onRecordAction(FeedbackDetail detail, int position, String action);
}
