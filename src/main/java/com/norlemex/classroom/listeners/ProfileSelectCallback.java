/*
 * Single callback that hands one StudentProfile to the implementer.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.StudentProfile;

public interface ProfileSelectCallback {
    void onProfileSelected(StudentProfile profile);
}
