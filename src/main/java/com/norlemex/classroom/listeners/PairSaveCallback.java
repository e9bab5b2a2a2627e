/*
 * Single callback delivering two date strings as a pair.
 */
package com.norlemex.classroom.listeners;

public interface PairSaveCallback {

    void onPairSaved(String subDate, String dropDate);
}
