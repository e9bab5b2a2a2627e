/*
 * Single callback receiving an ArrayList of AudioTrack items from its caller.
 */
package com.norlemex.classroom.listeners;

import com.norlemex.classroom.model.AudioTrack;

import java.util.ArrayList;

public interface AnnouncementsCallback {

    void onListReady(ArrayList<AudioTrack> announcementCreatorsList);
}
