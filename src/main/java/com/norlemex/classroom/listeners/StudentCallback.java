/*
 * Reports a MentorDetail with two ints, or a single status string.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.MentorDetail;

public interface StudentCallback {

    void onScheduleSelected(MentorDetail mentor, int position, int details);
    void onStringSelected(String status);
}
