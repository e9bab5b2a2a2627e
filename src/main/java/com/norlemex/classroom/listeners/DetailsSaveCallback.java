/*
 * Single callback delivering a position, a Context and five strings naming subject, batch and
 * pattern.
 */
package com.norlemex.classroom.listeners;

import android.content.Context;

public interface DetailsSaveCallback {

    void onDetailsSaved(int position, Context context, String subjectId, String subjectName, String batchId,
            String patternId, String subjectCode);
}
