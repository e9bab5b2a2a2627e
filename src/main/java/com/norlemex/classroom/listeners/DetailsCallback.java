/*
 * Single callback delivering a calling-source string plus five more strings.
 */
package com.norlemex.classroom.listeners;

public interface DetailsCallback {

    void onDetailsReceived(String callingSource, String secName, String batchName, String subName,
            String patternId, String subjectCode);
}
