/*
 * Reports an int position together with its CourseDetails entity.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.entities.CourseDetails;

public interface ItemSelectionListener {
    void onItemSelected(int position, CourseDetails courseDetails);
}
