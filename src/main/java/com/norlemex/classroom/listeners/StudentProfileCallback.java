/*
 * Reports a StudentProfile being added or updated, each with its int position.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.StudentProfile;

public interface StudentProfileCallback {

    void onProfileAdded(int position, StudentProfile profile);

    void onProfileUpdated(int position, StudentProfile data);
}
