/*
 * Passes a LeaveHistory object together with an int action code.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.LeaveHistory;

public interface LessonActionCallback {

    void onLessonAction(LeaveHistory lesson, int action);
}
