/*
 * Single callback that hands a Quota object to the implementer.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.Quota;

public interface CourseCallback {

    void onCourseSelected(Quota course);
}
