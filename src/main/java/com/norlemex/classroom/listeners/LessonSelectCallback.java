/*
 * Single callback that hands one LeaveHistory object to the implementer.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.LeaveHistory;

public interface LessonSelectCallback {

    void onLessonSelected(LeaveHistory lesson);
}
