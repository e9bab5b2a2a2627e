/*
 * Declares a boolean result with a string, plus three single-int progress callbacks.
 */
package com.norlemex.classroom.listeners;

public interface ProgressListener {
    void onProgressResult(boolean success, String hashedPassword);

    void onProgressError(int progress);

    void onProgressStep(int progress);

    void onProgressCount(int count);
}
